/*
 * Opens this app's own details page through a market: link built from the package name, and adds
 * the new task flag for non-Activity contexts.
 */
package com.mcxtzhang.indexlib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用市场
 */
public class AppStoreUtil {

    /**
     * 打开应用市场中本应用的页面；没有应用市场时提示
     */
    public static void startAppStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            com.ts.toast.ToastUtils.show("未找到应用市场");
        }
    }
}
