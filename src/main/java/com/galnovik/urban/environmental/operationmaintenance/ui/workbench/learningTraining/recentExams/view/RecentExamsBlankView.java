/*
 * Reuses the course exam blank view as is for recent exams, so answers are saved and marked
 * answered exactly as in ExaminationBlankView.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.view.ExaminationBlankView;

/**
 * 近期考试填空题，与课程考试填空题相同（题目类型是它的子类）
 */
public class RecentExamsBlankView extends ExaminationBlankView {

    public RecentExamsBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
