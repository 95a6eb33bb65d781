/*
 * Drives the learning and training activity list against the stub server: joining an ended
 * activity, answering the current one through to its stored result and points, the join limit, a
 * missing cover, and the cover picture. Tests that change stored data call OmApp.prepare(), update
 * the activity row with id 1, and only then sign in with signInPrepared(), so the change is in
 * place before the list loads. The others start from LearningApp.open(). The second row (index 1)
 * is the activity those updates touch, and the first row is one that has ended.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.list;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.answer.OmActivityAnswerActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.cover.OmActivityCoverActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.record.OmActivityRecordActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmActivityListActivityTest {

    /** An activity not going on refuses; the current one is answered question by question and recorded. */
    @Test
    public void takingPartInAnActivityIsRecorded() {
        AppDriver app = LearningApp.open().click("sb_om_learning_training_hd").waitFor(1500);
        assertEquals(OmActivityListActivity.class, app.top().getClass());
        // Row 0 is an ended activity, so its join button raises the toast "该活动已结束" (the activity
        // has ended).
        app.click("tv_om_activity_list_item_join", 0);
        assertTrue(app.newToasts().contains("该活动已结束"));

        app.click("tv_om_activity_list_item_join", 1).waitFor(1500);
        app.click("tv_om_activity_cover_start").waitFor(1500);
        assertEquals(OmActivityAnswerActivity.class, app.top().getClass());
        // each question has the activity's 30 seconds
        app.waitFor(1000);
        // Read one second in, the countdown must be above 0 and at most 30.
        int left = Integer.parseInt(((android.widget.TextView) app.find("tv_om_activity_answer_count_down_num", 0)).getText().toString());
        assertTrue(left > 0 && left <= 30);
        // Each item tap picks an option, one for each of three questions. The waits of 1600 come
        // between the answers and before the store is read.
        app.item("rcv_om_activity_answer", 0);
        app.waitFor(1600).item("rcv_om_activity_answer", 1);
        app.waitFor(1600).item("rcv_om_activity_answer", 1);
        app.waitFor(1600).waitFor(1500);
        JsonObject taken = StubServer.store().where("om_activity_users", "userId", "301").get(0);
        // correctNum 3 means all three answers were counted right. The points row whose content
        // starts with "参加活动" (took part in an activity) carries 3 points.
        assertEquals("3", taken.get("correctNum").getAsString());
        assertEquals("3", StubServer.store().filter("om_points", p -> p.get("pointContent").getAsString().startsWith("参加活动")).get(0).get("point").getAsString());

        // Closing the end-of-challenge screen returns to the list, whose record button opens the
        // records of activities taken.
        app.click("tv_om_challenge_ended_finish").waitFor(500);
        app.click("tv_om_activity_list_record").waitFor(1500);
        assertEquals(OmActivityRecordActivity.class, app.top().getClass());
        assertTrue(OmApp.rows(app, "rcv_om_activity_record").contains("安全生产知识竞答"));
    }

    /** The join check: once the times allowed are used up, taking part is refused. */
    @Test
    public void anActivityAlreadyTakenAsOftenAsAllowedRefuses() {
        OmApp.prepare();
        JsonObject once = new JsonObject();
        // times 0 leaves no allowed try, so joining is refused with the toast "参加次数超出限制" (tries
        // over the limit).
        once.addProperty("times", 0);
        StubServer.store().update("om_activities", "id", "1", once);
        AppDriver app = OmApp.signInPrepared().click("tv_om_home_menu_workbench").click("tv_om_workbench_learning_training").waitFor(2000);
        app.click("sb_om_learning_training_hd").waitFor(1500);
        app.click("tv_om_activity_list_item_join", 1).waitFor(1500);
        assertTrue(app.newToasts().contains("参加次数超出限制"));
    }

    /** An activity without a cover still opens its cover page. */
    @Test
    public void anActivityWithoutACoverOpensItsCoverPage() {
        OmApp.prepare();
        JsonObject noCover = new JsonObject();
        // An empty cover string must not stop the cover page from opening or from showing the
        // activity name.
        noCover.addProperty("cover", "");
        StubServer.store().update("om_activities", "id", "1", noCover);
        AppDriver app = OmApp.signInPrepared().click("tv_om_home_menu_workbench").click("tv_om_workbench_learning_training").waitFor(2000);
        app.click("sb_om_learning_training_hd").waitFor(1500);
        app.click("tv_om_activity_list_item_join", 1).waitFor(1500);
        assertEquals(OmActivityCoverActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("安全生产知识竞答"));
    }

    /** The cover page shows the activity's cover picture. */
    @Test
    public void theCoverPageShowsTheCover() {
        AppDriver app = LearningApp.open().click("sb_om_learning_training_hd").waitFor(1500);
        app.click("tv_om_activity_list_item_join", 1).waitFor(1500);
        // A non-null drawable shows that the cover image reached the view.
        assertNotNull(((android.widget.ImageView) app.find("iv_om_activity_cover_image", 0)).getDrawable());
    }
}
