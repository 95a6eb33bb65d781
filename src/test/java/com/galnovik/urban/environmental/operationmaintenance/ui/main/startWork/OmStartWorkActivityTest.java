/*
 * Tests punching in and out on OmStartWorkActivity, reached from the add menu of the main screen,
 * by counting the om_punches rows of user 301. The two forced-punch tests seed a start punch nine
 * hours old before signing in. They therefore call OmApp.prepare, insert the row, then sign in
 * through openPunchAfterSeed, which uses signInPrepared so the store is not reset and the seed
 * survives.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork.attendanceRules.OmAttendanceRulesActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmStartWorkActivityTest {

    /**
     * Signs in from a reset store, so no punch exists for the user yet.
     */
    private static AppDriver openPunch() {
        AppDriver app = OmApp.signIn();
        app.click("iv_om_home_menu_add").click("tv_om_home_menu_add_dk").waitFor(2000);
        assertEquals(OmStartWorkActivity.class, app.top().getClass());
        return app;
    }

    /** Clock in and out at the project's punch place (an end punch first is refused), then read the rules. */
    @Test
    public void clockInAndOutAreRecordedAndTheRulesShow() {
        AppDriver app = openPunch();
        app.click("ll_om_start_work_click").click("ll_item_start_work_down");
        // An end punch before any start is refused and stores nothing, as the count below checks.
        assertTrue(app.newToasts().contains("第一天打卡请先打上班卡再打下班卡，后联系人事更改上班卡时间"));
        assertEquals(0, StubServer.store().where("om_punches", "userId", "301").size());

        // Each punch first opens the choice panel, then picks the kind of punch.
        app.click("ll_om_start_work_click").click("ll_item_start_work_start").waitFor(2000);
        assertEquals(1, StubServer.store().where("om_punches", "userId", "301").size());
        assertTrue(app.screenText().contains("上班打卡"));

        app.click("ll_om_start_work_click").click("ll_item_start_work_down").waitFor(2000);
        assertEquals(2, StubServer.store().where("om_punches", "userId", "301").size());
        assertTrue(app.screenText().contains("下班打卡"));

        app.click("tv_om_start_work_kqgz").waitFor(1500);
        assertEquals(OmAttendanceRulesActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("上下班时间：08:30-17:30"));
        assertTrue(app.screenText().contains("每月最多补卡 3 次"));
    }

    /** The 8-hour rule: an end punch 8 hours or more after the start asks for a forced punch with its date. */
    @Test
    public void anEndPunchEightHoursAfterTheStartNeedsAForcedPunch() {
        JsonObject start = new JsonObject();
        start.addProperty("userId", "301");
        start.addProperty("projectId", "1");
        start.addProperty("punchType", 1);
        // Nine hours back puts the start past the eight-hour limit; at 18:00 it is stamped 09:00
        // the same day, and at 03:00 it is 18:00 of the day before.
        start.addProperty("punchTime", LocalDateTime.now().minusHours(9).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        // The work day is the date of that start, so it moves with it across midnight.
        start.addProperty("workforceTime", LocalDateTime.now().minusHours(9).toLocalDate().toString());
        start.addProperty("address", "上海市黄浦区人民大道");
        start.addProperty("outWork", 0);
        start.addProperty("forced", 0);
        // The reset comes before the insert; signing in afterwards must not reset again.
        OmApp.prepare();
        StubServer.store().insert("om_punches", "id", start);
        AppDriver app = openPunchAfterSeed();
        app.click("ll_om_start_work_click").click("ll_item_start_work_down").waitFor(500);
        assertTrue(app.dump(), app.screenText().contains("强制打下班卡"));
        // As in the next test, the first confirm leads to the date choice; confirming again with
        // no date chosen must be refused and add no row.
        app.click("tv_om_punch_confirm");
        app.click("tv_om_punch_confirm");
        assertTrue(app.newToasts().contains("请选择日期后确认"));
        // Only the seeded start punch remains.
        assertEquals(1, StubServer.store().where("om_punches", "userId", "301").size());
    }

    /** A forced end punch with its date is recorded, and the refreshed list confirms it. */
    @Test
    public void aConfirmedForcedPunchIsRecordedAndConfirmed() {
        JsonObject start = new JsonObject();
        start.addProperty("userId", "301");
        start.addProperty("projectId", "1");
        start.addProperty("punchType", 1);
        start.addProperty("punchTime", LocalDateTime.now().minusHours(9).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        // The day is kept so the same date can be picked by its text in the picker.
        String day = LocalDateTime.now().minusHours(9).toLocalDate().toString();
        start.addProperty("workforceTime", day);
        start.addProperty("address", "上海市黄浦区人民大道");
        start.addProperty("outWork", 0);
        start.addProperty("forced", 0);
        OmApp.prepare();
        StubServer.store().insert("om_punches", "id", start);
        AppDriver app = openPunchAfterSeed();
        app.click("ll_om_start_work_click").click("ll_item_start_work_down").waitFor(500);
        app.click("tv_om_punch_confirm").click("tv_punch_select_ago").waitFor(300);
        // The picker's entry is clicked by text equal to the seeded work day.
        app.click(day).click("tv_seleect_multichoice_confim");
        app.click("tv_om_punch_confirm").waitFor(3000);
        // The seeded start punch plus the forced end punch.
        assertEquals(2, StubServer.store().where("om_punches", "userId", "301").size());
        assertTrue(app.newToasts().contains("打卡已更新"));
    }

    /**
     * Like openPunch but without its reset, so the seeded punch is still there.
     */
    private static AppDriver openPunchAfterSeed() {
        AppDriver app = OmApp.signInPrepared();
        app.click("iv_om_home_menu_add").click("tv_om_home_menu_add_dk").waitFor(2000);
        assertEquals(OmStartWorkActivity.class, app.top().getClass());
        return app;
    }
}
