/*
 * Issues the exam-result GET request and forwards its outcome to the callback given at
 * construction.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.examinationRecord;

import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.ExaminationRecordResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;

public class OmExaminationRecordResultOperate {

    /**
     * Receives every outcome of submitExamination, and is set only by the constructor.
     */
    private final OmExaminationRecordResultCallback resultCallback;

    public OmExaminationRecordResultOperate(OmExaminationRecordResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Sends the id as the "id" parameter to USER_EXAM_INFO_EXAM_RESULT, with the body typed as
     * ExaminationRecordResultBean. Each outcome is handed to the callback unchanged.
     */
    public void submitExamination(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OmHttpUtils.get(params, OmHttpApi.USER_EXAM_INFO_EXAM_RESULT, new OmHttpCallBack<ExaminationRecordResultBean>(ExaminationRecordResultBean.class) {
            @Override
            public void onRequestSucceed(ExaminationRecordResultBean result) {
                resultCallback.onClickExaminationSuccess(result);
            }

            @Override
            public void onRequestFail(String message) {
                resultCallback.onClickExaminationFail(message);
            }
        });
    }
}
