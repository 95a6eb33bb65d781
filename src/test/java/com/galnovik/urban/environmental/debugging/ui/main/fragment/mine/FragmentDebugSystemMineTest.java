package com.galnovik.urban.environmental.debugging.ui.main.fragment.mine;

import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentDebugSystemMineTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void mine() {
        StubServer.start();
        StubServer.reset();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
    }

    @After
    public void noScan() {
        System.clearProperty("zbar.scan.content");
    }

    /** What the web sign-in page's QR code holds: its code and the public key to encrypt the phone with. */
    private static String webLoginCode(String qrCode) {
        String key = Store.text(StubServer.store().find("iam_qr_logins", "qrCode", "qr-web-0001"), "publicKey");
        return "{\"type\":\"im-login\",\"qrCode\":\"" + qrCode + "\",\"publicKey\":\"" + key + "\"}";
    }

    /** Scanning the web sign-in code and confirming signs the web in as this user. */
    @Test
    public void scanToConfirmWebLogin() {
        System.setProperty("zbar.scan.content", webLoginCode("qr-web-0001"));
        app.click("iv_scan_mine").waitFor(1500);
        app.click("tv_login").waitFor(1500);
        JsonAssert.status("qr-web-0001", "confirmed", "1");
    }

    /** A code that is not a sign-in code, or one that is no longer valid, is refused. */
    @Test
    public void otherOrStaleCodesAreRefused() {
        System.setProperty("zbar.scan.content", "https://www.company.example");
        app.click("iv_scan_mine").waitFor(500);
        assertTrue(app.newToasts().contains("未识别的操作"));

        System.setProperty("zbar.scan.content", webLoginCode("qr-web-9999"));
        app.click("iv_scan_mine").waitFor(1500);
        assertTrue(app.newToasts().contains("二维码已失效，请刷新后重试"));
        JsonAssert.status("qr-web-0001", "waiting", "");
    }

    /** A sign-in code that carries no code or key (null) is not understood, as any other code. */
    @Test
    public void aSignInCodeWithoutItsCodeIsRefused() {
        System.setProperty("zbar.scan.content", "{\"type\":\"im-login\",\"qrCode\":null,\"publicKey\":null}");
        app.click("iv_scan_mine").waitFor(500);
        assertTrue(app.newToasts().contains("未识别的操作"));
    }

    /** Logging out asks first, forgets the signed-in system (no automatic sign-in next time) and returns to the sign-in screen. */
    @Test
    public void logOut() {
        app.click("tv_debug_system_mine_login_out");
        app.click("tv_ui_confirm").waitFor(500);
        assertEquals(SystemLoginActivity.class, app.top().getClass());
        assertEquals(0, SharePreferenceUtils.getValueByint("lastLoginSystem", 0));
        assertNull(UserUtils.getImInfo());
    }

    /** A user of one system gets no switch entry on the mine page (only a user of several systems does). */
    @Test
    public void oneSystemUserHasNoSwitchEntry() {
        assertEquals(android.view.View.GONE, app.top().findViewById(com.galnovik.urban.environmental.debugging.R.id.sb_debug_system_mine_change).getVisibility());
    }

    static final class JsonAssert {
        static void status(String qrCode, String status, String user) {
            assertEquals(status, Store.text(StubServer.store().find("iam_qr_logins", "qrCode", qrCode), "status"));
            assertEquals(user, Store.text(StubServer.store().find("iam_qr_logins", "qrCode", qrCode), "user"));
        }
    }
}
