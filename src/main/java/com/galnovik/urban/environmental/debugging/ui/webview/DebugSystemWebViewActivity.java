/*
 * Hosts a bundled single-page web app in an AgentWeb view, opens it at a route passed in by start,
 * and keeps the app up to date from a downloaded copy. initData builds the WebView and its script
 * bridge, then loads either the packaged asset copy or a copy that VueUtil saved on storage. In
 * both cases it then asks the server for the current version. VueUtil reports back through the
 * VueDownloadListener methods, and on success homeUrl moves to the new file and the page is
 * reloaded or loaded. homeUrl and routeName are shared with onKeyDown, which uses them to decide
 * when the back key closes the screen instead of navigating inside the app.
 */
package com.galnovik.urban.environmental.debugging.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.HrAppVersionBean;
import com.galnovik.urban.environmental.debugging.http.hr.HrHttpManager;
import com.galnovik.urban.environmental.debugging.utils.VueUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsInterfaceHolder;
import com.just.agentweb.WebViewClient;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.HandlerAction;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.toast.ToastUtils;

public class DebugSystemWebViewActivity extends BaseActivity implements
        StatusAction,
        HandlerAction,
        VueUtil.VueDownloadListener {

    private AgentWeb mAgentWeb;

    //Vue打包文件夹
    private static final String LOCALE_URL_HOST =
            SystemUserUtils.getVuePackageIsRelease() ?
                    "file:///android_asset/vue/release/" : "file:///android_asset/vue/debug/";
    private LinearLayout mLlWebViewContainer;
    private VueUtil vueUtil;
    /**
     * The address treated as the app's entry point; it starts as the asset or storage url and is
     * replaced after a successful update.
     */
    private String homeUrl;
    private String routeName;

    public static void start(Context context, String routeName) {
        // An empty route means the feature has no page, so a toast is shown and nothing is
        // launched.
        if (TextUtilsX.isEmpty(routeName)) {
            ToastUtils.show("功能开发中，敬请期待...");
            return;
        }
        // The screen opens only from the grant callback, so a refused storage permission leaves
        // the caller where it is; the route travels in the extras under ROUTE_NAME_KEY.
        RequestPermissionsUtils.with(context)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString(DebugSystemWebViewRouteConstant.ROUTE_NAME_KEY, routeName);
                    Intent intent = new Intent();
                    intent.setClass(context, DebugSystemWebViewActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_web_view;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, getContext().getColor(R.color.title_bar_color));
        mLlWebViewContainer = findViewById(R.id.ll_debug_system_web_view_container);
        // The container is pushed down by the status bar height; the cast requires its parent to
        // be a FrameLayout, and with isStatusBarEnabled returning false this keeps the page below
        // the colored bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlWebViewContainer.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void initData() {
        // The WebView must exist before either load below, so initAgentWeb runs first; the
        // listener is set before checkHrVersion so that update callbacks reach this screen.
        initAgentWeb();
        vueUtil = VueUtil.getInstance();
        vueUtil.setListener(this);

        routeName = getString(DebugSystemWebViewRouteConstant.ROUTE_NAME_KEY);
        // The route is appended as a hash fragment, e.g. route /approval gives
        // index.html#/approval under the asset folder chosen by the release flag.
        String url = LOCALE_URL_HOST + "index.html#" + routeName;
        String filePath = vueUtil.getLoadVueFilePath();
        // An empty path from VueUtil means no saved copy exists, so the packaged assets are used;
        // otherwise the saved file is loaded with the same route fragment. Both branches then
        // check for a newer version.
        if (TextUtilsX.isEmpty(filePath)) {
            //检测vue版本更新
            homeUrl = url;
            mAgentWeb.getUrlLoader().loadUrl(url);
            checkHrVersion();
        } else {
            //加载sd卡上的vue
            homeUrl = "file://" + filePath + "#" + routeName;
            mAgentWeb.getUrlLoader().loadUrl(homeUrl);
            checkHrVersion();

        }

    }

    private void initAgentWeb() {
        // go("") starts with an empty page; initData loads the real address afterwards.
        mAgentWeb = AgentWeb.with(this)//放入activity
                .setAgentWebParent(mLlWebViewContainer, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator(getContext().getColor(R.color.transparent))// 使用默认进度条
                .isInterceptUnkownUrl(
                        false)//是否拦截非http,https以下的Url
                .setWebViewClient(webViewClient)
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。

                .go("");//WebView载入该url地址的页面并显示。
        // The bridge is registered under the name android, so page scripts call methods such as
        // android.getUserInfo().
        JsInterfaceHolder jsInter = mAgentWeb.getJsInterfaceHolder();
        //和js交互
        jsInter.addJavaObject("android", new DebugSystemJavascriptInterface(DebugSystemWebViewActivity.this, mAgentWeb));
        // Each back press inside the WebView resets the status bar to the title bar color, undoing
        // any color the page set through setTitleBarColor; returning false lets the key continue
        // to normal handling.
        mAgentWeb.getWebCreator().getWebView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//这是按下的
                        BarUtils.setStatusBarColor(DebugSystemWebViewActivity.this, getColor(R.color.title_bar_color));
                    }
                }
                return false;
            }
        });
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
    }


    @Override
    public void onPause() {

        // The null checks let lifecycle calls arrive before initData has built the AgentWeb.
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen when the text after the last slash of the current url equals
        // routeName, or when homeUrl is unset or equals the current url; after finish the key
        // still goes on to AgentWeb below.
        String url = mAgentWeb.getWebCreator().getWebView().getUrl();
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtilsX.isNotEmpty(url)) {
            String path = url.substring(url.lastIndexOf("/") + 1);
            if (TextUtilsX.isNotEmpty(path) && path.equals(routeName)) {
                finish();
            }

            //在home页返回
            if (homeUrl == null || homeUrl.equals(mAgentWeb.getWebCreator().getWebView().getUrl())) {
                finish();
            }
        }
        // Otherwise AgentWeb gets the key first and consumes it when it handles it; unhandled keys
        // fall through to the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_web_view);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            Log.e("err", "onReceivedError:" + error.getDescription() + " url:" + request.getUrl());
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The loading hint is cleared half a second after each page finishes, using the
            // HandlerAction delay.
            postDelayed(() -> showComplete(), 500);

        }
    };

    /**
     * 调用后台检测Vue版本更新接口
     */
    public void checkHrVersion() {
        // Shows the loading hint when the request starts; success passes the server version to
        // VueUtil.checkVueVersionInfo, while an empty response or a failure clears the hint and
        // shows a toast.
        HrHttpManager.checkAppVersion(new HrHttpCallBack<HrAppVersionBean>(HrAppVersionBean.class) {
            @Override
            public void onStart(Request<HrAppVersionBean, ? extends Request> request) {
                showLoading();
            }

            @Override
            public void onRequestSucceed(HrAppVersionBean bean) {
                // A missing body or data leaves no version to compare, so the hint is cleared here
                // rather than by a VueUtil callback.
                if (bean == null || bean.getData() == null) {
                    showComplete();
                    toast("检测更新失败");
                    return;
                }
                vueUtil.checkVueVersionInfo(getContext(), bean.getData().getVersion());
            }

            @Override
            public void onRequestFail(String msg) {
                showComplete();
                toast(msg);
            }
        });
    }

    @Override
    public void onVueUpdateStart() {


    }

    @Override
    public void onVueUpdateSuccess() {
        // homeUrl is replaced first so onKeyDown compares against the new file; if the WebView
        // already shows exactly that url it is reloaded, otherwise it is navigated there, e.g.
        // when moving from the asset url to the storage file.
        homeUrl = "file://" + vueUtil.getLoadVueFilePath() + "#" + routeName;
        if (mAgentWeb != null) {
            String currentUrl = mAgentWeb.getWebCreator().getWebView().getUrl();
            if (!TextUtils.isEmpty(currentUrl)
                    && !"about:blank".equals(currentUrl) && homeUrl.equals(currentUrl)) {
                mAgentWeb.getUrlLoader().reload();
            } else {
                mAgentWeb.getUrlLoader().loadUrl(homeUrl);
            }
        }
        showComplete();
    }

    @Override
    public void onVueUpdateFinish() {
        // Clears the loading hint when VueUtil reports that the update has ended.
        showComplete();
    }
}
