/*
 * Keeps one progress dialog app-wide through a lazily created singleton; showing a new one first
 * closes the old one, and dismiss clears the reference.
 */
package com.galnovik.mvparm.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求中的进度框：同一时间只显示一个
 */
public class ShowDialogUtils {

    private static ShowDialogUtils instance;

    private ProgressDialog progressDialog;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized ShowDialogUtils getInstance() {
        if (instance == null) {
            instance = new ShowDialogUtils();
        }
        return instance;
    }

    public void showProgressDialog(Context context, String msg) {
        // Closing first keeps at most one dialog open; without it the old one would stay on screen
        // with no reference left to close it.
        dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        // Not cancelable, so the user cannot back out; dismiss must be called when the request
        // ends.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismiss() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // 所在页面已关闭
                }
            }
            // Cleared even when the dialog was not showing, so a second dismiss does nothing.
            progressDialog = null;
        }
    }
}
