/*
 * Signs in each kind of account on the stub server, then mimics a fresh process launch by wiping
 * what sign-in kept only in static memory and launching the app again. Each test checks which
 * activity ends up on top and, where it has one, that the home shows data answered by the stub
 * server. The account that never entered a system must land on the system login screen instead.
 */
package com.galnovik.urban.environmental.protection.welcome;

import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.externalui.home.ExternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.lzy.okgo.OkGo;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A later launch, a new process, goes straight to the home that sign-in gave, with its data. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    @Before
    public void setUp() {
        // Reset before every test so each starts from the stub server's reset state.
        StubServer.start();
        StubServer.reset();
    }

    /** The app starts again in a new process: the preferences stay, what sign-in left only in memory is gone. */
    private static AppDriver launchAgain() {
        // Both header maps and the purchase user singleton are emptied, so the relaunched app has
        // only its preferences to go on, as after a real process start.
        OkGo.getInstance().getCommonHeaders().headersMap.clear();
        ReflectionHelpers.<com.lzy.okgo.model.HttpHeaders>getStaticField(OmHttpUtils.class, "OM_HEADERS").headersMap.clear();
        ReflectionHelpers.setStaticField(PurchaseUserUtils.class, "purchaseUserUtils", null);
        return new AppDriver().launch().waitFor(3000);
    }

    /** Whether a view of that id shows the text once the answers have come (a few seconds at the most). */
    private static boolean shows(AppDriver app, String id, String text) {
        // Polls up to ten rounds, half a second apart, about five seconds in all, so answers that
        // arrive late still count.
        for (int i = 0; i < 10; i++, app.waitFor(500)) {
            // Walks every view with that id in turn; find throws IllegalArgumentException once n
            // passes the last one, which ends this round.
            for (int n = 0; ; n++) {
                TextView view;
                try {
                    view = (TextView) app.find(id, n);
                } catch (IllegalArgumentException e) {
                    break;
                }
                if (text.contentEquals(view.getText())) return true;
            }
        }
        return false;
    }

    @Test
    public void internalUser() {
        new AppDriver().signIn("tiaoshi");
        AppDriver again = launchAgain();
        assertEquals(DebugSystemHomeActivity.class, again.top().getClass());
        assertTrue(shows(again, "tv_home_xmzs_num", "6"));   // the projects of the debug server
    }

    @Test
    public void externalUser() {
        new AppDriver().signIn("waibu");
        AppDriver again = launchAgain();
        assertEquals(ExternalHomePhaseIIActivity.class, again.top().getClass());
        assertTrue(shows(again, "tv_debug_system_prodebug_home_total", "共 2 条"));
    }

    @Test
    public void hrUser() {
        new AppDriver().signIn("renzi");
        AppDriver again = launchAgain();
        assertEquals(DebugSystemHomeActivity.class, again.top().getClass());
        assertTrue(shows(again, "tv_home_xmzs_num", "3"));   // the O&M page's projects, counted by the HR server
    }

    @Test
    public void omUser() {
        new AppDriver().signIn("yunwei");
        AppDriver again = launchAgain();
        assertEquals(OmMainActivity.class, again.top().getClass());
        assertTrue(again.screenText().contains("待办(5)"));
    }

    @Test
    public void supplier() {
        AppDriver app = new AppDriver().signIn("gongying");
        // The supplier role is picked on the wheel and confirmed before the relaunch, which must
        // then land on the supplier's item page.
        com.galnovik.urban.environmental.purchase.PurchaseApp.pickOnWheel(app, "供应商");
        app.click("确定").waitFor(3000);
        AppDriver again = launchAgain();
        assertEquals(AcItemInfo.class, again.top().getClass());
        assertTrue(again.screenText().contains("苏州垃圾焚烧发电项目-锅炉"));
    }

    @Test
    public void purchaser() {
        AppDriver app = new AppDriver().signIn("caigou");
        // Here only 确定 is pressed, confirming the role picker as it stands.
        app.click("确定").waitFor(3000);
        AppDriver again = launchAgain();
        // A different AcItemInfo from the supplier's, fully qualified since the two share a name.
        assertEquals(com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemInfo.class, again.top().getClass());
        assertTrue(again.screenText().contains("无锡生物质电厂项目"));
    }

    @Test
    public void loginThatEnteredNoSystemIsAskedAgain() {
        // This account signs in but enters no system before the relaunch.
        new AppDriver().signIn("wuxitong");
        AppDriver again = launchAgain();
        assertEquals(SystemLoginActivity.class, again.top().getClass());
    }
}
