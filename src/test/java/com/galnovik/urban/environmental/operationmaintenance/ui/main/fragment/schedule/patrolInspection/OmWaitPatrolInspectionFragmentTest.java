/*
 * Checks the pending patrol inspection tab after sign-in. OmApp.schedulePage picks the tab by
 * title prefix because the tab also shows a count, and OmApp.rows scrolls the list to read every
 * row. Row 0 is the user's waiting task, row 1 has not started yet and row 2 belongs to another
 * inspector.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.patrolInspection;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.OmDeviceListActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport.OmInspectionReportActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmWaitPatrolInspectionFragmentTest {

    /** Today's patrol inspections; a task not started yet refuses, the user's waiting task opens its areas. */
    @Test
    public void pendingInspectionsOpenTheTaskDeviceList() {
        AppDriver app = OmApp.schedulePage(OmApp.signIn(), "待巡检");
        assertTrue(OmApp.rows(app, "rcv_fragment_om_inspection").contains("1号泵站日常巡检"));
        // 08:00 to 18:00
        assertTrue(OmApp.rows(app, "rcv_fragment_om_inspection").contains("任务限时 600 分钟"));
        // A task not yet started only raises a toast and opens nothing, so no wait follows this
        // tap.
        app.item("rcv_fragment_om_inspection", 1);
        assertTrue(app.newToasts().contains("该任务未开始"));

        app.item("rcv_fragment_om_inspection", 0).waitFor(1500);
        assertEquals(OmDeviceListActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("1号泵站"));
        assertTrue(app.screenText().contains("配电室"));
        assertTrue(app.screenText().contains("开始"));
    }

    /** Someone else's task opens read-only in the report. */
    @Test
    public void anotherInspectorsTaskOpensItsReport() {
        AppDriver app = OmApp.schedulePage(OmApp.signIn(), "待巡检");
        // Another inspector's task opens the report screen instead of the device list.
        app.item("rcv_fragment_om_inspection", 2).waitFor(1500);
        assertEquals(OmInspectionReportActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("巡检人：钱巡检"));
    }
}
