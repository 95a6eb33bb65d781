/*
 * These tests reach SystemEntranceActivity from a signed-in debug home through openSwitch, then
 * check four things. They check which system tiles show, and that opening the screen renews the
 * IAM tokens, which the stub store records. They also check that an expired session returns to the
 * login screen. The notifications prompt is checked too: its dismissal is kept in SPUtils under
 * SystemEntranceActivity.NOTIFICATIONS.
 */
package com.galnovik.urban.environmental.protection.entrance;

import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The "switch system" screen, reached from inside a subsystem. */
@RunWith(RobolectricTestRunner.class)
public class SystemEntranceActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** From the debug system's "mine" page, as the user switches system. */
    private static AppDriver openSwitch(AppDriver app) {
        // The wait lets the token renewal finish before the screen is checked; without it the top
        // activity may not have changed yet.
        app.click("tv_home_menu_mine").click("sb_debug_system_mine_change").waitFor(2000);
        assertEquals(SystemEntranceActivity.class, app.top().getClass());
        return app;
    }

    /** The switch screen renews the IAM tokens and shows the account's systems; a tile logs in again with the new token. */
    @Test
    public void switchSystemRenewsTheTokenAndEntersAnotherSystem() {
        AppDriver app = new AppDriver().signIn("duoxitong");
        // Both tokens are read before the switch screen opens, so they can be compared with the
        // ones it renews.
        String oldAccess = SystemUserUtils.getUserToken();
        String oldRefresh = SystemUserUtils.getUserRefreshToken();
        openSwitch(app);

        assertTrue(app.find("debug_system_entrance", 0).isShown());
        assertTrue(app.find("operation_maintenance_entrance", 0).isShown());
        assertTrue(app.find("purchase_system_entrance", 0).isShown());
        assertNotEquals(oldAccess, SystemUserUtils.getUserToken());
        // Null for both means the stub dropped the old access and refresh tokens when it issued
        // the new pair.
        assertNull(StubServer.store().granted("iam", oldAccess));
        assertNull(StubServer.store().granted("iam-refresh", oldRefresh));
        assertNotNull(StubServer.store().granted("iam", SystemUserUtils.getUserToken()));

        // The tile logs in again with the renewed token, which is why the old one being revoked
        // must not block it.
        app.click("debug_system_entrance").waitFor(3000);
        assertEquals(DebugSystemHomeActivity.class, app.top().getClass());
    }

    /** An account with the debug and HR systems only gets the one tile they share. */
    @Test
    public void onlyTheTilesOfTheAccountsSystemsShow() {
        AppDriver app = openSwitch(new AppDriver().signIn("renli"));
        assertTrue(app.find("debug_system_entrance", 0).isShown());
        // The missing systems are checked by their names on screen, not by tile ids.
        assertFalse(app.screenText().contains("运维系统"));
        assertFalse(app.screenText().contains("采购系统"));
    }

    @Test
    public void expiredLoginSendsTheUserBackToTheLoginScreen() {
        AppDriver app = new AppDriver().signIn("renli");
        // Reset makes the renewal on the switch screen fail, so the app must handle a refused
        // session.
        StubServer.reset(); // the server has forgotten the session
        app.click("tv_home_menu_mine").click("sb_debug_system_mine_change").waitFor(2000);
        assertTrue(app.newToasts().contains("登录超期，请重新登录"));
        assertEquals(SystemLoginActivity.class, app.top().getClass());
    }

    /** With notifications off the switch screen offers the system settings, and asks again until "不需要". */
    @Test
    public void notificationsPromptOpensTheSettings() {
        AppDriver app = new AppDriver().signIn("renli");
        // Turned off before the switch screen opens, so the screen finds notifications off when it
        // shows.
        Phone.notificationsOff(RuntimeEnvironment.getApplication());
        openSwitch(app);
        assertTrue(app.screenText().contains("打开推送通知"));
        app.click("去开启");
        // Phone.news records what the app asked the phone to open.
        assertTrue(Phone.news().contains(Settings.ACTION_APP_NOTIFICATION_SETTINGS));
        // Accepting leaves the flag false, so the prompt can show again on a later visit.
        assertFalse(SPUtils.getInstance().getBoolean(SystemEntranceActivity.NOTIFICATIONS));
    }

    @Test
    public void notificationsPromptDeclinedIsNotShownAgain() {
        AppDriver app = new AppDriver().signIn("renli");
        Phone.notificationsOff(RuntimeEnvironment.getApplication());
        openSwitch(app);
        app.click("不需要");
        assertTrue(SPUtils.getInstance().getBoolean(SystemEntranceActivity.NOTIFICATIONS));

        // Back returns to the mine page, so only the switch button needs a click this time.
        app.back();
        app.click("sb_debug_system_mine_change").waitFor(2000);
        assertEquals(SystemEntranceActivity.class, app.top().getClass());
        // The stored flag keeps the prompt away even though notifications are still off.
        assertFalse(app.screenText().contains("打开推送通知"));
    }
}
