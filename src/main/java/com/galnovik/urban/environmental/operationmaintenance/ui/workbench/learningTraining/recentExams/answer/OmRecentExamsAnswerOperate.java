/*
 * Wraps the two exam server calls and passes each outcome to the callback given at construction.
 * The first fetches an exam's questions with a GET carrying the ids and the current user's id. The
 * second stamps the user id onto the filled-in exam bean and posts it as Gson JSON for scoring.
 * Each success or failure goes to its own callback method, so the caller gets exactly one of two
 * calls per request.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.answer;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.RecentExamsResultBean;
import com.mcxtzhang.indexlib.bean.om.RecentExamsSubjectBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

/**
 * Call the interface
 */

public class OmRecentExamsAnswerOperate {

    /**
     * Every response of both requests is forwarded here without a null check, so a callback must
     * be supplied.
     */
    private OmRecentExamsAnswerCallback callback;

    public OmRecentExamsAnswerOperate(OmRecentExamsAnswerCallback callback) {
        this.callback = callback;
    }

    /**
     * Pull the questions of an exam
     *
     * @param id     The id
     * @param examId The exams id
     */
    public void getCourseExamSubject(String id, String examId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("examId", examId);
        // The user id is read from the logged-in user info at request time, not stored in this
        // object.
        httpParams.put("userId", OmUserUtils.getUserInfo().getUserId());
        // The response is parsed into the question bean type before
        // onResultRecentExamsSubjectSuccess receives it.
        OmHttpUtils.get(httpParams, OmHttpApi.GET_USER_SAFE_EXAM_SUBJECT, new OmHttpCallBack<RecentExamsSubjectBean>(RecentExamsSubjectBean.class) {
            @Override
            public void onRequestSucceed(RecentExamsSubjectBean data) {
                callback.onResultRecentExamsSubjectSuccess(data);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                callback.onResultRecentExamsSubjectFail(errorMsg);
            }
        });
    }

    /**
     * Submit a test
     *
     * @param dataBean Subject contents of this test
     */
    public void submitExamination(RecentExamsSubjectBean.DataBean dataBean) {
        // The caller's bean is changed in place, so it still carries the user id after the call.
        dataBean.setUserId(OmUserUtils.getUserInfo().getUserId());
        // Gson serializes the bean's fields as they are at call time, so answers written into it
        // earlier are sent as they stand.
        String jsonData = new Gson().toJson(dataBean);
        OmHttpUtils.post(jsonData, OmHttpApi.CALCULATION_SAFE_USER_EXAM, new OmHttpCallBack<RecentExamsResultBean>(RecentExamsResultBean.class) {

            @Override
            public void onRequestSucceed(RecentExamsResultBean data) {
                callback.onSubmitExaminationSuccess(data);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                callback.onSubmitExaminationFail(errorMsg);
            }

        });
    }

}
