/*
 * Result callback for the department training list, which receives the parsed
 * ProjectDebugGetDeparmentBean or the failure text.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training;

import com.galnovik.urban.environmental.debugging.bean.ProjectDebugGetDeparmentBean;

public interface ProjectDebugSystemHomeHrTrainingDeparmentCallBackl {
    void onResultNodeSuccess(ProjectDebugGetDeparmentBean mProjectDebugSystemHomeHrTrainingOperate);

    void onResultNodeFail(String error);
}
