/*
 * Tests searching the attendance records by place from the table's search box, after a plain open
 * and after a switch to the purchase system. The query is typed, submitted with an enter press on
 * the field, and the results are read from the screen and from the RecyclerView's adapter.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.search;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.TripApp;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.details.TravelScheduleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TravelScheduleSearchTest {

    /** Searching the attendance records by place and opening the person found. */
    @Test
    public void searchRecordsAndOpenPerson() {
        AppDriver app = TripApp.open();
        app.click("fl_debug_system_business_trip_table_search").waitFor(300);
        assertEquals(TravelScheduleSearch.class, app.top().getClass());
        app.type("ed_search", "越南");
        app.enter("ed_search").waitFor(1500);
        assertTrue(app.screenText().contains("周多岗"));
        // The adapter holds one item beyond the matches, so a count of 2 means exactly one record
        // found.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) app.find("recyclerview", 0)).getAdapter().getItemCount() - 1);

        // Opening the first result leads to that person's details, which must show the same person
        // and the project.
        app.item("recyclerview", 0).waitFor(1000);
        assertEquals(TravelScheduleDetailsActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("周多岗") && app.screenText().contains("海外项目调试"));
    }

    /** Back from a switch to the purchase system, a search still finds the records. */
    @Test
    public void searchAfterAPurchaseSwitch() {
        AppDriver app = TripApp.openAfterPurchaseSwitch();
        app.click("fl_debug_system_business_trip_table_search").waitFor(300);
        app.type("ed_search", "越南");
        app.enter("ed_search").waitFor(1500);
        assertTrue(app.screenText(), app.screenText().contains("周多岗"));
    }
}
