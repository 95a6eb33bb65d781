package com.galnovik.urban.environmental.debugging.view.wheel.framework.util;

import android.util.Log;

/**
 * Log helper of the wheel pickers; everything goes out under one tag.
 */
public class LogUtils {
    private static final String TAG = "Urban";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }
}
