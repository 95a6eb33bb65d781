/*
 * Shows toasts from any thread by reposting calls made off the main thread onto the main looper.
 * It keeps one current toast, so each new message cancels the one before. init must run before any
 * show, because every toast is built from the stored Application.
 */
package com.ts.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司：init 后可在任意线程调用，新的提示替换正在显示的提示
 */
public final class ToastUtils {

    private static Application sApplication;

    private static Toast sToast;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(int id) {
        show(sApplication.getText(id));
    }

    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Re-enters show on the main thread, so sToast is only read and replaced there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        // Text longer than 20 characters shows long: 21 characters gives LENGTH_LONG, 20 gives
        // LENGTH_SHORT.
        sToast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        sToast.show();
    }
}
