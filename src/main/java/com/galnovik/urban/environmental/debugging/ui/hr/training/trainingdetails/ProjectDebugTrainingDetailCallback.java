/*
 * Reports a training-detail lookup back to its screen, with the bean on success or the error
 * message on failure.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training.trainingdetails;

import com.galnovik.urban.environmental.debugging.bean.ProjectDebugTrainingDetailBean;

public interface ProjectDebugTrainingDetailCallback {
    void onResultNodeSuccess(ProjectDebugTrainingDetailBean mProjectDebugTrainingDetailBean);
    void onResultNodeFail(String result);
}
