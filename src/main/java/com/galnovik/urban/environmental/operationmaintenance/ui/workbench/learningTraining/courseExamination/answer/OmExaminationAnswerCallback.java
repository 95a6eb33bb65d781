/*
 * Callbacks for loading the exam questions and submitting the answers, each with a success result
 * bean or a failure message. The answer activity implements them and passes itself to
 * OmExaminationAnswerOperate.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.answer;

import com.mcxtzhang.indexlib.bean.om.CourseExamSubjectBean;
import com.mcxtzhang.indexlib.bean.om.ExaminationResultBean;

public interface OmExaminationAnswerCallback {

    void onResultCourseExamSubjectSuccess(CourseExamSubjectBean resultBean);

    void onResultCourseExamSubjectFail(String msg);

    void onSubmitExaminationSuccess(ExaminationResultBean resultBean);

    void onSubmitExaminationFail(String msg);
}
