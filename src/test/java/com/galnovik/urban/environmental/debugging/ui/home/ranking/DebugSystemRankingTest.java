package com.galnovik.urban.environmental.debugging.ui.home.ranking;

import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info.ProjectDebugInfoActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemRankingTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** Projects ranked by their debug days (shortest first), people by their trip days; a project opens. */
    @Test
    public void rankingsOfProjectsAndPeople() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("tv_home_ph").waitFor(2000);
        assertEquals(DebugSystemRankingActivity.class, app.top().getClass());
        String first = Rows.text(app, "rcv_debug_system_ranking_project_child", 0);
        assertTrue(first, first.contains("某垃圾焚烧发电厂调试") && first.contains("19"));
        assertTrue(Rows.text(app, "rcv_debug_system_ranking_project_child", 1).contains("71"));

        app.click("tv_debug_system_ranking_people");
        app.waitFor(2000);
        String top = Rows.text(app, "rcv_debug_system_ranking_people", 0);
        assertTrue(top, top.contains("周多岗"));
        String second = Rows.text(app, "rcv_debug_system_ranking_people", 1);
        assertTrue(second, second.contains("张调试") && second.contains("9天"));

        app.click("tv_debug_system_ranking_project");
        app.item("rcv_debug_system_ranking_project_child", 1);
        app.waitFor(2000);
        assertEquals(ProjectDebugInfoActivity.class, app.top().getClass());
    }
}
