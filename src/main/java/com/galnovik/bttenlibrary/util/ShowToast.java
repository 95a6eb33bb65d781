/*
 * Shows short toasts through one shared Toast, created on first use from the application context.
 * Later messages replace its text and duration instead of queueing a new toast.
 */
package com.galnovik.bttenlibrary.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.galnovik.bttenlibrary.application.BtApplication;

/**
 * 吐司：复用同一个 Toast，连续提示时只替换文字
 */
public class ShowToast {

    private static Toast mToast;

    public static void showToast(String msg) {
        showToast(BtApplication.getApplication(), msg);
    }

    public static void showToast(Context context, String msg) {
        // Null or empty messages are ignored, so no toast appears for them.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
