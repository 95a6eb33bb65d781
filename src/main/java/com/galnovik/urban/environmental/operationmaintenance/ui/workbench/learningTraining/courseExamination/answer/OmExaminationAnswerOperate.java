/*
 * Runs the two exam network calls and passes each outcome to the callback given at construction.
 * getCourseExamSubject loads the question set for a course and exam with a GET. submitExamination
 * posts the answered exam as JSON and receives the result. Both calls are asynchronous, and their
 * outcomes arrive only through the matching success or fail method of the callback.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.answer;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.CourseExamSubjectBean;
import com.mcxtzhang.indexlib.bean.om.ExaminationResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

/**
 * 调接口获取题目信息、提交考试
 */
public class OmExaminationAnswerOperate {
    private OmExaminationAnswerCallback callback;

    public OmExaminationAnswerOperate(OmExaminationAnswerCallback callback) {
        this.callback = callback;
    }

    /**
     * 请求获取课程考试考题信息
     */
    public void getCourseExamSubject(String courseId, String examId) {
        HttpParams params = new HttpParams();
        // The course id is sent under the parameter name "id", next to "examId".
        params.put("id", courseId, new boolean[0]);
        params.put("examId", examId, new boolean[0]);
        OmHttpUtils.get(params, OmHttpApi.GET_COURSE_EXAM_SUBJECT, new OmHttpCallBack<CourseExamSubjectBean>(CourseExamSubjectBean.class) {
            @Override
            public void onRequestSucceed(CourseExamSubjectBean result) {
                callback.onResultCourseExamSubjectSuccess(result);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                callback.onResultCourseExamSubjectFail(errorMsg);
            }
        });
    }

    /**
     * 提交考试结果
     */
    public void submitExamination(CourseExamSubjectBean.DataBean courseExamSubjectBean) {
        // Stamps the logged-in user's id onto the caller's bean before serializing, so the bean is
        // changed in place.
        courseExamSubjectBean.setUserId(OmUserUtils.getUserInfo().getUserId());
        // The whole exam bean is serialized as the request body, including the answers that each
        // question fragment saved onto its question.
        OmHttpUtils.post(new Gson().toJson(courseExamSubjectBean), OmHttpApi.CALCULATION_COURSE_EXAM, new OmHttpCallBack<ExaminationResultBean>(ExaminationResultBean.class) {
            @Override
            public void onRequestSucceed(ExaminationResultBean result) {
                callback.onSubmitExaminationSuccess(result);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                callback.onSubmitExaminationFail(errorMsg);
            }
        });
    }
}
