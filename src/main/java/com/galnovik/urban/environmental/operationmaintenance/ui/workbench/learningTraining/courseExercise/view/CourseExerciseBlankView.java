/*
 * Binds the shared blank-grid view to course exercise questions. It reads the stem and stored
 * answer from the question and writes the joined answer back.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.BaseBlankView;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseBean;

/**
 * 课程练习填空题。提交时由练习页判分并标记已作答
 */
public class CourseExerciseBlankView extends BaseBlankView<CourseExerciseBean.DataBean.CourseWareSubjectsListBean> {

    public CourseExerciseBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getSubTitle(CourseExerciseBean.DataBean.CourseWareSubjectsListBean question) {
        return question.getSubTitle();
    }

    @Override
    protected String getAnswer(CourseExerciseBean.DataBean.CourseWareSubjectsListBean question) {
        return question.getAnswer();
    }

    @Override
    protected void saveAnswer(CourseExerciseBean.DataBean.CourseWareSubjectsListBean question, String value) {
        // Only the answer is stored. An all-empty grid saves an empty string, and no answered flag
        // is touched here.
        question.setAnswer(value);
    }
}
