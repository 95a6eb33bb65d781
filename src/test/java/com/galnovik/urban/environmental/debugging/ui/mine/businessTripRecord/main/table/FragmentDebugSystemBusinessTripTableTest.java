/*
 * Robolectric tests drive the attendance table through an AppDriver against the stub server: the
 * header counts of people on a trip or on leave, the order of rows, the leave-only filter, the
 * trip map, and the dialog that lists the people sharing one map marker. Each test opens the app
 * through TripApp, either plainly or after a switch to the purchase system, and reads widgets by
 * id or the whole screen text. One test writes rows straight into the stub store and then
 * refreshes the map, so the map picks up those rows.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonObject;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.TripApp;
import com.galnovik.urban.environmental.protection.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentDebugSystemBusinessTripTableTest {

    /** The attendance table (who is on a trip or on leave, filterable) and the map of today's trips. */
    @Test
    public void tableWithFilterAndMap() {
        AppDriver app = TripApp.open();
        // The counts come from the data TripApp seeds: two people on a trip and one on leave.
        assertEquals("出差 2 人，休假 1 人", ((TextView) app.find("tv_people_number", 0)).getText().toString());
        String shown = app.screenText();
        // Both parts are needed, because indexOf gives -1 for a missing name and -1 is less than
        // any found index; so 王人力 must be shown and must come before 张调试.
        assertTrue(shown, shown.indexOf("王人力") >= 0 && shown.indexOf("王人力") < shown.indexOf("张调试"));
        app.waitFor(500);

        // The filter list's third entry (index 2) keeps only leave, so the trip count drops from 2
        // to 0 while leave stays at 1.
        app.click("tv_leave").item("recycler_view_ui_filter_sort", 2).waitFor(1500);
        assertEquals("休假", ((TextView) app.find("tv_leave", 0)).getText().toString());
        assertEquals("出差 0 人，休假 1 人", ((TextView) app.find("tv_people_number", 0)).getText().toString());
        assertTrue(app.screenText().contains("年假"));

        app.click("出差地图").waitFor(1000);
        // The map counts differently from the table: one person and one project here, against two
        // people on a trip in the table header.
        assertEquals("出差1人，项目1个", ((TextView) app.find("tv_number", 0)).getText().toString());
    }

    /** Back from a switch to the purchase system, the debug system's table still lists who is away. */
    @Test
    public void tableAfterAPurchaseSwitch() {
        AppDriver app = TripApp.openAfterPurchaseSwitch();
        assertEquals("出差 2 人，休假 1 人", ((TextView) app.find("tv_people_number", 0)).getText().toString());
    }

    /** The people of a crowded place on the map show in a dialog no taller than 350dp. */
    @Test
    public void crowdedPlaceDialogKeepsItsHeight() {
        AppDriver app = TripApp.open();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm");
        // Twelve current trips of user 101 at one coordinate, each started a day ago and ending in
        // a day, so they all fall on one marker.
        for (int i = 0; i < 12; i++) {
            JsonObject trip = new JsonObject();
            trip.addProperty("uid", "101");
            trip.addProperty("type", "1");
            trip.addProperty("work_type", "2");
            trip.addProperty("longitude", "120.585300");
            trip.addProperty("latitude", "31.298900");
            trip.addProperty("work_place", "江苏省 苏州市 姑苏区 ");
            trip.addProperty("work_dest", "苏州某电厂调试");
            trip.addProperty("start_time", f.format(new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000)));
            trip.addProperty("plan_end_time", f.format(new java.util.Date(System.currentTimeMillis() + 24L * 3600 * 1000)));
            trip.addProperty("actual_end_time", "");
            StubServer.store().insert("debug_attendance", "id", trip);
        }
        app.click("出差地图").waitFor(1000);
        app.click("img_refresh").waitFor(1000);
        // The marker is found by its label, which names the number of people behind it.
        Phone.clickMarker(app, "等12人");
        View list = app.find("map_data_list", 0);
        // dp2px turns 350dp into pixels at the test display's density; the message shows the
        // actual height in px if the dialog is taller.
        assertTrue(list.getRootView().getHeight() + "px", list.getRootView().getHeight() <= SizeUtils.dp2px(350));
    }
}
