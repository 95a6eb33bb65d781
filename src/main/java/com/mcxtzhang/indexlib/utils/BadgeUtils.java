package com.mcxtzhang.indexlib.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 桌面角标
 */
public class BadgeUtils {

    private BadgeUtils() {
    }

    private static class Holder {
        private static final BadgeUtils INSTANCE = new BadgeUtils();
    }

    public static BadgeUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 角标清 0：the launcher badge counts the app's notifications, so they are all cancelled.
     */
    public void clearNotificationMessages() {
        NotificationManager manager = (NotificationManager) ContextHelper.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
