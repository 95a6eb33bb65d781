/*
 * A Robolectric test that drives the app through AppDriver against a stub server, checking the
 * project comparison screen. It signs in, opens the comparison list from the home screen, and
 * expects selecting one project to be refused with a toast. Selecting a second project then opens
 * the result screen, which shows both names and their percentages. The test also checks that the
 * second project's column sits wholly inside the list's visible width. The stub server is started
 * and reset before the test so it always sees the same seed data.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index;

import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.index.result.DebugSystemIndexResultActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemIndexTest {

    /**
     * Starting and then resetting before every test keeps writes made by an earlier test out of
     * this one's data.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** Two projects with published acceptances are compared item by item; one alone is refused. */
    @Test
    public void compareTwoProjects() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_zb").waitFor(2000);
        assertEquals(DebugSystemIndexActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_debug_system_index_selectpro", 0).contains("越南某燃煤电厂调试"));

        // Only one row is selected here, so the following compare must fail with the two-project
        // toast rather than open the result screen.
        app.item("rcv_debug_system_index_selectpro", 0);
        app.click("对比");
        assertEquals("最少需要选择两个项目", app.newToasts().get(0));

        // A second row is selected, bringing the count to two, the minimum the compare button
        // accepts.
        app.item("rcv_debug_system_index_selectpro", 1);
        app.click("对比");
        app.waitFor(2000);
        assertEquals(DebugSystemIndexResultActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_debug_system_index_result_projectname", 0).contains("越南电厂"));
        assertTrue(Rows.text(app, "rcv_debug_system_index_result_projectname", 1).contains("燃机热电"));
        assertTrue(Rows.text(app, "rcv_debug_system_index_result_project_content_list", 0).contains("98%"));
        assertTrue(Rows.text(app, "rcv_debug_system_index_result_project_content_list", 1).contains("95%"));
        // the list doesn't scroll sideways: each project's column takes its share of the width
        android.view.View list = app.find("rcv_debug_system_index_result_project_content_list", 0);
        android.view.View second = Rows.row(app, "rcv_debug_system_index_result_project_content_list", 1);
        // Left edge below the width and right edge at most the width means the column is fully
        // visible; a column pushed past the edge would have its left at or beyond the list's
        // width.
        assertTrue(second.getLeft() < list.getWidth() && second.getRight() <= list.getWidth());
    }
}
