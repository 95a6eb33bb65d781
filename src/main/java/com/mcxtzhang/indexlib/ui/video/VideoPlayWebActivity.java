/*
 * start() passes the video address under KEY_URL. initView creates and configures the WebView, and
 * initData loads the address into it. The pause, resume and destroy overrides pass the screen's
 * lifecycle on to the WebView.
 */
package com.mcxtzhang.indexlib.ui.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mcxtzhang.indexlib.base.BaseActivity;

/**
 * 网页播放视频：opens the video address in a full-screen WebView, which plays it with the
 * platform's player. The screen is built in code.
 */
public class VideoPlayWebActivity extends BaseActivity {

    private static final String KEY_URL = "url";

    private WebView mWebView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayWebActivity.class);
        intent.putExtra(KEY_URL, url);
        // A non-Activity context such as the Application cannot start an activity without a new
        // task flag.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        mWebView = new WebView(this);
        mWebView.setBackgroundColor(Color.BLACK);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Media may start without a tap, so the video can begin as soon as the page loads.
        settings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        setContentView(mWebView);
    }

    @Override
    protected void initData() {
        String url = getString(KEY_URL);
        // With no address there is nothing to play, so the screen closes at once.
        if (url == null) {
            finish();
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity itself is torn down; it must not be used
        // afterwards.
        mWebView.destroy();
        super.onDestroy();
    }
}
