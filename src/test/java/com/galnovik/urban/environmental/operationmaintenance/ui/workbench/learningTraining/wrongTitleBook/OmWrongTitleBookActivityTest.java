/*
 * Robolectric tests of the wrong-question book, each driven through AppDriver from the learning
 * centre and checked against the stub server's data. The first test submits with no answer and
 * then with one, and expects the stored record to be marked corrected. The second test adds a
 * second wrong question before opening the book, then jumps to it from the answer sheet.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.wrongTitleBook;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmWrongTitleBookActivityTest {

    /** A wrong question answered right again leaves the book (no answer chosen is refused first). */
    @Test
    public void aWrongQuestionAnsweredRightLeavesTheBook() {
        // The wait lets the book's request be answered before the top activity is checked.
        AppDriver app = LearningApp.centre().click("lctv_om_learning_center_ctb").waitFor(1500);
        assertEquals(OmWrongTitleBookActivity.class, app.top().getClass());
        app.click("tv_om_wrong_title_book_current_next");
        // newToasts returns only the toasts shown since its last call, so this sees just the
        // refusal.
        assertTrue(app.newToasts().contains("请选择答案后提交"));
        // No view has this as its id name, so the driver matches it by text.
        app.click("√");
        app.click("tv_om_wrong_title_book_current_next").waitFor(1500);
        // The submit must have reached the server: its stored record now carries the corrected
        // flag.
        assertTrue(StubServer.store().find("om_wrong_book", "id", "1").get("corrected").getAsBoolean());
    }

    /** The answer sheet lists the book's questions by course, and a tapped number opens its question. */
    @Test
    public void theAnswerSheetOpensAQuestion() {
        AppDriver app = LearningApp.centre();
        JsonObject exam = new JsonObject(); // a second wrong question, from the safety exam
        exam.addProperty("userId", "301");
        exam.addProperty("questionId", "23");
        exam.addProperty("courseName", "安全生产考试");
        exam.addProperty("createTime", "{today-1} 09:00:00");
        exam.addProperty("corrected", false);
        // The question is stored before the book opens, so the book's request returns both
        // questions.
        StubServer.store().insert("om_wrong_book", "id", exam);
        app.click("lctv_om_learning_center_ctb").waitFor(1500);
        // The first question's title is kept so the jump can be shown to change it.
        String first = ((android.widget.TextView) app.find("tv_choice_question_title", 0)).getText().toString();
        app.click("iv_tv_om_wrong_title_book_answer_sheet");
        String sheet = app.screenText();
        assertTrue(sheet, sheet.contains("题卡（2）") && sheet.contains("污水处理厂安全操作规程") && sheet.contains("安全生产考试"));
        app.click("2");
        assertEquals("2", ((android.widget.TextView) app.find("tv_om_wrong_title_book_current_num", 0)).getText().toString());
        String shown = ((android.widget.TextView) app.find("tv_choice_question_title", 0)).getText().toString();
        // The jump must show another title and close the sheet.
        assertTrue(shown, !shown.equals(first) && !app.screenText().contains("题卡（2）"));
    }
}
