package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table;

import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.TripApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentDebugSystemBusinessTripTableTest {

    /** J59: the attendance table (who is on a trip or on leave, filterable) and the map of today's trips. */
    @Test
    public void tableWithFilterAndMap() {
        AppDriver app = TripApp.open();
        assertEquals("出差 2 人，休假 1 人", ((TextView) app.find("tv_people_number", 0)).getText().toString());
        String shown = app.screenText();
        assertTrue(shown, shown.indexOf("王人力") >= 0 && shown.indexOf("王人力") < shown.indexOf("张调试"));
        app.waitFor(500);

        app.click("tv_leave").item("recycler_view_ui_filter_sort", 2).waitFor(1500);
        assertEquals("休假", ((TextView) app.find("tv_leave", 0)).getText().toString());
        assertEquals("出差 0 人，休假 1 人", ((TextView) app.find("tv_people_number", 0)).getText().toString());
        assertTrue(app.screenText().contains("年假"));

        app.click("出差地图").waitFor(1000);
        assertEquals("出差1人，项目1个", ((TextView) app.find("tv_number", 0)).getText().toString());
    }
}
