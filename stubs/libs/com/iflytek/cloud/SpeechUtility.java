// Stand-in for the iFlytek speech SDK (a speech service, not served by any registry): the SDK's
// start-up with the app's parameters ("appid=..."); the stand-in contacts no service.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
