package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.purchase.PurchaseApp;
import com.google.gson.JsonObject;

import stubserver.StubServer;

/** The trip records screen as 张调试 (tiaoshi) opens it from "mine" (test helper). */
public final class TripApp {

    private TripApp() {
    }

    public static AppDriver open() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("sb_debug_system_mine_business_trip_record").waitFor(1500);
        return app;
    }

    /**
     * The same screen as 周多岗 (duoxitong) opens it after switching to the purchase system, whose new password he
     * must set first, and going back: the last login stored is then the purchase system's (1).
     */
    public static AppDriver openAfterPurchaseSwitch() {
        StubServer.start();
        StubServer.reset();
        JsonObject mustChange = new JsonObject();
        mustChange.addProperty("is_pass", "0");
        StubServer.store().update("purchase_users", "uid", "407", mustChange);
        AppDriver app = new AppDriver().signIn("duoxitong");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("sb_debug_system_mine_change").waitFor(1000);
        app.click("purchase_system_entrance");
        PurchaseApp.pickOnWheel(app, "采购负责人");
        app.click("确定").waitFor(3000);
        app.back();
        app.click("sb_debug_system_mine_business_trip_record").waitFor(1500);
        return app;
    }
}
