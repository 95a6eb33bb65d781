package com.mcxtzhang.indexlib.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application for code that has no Context of its own. init must run first, in the
 * Application's onCreate; before that both getters return null.
 */
public class ContextHelper {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApp() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication == null ? null : sApplication.getApplicationContext();
    }
}
