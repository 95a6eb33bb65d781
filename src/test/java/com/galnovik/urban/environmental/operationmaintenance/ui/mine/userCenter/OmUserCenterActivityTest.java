/*
 * Edits the signed-in user's profile from the user centre and checks each change in the om_users
 * row of user 301 and in OmUserUtils. The avatar test adds a 60 by 40 picture to the phone gallery
 * and picks it. It then reads the uploaded bytes back from the store's files to check the crop.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.mine.userCenter;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmUserCenterActivityTest {

    /** The user centre changes the phone on the server (a wrong number is refused) and the name. */
    @Test
    public void theUserCentreChangesPhoneAndName() {
        AppDriver app = OmApp.signIn().click("tv_om_home_menu_mine").waitFor(1500);
        app.click("tv_om_mine_user_name").waitFor(1500);
        assertEquals(OmUserCenterActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("运维一部"));

        // Seven digits are too short for a phone number and are refused; the dialog stays open, so
        // the next line types into it again.
        app.click("sb_om_user_center_phone").type("et_edit_dialog", "1390000").click("确定");
        assertTrue(app.newToasts().contains("手机号有误"));
        app.type("et_edit_dialog", "13900000004").click("确定").waitFor(1500);
        assertEquals("13900000004", StubServer.store().find("om_users", "id", "301").get("phone").getAsString());

        app.click("sb_om_user_center_name").type("et_edit_dialog", "赵运维二").click("确定").waitFor(1500);
        assertEquals("赵运维二", StubServer.store().find("om_users", "id", "301").get("fullName").getAsString());
        assertEquals("赵运维二", OmUserUtils.getUserInfo().getFullName());
    }

    /** A gallery picture is cropped square, uploaded as the avatar, kept by the server and shown. */
    @Test
    public void aCroppedGalleryPictureBecomesTheAvatar() {
        AppDriver app = OmApp.signIn().click("tv_om_home_menu_mine").waitFor(1500);
        java.io.File picture = Phone.addPicture("IMG_0010.jpg", 60, 40);
        app.click("tv_om_mine_user_name").waitFor(1500);
        app.click("sb_om_user_center_head").waitFor(300);
        app.item("rv_image_select_grid", 0).click("确定(1/1)").waitFor(2000);
        assertEquals(OmUserCenterActivity.class, app.top().getClass());
        assertTrue(app.newToasts().contains("修改成功"));

        String avatar = StubServer.store().find("om_users", "id", "301").get("avatar").getAsString();
        // The stored file is looked up by the last path segment of the avatar address, and the
        // element at index 2 holds its bytes.
        byte[] stored = (byte[]) StubServer.store().file(avatar.substring(avatar.lastIndexOf('/') + 1))[2];
        android.graphics.Bitmap square = android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // A square crop of a 60 by 40 picture keeps the shorter side, giving 40 by 40.
        assertEquals(40, square.getWidth());
        assertEquals(40, square.getHeight());
        assertTrue(picture.isFile());
        // The avatar address begins with a slash, which is dropped before it is appended to the
        // host.
        assertEquals(OmHttpApi.HOST + avatar.substring(1), OmUserUtils.getUserInfo().getAvatarUrl());
    }
}
