// Stand-in for the iFlytek update SDK (an update service, not served by any registry). There is
// no update service to ask: a check answers "no update needed" (UpdateType.NoNeed), posted to the
// main thread; showUpdateInfo shows an offered update in a dialog.
package com.iflytek.autoupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IFlytekUpdate {
    private static IFlytekUpdate instance;

    private IFlytekUpdate() {
    }

    public static synchronized IFlytekUpdate getInstance(Context context) {
        if (instance == null) {
            instance = new IFlytekUpdate();
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    /** Settings of the update prompt ("update_wifi", "update_icon", "update_style"). */
    public void setParameter(String key, String value) {
    }

    public void autoUpdate(Context context, final IFlytekUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(0, new UpdateInfo(UpdateType.NoNeed, "")));
    }

    public void showUpdateInfo(Context context, UpdateInfo info) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(info.getUpdateDetail())
                .setPositiveButton("确定", null)
                .show();
    }
}
