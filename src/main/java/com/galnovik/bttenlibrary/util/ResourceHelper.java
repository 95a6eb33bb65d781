/*
 * Looks up string and animation resource ids by name in the application's own package through one
 * shared instance; a name that is not found yields 0.
 */
package com.galnovik.bttenlibrary.util;

import android.content.Context;

/**
 * 按名字取资源 id(资源在应用包中)
 */
public class ResourceHelper {

    private static ResourceHelper instance;

    private final Context context;

    private ResourceHelper(Context context) {
        // Only the application context is kept, so the shared instance never holds an Activity.
        // The first caller's context fixes which package is searched, and later contexts are
        // ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized ResourceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceHelper(context);
        }
        return instance;
    }

    public int getStringId(String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public int getAnimId(String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }
}
