/*
 * Contract through which ProjectDebugInfoCheckOperate reports back: the loaded form or a load
 * error message, and whether a commit succeeded.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.check;

import com.galnovik.urban.environmental.debugging.bean.ProjectAcceptBean;

/**
 * @Describe 项目调试情况填报列表CallBack
 */
public interface ProjectDebugInfoCheckCallback {

    void onResultInfoCheckListSuccess(ProjectAcceptBean projectAcceptBean);

    void onResultInfoCheckListFail(String errorMessage);

    void onCommitResult(boolean isSuccess);
}
