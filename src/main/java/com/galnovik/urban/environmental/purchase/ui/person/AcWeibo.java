/*
 * Shows a web page in a WebView, taking its address from the ac_website_url string, and mirrors
 * the load state on a LoadManager. The WebViewClient posts LOAD_FINISH or LOAD_FAIL messages to a
 * Handler. The Handler switches the LoadManager either to success or to a failure view whose
 * reload clears isLoadFail and loads the same address again. isLoadFail is shared between the
 * callbacks, so a page that finishes after an error is not reported as a success.
 */
package com.galnovik.urban.environmental.purchase.ui.person;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.purchase.R;

public class AcWeibo extends ToolbarActivity {

    /**
     * Message codes for the handler. They only need to differ from each other.
     */
    private static final int LOAD_FINISH = 0x0b;
    private static final int LOAD_FAIL = 0x0d;

    private LoadManager load;

    private WebView webView;

    /**
     * Set by onReceivedError and cleared only by the failure view's reload, because onPageFinished
     * still runs after a failed load.
     */
    private boolean isLoadFail=false;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_weibo;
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

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Software rendering is applied only from API 11 on, where setLayerType exists.
        if (Build.VERSION.SDK_INT >= 11)
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (isLoadFail) {
                    return;
                }

                handler.sendEmptyMessage(LOAD_FINISH);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadFail = true;

                Message msg=Message.obtain();
                msg.what=LOAD_FAIL;
                // Codes 404 and 500 to 505 put a short text in msg.obj. Any other code leaves it
                // null.
                switch (errorCode) {
                    case 404:
                        msg.obj="未找到网页";
                        break;

                    case 500:
                    case 501:
                    case 502:
                    case 503:
                    case 504:
                    case 505:
                        msg.obj="服务器异常";
                        break;

                    default:
                        msg.obj=null;
                        break;
                }

                handler.sendMessage(msg);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this same WebView, and returning true tells WebView the
                // navigation has been handled here.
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
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * The Handler is created with the activity on the main thread, so its messages and the
     * LoadManager updates run on that thread's looper.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_FINISH:
                    load.loadSuccess();
                    break;

                case LOAD_FAIL:
                    load.loadFail(new OnReloadListener() {
                        @Override
                        public void onReload() {
                            isLoadFail = false;
                            webView.loadUrl(getString(R.string.ac_website_url));
                        }
                    });
                    break;

            }
        }
    };
}
