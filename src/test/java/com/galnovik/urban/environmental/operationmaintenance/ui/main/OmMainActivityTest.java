/*
 * Drives the signed-in O&M main screen through OmApp.signIn, which resets the server store and
 * logs in the seed user before every test, so no test depends on another. The tests check three
 * things: that the tab buttons move the pager, that the profile and permissions are kept in
 * OmUserUtils, and that one back key only warns. They also check the card-replacement entry, whose
 * outcome depends on the attendance rule row of project 1. The third test edits that row mid-test
 * and expects the next tap to see the new count.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main;

import com.galnovik.urban.environmental.protection.host.Phone;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.ts.widget.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmMainActivityTest {

    /** Landing: an O&M user signs in from the start and lands on OmMainActivity, whose three tabs switch. */
    @Test
    public void omUserLandsOnTheMainScreenAndItsThreeTabsSwitch() {
        AppDriver app = OmApp.signIn();
        assertEquals(OmMainActivity.class, app.top().getClass());
        // The pager index tells which tab is shown: the clicks below assert 0 for schedule, 1 for
        // workbench and 2 for mine.
        NoScrollViewPager pages = app.top().findViewById(R.id.vp_om_home);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(app.top().findViewById(R.id.tv_om_home_menu_schedule).isSelected());

        app.click("tv_om_home_menu_workbench");
        assertEquals(1, pages.getCurrentItem());
        assertTrue(app.top().findViewById(R.id.tv_om_home_menu_workbench).isSelected());

        // Only this click waits, because the mine tab loads the user's profile before its name can
        // be read; the other tab switches are asserted at once.
        app.click("tv_om_home_menu_mine").waitFor(2000);
        assertEquals(2, pages.getCurrentItem());
        assertEquals("赵运维", ((TextView) app.top().findViewById(R.id.tv_om_mine_user_name)).getText().toString());

        app.click("tv_om_home_menu_schedule");
        assertEquals(0, pages.getCurrentItem());
        // Only the mine button is checked here, to show that selection left it when the schedule
        // tab came back.
        assertFalse(app.top().findViewById(R.id.tv_om_home_menu_mine).isSelected());
    }

    /** The main screen keeps the profile and permissions the server holds; one back key only warns. */
    @Test
    public void mainScreenLoadsTheProfileAndPermissionsAndWarnsBeforeExit() {
        AppDriver app = OmApp.signIn();
        assertEquals("运维一部", OmUserUtils.getUserInfo().getDepartmentNames());
        assertEquals("运维工程师", OmUserUtils.getUserInfo().getPostNames());
        assertTrue(OmUserUtils.getUserPermission().getPermissions().contains("app_inspection"));

        // The key goes straight to the activity, and settle lets the posted toast appear before
        // newToasts reads it; the screen stays on top because a single press only warns.
        app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.settle();
        assertTrue(app.newToasts().contains("再按一次退出程序"));
        assertEquals(OmMainActivity.class, app.top().getClass());
    }

    /** A card replacement request opens its web form while replacements are left this month; none left gives the code's refusal. */
    @Test
    public void cardReplacementOpensItsFormOnlyWhileReplacementsAreLeft() {
        AppDriver app = OmApp.signIn();
        JsonObject none = new JsonObject();
        none.addProperty("cardReplacementNum", "0");
        // The rule row of project 1 is changed after sign-in, so a count of "0" is what the next
        // tap of the add menu sees.
        StubServer.store().update("om_attendance_rules", "projectId", "1", none);
        app.click("iv_om_home_menu_add").click("tv_om_home_menu_add_bk").waitFor(1500);
        assertTrue(app.newToasts().contains("本月补卡次数已用完"));
        assertEquals(OmMainActivity.class, app.top().getClass());

        JsonObject three = new JsonObject();
        three.addProperty("cardReplacementNum", "3");
        StubServer.store().update("om_attendance_rules", "projectId", "1", three);
        // With three replacements left, the same taps open a web screen, and the wait is longer
        // than for the refusal above.
        app.click("iv_om_home_menu_add").click("tv_om_home_menu_add_bk").waitFor(3000);
        assertEquals(OmWebViewActivity.class, app.top().getClass());
        // The page URL is the assertion message, so a failure shows which page actually opened.
        assertTrue(Phone.pageUrl(app), Phone.pageUrl(app).endsWith("index.html#/cardReplacement"));
    }
}
