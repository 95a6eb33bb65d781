/*
 * Checks the inspection history list: its full rows, the refusal for a task not yet started, the
 * status filter and the spot-check tab. Rows are read as one string through OmApp.rows, so each
 * check is a substring test on that text.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmInspectionListActivityTest {

    /** The inspection history filters by status; a task not started refuses; spot checks are the other tab. */
    @Test
    public void theHistoryFiltersByStatusAndType() {
        AppDriver app = OmApp.signIn();
        app.click("tv_om_home_menu_workbench").click("tv_om_workbench_inspection").waitFor(1500);
        assertEquals(OmInspectionListActivity.class, app.top().getClass());
        String all = OmApp.rows(app, "rcv_om_inspection_list");
        // The row text doubles as the failure message, so a miss shows what the list held.
        assertTrue(all, all.contains("加药间巡检") && all.contains("配电室夜间巡检"));
        app.click("配电室夜间巡检");
        // 配电室夜间巡检 is the task not yet started. Tapping it raises this toast instead of opening a
        // report.
        assertTrue(app.newToasts().contains("该任务未开始"));

        app.click("tv_om_inspection_list_status");
        app.item("recycler_view_ui_filter_sort", 6).waitFor(1500);   // 已完成, below the rows the popup shows at first
        String done = OmApp.rows(app, "rcv_om_inspection_list");
        assertTrue(done.contains("加药间巡检"));
        assertFalse(done.contains("配电室夜间巡检"));

        // Switching to the 点检 tab reloads the list with spot checks, so 鼓风机点检 appears only after
        // that load.
        app.click("点检").waitFor(1500);
        assertTrue(OmApp.rows(app, "rcv_om_inspection_list").contains("鼓风机点检"));
    }
}
