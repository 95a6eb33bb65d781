/*
 * Checks the about screen's two links, reached from the mine page. The WeChat entry must open its
 * page with the account text. Going back by the on-screen return label must land on about again.
 * The website entry must then open the web screen on the company address.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.about;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.galnovik.urban.environmental.debugging.ui.mine.aboutWeChat.DebugSystemAboutWeChatActivity;
import com.galnovik.urban.environmental.debugging.ui.web.DebugSystemWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemAboutActivityTest {

    /** "About" opens the WeChat account page and the company website. */
    @Test
    public void aboutWeChatAndWebsite() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("sb_debug_system_mine_about").waitFor(500);
        assertEquals(DebugSystemAboutActivity.class, app.top().getClass());

        app.click("fl_debug_system_about_we_chat");
        assertEquals(DebugSystemAboutWeChatActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("微信公众号\n") && app.screenText().contains("城市环保"));
        // The next check proves the return label closes only the WeChat page, so the second link
        // is tried from the about screen.
        app.click("返回");
        assertEquals(DebugSystemAboutActivity.class, app.top().getClass());

        app.click("fl_debug_system_about_website").waitFor(500);
        assertEquals(DebugSystemWebActivity.class, app.top().getClass());
        // The URL is compared exactly, so any extra path or query fails the check.
        assertEquals("http://www.company.example", Phone.pageUrl(app));
    }
}
