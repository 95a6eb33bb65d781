/*
 * Writes error and info messages to logcat only while the application reports debug mode; the
 * one-argument forms use a fixed tag.
 */
package com.galnovik.bttenlibrary.util;

import android.util.Log;

import com.galnovik.bttenlibrary.application.BtApplication;

/**
 * 日志：正式包(isDebug 为 false)不输出
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    private static boolean isDebug() {
        BtApplication app = BtApplication.getApplication();
        // When no application instance exists yet, logging stays on rather than failing.
        return app == null || app.isDebug();
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (isDebug()) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug()) Log.i(tag, String.valueOf(msg));
    }
}
