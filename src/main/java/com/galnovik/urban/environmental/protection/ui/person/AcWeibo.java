/*
 * Shows a web page inside a WebView, with a LoadManager covering it until the page finishes or
 * fails. WebViewClient callbacks only set a flag and post messages to handler. The handler then
 * switches the LoadManager to success, or to a failure screen whose retry reloads the same URL.
 * isLoadFail is set on any error so that the onPageFinished that follows does not report success.
 */
package com.galnovik.urban.environmental.protection.ui.person;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

/**
 * @description：环保微博
 */
public class AcWeibo extends ToolbarActivity {
    private WebView webView;
    private LoadManager load;
    /**
     * True from the first load error until a retry, and it blocks LOAD_FINISH while set.
     */
    private boolean isLoadFail = false;

    private static final int LOAD_FINISH = 11;
    private static final int LOAD_FAIL = 13;
    /**
     * Created while the activity is constructed, so it is bound to the main thread's Looper and
     * the LoadManager calls run on the UI thread.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_FINISH:
                    load.loadSuccess();
                    break;
                case LOAD_FAIL:
                    load.loadFail(new OnReloadListener() {
                        @Override
                        public void onReload() {
                            // Cleared before reloading, otherwise onPageFinished for the retried
                            // page would never report success.
                            isLoadFail = false;
                            webView.loadUrl(getString(R.string.ac_website_url));
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_weibo;
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected  int[] getPermissionInfoTips(){
        return new int[0];
    }

    @Override
    protected void initView() {
        webView = findView(R.id.webView);
        load = new LoadManager(webView.getRootView());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_weibo_title));
        setLeftImgResource(R.mipmap.ic_back);

        initWebView();
        webView.loadUrl(getString(R.string.ac_website_url));
    }

    private void initWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        // setLayerType exists from API 11, so software rendering is forced only on those versions.
        if (Build.VERSION.SDK_INT >= 11)
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(!isLoadFail){
                    handler.sendEmptyMessage(LOAD_FINISH);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadFail = true;
                Message msg = Message.obtain();
                msg.what = LOAD_FAIL;
                if (errorCode == 404) {
                    msg.obj = "未找到网页";
                } else if (errorCode == 500 || errorCode == 501 || errorCode == 502 || errorCode == 503 || errorCode == 504 || errorCode == 505) {
                    msg.obj = "服务器异常";
                } else {
                    msg.obj = null;
                }
                handler.sendMessage(msg);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView, and returning true keeps the system from
                // handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {

            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }
}
