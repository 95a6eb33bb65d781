/*
 * Reads this app's package info from the PackageManager. getPackageInfo turns a lookup failure
 * into null, and each getter maps null to a fallback value.
 */
package com.mcxtzhang.indexlib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 版本名，读取失败时为空字符串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionName can be unset in the manifest, so it is null-checked separately from info.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号，读取失败时为 -1
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic info only, which already includes the version name and
            // code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
