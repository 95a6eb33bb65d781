/*
 * Tests the course exam of the first compulsory course. startExam reaches the answer page, and
 * record() reads the first stored record for exam 1. The answers chosen decide the score; in this
 * data isPass "0" goes with the passing run and "1" with the failing one. Two tests first change
 * stored data with OmApp.prepare() and sign in afterwards. In one, an exam time of zero makes the
 * paper hand itself in; in the other, an added fill-in question checks how its blanks come back.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.answer;

import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.result.OmExaminationResultActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmExaminationAnswerActivityTest {

    private static AppDriver startExam(AppDriver app) {
        app.item("rcv_om_learning_course_list", 0).waitFor(1500);
        app.click("iv_om_course_detail_kcks").waitFor(1500);
        app.click("tv_om_examination_instructions_start");
        // Starting without the tick only raises the toast "请阅读并勾选考试须知" (read and tick the exam
        // instructions).
        assertTrue(app.newToasts().contains("请阅读并勾选考试须知"));
        // Tapping the instructions text ticks them, after which start opens the answer page.
        app.click("tv_om_examination_instructions_content").click("tv_om_examination_instructions_start").waitFor(1500);
        assertEquals(OmExaminationAnswerActivity.class, app.top().getClass());
        return app;
    }

    private static JsonObject record() {
        return StubServer.store().where("om_exam_records", "examId", "1").get(0);
    }

    /** A course exam scored from the stored answers: all right passes, finishes the course's exam and earns its points. */
    @Test
    public void aCourseExamAnsweredRightPasses() {
        AppDriver app = startExam(LearningApp.open());
        app.click("A.安全第一、预防为主、综合治理");
        app.click("tv_om_answer_current_next");
        // All three options are picked for the multiple-choice question.
        for (String option : new String[]{"A.办理动火证", "B.清理可燃物", "C.配备灭火器"}) app.click(option);
        app.click("tv_om_answer_current_next");
        app.click("×");
        app.click("tv_om_answer_current_next").waitFor(1500);
        assertEquals(OmExaminationResultActivity.class, app.top().getClass());
        // With all three answers right the stored score is 8.
        assertEquals("8", record().get("score").getAsString());
        assertEquals("0", record().get("isPass").getAsString());
        assertTrue(app.screenText().contains("恭喜您！"));
    }

    /** Scoring: each kind of question counts its own score; wrong answers fail the exam and go to the wrong-question book. */
    @Test
    public void wrongAnswersLoseTheirScoreAndAreKept() {
        AppDriver app = startExam(LearningApp.open());
        app.click("A.安全第一、预防为主、综合治理");
        app.click("tv_om_answer_current_next");
        app.click("A.办理动火证");
        app.click("tv_om_answer_current_next");
        app.click("√");
        app.click("tv_om_answer_current_next").waitFor(1500);
        // Only the single-choice answer is right here, so the score falls from 8 to 2. Questions
        // 22 and 23, the two answered wrong, each get one wrong-book entry.
        assertEquals("2", record().get("score").getAsString());
        assertEquals("1", record().get("isPass").getAsString());
        assertEquals(1, StubServer.store().where("om_wrong_book", "questionId", "22").size());
        assertEquals(1, StubServer.store().where("om_wrong_book", "questionId", "23").size());
    }

    /** The exam timer: when the time is up the paper is handed in by itself. */
    @Test
    public void thePaperIsHandedInWhenTheTimeIsUp() {
        OmApp.prepare();
        JsonObject noTime = new JsonObject();
        // An exam time of "0" leaves no time, so the timer hands the paper in with nothing
        // answered and a score of 0.
        noTime.addProperty("timeofexam", "0");
        StubServer.store().update("om_exams", "id", "1", noTime);
        AppDriver app = OmApp.signInPrepared().click("tv_om_home_menu_workbench").click("tv_om_workbench_learning_training").waitFor(2000);
        startExam(app);
        // Waits up to 4000 for the result page instead of a fixed wait.
        OmApp.until(app, OmExaminationResultActivity.class, 4000);
        assertEquals(OmExaminationResultActivity.class, app.top().getClass());
        assertEquals("0", record().get("score").getAsString());
    }

    /** A fill-in-the-blank question with its first blank skipped (a space) keeps the later letter in its own blank when shown again. */
    @Test
    public void aSkippedBlankKeepsItsPlaceWhenTheQuestionIsShownAgain() {
        OmApp.prepare();
        JsonObject blank = new JsonObject();
        blank.addProperty("bank", "exam:1");
        blank.addProperty("subName", "填空题");
        // The title has two □ marks and the answer two characters, one per blank.
        blank.addProperty("subTitle", "停电后先□□再挂接地线");
        blank.addProperty("subans", "验电");
        StubServer.store().insert("om_questions", "id", blank);
        AppDriver app = startExam(OmApp.signInPrepared().click("tv_om_home_menu_workbench").click("tv_om_workbench_learning_training").waitFor(2000));
        // Three taps of next pass the three stored questions and reach the added fill-in question,
        // the fourth (index 3).
        app.click("tv_om_answer_current_next").click("tv_om_answer_current_next").click("tv_om_answer_current_next");
        // A space skips the first blank, and "电" goes in the second.
        app.type("et_text", " ").type("et_text", "电", 1);
        // Jumping to question 0 and back to 3 through the answer sheet shows the fill-in question
        // again.
        app.click("iv_om_examination_answer_sheet").item("rcv_om_answer_dialog_list", 0);
        app.click("iv_om_examination_answer_sheet").item("rcv_om_answer_dialog_list", 3);
        // The skipped blank comes back empty, and the letter stays in the second blank instead of
        // moving to the first.
        assertEquals("", ((TextView) app.find("et_text", 0)).getText().toString());
        assertEquals("电", ((TextView) app.find("et_text", 1)).getText().toString());
    }
}
