/*
 * Receives the outcome of the exam-result request: the parsed response on success, or a message on
 * failure.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.examinationRecord;

import com.mcxtzhang.indexlib.bean.om.ExaminationRecordResultBean;

public interface OmExaminationRecordResultCallback {

    void onClickExaminationSuccess(ExaminationRecordResultBean response);

    void onClickExaminationFail(String message);
}
