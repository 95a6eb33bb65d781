/*
 * Exercises a spot-check task's device list against the stub server: cancelling, starting in
 * skilled mode, closing the loop, the route's location picture and refreshing after devices
 * vanish. Most tests reach the list through openSpotCheck. The closing-loop test instead seeds
 * results first and signs in through the prepared path. Assertions read both the screen and the
 * StubServer store, so a test sees what the activity sent to the server, such as task 711's
 * status.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList;

import com.galnovik.urban.environmental.protection.host.Phone;
import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.locationPicture.OmLocationPictureActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.skilledMode.performInspection.OmPerformInspectionSkilledActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.viewpager.widget.ViewPager;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmDeviceListActivityTest {

    /**
     * Signs in, opens the 待点检 schedule and taps its first row. It fails at once unless the device
     * list is on top, so each test starts from the same screen.
     */
    private static AppDriver openSpotCheck() {
        AppDriver app = OmApp.schedulePage(OmApp.signIn(), "待点检");
        app.item("rcv_fragment_om_spot_check", 0).waitFor(1500);
        assertEquals(OmDeviceListActivity.class, app.top().getClass());
        return app;
    }

    /** Cancelling opens the cancel form for the task; starting (skilled mode) starts the task on the server. */
    @Test
    public void cancelOpensItsFormAndStartStartsTheTask() {
        AppDriver app = openSpotCheck();
        app.click("tv_om_cancel").waitFor(3000);
        assertEquals(OmWebViewActivity.class, app.top().getClass());
        // Only the URL's end is compared; it carries task 711 with type 2 and state 0.
        assertTrue(Phone.pageUrl(app).endsWith("#/checkwatch/cancelCheckwatch?taskId=711&type=2&state=0"));
        // Finishing the web view and settling returns to the device list, so the start buttons are
        // on screen again.
        app.top().finish();
        app.settle();

        app.click("tv_om_device_list_start").click("tv_om_device_list_start_directly").waitFor(2000);
        assertEquals(OmPerformInspectionSkilledActivity.class, app.top().getClass());
        // The stored status shows that the start click reached the server, not just that the next
        // screen opened.
        assertEquals("正在执行", StubServer.store().find("om_inspection_tasks", "id", "711").get("taskStatus").getAsString());
    }

    /** Closing the loop is offered once every item has a result, and completes the task. */
    @Test
    public void aTaskWhoseItemsAllHaveResultsClosesItsLoop() {
        // The store is prepared before the results are inserted and before signInPrepared opens
        // the app, so the list loads with those results already present.
        OmApp.prepare();
        // Each result answers one check item, 2711 or 2712, of task 711 with the value 正常.
        for (String item : new String[]{"2711", "2712"}) {
            JsonObject result = new JsonObject();
            result.addProperty("taskId", "711");
            result.addProperty("checkItemId", item);
            result.addProperty("value", "正常");
            StubServer.store().insert("om_inspection_results", "id", result);
        }
        AppDriver app = OmApp.schedulePage(OmApp.signInPrepared(), "待点检");
        app.item("rcv_fragment_om_spot_check", 0).waitFor(1500);
        // With every item answered, the start button reads 闭环, and clicking it completes the task
        // rather than starting it.
        assertTrue(app.screenText().contains("闭环"));
        app.click("tv_om_device_list_start").waitFor(1500);
        assertEquals("已完成", StubServer.store().find("om_inspection_tasks", "id", "711").get("taskStatus").getAsString());
    }

    /** Route picture: the device list's location picture shows the route's picture from the server. */
    @Test
    public void locationPictureShowsTheRoutePicture() {
        AppDriver app = openSpotCheck();
        app.click("位置图片").waitFor(1500);
        assertEquals(OmLocationPictureActivity.class, app.top().getClass());
        // The pager is found by id in the top activity. A count of one means the route has a
        // single picture on the server.
        ViewPager pager = app.top().findViewById(com.galnovik.urban.environmental.operationmaintenance.R.id.vp_om_image_pager_location_picture);
        assertEquals(1, pager.getAdapter().getCount());
    }

    /** Coming back after the task's devices are gone refreshes to an empty list, not the old rows. */
    @Test
    public void aRefreshWithNoDevicesLeftDropsTheOldRows() {
        AppDriver app = openSpotCheck();
        assertTrue(app.screenText().contains("1号鼓风机"));
        // Deleting record 1711 leaves the task without devices, but the screen keeps the old row
        // until the list refreshes.
        StubServer.store().delete("om_inspection_records", "id", "1711");
        // Visiting the picture screen and coming back makes the list reload. The check below fails
        // if an empty reply keeps the previous rows.
        app.click("位置图片").waitFor(1500);
        app.back();
        app.waitFor(1500);
        assertEquals(OmDeviceListActivity.class, app.top().getClass());
        assertFalse(app.screenText().contains("1号鼓风机"));
    }
}
