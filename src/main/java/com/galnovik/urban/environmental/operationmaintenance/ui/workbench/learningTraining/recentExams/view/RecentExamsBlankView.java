package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.BaseBlankView;
import com.mcxtzhang.indexlib.bean.om.RecentExamsSubjectBean;

/**
 * 近期考试填空题。填写了内容即记为已作答，答题卡据此标记
 */
public class RecentExamsBlankView extends BaseBlankView<RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean> {

    public RecentExamsBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getSubTitle(RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean question) {
        return question.getSubTitle();
    }

    @Override
    protected String getAnswer(RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean question) {
        return question.getAnswer();
    }

    @Override
    protected void saveAnswer(RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean question, String value) {
        question.setAnswer(value);
        question.setAlreadyDone(!value.isEmpty());
    }
}
