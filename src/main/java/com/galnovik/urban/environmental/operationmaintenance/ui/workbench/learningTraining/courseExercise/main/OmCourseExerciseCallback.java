/*
 * Results of loading and submitting an exercise, passed from OmCourseExerciseOperate to the page:
 * question data or a load failure message, then the graded result or a submit failure message.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.main;

import com.mcxtzhang.indexlib.bean.om.CourseExerciseBean;
import com.mcxtzhang.indexlib.bean.om.CourseWarePracticeResultBean;

/**
 * 课程练习页面的Callback
 */
public interface OmCourseExerciseCallback {

    void onResultCourseExerciseDataSuccess(CourseExerciseBean bean);

    void onResultCourseExerciseDataFail(String msg);

    void onSubmitExerciseSuccess(CourseWarePracticeResultBean bean);

    void onSubmitExerciseFail(String msg);
}
