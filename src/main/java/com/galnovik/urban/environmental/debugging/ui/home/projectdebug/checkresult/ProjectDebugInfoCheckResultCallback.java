/*
 * Lets ProjectDebugInfoCheckResultOperate hand its list of result rows back to the activity that
 * implements it.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.checkresult;

import com.galnovik.urban.environmental.debugging.bean.ProjectDebugInfoCheckResultContentBean;

import java.util.List;

public interface ProjectDebugInfoCheckResultCallback {

    void resultCheckResult(List<ProjectDebugInfoCheckResultContentBean> beans);
}
