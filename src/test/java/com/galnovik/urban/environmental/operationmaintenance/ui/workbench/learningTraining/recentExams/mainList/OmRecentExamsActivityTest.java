/*
 * Tests the recent exams list reached from the learning home. answerSafetyExam joins the first
 * listed exam, ticks the instructions, answers the single-choice, multiple-choice and judgment
 * questions, and submits; only the judgment answer is chosen by the caller. The tests cover
 * scoring and the try limit, the time kept in the exam record, paging that repeats no rows after
 * returning from an exam, and the type filter.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.mainList;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.bean.OmRecentExamsListBean;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.answer.OmRecentExamsAnswerActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.result.OmRecentExamsResultActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmRecentExamsActivityTest {

    private static AppDriver answerSafetyExam(AppDriver app, String judgment) {
        // Clicks the first join button in the list.
        app.click("tv_om_recent_exams_item_join").waitFor(1500);
        app.click("tv_om_examination_instructions_content").click("tv_om_examination_instructions_start").waitFor(1500);
        assertEquals(OmRecentExamsAnswerActivity.class, app.top().getClass());
        app.click("A.切断电源");
        app.click("tv_om_answer_current_next");
        for (String option : new String[]{"A.厂级", "B.车间级", "C.班组级"}) app.click(option);
        app.click("tv_om_answer_current_next");
        app.click(judgment);
        return app.click("tv_om_answer_current_next").waitFor(1500);
    }

    /** A safety exam from the recent exams is scored by the server; the second and last try is allowed, a third refused. */
    @Test
    public void aSafetyExamIsScoredAndItsTriesCounted() {
        AppDriver app = LearningApp.open().click("iv_om_learning_training_jqks").waitFor(1500);
        assertEquals(OmRecentExamsActivity.class, app.top().getClass());
        // the exam and its type by name
        assertTrue(OmApp.rows(app, "rcv_om_recent_exams").contains("年度安全考试 安全考试 "));
        answerSafetyExam(app, "×");
        assertEquals(OmRecentExamsResultActivity.class, app.top().getClass());
        // With "×" the stored score is 6, the pass mark of the 8 in total shown.
        assertTrue(app.screenText().contains("总分8分，6分合格"));
        assertEquals("6", StubServer.store().where("om_exam_records", "examId", "2").get(0).get("score").getAsString());

        app.click("tv_om_examination_result_again").waitFor(1500);
        app.click("A.切断电源");
        // The second try answers only the first question, steps past the other two and submits
        // with "交卷".
        app.click("tv_om_answer_current_next").click("tv_om_answer_current_next").click("tv_om_answer_current_next");
        app.click("交卷").waitFor(1500);
        assertEquals(OmRecentExamsResultActivity.class, app.top().getClass());
        app.click("tv_om_examination_result_again");
        // After two tries, a third is refused with the toast "考试次数超出限制" (exam tries over the
        // limit).
        assertTrue(app.newToasts().contains("考试次数超出限制"));
    }

    /** The record of a safety exam taken keeps the time it took. */
    @Test
    public void aSafetyExamsRecordShowsItsTime() {
        AppDriver app = LearningApp.open().click("iv_om_learning_training_jqks").waitFor(1500);
        // Back twice from the result returns to the learning home, from where the learning centre
        // leads to the records.
        answerSafetyExam(app, "×").back().back();
        app.click("iv_om_learning_training_xxzx").waitFor(1500).click("lctv_om_learning_center_ksjl").waitFor(1500);
        app.item("rcv_om_examination_record", 0).waitFor(1500); // the newest: this exam
        // (?s) lets .* cross line breaks, so the name, the "用时：" label and the minutes are matched
        // as three consecutive lines anywhere in the screen text.
        assertTrue(app.screenText(), app.screenText().matches("(?s).*年度安全考试\n用时：\n\\d+分钟\n.*")); // the paper's time less the time left
    }

    /** Back from an exam's instructions the list loads again from page one, so no exam shows twice. */
    @Test
    public void backFromAnExamNoExamShowsTwice() {
        AppDriver app = LearningApp.open();
        for (int i = 1; i <= 24; i++) { // 25 safety exams: three pages of ten
            // deepCopy leaves stored exam 2 untouched. With its id removed, the insert gives each
            // copy a new one, and the loop index makes each name distinct.
            JsonObject exam = StubServer.store().find("om_exams", "id", "2").deepCopy();
            exam.remove("id");
            exam.addProperty("examName", "季度安全考试" + i);
            StubServer.store().insert("om_exams", "id", exam);
        }
        app.click("iv_om_learning_training_jqks").waitFor(1500);
        RecyclerView list = (RecyclerView) app.find("rcv_om_recent_exams", 0);
        OmRecentExamsAdapter adapter = (OmRecentExamsAdapter) list.getAdapter();
        // Swipes up by half the list height, at most ten times, until more than the first ten rows
        // have loaded.
        for (int i = 0; i < 10 && adapter.getData().size() <= 10; i++) app.swipe("rcv_om_recent_exams", -list.getHeight() / 2);
        assertEquals(20, adapter.getData().size()); // scrolled into the second page
        // Opening an exam's instructions and coming back reloads the list.
        app.click("tv_om_recent_exams_item_join").waitFor(1500).back().waitFor(1500);
        Set<String> names = new HashSet<>();
        for (OmRecentExamsListBean.DataBean.RowsBean row : adapter.getData()) {
            // HashSet.add returns false for a name already seen, which fails the test with that
            // name.
            assertTrue(row.getExamName() + " shows twice", names.add(row.getExamName()));
        }
    }

    /** The type filter offers the dictionary's exam types from the first launch on. */
    @Test
    public void theTypeFilterOffersTheExamTypes() {
        AppDriver app = LearningApp.open().click("iv_om_learning_training_jqks").waitFor(1500);
        app.click("tv_om_recent_exams_type");
        // The dictionary type "岗位考试" (post exam) must be offered on the first opening.
        assertTrue(app.screenText(), app.screenText().contains("岗位考试"));
    }
}
