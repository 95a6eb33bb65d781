/*
 * Robolectric tests of the project debugging screens: the filtered, paged project list, a
 * project's detail and steps, editing its management, publishing an acceptance, finishing and
 * deleting node records, adding a record with photos, and a debug unit with its contacts. Most
 * tests start through project(id), which signs in, opens the list and taps the row holding that
 * project's name. name() reads the name from the stub store, so the assertions follow the seed
 * data rather than fixed strings. text() reads a view's text and last() the newest toast. The stub
 * server is reset before every test, so records written or deleted by one test never reach
 * another.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug;

import android.view.View;

import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord.AddNodeRecordActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.check.ProjectDebugInfoCheckActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.checkresult.ProjectDebugInfoCheckResultActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.debugUnitDetail.DebugSystemDebugUnitDetailActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info.ProjectDebugInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.infoEdit.ItemDetailEditActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.list.ProjectDebugHomeActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.record.NodeRecordActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProjectDebugTest {

    /**
     * Reset before each test, since several tests write to or delete from the store.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * Returns the driver on the project's detail screen; the loop ends only on a match, so the id
     * must name a project present in the list's rows.
     */
    private static AppDriver project(String id) {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("ll_home_xmzs").waitFor(2000);
        for (int i = 0; ; i++) {
            // A contains test, not equality, so the first row whose text includes the name is the
            // one opened.
            if (Rows.text(app, "rcv_debug_system_prodebug_home_list", i).contains(name(id))) {
                app.item("rcv_debug_system_prodebug_home_list", i);
                return app.waitFor(2000);
            }
        }
    }

    /**
     * Looks up the seeded project by its itemId and returns its itemName field.
     */
    private static String name(String itemId) {
        return Store.text(StubServer.store().find("debug_projects", "itemId", itemId), "itemName");
    }

    /** The project list, narrowed by the type filter and by a keyword; the next page comes on scrolling. */
    @Test
    public void browseProjectsWithFilters() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("ll_home_xmzs").waitFor(2000);
        assertEquals(ProjectDebugHomeActivity.class, app.top().getClass());
        // Six projects in the seed data before any filter is applied.
        assertEquals("共 6 条", text(app, "tv_debug_system_prodebug_home_total"));

        app.click("tv_debug_system_prodebug_home_type_sort");
        // Picking this type narrows the total from 6 to 3.
        app.click("环保");
        app.waitFor(2000);
        assertEquals("共 3 条", text(app, "tv_debug_system_prodebug_home_total"));

        // The keyword is entered with the type filter still chosen, and the total falls from 3 to
        // 1.
        app.type("dtv_debug_system_prodebug_home_search", "垃圾").enter("dtv_debug_system_prodebug_home_search");
        app.waitFor(2000);
        assertEquals("共 1 条", text(app, "tv_debug_system_prodebug_home_total"));
        assertTrue(Rows.text(app, "rcv_debug_system_prodebug_home_list", 0).contains("某垃圾焚烧发电厂调试"));
    }

    @Test
    public void theNextPageIsAppendedAndTheEndStopsLoading() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("ll_home_xmzs").waitFor(2000);
        // scrolling to the end loads the second page, then the empty third one
        assertTrue(Rows.text(app, "rcv_debug_system_prodebug_home_list", 5).contains(name("6")));
        // The wait gives the empty third page time to answer before the total is read again.
        app.waitFor(2000);
        // a third page is empty: still 6 rows
        assertEquals("共 6 条", text(app, "tv_debug_system_prodebug_home_total"));
    }

    /** A project's base info and its debug steps by flow type. */
    @Test
    public void projectDetailShowsBaseInfoAndStepsByType() {
        AppDriver app = project("1");
        assertEquals(ProjectDebugInfoActivity.class, app.top().getClass());
        assertEquals(name("1"), text(app, "tv_project_debug_info_title"));
        assertEquals("南京某调试有限公司", text(app, "tv_project_debug_info_company"));
        assertTrue(Rows.text(app, "rcv_debug_system_project_detail_info", 0).contains("厂用电系统受电"));

        // Choosing another flow type tab reloads the step list, so row 0 changes to that type's
        // first step.
        app.click("点火");
        app.waitFor(2000);
        assertTrue(Rows.text(app, "rcv_debug_system_project_detail_info", 0).contains("锅炉化学清洗"));
    }

    /** Editing the debug management: a contact picked from the list is saved and shown next time. */
    @Test
    public void editDebugManagement() {
        AppDriver app = project("1");
        app.click("编辑");
        app.waitFor(2000);
        assertEquals(ItemDetailEditActivity.class, app.top().getClass());
        assertEquals("王人力", text(app, "et_item_detail_edit_debug_engineer"));

        // Tapping the engineer field opens a contact list; one name is picked, confirmed,
        // committed, and the commit confirmed again.
        app.click("et_item_detail_edit_debug_engineer");
        app.waitFor(2000);
        app.click("郑工程");
        app.click("tv_seleect_multichoice_confim");
        app.click("btn_item_detail_edit_commit");
        app.click("tv_ui_confirm");
        // A longer wait than elsewhere, allowing the save and the return to finish.
        app.waitFor(3000);
        // The saved engineer is read from the stored project, not from the screen.
        assertEquals("郑工程", Store.text(StubServer.store().find("debug_projects", "itemId", "1"), "EngineerName"));

        // Reopening the editor checks that the saved contact is loaded back, not only kept in
        // memory.
        app.click("编辑");
        app.waitFor(2000);
        assertEquals("郑工程", text(app, "et_item_detail_edit_debug_engineer"));
    }

    /** Filling in the acceptance and publishing it opens the scored results. */
    @Test
    public void fillAndPublishAcceptance() {
        AppDriver app = project("1");
        app.click("tv_project_debug_info_check");
        app.waitFor(2000);
        assertEquals(ProjectDebugInfoCheckActivity.class, app.top().getClass());

        // Publishing with nothing filled in is refused with a toast.
        app.click("tv_project_debug_info_check_submit");
        assertEquals("请填写完整后发布", last(app));

        // six rows: five numbers typed, the sixth picked
        String[] values = {"100", "95", "100", "0.4", "60"};
        // The index picks the i-th field with this id, so rows 0 to 4 each get their value.
        for (int i = 0; i < values.length; i++) app.type("tv_project_debug_info_check_content_item_value", values[i], i);
        // The sixth row is chosen from a list through its unit view and confirmed, not typed.
        Rows.tap(app, Rows.row(app, "rcv_project_debug_info_check_content", 5), "tv_project_debug_info_check_content_item_unit");
        app.click("确定");
        app.click("tv_project_debug_info_check_submit");
        app.waitFor(2000);
        assertEquals(ProjectDebugInfoCheckResultActivity.class, app.top().getClass());
        String row = Rows.text(app, "rcv_project_debug_info_check_result_content", 3);
        // Row 3 must show the name, the typed value with its unit, and a line ending in 5.
        assertTrue(row, row.contains("真空严密性") && row.contains("0.4Kpa") && row.contains("5\n"));
        // Row 5 shows the option picked for the sixth row.
        assertTrue(Rows.text(app, "rcv_project_debug_info_check_result_content", 5).contains("投运"));
    }

    /** Finishing nodes (a parent waits for its children) and deleting one's own record. */
    @Test
    public void nodeRecordsFinishNodesAndDeleteARecord() {
        AppDriver app = project("1");
        String count = text(app, "tv_project_debug_info_item_count"); // the step's records as the project detail counts them
        app.item("rcv_debug_system_project_detail_info", 0);
        app.waitFor(2000);
        assertEquals(NodeRecordActivity.class, app.top().getClass());
        // Progress reads finished nodes over total nodes; finishing the parent below moves it from
        // 1/3 to 2/3.
        assertEquals("1/3", text(app, "tv_project_debug_node_record_nodepro"));
        assertEquals(count, text(app, "tv_project_debug_node_record_nodecount")); // child nodes' records counted too

        View parent = Rows.row(app, "rcv_project_debug_node_record", 1);
        // The parent in row 1 still has an unfinished child, so changing its state is refused with
        // a toast.
        Rows.tap(app, parent, "tv_ad_node_record_item_state");
        assertEquals("子节点未完成,不可更改父节点状态", last(app));

        // The child is found inside the parent row's own child list; finishing it is what lets the
        // parent change next.
        View child = Rows.row(parent, "rcv_ad_node_record_item_child", 1);
        Rows.tap(app, child, "tv_ad_node_record_item_state");
        app.click("tv_ui_confirm");
        app.waitFor(2000);
        // The row is looked up again after the reload instead of reusing the earlier View.
        parent = Rows.row(app, "rcv_project_debug_node_record", 1);
        Rows.tap(app, parent, "tv_ad_node_record_item_state");
        app.click("tv_ui_confirm");
        app.waitFor(2000);
        assertEquals("2/3", text(app, "tv_project_debug_node_record_nodepro"));
        // With the parent finished, the current node moves on to the next one.
        assertEquals("厂用电切换", text(app, "tv_project_debug_node_record_nownode"));
        // a finished node keeps its set finish date
        assertTrue(Rows.text(app, "rcv_project_debug_node_record", 1).contains("2026-03-12"));

        View first = Rows.row(app, "rcv_project_debug_node_record", 0);
        // The delete icon sits on the first record inside the first row's record list.
        Rows.tap(app, Rows.row(first, "rcv_ad_node_record_item_list", 0), "iv_debug_system_node_record_child_content_item_delete");
        app.click("tv_ui_confirm");
        app.waitFor(2000);
        // After confirming, no record with node id 1001 remains in the store.
        assertNull(StubServer.store().find("debug_records", "nodeid", "1001"));
    }

    /** Adding a node record with a photo and a common phrase; without a photo the app asks for one. */
    @Test
    public void addNodeRecordWithPhotoAndPhrase() {
        AppDriver app = project("1");
        app.item("rcv_debug_system_project_detail_info", 0);
        app.waitFor(2000);
        // The add icon on row 2 opens the add-record screen for that node.
        Rows.tap(app, Rows.row(app, "rcv_project_debug_node_record", 2), "iv_ad_node_record_item_addrecord");
        app.waitFor(2000);
        assertEquals(AddNodeRecordActivity.class, app.top().getClass());

        // Saving with no picture is refused with a toast.
        app.click("保存");
        assertEquals("请选择图片", last(app));

        app.click("tv_add_node_record_cyy");
        app.click("设备运行正常，参数稳定");
        // The picture button's label carries the count of chosen pictures out of nine, so the
        // texts clicked change with the selection: none gives 0/9, one gives 确定(1/9).
        app.click("0/9");
        app.item("rv_image_select_grid", 0);
        app.click("确定(1/9)");
        app.click("保存");
        app.click("tv_ui_confirm");
        app.waitFor(3000);
        assertEquals(NodeRecordActivity.class, app.top().getClass());
        // The new record is read from row 2's nested record list, its first entry.
        String row = Rows.text(Rows.row(Rows.row(app, "rcv_project_debug_node_record", 2), "rcv_ad_node_record_item_list", 0));
        assertTrue(row, row.contains("设备运行正常，参数稳定"));
        // The record added under row 2 is looked up in the store by node id 103.
        JsonObject saved = StubServer.store().where("debug_records", "debugNodeId", "103").get(0);
        // The stored image paths hold a server file path, so the picture was uploaded before the
        // record was saved.
        assertTrue(Store.text(saved, "imgs").contains("/files/"));
        assertEquals("上海市黄浦区人民大道", Store.text(saved, "location")); // the phone's place, on the first record after a start
    }

    /** A picture removed before saving is not sent with the record. */
    @Test
    public void aRemovedPhotoIsNotSaved() {
        AppDriver app = project("1");
        app.item("rcv_debug_system_project_detail_info", 0);
        app.waitFor(2000);
        Rows.tap(app, Rows.row(app, "rcv_project_debug_node_record", 2), "iv_ad_node_record_item_addrecord");
        app.waitFor(2000);
        app.click("tv_add_node_record_cyy");
        app.click("设备运行正常，参数稳定");
        app.click("0/9");
        app.item("rv_image_select_grid", 0);
        // Two pictures are chosen, so the confirm label reads 2/9.
        app.item("rv_image_select_grid", 1);
        app.click("确定(2/9)");
        // One of the two chosen pictures is removed before saving, leaving one to be sent.
        app.click("tv_item_image_select_delete");
        app.click("保存");
        app.click("tv_ui_confirm");
        app.waitFor(3000);
        JsonObject saved = StubServer.store().where("debug_records", "debugNodeId", "103").get(0);
        assertEquals(1, saved.getAsJsonArray("imgs").size());
    }

    /** The debug unit behind a step, with its level and contacts. */
    @Test
    public void debugUnitDetail() {
        AppDriver app = debugUnit();
        assertEquals(DebugSystemDebugUnitDetailActivity.class, app.top().getClass());
        String screen = app.screenText();
        assertTrue(screen, screen.contains("南京某调试有限公司") && screen.contains("何安全"));
    }

    /** A debug unit contact's call icon asks before calling, then the dialer calls that contact. */
    @Test
    public void debugUnitContactIsCalledFromItsIcon() {
        AppDriver app = debugUnit();
        // Index 1 picks the second contact's call icon.
        app.click("img_call", 1);
        assertTrue(app.screenText().contains("确定拨号给：13900000011?"));
        // This first call's result is dropped, so the next call reports only what follows the
        // confirm.
        Phone.news();
        app.click("tv_ui_confirm");
        assertTrue(Phone.news().contains("== other app: dialer calls tel:13900000011"));
    }

    /** The first project's first step, its debug unit opened from the record. */
    private static AppDriver debugUnit() {
        AppDriver app = project("1");
        app.item("rcv_debug_system_project_detail_info", 0);
        app.waitFor(2000);
        app.click("tv_project_debug_node_record_company");
        app.waitFor(2000);
        return app;
    }

    /**
     * Reads the first view with this id, which must be a TextView.
     */
    private static String text(AppDriver app, String id) {
        return ((android.widget.TextView) app.find(id, 0)).getText().toString();
    }

    /**
     * Returns the newest toast since the last read, or null when none was shown.
     */
    private static String last(AppDriver app) {
        java.util.List<String> toasts = app.newToasts();
        return toasts.isEmpty() ? null : toasts.get(toasts.size() - 1);
    }
}
