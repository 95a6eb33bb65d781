/*
 * Declares a result callback that receives a ProjectDebugGetOdBean on success or an error string
 * on failure.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training;

import com.galnovik.urban.environmental.debugging.bean.ProjectDebugGetOdBean;

public interface DebugSystemHomeHrTrainingOdCallback {
    void onResultNodeSuccess(ProjectDebugGetOdBean mProjectDebugSystemHomeHrTrainingOperate);

    void onResultNodeFail(String error);
}
