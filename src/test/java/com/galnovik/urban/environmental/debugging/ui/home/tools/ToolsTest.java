/*
 * Robolectric tests of the home's tools area, driven through AppDriver against a stub server reset
 * before each test: debug tools' counts, lists and records, a tool's maintenance set-up and its
 * addresses, debug devices by class, and project resource plans with their editing, sending and
 * receiving. tools(tab) signs in, opens the tools screen and switches to the named tab, and each
 * test then walks the screens and checks both the text shown and the records the stub store holds.
 * clickControl picks a row of a plan's item list by its text and control label rather than by its
 * position.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools;

import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.deviceinfo.ToolsDebugDeviceInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.info.ToolsDebugInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.addlocation.ToolsDebugMaintainAddLocationActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.config.ToolsDebugMaintainActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.location.ToolsDebugMaintainLocationActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.device.deviceinfo.ToolsDeviceInfoDeviceActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.device.list.ToolsDeviceInfoListActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.add.ToolsProjectAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.ToolsProjectInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.mail.ToolsProjectMailActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Before
    public void server() {
        StubServer.start();
        // Reset after start so each test sees the same seeded tools, addresses and plans; ids such
        // as 2 for a new plan and 5 for a sent tool rely on it.
        StubServer.reset();
    }

    /**
     * Signs in as the seeded debug user, opens the tools screen, checks it is on top, then selects
     * a tab by its visible label and waits a second for that tab to load.
     */
    private static AppDriver tools(String tab) {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("tv_home_tools").waitFor(2000);
        assertEquals(DebugSystemToolsActivity.class, app.top().getClass());
        app.click(tab);
        app.waitFor(1000);
        return app;
    }

    /** Taps the control reading action in the row of the shown tab's list that names the item. */
    private static void clickControl(AppDriver app, String item, String action) {
        // The loop is bounded by the adapter's item count, and a row counts only if its text names
        // the item and its control reads exactly the action, so a row naming the item but offering
        // another action is skipped.
        int count = ((androidx.recyclerview.widget.RecyclerView) app.find("rcv_tools_project_info_child", 0)).getAdapter().getItemCount();
        for (int n = 0; n < count; n++) {
            android.view.View row = Rows.row(app, "rcv_tools_project_info_child", n);
            // The control is looked up by the generated R id, while Rows.tap below takes its name.
            TextView control = row.findViewById(com.galnovik.urban.environmental.debugging.R.id.tv_tools_project_info_items_control);
            if (Rows.text(row).contains(item) && action.contentEquals(control.getText())) {
                Rows.tap(app, row, "tv_tools_project_info_items_control");
                return;
            }
        }
        // Reached only when no row matched; the message names both the action and the item.
        throw new AssertionError("no '" + action + "' for " + item);
    }

    /**
     * Passes straight to AppDriver.type.
     */
    private static void type(AppDriver app, String id, String text) {
        app.type(id, text);
    }

    /** The tools' counts, the tools of a kind (by state) and one tool's record. */
    @Test
    public void debugToolsSummaryListAndDetail() {
        AppDriver app = tools("调试工具统筹");
        // The seeded data gives 5 tools in 3 kinds, and the states add up to the total: 1 in use +
        // 1 in maintenance + 3 idle = 5.
        assertEquals("共 5 台，共 3 大类，使用中 1 台，维护中 1 台，闲置 3 台", Rows.text(app, "tv_tools_debug_home_statistics"));
        app.item("rcv_tools_debug_home", 0);
        app.waitFor(2000);
        assertEquals(ToolsDebugInfoActivity.class, app.top().getClass());
        // The first kind holds 2 of them: 1 in use + 0 in maintenance + 1 idle.
        assertEquals("共 2 台，使用中 1 台，维护中 0 台，闲置 1 台", Rows.text(app, "tv_tools_debug_info_statistics"));

        app.item("rcv_tools_debug_info", 0);
        app.waitFor(2000);
        assertEquals(ToolsDebugDeviceInfoActivity.class, app.top().getClass());
        String screen = Rows.text(app.top().getWindow().getDecorView());
        // The whole screen text is the failure message, so a miss shows what the record screen
        // held.
        assertTrue(screen, screen.contains("WYB-001") && screen.contains("FLUKE 17B+"));
        // Back to the kind's list so the state filter can be tried on it.
        app.back();

        app.click("tv_tools_debug_info_state_sort");
        app.click("闲置");
        app.waitFor(2000);
        // Filtering by 闲置 leaves the kind's one idle tool, and the statistics line follows the
        // filter rather than the whole kind.
        assertEquals("共 1 台，使用中 0 台，维护中 0 台，闲置 1 台", Rows.text(app, "tv_tools_debug_info_statistics"));
        assertTrue(Rows.text(app, "rcv_tools_debug_info", 0).contains("WYB-002"));
    }

    /** A tool's maintenance is set up with a newly added address; without an interval it is refused. */
    @Test
    public void configureMaintenanceWithANewAddress() {
        AppDriver app = tools("调试工具统筹");
        app.item("rcv_tools_debug_home", 0);
        app.waitFor(2000);
        // The control of the second tool's row opens its maintenance set-up.
        Rows.tap(app, Rows.row(app, "rcv_tools_debug_info", 1), "tv_tools_debug_info_item_control");
        assertEquals(ToolsDebugMaintainActivity.class, app.top().getClass());
        app.click("tv_tools_debug_device_maintain_submit");
        // Submitting without an interval is refused before the other fields are checked.
        assertEquals("请输入保养项目间隔", app.newToasts().get(0));

        type(app, "et_tools_debug_maintain_interval", "4");
        app.click("sb_tools_debug_device_maintain_duration");
        app.click("确定");
        app.click("sb_tools_debug_device_maintain_location_change");
        app.waitFor(2000);
        assertEquals(ToolsDebugMaintainLocationActivity.class, app.top().getClass());
        // Adding an address opens its own form, whose submit returns to the address list.
        app.click("添加");
        assertEquals(ToolsDebugMaintainAddLocationActivity.class, app.top().getClass());
        type(app, "et_tools_debug_maintain_add_location_device_username", "孙维保");
        type(app, "et_tools_debug_maintain_add_location_device_userphone", "13900000023");
        app.click("sb_tools_debug_maintain_add_location_device_select_location");
        app.click("确定");
        type(app, "et_tools_debug_maintain_add_location_device_location", "工业路6号");
        app.click("tv_tools_debug_maintain_add_location_submit");
        app.waitFor(2000);
        assertEquals(ToolsDebugMaintainLocationActivity.class, app.top().getClass());
        // Row 2 is taken as the address just added; tapping it returns to the set-up screen with
        // that address chosen.
        app.item("rcv_tools_debug_maintain_location_list", 2);
        assertEquals(ToolsDebugMaintainActivity.class, app.top().getClass());
        app.click("tv_tools_debug_device_maintain_submit");
        app.waitFor(2000);

        assertEquals(ToolsDebugInfoActivity.class, app.top().getClass());
        // The set-up is stored under the tool's id, 2, for the tool in the second row.
        JsonObject config = StubServer.store().find("debug_maint_config", "DebugToolListId", "2");
        assertEquals("4", Store.text(config, "IntervalCount"));
        // The set-up points to its address through MaintAddressId, and that address carries the
        // contact typed above.
        assertEquals("孙维保", Store.text(StubServer.store().find("debug_maint_address", "Id", Store.text(config, "MaintAddressId")), "Contacts"));
        // With a set-up in place, the tool's row offers 查看保养 instead of the set-up action.
        assertTrue(Rows.text(app, "rcv_tools_debug_info", 1).contains("查看保养"));
    }

    /**
     * The first address is in use by a set-up and survives a confirmed delete; marking the second
     * as usual sets IsCY and selects its marker, and the second, once deleted, is gone from the
     * store and the list.
     */
    @Test
    public void maintenanceAddressesUsualOneAndDeletion() {
        AppDriver app = tools("调试工具统筹");
        app.item("rcv_tools_debug_home", 0);
        app.waitFor(2000);
        Rows.tap(app, Rows.row(app, "rcv_tools_debug_info", 1), "tv_tools_debug_info_item_control");
        app.click("sb_tools_debug_device_maintain_location_change");
        app.waitFor(2000);
        // the address a set-up uses may not go
        Rows.tap(app, Rows.row(app, "rcv_tools_debug_maintain_location_list", 0), "iv_tools_debug_aintain_location_item_delete");
        app.click("tv_ui_confirm");
        app.waitFor(2000);
        // The delete was confirmed, yet address 1 is still in the store.
        assertNotNull(StubServer.store().find("debug_maint_address", "Id", "1"));

        Rows.tap(app, Rows.row(app, "rcv_tools_debug_maintain_location_list", 1), "tv_tools_debug_aintain_location_item_defult");
        app.waitFor(2000);
        // Marking the second row as usual stores IsCY as 1 on address 2.
        assertEquals("1", Store.text(StubServer.store().find("debug_maint_address", "Id", "2"), "IsCY"));
        assertTrue(Rows.row(app, "rcv_tools_debug_maintain_location_list", 1).findViewById(app.top().getResources()
                .getIdentifier("tv_tools_debug_aintain_location_item_defult", "id", app.top().getPackageName())).isSelected());

        Rows.tap(app, Rows.row(app, "rcv_tools_debug_maintain_location_list", 1), "iv_tools_debug_aintain_location_item_delete");
        app.click("tv_ui_confirm");
        app.waitFor(2000);
        // Address 2 is not in use by a set-up, so its confirmed delete removes it from the store.
        assertNull(StubServer.store().find("debug_maint_address", "Id", "2"));
        // The rebuilt list's adapter count less one must equal the single address left.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) app.find("rcv_tools_debug_maintain_location_list", 0)).getAdapter().getItemCount() - 1);
    }

    /** The devices' counts, a class's sub-classes, a sub-class's devices and one device. */
    @Test
    public void debugDevicesSummaryClassesAndDevice() {
        AppDriver app = tools("调试设备统筹");
        // The first class of the seeded devices is 电气试验设备; opening it lists its sub-classes.
        assertTrue(Rows.text(app, "rcv_tools_device", 0).contains("电气试验设备"));
        app.item("rcv_tools_device", 0);
        app.waitFor(2000);
        assertTrue(Rows.text(app, "rcv_tools_device_info", 1).contains("变比测试仪"));
        app.item("rcv_tools_device_info", 0);
        app.waitFor(2000);
        // A sub-class opens its own list of devices, and one device opens its record.
        assertEquals(ToolsDeviceInfoListActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_tools_device_info_list", 1).contains("继电保护测试仪B"));
        app.item("rcv_tools_device_info_list", 0);
        app.waitFor(2000);
        assertEquals(ToolsDeviceInfoDeviceActivity.class, app.top().getClass());
        String screen = Rows.text(app.top().getWindow().getDecorView());
        // The record screen shows the seeded device's own number and text, checked on the whole
        // screen text.
        assertTrue(screen, screen.contains("JD-2026-001") && screen.contains("江苏省计量院"));
    }

    /** A new plan of a free tool for a project is listed; without a project it is refused. */
    @Test
    public void planAProjectsTools() {
        AppDriver app = tools("项目资源排期");
        app.click("iv_tools_project_home_add");
        app.waitFor(2000);
        assertEquals(ToolsProjectAddActivity.class, app.top().getClass());
        app.click("tv_tools_project_add_submit");
        // Submitting without a project is refused first.
        assertEquals("请选择项目", app.newToasts().get(0));

        app.click("sb_tools_project_add_select_project");
        app.click("确定");
        app.click("sb_tools_project_add_tools_select_date");
        // The date pop-up takes a start and an end, each confirmed in its picker, and then the
        // range itself.
        app.click("tv_pop_debug_system_sort_starttime");
        app.click("确定");
        app.click("tv_pop_debug_system_sort_endtime");
        app.click("确定");
        app.click("tv_pop_debug_system_sort_confim");
        app.click("sb_tools_project_add_tools_select_device");
        app.waitFor(2000);
        // WYB-002 is the idle tool from the seeded data, so it is offered for the plan.
        app.click("万用表（WYB-002）");
        app.click("tv_seleect_multichoice_confim");
        type(app, "et_tools_project_add_tools_username", "李外协");
        type(app, "et_tools_project_add_tools_userphone", "13800000002");
        app.click("sb_tools_project_add_tools_select_location");
        app.click("确定");
        type(app, "et_tools_project_add_tools_location", "2号门");
        app.click("tv_tools_project_add_submit");
        app.click("tv_ui_confirm");
        app.waitFor(3000);

        assertEquals(DebugSystemToolsActivity.class, app.top().getClass());
        // The new plan takes Id 2, after the seeded plan 1.
        JsonObject plan = StubServer.store().find("debug_resource_sched", "Id", "2");
        assertEquals("华能某电厂2×660MW机组调试", Store.text(plan, "ProjName"));
        // The plan's one detail row links it to tool id 2.
        assertEquals("2", Store.text(StubServer.store().where("debug_sched_details", "ResourceSchedId", "2").get(0), "ToolIdOrEquipId"));
        // Back on the tools screen, the new plan heads the plan list.
        assertTrue(Rows.text(app, "rcv_tools_project_home", 0).contains("华能某电厂2×660MW机组调试"));
    }

    /**
     * Editing plan 1 prefills its contact, saves the new one and leaves its items and their states
     * as they were.
     */
    @Test
    public void editingAPlanChangesItsContactAndKeepsItsItems() {
        AppDriver app = tools("项目资源排期");
        app.item("rcv_tools_project_home", 0);
        app.waitFor(2000);
        app.click("编辑");
        app.waitFor(2000);
        assertEquals(ToolsProjectAddActivity.class, app.top().getClass());
        assertEquals("张调试", Rows.text(app, "et_tools_project_add_tools_username"));
        type(app, "et_tools_project_add_tools_username", "周多岗");
        app.click("tv_tools_project_add_submit");
        app.click("tv_ui_confirm");
        app.waitFor(3000);
        JsonObject plan = StubServer.store().find("debug_resource_sched", "Id", "1");
        // The plan's contact is held in the first object of its datalist array.
        assertEquals("周多岗", Store.text(plan.getAsJsonArray("datalist").get(0).getAsJsonObject(), "Contacts"));
        // Plan 1 still has its 3 items, and item 1 keeps IsReceive 1, so saving the edit doesn't
        // reset receipt.
        assertEquals(3, StubServer.store().where("debug_sched_details", "ResourceSchedId", "1").size());
        assertEquals("1", Store.text(StubServer.store().find("debug_sched_details", "Id", "1"), "IsReceive"));
    }

    /** A plan's counts and its items; an item is sent with a voucher and then received. */
    @Test
    public void viewAPlanThenSendAndReceiveATool() {
        AppDriver app = tools("项目资源排期");
        app.item("rcv_tools_project_home", 0);
        app.waitFor(2000);
        assertEquals(ToolsProjectInfoActivity.class, app.top().getClass());
        // The plan's 3 items split into 2 tools and 1 device.
        assertEquals("2", Rows.text(app, "tv_tools_project_info_tools_count"));
        assertEquals("1", Rows.text(app, "tv_tools_project_info_device_count"));
        assertTrue(Rows.text(app, "rcv_tools_project_info_child", 1).contains("待寄出"));

        // Row 1 is the item waiting to be sent, shown as 待寄出; its control opens the send form.
        Rows.tap(app, Rows.row(app, "rcv_tools_project_info_child", 1), "tv_tools_project_info_items_control");
        app.waitFor(2000);
        assertEquals(ToolsProjectMailActivity.class, app.top().getClass());
        app.click("tv_tools_project_mail_submit");
        // The form refuses a submit without an expected distance.
        assertEquals("请填写预计公里数", app.newToasts().get(0));
        type(app, "et_tools_project_mail_kilometre", "280");
        type(app, "et_tools_project_mail_costs", "150");
        app.click("tv_item_image_select_count");
        app.item("rv_image_select_grid", 0);
        app.click("确定(1/9)");
        app.click("tv_tools_project_mail_submit");
        app.click("tv_ui_confirm");
        app.waitFor(3000);
        assertEquals(ToolsProjectInfoActivity.class, app.top().getClass());
        // Sending marks item 2 with IsEnd 1 and puts tool 5 in use.
        assertEquals("1", Store.text(StubServer.store().find("debug_sched_details", "Id", "2"), "IsEnd"));
        assertEquals("使用中", Store.text(StubServer.store().find("debug_tools", "Id", "5"), "State"));

        // The receive tab's label carries its count, here 1 for the item just sent.
        app.click("工具接收(1)");
        app.waitFor(2000);
        // The sent item is found by its name and its 接收 control rather than by its row.
        clickControl(app, "红外测温仪", "接收");
        app.waitFor(2000);
        type(app, "et_tools_project_mail_kilometre", "280");
        type(app, "et_tools_project_mail_costs", "0");
        app.click("tv_item_image_select_count");
        app.item("rv_image_select_grid", 0);
        app.click("确定(1/9)");
        app.click("tv_tools_project_mail_submit");
        app.click("tv_ui_confirm");
        app.waitFor(3000);
        // Receiving the same item sets IsReceive on it, alongside the IsEnd set when it was sent.
        assertEquals("1", Store.text(StubServer.store().find("debug_sched_details", "Id", "2"), "IsReceive"));
    }

    /** A plan's tabs come back with their items when the screen is rebuilt (as on turning the phone). */
    @Test
    public void aPlansTabsSurviveARebuiltScreen() {
        AppDriver app = tools("项目资源排期");
        app.item("rcv_tools_project_home", 0);
        app.waitFor(2000);
        // recreate rebuilds the plan screen as a configuration change would, and settle lets that
        // rebuild run before the reload wait.
        app.top().recreate();
        app.settle();
        app.waitFor(2000);
        assertEquals(ToolsProjectInfoActivity.class, app.top().getClass());
        // The second row shows 待寄出 again, so the tab's items came back after the rebuild.
        assertTrue(Rows.text(app, "rcv_tools_project_info_child", 1).contains("待寄出"));
    }

    /** A sent tool's record opens read-only and shows the tool's own data. */
    @Test
    public void aSentToolShowsItsDetail() {
        AppDriver app = tools("项目资源排期");
        app.item("rcv_tools_project_home", 0);
        app.waitFor(2000);
        // Row 0 is an item already sent; its control opens the send screen for viewing.
        Rows.tap(app, Rows.row(app, "rcv_tools_project_info_child", 0), "tv_tools_project_info_items_control");
        app.waitFor(2000);
        assertEquals(ToolsProjectMailActivity.class, app.top().getClass());
        // The screen text is also the failure message, and it must hold the tool's own number,
        // WYB-001.
        assertTrue(app.screenText(), app.screenText().contains("WYB-001"));
    }
}
