package com.mcxtzhang.indexlib.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class DoubleClickUtils {

    /** 两次点击的最短间隔 */
    private static final long INTERVAL = 1000;
    private static long sLastClickTime;

    /**
     * true when this call comes within INTERVAL ms of the last one that was let through.
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
