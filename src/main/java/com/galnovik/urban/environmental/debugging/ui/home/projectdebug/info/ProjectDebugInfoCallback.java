/*
 * Receives the results of the project detail requests: one callback for the base info, and a
 * success and a failure callback for each page of the step list.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info;

import com.galnovik.urban.environmental.debugging.bean.ProjectItemDetailBaseBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectItemDetailsListBean;

public interface ProjectDebugInfoCallback {
    void onResultProjectDetailBaseInfo(ProjectItemDetailBaseBean projectItemDetailBaseBean);  //项目详情基本信息

    void onResultProjectDetailInfoListSuccess(ProjectItemDetailsListBean projectItemDetailsListBean);   //项目详情列表

    void onResultProjectDetailInfoListFail(String message);
}
