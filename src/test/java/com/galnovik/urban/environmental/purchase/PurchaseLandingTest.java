package com.galnovik.urban.environmental.purchase;

import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The purchase landings: supplier and purchaser homes after the IAM login and the role picker. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseLandingTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void supplierLandsOnSupplierHomeWithItsProjects() {
        AppDriver app = PurchaseApp.signIn("gongying", PurchaseApp.SUPPLIER);
        assertEquals(com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo.class, app.top().getClass());
        String items = PurchaseApp.items(app, "listView").toString();
        assertTrue(items, items.contains("苏州垃圾焚烧发电项目-锅炉"));
        assertTrue(items, items.contains("无锡生物质电厂项目-锅炉"));
        assertTrue(items, items.contains("苏州垃圾焚烧发电项目-给水泵"));
    }

    @Test
    public void purchaserLandsOnPurchaserHomeWithItsProjects() {
        AppDriver app = PurchaseApp.signIn("caigou", PurchaseApp.PURCHASER);
        assertEquals(com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemInfo.class, app.top().getClass());
        String items = PurchaseApp.items(app, "listView").toString();
        assertTrue(items, items.contains("苏州垃圾焚烧发电项目"));
        assertTrue(items, items.contains("无锡生物质电厂项目"));
    }

    /** A new user must set a password first (two different entries are refused), then lands on the home. */
    @Test
    public void newUserChangesPasswordBeforeLanding() {
        AppDriver app = PurchaseApp.signIn("xinyonghu", PurchaseApp.PURCHASER);
        assertEquals(com.galnovik.urban.environmental.purchase.ui.login.AcModifyPwd.class, app.top().getClass());
        app.type("ed_pwd", "abc12345");
        app.type("ed_pwd_again", "abc12346");
        app.click("tv_toolbar_right");
        assertTrue(app.newToasts().contains("两次输入的密码不一致"));
        app.type("ed_pwd_again", "abc12345");
        app.click("tv_toolbar_right");
        app.waitFor(2000);
        assertEquals(app.newToasts().toString(), com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemInfo.class, app.top().getClass());
        assertEquals("abc12345", stubserver.Store.text(StubServer.store().find("purchase_users", "uid", "410"), "pwd"));
        assertEquals("1", stubserver.Store.text(StubServer.store().find("purchase_users", "uid", "410"), "is_pass"));
    }

    /**
     * The role picked must be one of the account's roles; a supplier account picking the purchaser role gets no
     * purchase session, is told so and stays on the sign-in screen.
     */
    @Test
    public void aRoleTheAccountLacksGetsNoSession() {
        AppDriver app = PurchaseApp.signIn("gongying", PurchaseApp.PURCHASER);
        assertTrue(StubServer.store().granted("purchase-uid", "405") == null);
        java.util.List<String> toasts = app.newToasts();
        assertTrue(toasts.toString(), toasts.contains("采购系统：登录失败，请重试"));
        assertEquals(com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity.class, app.top().getClass());
    }
}
