/*
 * Receives the uploaded picture paths and the entered text after an abnormal-alarm processing
 * submit succeeds.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.abnormalAlarmDialog;

import java.util.List;

public interface OmProcessingSubmitCallback {
    void onSubmitSuccess(List<String> pictures, String content);
}
