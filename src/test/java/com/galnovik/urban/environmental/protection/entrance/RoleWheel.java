package com.galnovik.urban.environmental.protection.entrance;

import com.galnovik.urban.environmental.protection.AppDriver;

/** Test helper: a finger turns the open purchase-role wheel, so the role that many rows on stops on the middle line. */
public final class RoleWheel {
    private RoleWheel() {
    }

    public static void turn(AppDriver app, int rows) {
        int[] first = new int[2];
        int[] second = new int[2];
        app.find("管理人员", 0).getLocationOnScreen(first);
        app.find("采购负责人", 0).getLocationOnScreen(second);
        app.swipe("管理人员", -rows * (second[1] - first[1]));
    }
}
