/*
 * Contract through which DebugSystemIndexOperate reports the project list or a failure message;
 * success may carry null when there are no projects.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexSelectProBean;

import java.util.List;

public interface DebugSystemIndexCallback {

    void onResultProjectListSuccess(List<DebugSystemIndexSelectProBean> result);

    void onResultProjectListFail(String message);
}
