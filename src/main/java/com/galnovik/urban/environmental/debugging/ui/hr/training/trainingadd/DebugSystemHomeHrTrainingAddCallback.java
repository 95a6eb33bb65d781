/*
 * Reports picker choices and submission back to the add form: the department id, the participant
 * list, the publisher id and a successful add.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training.trainingadd;

import java.util.ArrayList;

public interface DebugSystemHomeHrTrainingAddCallback {
    void onResultNodeSuccess(String mProjectDebugTrainingAddActivityOperate);

    void onNameNodeSuccess(ArrayList<String> mProjectDebugTrainingAddActivityOperate);

    void onPublisherNodeSuccess(String mProjectDebugTrainingAddActivityOperate);

    void onAddSuccess();


}
