/*
 * Checks the pending spot-check tab. The list must hold the seeded task, row 1 is overdue and only
 * toasts, and row 0 opens the device list of its task.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.spotcheck;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.OmDeviceListActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmWaitSpotCheckFragmentTest {

    /** Today's spot checks; an overdue one refuses, the waiting one opens its devices. */
    @Test
    public void pendingSpotChecksOpenTheTaskDeviceList() {
        AppDriver app = OmApp.schedulePage(OmApp.signIn(), "待点检");
        assertTrue(OmApp.rows(app, "rcv_fragment_om_spot_check").contains("鼓风机点检"));
        app.item("rcv_fragment_om_spot_check", 1);
        // The toasts are kept in a variable so that a failure message can print them next to the
        // screen dump.
        java.util.List<String> toasts = app.newToasts();
        assertTrue(toasts + app.dump(), toasts.contains("该任务已超时"));

        app.item("rcv_fragment_om_spot_check", 0).waitFor(1500);
        assertEquals(OmDeviceListActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("1号鼓风机"));
    }
}
