// Stand-in for the NetEase XKit log (com.netease.yunxin, an IM kit, not served by any registry):
// writes to the Android log.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public class ALog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
