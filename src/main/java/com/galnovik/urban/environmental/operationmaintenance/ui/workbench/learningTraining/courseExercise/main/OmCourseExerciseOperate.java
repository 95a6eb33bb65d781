/*
 * Handles the network side of a course exercise for the page that passes itself in as the
 * callback. The type given at construction picks one of two endpoint pairs. Chapter exercises load
 * by course id and ware id and are graded by the courseware endpoint; any other type loads by
 * course id alone and is graded by the course endpoint. Loads are GET requests with the user's id
 * added. Submits stamp the user and ware ids onto the data bean, serialise it with Gson and POST
 * the JSON. Each reply goes straight to the matching success or failure method of the callback.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.main;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseBean;
import com.mcxtzhang.indexlib.bean.om.CourseWarePracticeResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

public class OmCourseExerciseOperate {

    /**
     * Compared by its getType() value, not by identity, to choose the endpoints.
     */
    private CourseExerciseEnum courseExerciseEnum;
    /**
     * Receives every result; set once in the constructor.
     */
    private OmCourseExerciseCallback callback;

    public OmCourseExerciseOperate(OmCourseExerciseCallback callback, CourseExerciseEnum type) {
        this.callback = callback;
        this.courseExerciseEnum = type;
    }

    /**
     * 根据课程练习类型，获取不同的练习数据
     */
    void getCourseExerciseData(String courseId, String wareId) {
        if (courseExerciseEnum.getType() == CourseExerciseEnum.CHAPTER_EXERCISE.getType()) {
            getCourseWarePractice(courseId, wareId);
        } else {
            getCoursePractice(courseId);
        }
    }

    /**
     * 提交课程练习
     */
    void submitExercise(CourseExerciseBean.DataBean dataBean, String wareId) {
        // Writes into the caller's bean in place before serialising, so both ids travel in the
        // JSON body and stay on the bean afterwards.
        dataBean.setUserId(OmUserUtils.getUserInfo().getUserId());
        dataBean.setWareId(wareId);

        if (courseExerciseEnum.getType() == CourseExerciseEnum.CHAPTER_EXERCISE.getType()) {
            calculationCourseWarePractice(dataBean);
        } else {
            calculationCoursePractice(dataBean);
        }
    }


    /**
     * 获取课件练习
     */
    private void getCourseWarePractice(String courseId, String wareId) {
        HttpParams httpParams = new HttpParams();
        // The user id comes from the stored login info and is sent with every load request.
        httpParams.put("userId", OmUserUtils.getUserInfo().getUserId());
        httpParams.put("courseId", courseId);
        httpParams.put("wareId", wareId);

        OmHttpUtils.get(httpParams, OmHttpApi.GET_COURSE_WARE_PRACTICE, new OmHttpCallBack<CourseExerciseBean>(CourseExerciseBean.class) {
            @Override
            public void onRequestSucceed(CourseExerciseBean data) {
                callback.onResultCourseExerciseDataSuccess(data);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultCourseExerciseDataFail(msg);
            }
        });
    }

    /**
     * 获取课程练习
     */
    private void getCoursePractice(String courseId) {
        // Unlike the courseware load, no ware id is sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", OmUserUtils.getUserInfo().getUserId());
        httpParams.put("courseId", courseId);

        OmHttpUtils.get(httpParams, OmHttpApi.GET_COURSE_PRACTICE, new OmHttpCallBack<CourseExerciseBean>(CourseExerciseBean.class) {
            @Override
            public void onRequestSucceed(CourseExerciseBean data) {
                callback.onResultCourseExerciseDataSuccess(data);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultCourseExerciseDataFail(msg);
            }
        });
    }


    /**
     * 对课件练习答案进行计算
     */
    private void calculationCourseWarePractice(CourseExerciseBean.DataBean dataBean) {
        Gson gson = new Gson();
        // The whole bean, including each question's answer state, becomes the request body.
        String json = gson.toJson(dataBean);

        // The reply is parsed as CourseWarePracticeResultBean, the same type the course grading
        // uses.
        OmHttpUtils.post(json, OmHttpApi.CALCULATION_COURSE_WARE_PRACTICE, new OmHttpCallBack<CourseWarePracticeResultBean>(
                CourseWarePracticeResultBean.class) {
            @Override
            public void onRequestSucceed(CourseWarePracticeResultBean data) {
                callback.onSubmitExerciseSuccess(data);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onSubmitExerciseFail(msg);
            }
        });
    }

    /**
     * 对课程练习答案进行计算
     */
    private void calculationCoursePractice(CourseExerciseBean.DataBean dataBean) {
        Gson gson = new Gson();
        String json = gson.toJson(dataBean);

        // Same flow as the courseware grading, with only the endpoint changed.
        OmHttpUtils.post(json, OmHttpApi.CALCULATION_COURSE_PRACTICE, new OmHttpCallBack<CourseWarePracticeResultBean>(
                CourseWarePracticeResultBean.class) {
            @Override
            public void onRequestSucceed(CourseWarePracticeResultBean data) {
                callback.onSubmitExerciseSuccess(data);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onSubmitExerciseFail(msg);
            }
        });
    }
}
