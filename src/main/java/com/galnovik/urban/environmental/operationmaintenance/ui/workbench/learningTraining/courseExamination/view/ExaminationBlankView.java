/*
 * Adapts the shared blank-grid view to course exam questions. The stem and stored answer come
 * straight from the question bean, and saving writes the joined answer back to it.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.BaseBlankView;
import com.mcxtzhang.indexlib.bean.om.CourseExamSubjectBean;

/**
 * 课程考试填空题。填写了内容即记为已作答，答题卡据此标记
 */
public class ExaminationBlankView extends BaseBlankView<CourseExamSubjectBean.DataBean.CourseSubjectsListBean> {

    public ExaminationBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getSubTitle(CourseExamSubjectBean.DataBean.CourseSubjectsListBean question) {
        return question.getSubTitle();
    }

    @Override
    protected String getAnswer(CourseExamSubjectBean.DataBean.CourseSubjectsListBean question) {
        return question.getAnswer();
    }

    @Override
    protected void saveAnswer(CourseExamSubjectBean.DataBean.CourseSubjectsListBean question, String value) {
        question.setAnswer(value);
        // The base class strips trailing placeholders, so an all-empty grid saves "" and is marked
        // not done. A single filled blank anywhere marks the question done.
        question.setAlreadyDone(!value.isEmpty());
    }
}
