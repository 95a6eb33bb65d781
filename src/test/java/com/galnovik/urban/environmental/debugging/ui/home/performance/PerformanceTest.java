/*
 * Robolectric tests of the performance screens, reached from the same home button but opening a
 * different activity for each signed-in user. As the engineer ("renli"), one test types two
 * scores, expects an out-of-range value to be refused with a toast, then saves and checks both the
 * edit label and the record in the stub store. As the manager ("tiaoshi"), the other steps back a
 * quarter, scores the first person through a dialog, checks the row and the stored scorer name,
 * then opens that person's quarterly history. Each test starts from a reset stub server, so record
 * Id 1 holds the seed values when read.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance;

import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.performance.leader.DebugSystemPerformanceLeaderActivity;
import com.galnovik.urban.environmental.debugging.ui.home.performance.leader.info.DebugSystemPerformanceLeaderInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.performance.personal.DebugSystemPerformancePersonalActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    /**
     * Reset before each test so the record edited by one test is back to its seed state for the
     * next.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** An engineer enters the last quarter's two scores (out of range is refused) and may change them. */
    @Test
    public void personalScoresAreEnteredAndShown() {
        // Signing in as this user makes the performance button open the personal screen; the
        // manager test below reaches the leader screen through the same button.
        AppDriver app = new AppDriver().signIn("renli");
        app.click("tv_home_performance").waitFor(2000);
        assertEquals(DebugSystemPerformancePersonalActivity.class, app.top().getClass());
        assertEquals("待录入", Rows.text(app, "tv_performannce_personal_projectscore_edit"));
        assertTrue(Rows.text(app, "rcv_performannce_personal_history", 1).contains("87.7"));

        app.click("tv_performannce_personal_projectscore_edit");
        // Zero lies below the accepted range of 1 to 100, so confirm is refused even though the
        // other field holds a valid 90.
        app.type("et_tv_debug_system_performance_personal_score_xmgq", "0");
        app.type("et_tv_debug_system_performance_personal_score_dxx", "90");
        app.click("tv_tv_debug_system_performance_personal_score_confirm");
        assertEquals("请输入1-100之间的评分", app.newToasts().get(0));

        // Only the out-of-range field is retyped; the other keeps the 90 typed earlier.
        app.type("et_tv_debug_system_performance_personal_score_xmgq", "80");
        app.click("tv_tv_debug_system_performance_personal_score_confirm");
        app.waitFor(2000);
        assertEquals("修改", Rows.text(app, "tv_performannce_personal_projectscore_edit"));
        // The stored record is read back directly, so the test checks what reached the server and
        // not only what the screen shows.
        JsonObject record = StubServer.store().find("debug_performance", "Id", "1");
        // The stored 85.0 equals the mean of the two typed scores, (80 + 90) / 2.
        assertEquals("85.0", Store.text(record, "ProjXJF"));
        assertEquals("80", Store.text(record, "ProjDurationF"));
    }

    /** A manager scores a person for the last quarter; the final score follows; the person's quarters open. */
    @Test
    public void leaderScoresAPersonAndSeesTheHistory() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("tv_home_performance").waitFor(2000);
        assertEquals(DebugSystemPerformanceLeaderActivity.class, app.top().getClass());
        // The left arrow steps the list back one quarter, the quarter this test scores.
        app.click("iv_performance_leader_left");
        app.waitFor(2000);
        assertTrue(Rows.text(app, "rcv_performance_leader_list", 0).contains("王人力"));

        // The score icon inside the row is tapped rather than the row, because tapping the row
        // itself opens the person's history instead.
        Rows.tap(app, Rows.row(app, "rcv_performance_leader_list", 0), "iv_perrformance_leader_item_leaderscore");
        app.type("et_dialog_add_score", "90");
        app.click("tv_dialog_add_score_confim");
        app.waitFor(2000);
        String row = Rows.text(app, "rcv_performance_leader_list", 0);
        // Passing the row text as the message shows the whole row if either value is missing.
        assertTrue(row, row.contains("90.0") && row.contains("58.3"));
        // The scorer's name is checked on the stored record, not on the screen.
        assertEquals("张调试", Store.text(StubServer.store().find("debug_performance", "Id", "1"), "TeaLeaScoFHumanName"));

        // A tap on the row itself, not its icon, opens the person's history screen.
        app.item("rcv_performance_leader_list", 0);
        app.waitFor(2000);
        assertEquals(DebugSystemPerformanceLeaderInfoActivity.class, app.top().getClass());
        assertEquals("王人力", Rows.text(app, "tv_performance_leader_info_user"));
        assertTrue(Rows.text(app, "rcv_performance_leader_info_history", 1).contains("87.7"));
    }
}
