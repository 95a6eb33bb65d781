/*
 * Exercises the mine tab after a fresh sign-in, where the score, pending announcements and request
 * cards come from the seeded store. Choosing a project changes the current project held by
 * OmUserUtils. The scan icon reads its result from the zbar.scan.content system property instead
 * of a camera, and the @After hook clears that property so no later test sees a leftover code. The
 * web sign-in test reads the public key back from the store row, so the scanned code carries what
 * the server issued.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.mine;

import com.galnovik.urban.environmental.protection.host.Phone;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.mine.selectproject.OmSelectProjectActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmMineFragmentTest {

    /**
     * Signs in from a reset store each time and waits for the mine tab to load its data.
     */
    private static AppDriver mine() {
        return OmApp.signIn().click("tv_om_home_menu_mine").waitFor(2000);
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    @After
    public void noScan() {
        // A system property outlives the test in the same process, so without this a later scan
        // would read the code set here.
        System.clearProperty("zbar.scan.content");
    }

    /** The mine tab shows the month's score, requests in approval and waiting announcements; a request opens its form. */
    @Test
    public void mineShowsScoreRequestsAndAnnouncements() {
        AppDriver app = mine();
        assertEquals("100", text(app, R.id.tv_om_mine_score));
        assertEquals("2", text(app, R.id.tv_om_mine_announcement_pending_num));
        LinearLayout requests = app.top().findViewById(R.id.ll_om_mine_request_container);
        // The seed has two requests in approval, and each is inflated as one child of this
        // container.
        assertEquals(2, requests.getChildCount());
        // The click goes to the inner row view of the first card, and settle runs it before the
        // wait for the web screen.
        requests.getChildAt(0).findViewById(R.id.ll_om_item_mine_request_main).performClick();
        app.settle();
        app.waitFor(3000);
        assertEquals(OmWebViewActivity.class, app.top().getClass());
        // The id and type in the URL are those of the first request card.
        assertTrue(Phone.pageUrl(app).endsWith("#/newTraver?id=802&type=1"));
    }

    /** Choosing another project makes it the current one and goes back to the schedule tab. */
    @Test
    public void selectingAProjectMakesItCurrent() {
        AppDriver app = mine();
        app.click("sb_om_mine_project").waitFor(500);
        assertEquals(OmSelectProjectActivity.class, app.top().getClass());
        // Index 1 picks the second project of the list, which the assertion below expects to have
        // id "2".
        app.item("rcv_om_item_project", 1).click("确定").waitFor(1500);
        assertEquals(OmMainActivity.class, app.top().getClass());
        assertEquals("2", OmUserUtils.getUserCurrentProject().getId());
        assertTrue(app.top().findViewById(R.id.tv_om_home_menu_schedule).isSelected());
    }

    /** Scanning the web sign-in code sends the user (phone encrypted) and confirms the web login; another code is not understood. */
    @Test
    public void scanningTheWebCodeConfirmsTheWebLogin() {
        AppDriver app = mine();
        // Valid JSON whose type is not the web sign-in one must be refused.
        System.setProperty("zbar.scan.content", "{\"type\":\"pay\",\"qrCode\":\"x\"}");
        app.click("iv_scan_mine").waitFor(500);
        assertTrue(app.newToasts().contains("未识别的操作"));

        // The key is taken from the store row of this code, so the scan matches what the server
        // expects for it.
        String key = StubServer.store().find("iam_qr_logins", "qrCode", "qr-web-0001").get("publicKey").getAsString();
        System.setProperty("zbar.scan.content", "{\"type\":\"im-login\",\"qrCode\":\"qr-web-0001\",\"publicKey\":\"" + key + "\"}");
        app.click("iv_scan_mine").waitFor(1500);
        // Scanning only marks the row scanned; the web login is confirmed by the tap that follows.
        assertEquals("scanned", StubServer.store().find("iam_qr_logins", "qrCode", "qr-web-0001").get("status").getAsString());
        app.click("tv_login").waitFor(1500);
        assertEquals("confirmed", StubServer.store().find("iam_qr_logins", "qrCode", "qr-web-0001").get("status").getAsString());
    }

    /** A sign-in code that carries no code or key (null) is not understood either. */
    @Test
    public void aSignInCodeWithoutItsCodeIsNotUnderstood() {
        AppDriver app = mine();
        // The right type with a null code and key must still be refused, not sent.
        System.setProperty("zbar.scan.content", "{\"type\":\"im-login\",\"qrCode\":null,\"publicKey\":null}");
        app.click("iv_scan_mine").waitFor(1500);
        assertTrue(app.newToasts().contains("未识别的操作"));
    }

    /** A code from another system whose type is a number is not understood either. */
    @Test
    public void aCodeWithANumberTypeIsNotUnderstood() {
        AppDriver app = mine();
        // A numeric type must not match any of the string types the scan understands.
        System.setProperty("zbar.scan.content", "{\"type\":1,\"deviceId\":\"D-1\"}");
        app.click("iv_scan_mine").waitFor(500);
        assertTrue(app.newToasts().contains("未识别的操作"));
    }
}
