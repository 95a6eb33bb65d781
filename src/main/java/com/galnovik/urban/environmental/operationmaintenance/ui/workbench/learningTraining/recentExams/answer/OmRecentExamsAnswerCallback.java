/*
 * Lets the answer activity react to loading an exam's questions and to submitting its answers,
 * with one success and one failure method for each.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.answer;

import com.mcxtzhang.indexlib.bean.om.RecentExamsResultBean;
import com.mcxtzhang.indexlib.bean.om.RecentExamsSubjectBean;

public interface OmRecentExamsAnswerCallback {

    void onResultRecentExamsSubjectSuccess(RecentExamsSubjectBean bean);

    void onResultRecentExamsSubjectFail(String msg);

    void onSubmitExaminationSuccess(RecentExamsResultBean courseExamResultBean);

    void onSubmitExaminationFail(String msg);
}
