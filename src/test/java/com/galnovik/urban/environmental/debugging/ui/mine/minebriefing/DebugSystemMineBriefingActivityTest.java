/*
 * Checks that My briefings opens from the Mine tab for the signed-in debug user, and that its
 * title bar action labelled 添加 opens the screen for adding a briefing.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.minebriefing;

import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemMineBriefingActivityTest {

    /** My briefings has its title bar, whose add action opens a new briefing. */
    @Test
    public void addActionOpensANewBriefing() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("sb_debug_system_mine_my_briefing").waitFor(1500);
        assertEquals(DebugSystemMineBriefingActivity.class, app.top().getClass());
        // The action is found by its visible text, so a changed label makes this click miss.
        app.click("添加").waitFor(500);
        assertEquals(DebugSystemBriefingAddActivity.class, app.top().getClass());
    }
}
