package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord;

import com.galnovik.urban.environmental.protection.AppDriver;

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
}
