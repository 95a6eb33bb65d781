/*
 * Checks that each entry of the home screen's "+" menu opens OmWebViewActivity on the right web
 * form by comparing the end of the loaded page URL with the form's hash route. Every test goes
 * through openFromPlus, which asserts the web activity is on top before any URL is read. One test
 * also sends a volume key and asserts that the form stays open.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.webview;

import com.galnovik.urban.environmental.protection.host.Phone;
import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The "+" requests that open web forms: the web package comes from the server and shows the page the code names. */
@RunWith(RobolectricTestRunner.class)
public class OmWebViewActivityTest {

    /**
     * The item is a view id name inside the "+" menu. The wait before the assertion gives the web
     * activity time to come up, and the returned driver lets callers read its page URL.
     */
    private static AppDriver openFromPlus(String item) {
        AppDriver app = OmApp.signIn();
        app.click("iv_om_home_menu_add").click(item).waitFor(3000);
        assertEquals(OmWebViewActivity.class, app.top().getClass());
        return app;
    }

    /** Leave request. */
    @Test
    public void leaveRequestOpensTheLeaveForm() {
        AppDriver app = openFromPlus("tv_om_home_menu_add_qj");
        // The URL is passed as the assertion message, so a failure prints the page that actually
        // loaded.
        assertTrue(Phone.pageUrl(app), Phone.pageUrl(app).endsWith("index.html#/newLeave"));
    }

    /** Business trip request. */
    @Test
    public void businessTripRequestOpensTheTripForm() {
        AppDriver app = openFromPlus("tv_om_home_menu_add_cc");
        assertTrue(Phone.pageUrl(app).endsWith("index.html#/newTraver"));
    }

    /** Meeting booking. */
    @Test
    public void meetingBookingOpensTheMeetingForm() {
        AppDriver app = openFromPlus("tv_om_home_menu_add_hy");
        assertTrue(Phone.pageUrl(app).endsWith("index.html#/addNewMetting"));
    }

    /** Shift adjustment request. */
    @Test
    public void shiftAdjustmentOpensItsForm() {
        AppDriver app = openFromPlus("tv_om_home_menu_add_tb");
        assertTrue(Phone.pageUrl(app).endsWith("index.html#/shiftAdjustment"));
    }

    /** A schedule plan / todo through "+". */
    @Test
    public void schedulePlanOpensItsForm() {
        AppDriver app = openFromPlus("tv_om_home_menu_add_db");
        // The query string is part of the expected suffix, so a route without jumpType=1 fails.
        assertTrue(Phone.pageUrl(app).endsWith("index.html#/addSchedulePlan?jumpType=1"));
    }

    /** A volume key leaves the form open; only Back closes it. */
    @Test
    public void aVolumeKeyLeavesTheFormOpen() {
        AppDriver app = openFromPlus("tv_om_home_menu_add_qj");
        android.view.View window = app.top().getWindow().getDecorView();
        // A down and an up event are sent, the pair a real key press makes. No Back event is sent,
        // so the activity must still be on top afterwards.
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        app.settle();
        assertEquals(OmWebViewActivity.class, app.top().getClass());
    }
}
