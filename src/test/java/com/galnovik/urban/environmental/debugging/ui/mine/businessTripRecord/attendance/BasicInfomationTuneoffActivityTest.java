package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance;

import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.TripApp;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.DebugSystemBusinessTripRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BasicInfomationTuneoffActivityTest {

    /** Recording leave; without a leave type the form is refused, afterwards the table counts him as on leave. */
    @Test
    public void addLeave() {
        AppDriver app = TripApp.open();
        app.click("添加").click("lin_leave").waitFor(300);
        app.click("frame_bottom");
        assertTrue(app.newToasts().contains("休假类型不能为空"));

        sendLeave(app, "家中有事");

        assertEquals(DebugSystemBusinessTripRecordActivity.class, app.top().getClass());
        JsonObject leave = StubServer.store().find("debug_attendance", "content", "家中有事");
        assertEquals("2", Store.text(leave, "type"));
        assertEquals("101", Store.text(leave, "uid"));
        assertEquals("出差 1 人，休假 2 人", ((TextView) app.find("tv_people_number", 0)).getText().toString());
    }

    /** A place picked and sent right away goes with the coordinates the map search finds for it. */
    @Test
    public void pickedPlaceIsSentWithItsCoordinates() {
        AppDriver app = TripApp.open();
        app.click("添加").click("lin_leave").waitFor(300);
        app.click("rela_start_dd").click("确定");
        sendLeave(app, "回家探亲");

        JsonObject leave = StubServer.store().find("debug_attendance", "content", "回家探亲");
        assertEquals("东城区", Store.text(leave, "county"));
        assertEquals("31.230416", Store.text(leave, "latitude"));
        assertEquals("121.473701", Store.text(leave, "longitude"));
    }

    /** Back from a switch to the purchase system, leave recorded on the debug system's screens is still sent. */
    @Test
    public void leaveAfterAPurchaseSwitchIsSent() {
        AppDriver app = TripApp.openAfterPurchaseSwitch();
        app.click("添加").click("lin_leave").waitFor(300);
        sendLeave(app, "家中有事");
        assertEquals("107", Store.text(StubServer.store().find("debug_attendance", "content", "家中有事"), "uid"));
    }

    /** Fills the leave form's type, times and reason, with the pickers' first entries, and sends it. */
    private static void sendLeave(AppDriver app, String reason) {
        app.click("rela_travel_type").click("确定");
        app.click("rela_start_time").click("确定");
        app.click("rela_end_time").click("确定");
        app.type("edit_content", reason);
        app.click("frame_bottom").waitFor(2000);
    }
}
