/*
 * Robolectric tests of the home search. One test types a keyword and expects results grouped in
 * order: project, knowledge, then briefing. The keyword is stored in the search history, read back
 * through a DebugSystemHomeSearchOperate built with null outside the screen, and a project result
 * opens its detail. The other test drives the history directly: newest first, a repeated keyword
 * moved to the front rather than added twice, at most twenty entries, and null once cleared or
 * before anything is saved.
 */
package com.galnovik.urban.environmental.debugging.ui.home.search;

import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info.ProjectDebugInfoActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemHomeSearchTest {

    /**
     * Reset before each test so the result lists come from the same seed data.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** A keyword finds projects, knowledge and briefings; it is kept in the history; a result opens. */
    @Test
    public void searchShowsGroupedResultsAndOpensAProject() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_toolbar_right");
        assertEquals(DebugSystemHomeSearchActivity.class, app.top().getClass());

        app.type("et_debug_system_home_search_input", "华能").enter("et_debug_system_home_search_input");
        app.waitFor(2000);
        assertTrue(Rows.text(app, "rcv_debug_system_home_search_result", 0).contains("华能某电厂2×660MW机组调试"));
        assertTrue(Rows.text(app, "rcv_debug_system_home_search_result", 1).contains("给水泵汽轮机振动超标"));
        assertTrue(Rows.text(app, "rcv_debug_system_home_search_result", 2).contains("张调试"));
        // A new operate built with null reads the same history the screen wrote, so the history
        // outlives the screen's own instance.
        assertEquals(Arrays.asList("华能"), new DebugSystemHomeSearchOperate(null).getHistoryList());

        app.item("rcv_debug_system_home_search_result", 0);
        app.waitFor(2000);
        assertEquals(ProjectDebugInfoActivity.class, app.top().getClass());
    }

    @Test
    public void historyKeepsTheNewestFirstWithoutRepeatsAndAtMostTwenty() {
        // A driver is created before the operate, without signing in.
        new AppDriver();
        DebugSystemHomeSearchOperate operate = new DebugSystemHomeSearchOperate(null);
        // An empty history is returned as null, not as an empty list.
        assertNull(operate.getHistoryList());
        operate.saveKeyword("锅炉");
        operate.saveKeyword("汽机");
        // Saving a keyword already present moves it to the front, so the list stays at two
        // entries.
        operate.saveKeyword("锅炉");
        assertEquals(Arrays.asList("锅炉", "汽机"), operate.getHistoryList());
        // Twenty-five more keywords make 27 distinct ones; only the newest 20 are kept, with k24
        // first.
        for (int i = 0; i < 25; i++) operate.saveKeyword("k" + i);
        assertEquals(20, operate.getHistoryList().size());
        assertEquals("k24", operate.getHistoryList().get(0));
        // After cleaning, the history reads as null again, as it did before anything was saved.
        operate.cleanHistory();
        assertNull(operate.getHistoryList());
    }
}
