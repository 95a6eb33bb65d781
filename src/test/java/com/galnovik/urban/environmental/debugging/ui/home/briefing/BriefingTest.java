/*
 * Exercises the debug user's briefing pages through AppDriver against a stub server whose store is
 * reset before each test. Most tests start from briefings(), which signs in, opens the list from
 * the home icon and checks that it is on top. They then tap, type and wait for the asynchronous
 * answers before checking the screen through Rows and the stored weekly rows through Store. Writes
 * are checked on both sides: the toast or list on screen, and the row the server kept in
 * debug_weekly, found by its fields or its Id.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefing;

import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.debug.DebugSystemBriefingDetailsActivity;
import com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.operate.DebugSystemOperateBriefingDetailsActivity;
import com.galnovik.urban.environmental.debugging.ui.home.briefinghistory.DebugSystemBriefingHistoryActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.minebriefing.DebugSystemMineBriefingActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BriefingTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    private static AppDriver briefings() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        // The wait gives the list time to load its answers, and the class check below makes a test
        // fail here rather than later if the icon leads elsewhere.
        app.click("iv_home_jb").waitFor(2000);
        assertEquals(DebugSystemBriefingActivity.class, app.top().getClass());
        return app;
    }

    /** Project briefings (published ones and one's own drafts), newest first or oldest first; the department's. */
    @Test
    public void browseProjectAndDepartmentBriefings() {
        AppDriver app = briefings();
        // The reset store holds four briefings visible to this user, counting published ones and
        // the user's own drafts together.
        assertEquals("共 4 条", Rows.text(app, "tv_debug_system_briefing_count"));
        assertTrue(Rows.text(app, "recycler_view_briefing", 0).contains("某燃机热电联产调试"));

        // Both sort choices are picked in turn, so the list is checked after a real change back to
        // oldest first rather than on its first load.
        app.click("tv_fragment_briefing_sort");
        app.click("按时间倒序");
        app.click("tv_fragment_briefing_sort");
        app.click("按时间正序");
        app.waitFor(2000);
        assertTrue(Rows.text(app, "recycler_view_briefing", 0).contains("2026/03/08"));

        // The department tab is chosen by its shown text, and the same list view then shows the
        // department's briefings.
        app.click("运维部简报");
        app.waitFor(2000);
        assertTrue(Rows.text(app, "recycler_view_briefing", 0).contains("运维部调试简报 2026年3月第2周"));
    }

    /** Writing a weekly report from a project's last one and publishing it; without a project it is refused. */
    @Test
    public void writeAndPublishAWeeklyReport() {
        AppDriver app = briefings();
        app.click("写简报");
        assertEquals(DebugSystemBriefingAddActivity.class, app.top().getClass());
        // Sending with no project chosen must be refused before anything is stored, and the toast
        // is the only result.
        app.click("tv_briefing_send");
        app.click("tv_briefing_commit_commit");
        assertEquals("请选择项目", app.newToasts().get(0));

        app.click("tv_briefing_debug_project_name");
        app.waitFor(2000);
        // Confirms the first project in the picker; after the wait, that project's last report
        // fills the form.
        app.click("确定");
        app.waitFor(2000);
        // the dates and this week's work come from the project's last report
        assertEquals("2026/02/20", Rows.text(app, "et_briefing_debug_cshg"));
        assertEquals("锅炉化学清洗", Rows.text(app, "et_briefing_debug_last_week_work_zj"));
        app.type("et_briefing_debug_next_week_plan", "锅炉点火");
        app.click("tv_briefing_send");
        app.click("tv_briefing_commit_commit");
        app.waitFor(3000);

        assertEquals(DebugSystemBriefingActivity.class, app.top().getClass());
        // The new report is found by the plan text typed above, which no seeded row has, so the
        // list holds only this report.
        List<JsonObject> mine = StubServer.store().filter("debug_weekly", w -> "锅炉点火".equals(Store.text(w, "NextWeekFinish")));
        assertEquals("1", Store.text(mine.get(0), "IsResss"));
        assertEquals("华能某电厂2×660MW机组调试", Store.text(mine.get(0), "OwnProjName"));
        // The four seeded briefings plus the one just published give the count of five.
        assertTrue(Rows.text(app, "tv_debug_system_briefing_count").contains("5"));
    }

    /** The type sheet left open while the screen is rebuilt (as on turning the phone) comes back without a crash. */
    @Test
    public void theTypeSheetSurvivesARebuiltScreen() {
        AppDriver app = briefings();
        app.click("写简报");
        app.click("tv_briefing_type");
        // recreate rebuilds the activity as a configuration change would, and settle lets the
        // saved sheet come back before the check.
        app.top().recreate();
        app.settle();
        assertEquals(DebugSystemBriefingAddActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("调试组项目月报")); // the sheet is shown again
    }

    /** An operation-and-maintenance weekly, chosen in the type dialog, is submitted as the department's. */
    @Test
    public void submitAnOperationWeekly() {
        AppDriver app = briefings();
        // Counting department weeklies before submitting lets the check hold whatever number the
        // seed contains.
        int before = StubServer.store().where("debug_weekly", "IsType", "1").size();
        app.click("写简报");
        app.click("tv_briefing_type");
        app.click("运维组项目周报");
        app.click("tv_briefing_send");
        app.click("tv_briefing_commit_commit");
        app.waitFor(3000);
        assertEquals("提交成功", app.newToasts().get(0));
        assertEquals(before + 1, StubServer.store().where("debug_weekly", "IsType", "1").size());
    }

    /** The coordination item typed into an operation-and-maintenance weekly goes with it. */
    @Test
    public void anOperationWeeklyKeepsItsCoordinationItem() {
        AppDriver app = briefings();
        app.click("写简报");
        app.click("tv_briefing_type");
        app.click("运维组项目周报");
        app.type("et_briefing_operation_and_maintenance_coordination_item", "请协调吊车进场");
        app.click("tv_briefing_send");
        app.click("tv_briefing_commit_commit");
        app.waitFor(3000);
        assertEquals("提交成功", app.newToasts().get(0));
        // Both fields must match, so a count of one shows the coordination text was sent with this
        // department weekly and not dropped or stored on another row.
        assertEquals(1, StubServer.store().filter("debug_weekly", w -> "1".equals(Store.text(w, "IsType"))
                && "请协调吊车进场".equals(Store.text(w, "NeedCoordinate"))).size());
    }

    /** A published report's detail and its project's earlier reports; revoking it makes it a draft again. */
    @Test
    public void briefingDetailHistoryAndRevoke() {
        AppDriver app = briefings();
        // The second row is the stored report with Id 2, the one revoked at the end of this test.
        app.item("recycler_view_briefing", 1);
        app.waitFor(2000);
        assertEquals(DebugSystemBriefingDetailsActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("高压厂变受电完成"));
        // a project report shows no department-weekly coordination box or its publish button
        assertFalse(app.top().findViewById(com.galnovik.urban.environmental.debugging.R.id.tv_briefing_debug_commit).isShown());
        assertFalse(app.top().findViewById(com.galnovik.urban.environmental.debugging.R.id.tv_operation_maintenance_briefing_details_xxtx).isShown());

        app.click("tv_briefing_details_history");
        app.waitFor(2000);
        assertEquals(DebugSystemBriefingHistoryActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_history_briefing", 0).contains("张调试"));
        app.back();

        // Revoking asks for confirmation; after it, the server marks the row unpublished and the
        // app returns to the list.
        app.click("撤销发布");
        app.click("tv_ui_confirm");
        app.waitFor(2000);
        assertEquals("0", Store.text(StubServer.store().find("debug_weekly", "Id", "2"), "IsResss"));
        assertEquals(DebugSystemBriefingActivity.class, app.top().getClass());
    }

    /** The department weekly lists its week's project reports, oldest or newest first, searchable by project. */
    @Test
    public void departmentBriefingItems() {
        AppDriver app = briefings();
        app.click("运维部简报");
        app.waitFor(2000);
        app.item("recycler_view_briefing", 0);
        app.waitFor(2000);
        assertEquals(DebugSystemOperateBriefingDetailsActivity.class, app.top().getClass());
        // The first two rows come in the default order, and after the sort below they swap places.
        assertTrue(Rows.text(app, "rcv_debug_system_operation_briefing_details", 0).contains("越南某燃煤电厂调试"));
        assertTrue(Rows.text(app, "rcv_debug_system_operation_briefing_details", 1).contains("华能某电厂2×660MW机组调试"));
        // each project's debug state is its current node
        assertTrue(Rows.text(app, "rcv_debug_system_operation_briefing_details", 0).contains("调试状态：并网"));

        app.click("tv_debug_system_operate_briefing_details_sort");
        app.click("按时间倒序");
        app.waitFor(2000);
        assertTrue(Rows.text(app, "rcv_debug_system_operation_briefing_details", 0).contains("华能某电厂2×660MW机组调试"));
        assertEquals("按时间倒序", Rows.text(app, "tv_debug_system_operate_briefing_details_sort"));

        app.type("et_debug_system_operate_briefing_details_search", "华能").enter("et_debug_system_operate_briefing_details_search");
        app.waitFor(2000);
        assertTrue(Rows.text(app, "rcv_debug_system_operation_briefing_details", 0).contains("华能某电厂2×660MW机组调试"));
        // The search is checked on the adapter's count, so the list must hold exactly one item and
        // a second row that is merely off screen cannot pass.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) app.find("rcv_debug_system_operation_briefing_details", 0)).getAdapter().getItemCount());
    }

    /** One's own briefings: a draft is deleted; an old published one may no longer be. */
    @Test
    public void myBriefingsDeleteADraft() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("tv_home_menu_mine");
        app.click("sb_debug_system_mine_my_briefing");
        app.waitFor(2000);
        assertEquals(DebugSystemMineBriefingActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_mine_briefing", 0).contains("某燃机热电联产调试"));

        // a row's delete action shows when the row is swiped to the left
        app.swipe(time(Rows.row(app, "rcv_mine_briefing", 2)), -600, 0);
        app.click("ll_mine_briefing_right_content");
        assertEquals("此简报已超过可删除时间", app.newToasts().get(0));

        // Row 0 is a draft: after confirming, the store loses the row with Id 4, keeps the row
        // with Id 1, and the list's first row becomes the next report.
        app.swipe(time(Rows.row(app, "rcv_mine_briefing", 0)), -600, 0);
        app.click("ll_mine_briefing_right_content");
        app.click("tv_ui_confirm");
        app.waitFor(2000);
        assertNull(StubServer.store().find("debug_weekly", "Id", "4"));
        assertNotNull(StubServer.store().find("debug_weekly", "Id", "1"));
        assertTrue(Rows.text(app, "rcv_mine_briefing", 0).contains("华能某电厂2×660MW机组调试"));
    }

    /**
     * Returns the time text of the given row, which app.swipe above aims at. The view is looked up
     * inside that row, so another row's time is never read.
     */
    private static String time(android.view.View row) {
        return ((TextView) row.findViewById(com.galnovik.urban.environmental.debugging.R.id.tv_mine_bulletin_item_time)).getText().toString();
    }
}
