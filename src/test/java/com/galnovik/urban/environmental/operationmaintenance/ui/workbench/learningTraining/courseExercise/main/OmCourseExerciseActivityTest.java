package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.main;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.result.OmCourseExerciseResultActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmCourseExerciseActivityTest {

    /** A chapter exercise is scored by the server from the stored answers; the wrong one goes to the wrong-question book. */
    @Test
    public void aChapterExerciseIsScoredAndItsWrongAnswerKept() {
        AppDriver app = LearningApp.open();
        app.item("rcv_om_learning_course_list", 0).waitFor(1500);
        app.click("iv_om_course_detail_zjlx").waitFor(1500);
        assertEquals(OmCourseExerciseActivity.class, app.top().getClass());
        app.click("tv_om_course_exercise_current_next");
        assertTrue(app.newToasts().contains("请选择答案后提交"));
        // the right answer shows only once the question is answered
        assertFalse(app.screenText().contains("正确答案"));

        app.click("A.棉线手套");
        app.click("tv_om_course_exercise_current_next");
        assertTrue(app.screenText().contains("正确答案"));
        app.click("tv_om_course_exercise_current_next");
        app.click("√");
        app.click("tv_om_course_exercise_current_next").click("tv_om_course_exercise_current_next").waitFor(1500);
        assertEquals(OmCourseExerciseResultActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("50%"));
        assertFalse(app.screenText().contains("50%%"));
        assertEquals(1, StubServer.store().where("om_wrong_book", "questionId", "11").size());
    }

    /** A chapter without questions says so; the hint covers the answer bar, so its buttons take no tap. */
    @Test
    public void aChapterWithoutQuestionsCoversItsAnswerBar() {
        AppDriver app = LearningApp.open();
        app.item("rcv_om_learning_course_list", 0).waitFor(1500);
        // the second chapter (a video) has no questions
        app.click("sb_om_course_detail_catalogue").click("第二章 设备操作").waitFor(2000);
        app.click("iv_om_course_detail_zjlx").waitFor(1500);
        assertEquals(OmCourseExerciseActivity.class, app.top().getClass());
        assertTrue(app.newToasts().contains("暂无练习题"));
        app.click("tv_om_course_exercise_current_next").click("iv_tv_om_course_exercise_answer_sheet");
        assertEquals(OmCourseExerciseActivity.class, app.top().getClass());
        assertFalse(app.screenText().contains("题卡（"));
    }

    /** The last question, answered and picked again from the answer card, is submitted by its 交卷 button. */
    @Test
    public void theLastQuestionPickedFromTheCardSubmits() {
        AppDriver app = LearningApp.open();
        app.item("rcv_om_learning_course_list", 0).waitFor(1500);
        app.click("iv_om_course_detail_zjlx").waitFor(1500);
        app.click("A.棉线手套").click("tv_om_course_exercise_current_next").click("tv_om_course_exercise_current_next");
        app.click("√").click("tv_om_course_exercise_current_next");
        app.click("iv_tv_om_course_exercise_answer_sheet").item("rcv_om_answer_dialog_list", 1);
        app.click("交卷").waitFor(1500);
        assertEquals(OmCourseExerciseResultActivity.class, app.top().getClass());
    }
}
