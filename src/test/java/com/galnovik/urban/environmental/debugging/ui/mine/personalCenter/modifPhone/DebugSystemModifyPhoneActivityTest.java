/*
 * Reaches the phone-number screen through the Mine tab and the personal centre. A ten-digit number
 * is refused with a toast; an eleven-digit one closes the screen, shows on the personal centre,
 * and is saved both in the stub store for user 101 and in the user info of UserUtils.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.personalCenter.modifPhone;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.mine.personalCenter.DebugSystemPersonalCenterActivity;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemModifyPhoneActivityTest {

    /** Changing the phone number; a number of the wrong length is refused first. */
    @Test
    public void changePhoneNumber() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("rv_debug_system_mine_user_image").waitFor(500);
        app.click("sb_debug_system_personal_center_user_phone").waitFor(500);

        app.type("ed_phone", "1390000111");
        // 1390000111 has ten digits, one short; the toast is checked without any wait, so the
        // refusal comes straight on the click.
        app.click("确定");
        assertTrue(app.newToasts().contains("手机号不正确"));

        app.type("ed_phone", "13900001111");
        // On success the screen closes and the personal centre is on top again.
        app.click("确定").waitFor(2000);
        assertEquals(DebugSystemPersonalCenterActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("13900001111"));
        assertEquals("13900001111", Store.text(StubServer.store().find("debug_users", "uid", "101"), "phone"));
        assertEquals("13900001111", UserUtils.getUserInfo().getPhone());
    }
}
