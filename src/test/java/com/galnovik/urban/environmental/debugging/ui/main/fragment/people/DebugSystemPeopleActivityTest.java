package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

import com.galnovik.urban.environmental.debugging.Screens;
import com.galnovik.urban.environmental.debugging.TopWindowDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemPeopleActivityTest {

    private TopWindowDriver app;

    @Before
    public void signIn() {
        StubServer.start();
        StubServer.reset();
        app = new TopWindowDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_people").waitFor(1500);
    }

    /** J47: the people list shows who is not blacklisted, best score first; the sort and project filter reload it. */
    @Test
    public void browsePeopleSortAndFilterByProject() {
        assertEquals(DebugSystemPeopleActivity.class, app.top().getClass());
        assertEquals("共2人", ((android.widget.TextView) app.find("tv_debug_system_people_home_total_count", 0)).getText().toString());
        assertTrue(Screens.rowText(app, "rcv_debug_system_people_home_list", 0).contains("陈电工"));
        assertTrue(Screens.rowText(app, "rcv_debug_system_people_home_list", 1).contains("林热控"));
        app.waitFor(1000); // the shown list asks for its next page, as it does once laid out

        app.click("tv_debug_system_people_home_score_sort").waitFor(1500);
        assertTrue(Screens.rowText(app, "rcv_debug_system_people_home_list", 0).contains("林热控"));

        app.click("tv_debug_system_people_home_project_screen").item("recycler_view_ui_filter_sort", 1).waitFor(1500);
        assertEquals("华能某电厂2×660MW机组调试", ((android.widget.TextView) app.find("tv_debug_system_people_home_project_screen", 0)).getText().toString());
        assertEquals("共1人", ((android.widget.TextView) app.find("tv_debug_system_people_home_total_count", 0)).getText().toString());
        assertTrue(Screens.rowText(app, "rcv_debug_system_people_home_list", 0).contains("陈电工"));
    }
}
