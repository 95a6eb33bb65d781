/*
 * Covers the people list screen reached from the home's people tab. The @Before method starts and
 * resets the stub server, signs in as the debug user and opens that tab, so each test begins on
 * the list. Tests read the total-count label and the screen text, and use a small helper that
 * tells which of two names is shown first.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemPeopleActivityTest {

    private AppDriver app;

    @Before
    public void signIn() {
        StubServer.start();
        StubServer.reset();
        app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_people").waitFor(1500);
    }

    /** The people list shows who is not blacklisted, best score first; the sort and project filter reload it. */
    @Test
    public void browsePeopleSortAndFilterByProject() {
        assertEquals(DebugSystemPeopleActivity.class, app.top().getClass());
        assertEquals("共2人", ((android.widget.TextView) app.find("tv_debug_system_people_home_total_count", 0)).getText().toString());
        // The default order puts 陈电工 above 林热控; tapping the score sort must reverse this, as the
        // next check shows.
        assertTrue(before(app.screenText(), "陈电工", "林热控"));

        app.click("tv_debug_system_people_home_score_sort").waitFor(1500);
        assertTrue(before(app.screenText(), "林热控", "陈电工"));

        // Opens the project filter and picks its second row (index 1). The filter label then shows
        // that project and the count drops from 2 to 1.
        app.click("tv_debug_system_people_home_project_screen").item("recycler_view_ui_filter_sort", 1).waitFor(1500);
        assertEquals("华能某电厂2×660MW机组调试", ((android.widget.TextView) app.find("tv_debug_system_people_home_project_screen", 0)).getText().toString());
        assertEquals("共1人", ((android.widget.TextView) app.find("tv_debug_system_people_home_total_count", 0)).getText().toString());
        assertTrue(app.screenText().contains("陈电工") && !app.screenText().contains("林热控"));
    }

    /** A rebuilt people screen (a turned phone) shows its pages again, each with its own list. */
    @Test
    public void theListsSurviveARebuiltScreen() {
        // The screen is rebuilt, then settled and waited on so that the list has reloaded before
        // the count is read.
        app.top().recreate();
        app.settle();
        app.waitFor(1500);
        assertEquals("共2人", ((android.widget.TextView) app.find("tv_debug_system_people_home_total_count", 0)).getText().toString());
        // The O&M page must show its own count of 0, not the first page's 2.
        app.click("运维").waitFor(1500);
        assertEquals("共0人", ((android.widget.TextView) app.find("tv_debug_system_people_home_total_count", 0)).getText().toString());
    }

    /** Whether the shown text has a before b (rows in their order). */
    private static boolean before(String shown, String a, String b) {
        // The contains(a) guard matters: if a is missing, indexOf(a) is -1, and -1 < 10 would pass
        // when b sits at index 10. If b is missing, indexOf(b) is -1 and the result is false.
        return shown.contains(a) && shown.indexOf(a) < shown.indexOf(b);
    }
}
