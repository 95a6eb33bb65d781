/*
 * Builds a system intent for each action and hands it to start(). start() adds the new task flag
 * when the context is not an Activity, as Android requires for starts from a Service or the
 * Application.
 */
package com.mcxtzhang.indexlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开系统页面：拨号、通话、浏览器
 */
public class ActivityUtils {

    /**
     * 直接拨打电话(需要 CALL_PHONE 权限)
     */
    public static void startCallActivity(Context context, String phoneNumber) {
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * 打开拨号盘，号码已填好
     */
    public static void startDialActivity(Context context, String phoneNumber) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * 用系统浏览器打开网址
     */
    public static void startSystemBrowserActivity(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        // When no installed app handles the intent, startActivity throws ActivityNotFoundException
        // to the caller.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
