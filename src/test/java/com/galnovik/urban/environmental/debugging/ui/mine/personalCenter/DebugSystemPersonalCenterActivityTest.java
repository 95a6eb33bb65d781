/*
 * Opens the personal centre from the avatar on the Mine tab, checks that name, role and phone are
 * shown, then picks the newest gallery picture as the new avatar. The change must reach three
 * places: the toast, the img field of user 101 in the stub store, and the user info kept by
 * UserUtils, which must hold that same address.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.personalCenter;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemPersonalCenterActivityTest {

    /** The personal centre shows the user; a picture from the phone's gallery becomes the new avatar. */
    @Test
    public void personalCentreAndNewAvatar() throws Exception {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("rv_debug_system_mine_user_image").waitFor(500);
        assertEquals(DebugSystemPersonalCenterActivity.class, app.top().getClass());
        String shown = app.screenText();
        assertTrue(shown.contains("张调试") && shown.contains("调试主管") && shown.contains("13800000001"));

        app.click("sb_debug_system_personal_center_user_image").waitFor(500);
        app.item("rv_image_select_grid", 0);   // the newest picture of the phone's gallery
        // The longer wait leaves time for the upload and the save before the checks.
        app.click("确定(1/1)").waitFor(3000);

        assertEquals(DebugSystemPersonalCenterActivity.class, app.top().getClass());
        assertTrue(app.newToasts().contains("修改成功"));
        String url = Store.text(StubServer.store().find("debug_users", "uid", "101"), "img");
        // An address under the stub server's files path shows the picture was uploaded and its
        // returned address saved.
        assertTrue(url, url.startsWith("http://api.example:8083/files/"));
        assertEquals(url, UserUtils.getUserInfo().getImg());
    }
}
