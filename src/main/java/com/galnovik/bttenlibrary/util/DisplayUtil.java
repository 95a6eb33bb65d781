/*
 * Reads screen measurements: the status bar height from the platform dimension resource, and the
 * display metrics either without or with the system bars, each filled into a new DisplayMetrics.
 */
package com.galnovik.bttenlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtil {

    /**
     * 状态栏高度(px)，取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such resource, and the check maps that
        // to a height of 0 instead of looking up an invalid id.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 可用区域大小(不含系统栏)
     */
    public static DisplayMetrics getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * 屏幕真实大小(含系统栏)
     */
    public static DisplayMetrics getRealScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full physical display, while getMetrics above leaves out
        // areas taken by system decorations such as the navigation bar.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
