package com.galnovik.urban.environmental.debugging;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galnovik.urban.environmental.protection.AppDriver;

import static org.robolectric.Shadows.shadowOf;

/**
 * AppDriver that also reads the address that a web screen shows (the test host draws no page).
 */
public class TopWindowDriver extends AppDriver {

    /** The address that the top activity's web view was last told to load. */
    public String webUrl() {
        WebView web = web(top().getWindow().getDecorView());
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
