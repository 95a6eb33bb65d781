/*
 * Drives the purchase app's personal centre end to end under Robolectric against a local stub
 * server, checking both the screen reached and the rows the server's store holds afterwards. Each
 * test signs in, usually through the person helper, then clicks and types by view id or visible
 * text. Steps that reach the server are followed by waitFor before toasts, lists or the store are
 * read. Store checks look up seeded rows by table and key, such as the user rows 405 and 406 and
 * the contact row 1.
 */
package com.galnovik.urban.environmental.purchase;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.entrance.SystemEntranceActivity;
import com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity;
import com.galnovik.urban.environmental.purchase.ui.person.AcAbout;
import com.galnovik.urban.environmental.purchase.ui.person.AcEditSupplierContact;
import com.galnovik.urban.environmental.purchase.ui.person.AcPerson;
import com.galnovik.urban.environmental.purchase.ui.person.AcPersonData;
import com.galnovik.urban.environmental.purchase.ui.person.AcPhone;
import com.galnovik.urban.environmental.purchase.ui.person.AcSignContract;
import com.galnovik.urban.environmental.purchase.ui.person.AcSupplierContact;
import com.galnovik.urban.environmental.purchase.ui.person.updataimg.BaseUpdataImgActivity;
import com.galnovik.urban.environmental.purchase.ui.person.updataimg.ImageSelectionActivity;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Personal centre jobs. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePersonJobsTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * Signs in with the given account and role, closes the img_close popup, opens the personal
     * centre from the toolbar and waits a second. The closing assert makes a failed sign-in fail
     * here rather than at a later click.
     */
    private static AppDriver person(String account, int role) {
        AppDriver app = PurchaseApp.signIn(account, role);
        app.click("img_close");
        app.click("fl_toolbar_right");
        app.waitFor(1000);
        assertEquals(AcPerson.class, app.top().getClass());
        return app;
    }

    /** Profile, a new avatar, and a new phone number (a malformed one is refused). */
    @Test
    public void avatarAndPhone() {
        AppDriver app = person("caigou", PurchaseApp.PURCHASER);
        app.click("img_head");
        assertEquals(AcPersonData.class, app.top().getClass());
        app.click("img_head");
        // The first click on img_head opens the profile screen; this second one opens the image
        // picker.
        app.item("gv_image_selector_grid", 0); // the phone's newest picture
        app.waitFor(3000);
        List<String> toasts = app.newToasts();
        assertTrue(toasts + app.dump(), toasts.contains("上传成功"));
        // Row 406 is the one this sign-in's profile is written to; the URL prefix shows the stored
        // value came from the upload reply, not from the local file.
        String img = Store.text(StubServer.store().find("purchase_users", "uid", "406"), "img");
        assertTrue(img, img.startsWith("http://pms.example:8083/files/"));
        // The in-memory login bean must carry the same URL, so the rest of the app shows the new
        // avatar without signing in again.
        assertEquals(img, PurchaseUserUtils.getInstance().getLoginBean().getImg());

        app.click("rl_phone");
        assertEquals(AcPhone.class, app.top().getClass());
        // Seven digits is refused; the eleven-digit number below is accepted and stored.
        app.type("ed_phone", "1380000");
        app.click("tv_toolbar_right");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("手机号格式不正确"));
        app.type("ed_phone", "13900000066");
        app.click("tv_toolbar_right");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("手机号修改成功"));
        assertEquals("13900000066", Store.text(StubServer.store().find("purchase_users", "uid", "406"), "phone"));
    }

    /** With the phone-state permission taken back, a new avatar is not sent and the wait ends with a message. */
    @Test
    public void avatarWithoutPhoneStatePermission() {
        AppDriver app = person("caigou", PurchaseApp.PURCHASER);
        app.click("img_head");
        // The permission is denied after the profile screen opens but before the picture is
        // picked, so only the upload step sees the denial.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        app.click("img_head");
        app.item("gv_image_selector_grid", 0);
        app.waitFor(3000);
        assertTrue(app.newToasts().contains("上传错误，请重试"));
        // The waiting text must be gone too, so the progress dialog is closed on this error path
        // as well.
        assertTrue(app.dump(), !app.screenText().contains("请稍候..."));
        assertEquals(AcPersonData.class, app.top().getClass());
    }

    /** The contracts list counts the user's projects. */
    @Test
    public void contractsListCountsProjects() {
        AppDriver app = person("caigou", PurchaseApp.PURCHASER);
        app.click("rl_contract");
        app.waitFor(2000);
        assertEquals(AcSignContract.class, app.top().getClass());
        String contracts = PurchaseApp.items(app, "listView").toString();
        assertTrue(contracts, contracts.contains("苏州垃圾焚烧发电项目") && contracts.contains("无锡生物质电厂项目"));
    }

    /** A supplier adds, edits and deletes a contact; a contact without a valid phone is refused. */
    @Test
    public void supplierContacts() {
        AppDriver app = person("gongying", PurchaseApp.SUPPLIER);
        app.click("img_head");
        app.click("rl_phone");
        app.waitFor(2000);
        assertEquals(AcSupplierContact.class, app.top().getClass());
        // The seeded supplier starts with two contacts; the add below makes three and the delete
        // brings it back to two.
        assertEquals(2, PurchaseApp.items(app, "listView").size());

        app.click("tv_toolbar_right");
        assertEquals(AcEditSupplierContact.class, app.top().getClass());
        app.type("ed_name", "王工");
        app.type("ed_position", "质检");
        // A three-digit phone is refused before anything is saved, and the screen stays open for
        // the retry.
        app.type("ed_phone", "139");
        app.click("tv_toolbar_right");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("手机号格式不正确"));
        app.type("ed_phone", "13900000077");
        app.click("tv_toolbar_right");
        app.waitFor(2000);
        assertEquals(AcSupplierContact.class, app.top().getClass());
        assertEquals(3, PurchaseApp.items(app, "listView").size());

        app.swipe("tv_phone", -400, 0); // the first contact's row slides open its edit and delete buttons
        // Index 0 is the first contact's edit button, whose store row is id 1, as the check below
        // shows.
        app.click("tv_edit", 0);
        app.type("ed_position", "销售总监");
        app.click("tv_toolbar_right");
        app.waitFor(2000);
        assertEquals("销售总监", Store.text(StubServer.store().find("purchase_linkmans", "id", "1"), "job_name"));

        app.swipe("tv_phone", -400, 0);
        app.click("tv_delete", 0);
        // Confirms the delete in the dialog that the delete button opens.
        app.click("删除");
        app.waitFor(2000);
        assertNull(StubServer.store().find("purchase_linkmans", "id", "1"));
        assertEquals(2, PurchaseApp.items(app, "listView").size());
    }

    /** A supplier uploads pictures under a title; a missing title is refused by the screen. */
    @Test
    public void uploadSupplierPictures() {
        AppDriver app = person("gongying", PurchaseApp.SUPPLIER);
        app.click("fram_updata_img");
        app.waitFor(2000);
        assertEquals(BaseUpdataImgActivity.class, app.top().getClass());
        app.click("tv_bottom");
        assertEquals(ImageSelectionActivity.class, app.top().getClass());
        // The grid's first cell opens the picker; two pictures are picked, so the done button
        // reads 2 of 9.
        app.item("gridView", 0);
        app.item("gv_image_selector_grid", 0);
        app.item("gv_image_selector_grid", 1);
        app.click("完成(2/9)");
        app.click("tv_bottom");
        // The empty title is caught on the screen before any upload, so no picture rows exist yet.
        assertTrue(app.newToasts().contains("标题不能为空"));
        app.type("edit_title", "新厂房");
        app.click("tv_bottom");
        app.waitFor(3000);
        assertTrue(app.newToasts().contains("上传成功"));
        List<com.google.gson.JsonObject> pictures = StubServer.store().where("purchase_pictures", "title", "新厂房");
        // One row is stored per picture under the shared title, and admin_id ties it to the
        // supplier's uid 405.
        assertEquals(2, pictures.size());
        assertEquals("405", Store.text(pictures.get(0), "admin_id"));
    }

    /** About, and logging out back to the login screen. */
    @Test
    public void aboutAndLogOut() {
        AppDriver app = person("gongying", PurchaseApp.SUPPLIER);
        app.click("tv_about");
        assertEquals(AcAbout.class, app.top().getClass());
        app.back();
        app.click("btn_logout");
        app.click("退出");
        app.waitFor(1000);
        assertEquals(SystemLoginActivity.class, app.top().getClass());
        // After logout the cached login bean is left with an empty uid.
        assertEquals("", PurchaseUserUtils.getInstance().getLoginBean().getUid());
    }

    /** A user of several systems enters purchase from the system chooser and switches back to it. */
    @Test
    public void switchSystem() {
        // signIn gets -1 instead of a role constant; the purchase role is picked later on the
        // chooser's wheel.
        AppDriver app = PurchaseApp.signIn("duoxitong", -1);
        app.click("tv_home_menu_mine"); // the debug system's mine page and its switch-system entry
        app.waitFor(2000);
        app.click("sb_debug_system_mine_change");
        app.waitFor(2000);
        assertEquals(SystemEntranceActivity.class, app.top().getClass());
        app.click("purchase_system_entrance");
        // The wheel is matched by the role's label, which PurchaseApp.role gives for SUPPLIER.
        PurchaseApp.pickOnWheel(app, PurchaseApp.role(PurchaseApp.SUPPLIER));
        app.click("确定");
        app.waitFor(3000);
        assertEquals(com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo.class, app.top().getClass());
        // Closes the popup and opens the personal centre, whose fl_change entry leads back to the
        // chooser.
        app.click("img_close");
        app.click("fl_toolbar_right");
        app.click("fl_change");
        app.waitFor(2000);
        assertEquals(SystemEntranceActivity.class, app.top().getClass());
    }
}
