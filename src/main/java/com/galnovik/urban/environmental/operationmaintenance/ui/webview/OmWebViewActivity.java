/*
 * Hosts a Vue single-page app inside an AgentWeb WebView and routes to the page named by the
 * ROUTE_NAME_KEY extra. The page loads from the file path VueUtil reports, with the route after
 * "#". When no path exists yet, a loading state stays up until VueUtil's listener calls
 * onUpdateSuccess or onUpdateFailed. An AndroidInterface is exposed to the page as "android", and
 * the EventBus subscription lets its goLogin bring the user back to login. Lifecycle calls are
 * forwarded to AgentWeb, and the back key finishes the activity once the WebView shows the route's
 * start page.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.webview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.dialog.UpdateVueDialog;
import com.galnovik.urban.environmental.operationmaintenance.utils.VueUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.HandlerAction;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.config.AppSystemConfig;
import com.mcxtzhang.indexlib.http.NeedLoginAgainBean;
import com.mcxtzhang.indexlib.utils.ActivityCollectorUtils;
import com.mcxtzhang.indexlib.utils.KeyBoardWorkaround;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 此类通用vue页面调转跳转
 *
 */
public class OmWebViewActivity extends BaseActivity implements StatusAction, HandlerAction, VueUtil.OnAppCheckInfoListener, UpdateVueDialog.UpdateListener {

    private AgentWeb mAgentWeb;
    private String homeUrl;
    private VueUtil vueUtil;
    /**
     * Picked once, when the class loads, from whether the release Vue package is in use.
     */
    private static final String LOCALE_URL_HOST = SystemUserUtils.getVuePackageIsRelease() ? "file:///android_asset/opvue/release/" : "file:///android_asset/opvue/debug/";
    private String routeName;
    private final boolean isLocalAssets = false;
    private LinearLayout mLlOmWebViewContainer;

    /**
     * @Description  模块调转
     *                pageName 为页面的名字
     * @Params [context, pageName]
     * @Return void
     */

    public static void start(Context context, String pageName) {
        // An empty name only shows a toast. Otherwise the activity starts only after
        // MANAGE_EXTERNAL_STORAGE is granted, with the route in ROUTE_NAME_KEY.
        if (TextUtilsX.isEmpty(pageName)) {
            ToastUtils.show("功能开发中，敬请期待...");
            return;
        }
        RequestPermissionsUtils.with(context)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("ROUTE_NAME_KEY", pageName);
                    Intent intent = new Intent();
                    intent.setClass(context, OmWebViewActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_webview;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, getColor(R.color.om_title_bar_color));
        new KeyBoardWorkaround().solve(this);
        // The cast below requires this container's parent to be a FrameLayout. Because
        // isStatusBarEnabled returns false, its top margin is set to the status bar height so the
        // web content begins below the bar.
        mLlOmWebViewContainer = findViewById(R.id.ll_om_web_view_container);
        ((FrameLayout.LayoutParams) mLlOmWebViewContainer.getLayoutParams()).setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered first in onDestroy, so goLogin events reach only a live
        // activity.
        EventBus.getDefault().register(this);
        // Must run before the VueUtil calls below, since initData loads URLs into mAgentWeb and
        // the update callbacks use it.
        initAgentWeb();
        vueUtil = VueUtil.getInstance();
        // VueUtil is a shared instance, so these listeners point at whichever web activity set
        // them last.
        vueUtil.setCheckListener(this);
        vueUtil.setUpdateListener(this);
        routeName = getString("ROUTE_NAME_KEY");
        String localUrl = LOCALE_URL_HOST + "index.html#" + routeName;
        String loadVueFilePath = vueUtil.getLoadVueFilePath();
        if (TextUtilsX.isNotEmpty(loadVueFilePath)) {
            homeUrl = "file://" + loadVueFilePath + "#" + routeName;
            mAgentWeb.getUrlLoader().loadUrl(homeUrl);
            vueUtil.checkVueVersionInfo(this);
        } else {
            showLoading();
            vueUtil.checkVueVersionInfo(this);
        }

    }

    @Override
    public void onResultVueCheckInfo(String jsonStr) {

    }


    private void initAgentWeb() {
        // go("") starts with an empty page; initData or onUpdateSuccess loads the real address
        // afterwards.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLlOmWebViewContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getColor(com.mcxtzhang.indexlib.R.color.transparent))
                .isInterceptUnkownUrl(false)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go("");
        //Js交互
        mAgentWeb.getJsInterfaceHolder()
                .addJavaObject("android", new AndroidInterface(mAgentWeb, this));
        //H5文件读取
        WebSettings settings = mAgentWeb.getAgentWebSettings().getWebSettings();
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
    }


    /**
     * A finished page hides the loading or error state through showComplete; load errors are only
     * logged.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.e("err", "onReceivedError:" + error.getDescription() + " url:" + request.getUrl());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("url", "url: " + url);
            showComplete();
        }
    };


    @Override
    public void onPause() {
        // The WebView is paused before the activity, and resumed before it in onResume.
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null)
            mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * 网页通过 AndroidInterface.goLogin 告知登录已失效：与设置页的退出登录一样，清除运维用户数据，回到系统登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedLoginAgain(NeedLoginAgainBean bean) {
        OmUserUtils.cleanUserInfo();
        try {
            // The login class is found by name from the config. If the class is missing, the trace
            // is printed and the user stays here with the user data already cleared.
            Class<?> loginClass = Class.forName(AppSystemConfig.getInstance().getLoginPackageClassName());
            startActivity(new Intent(this, loginClass));
            ActivityCollectorUtils.finishOther(loginClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null)
            mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the segment after the last "/" is compared with routeName; a URL ending in
        // "#/list" gives "list". The activity also finishes when homeUrl is null or equals the
        // current URL. The key then still goes to handleKeyEvent, which may step back in WebView
        // history.
        String url = mAgentWeb.getWebCreator().getWebView().getUrl();
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtilsX.isNotEmpty(url)) {
            String targetPageName = url.substring(url.lastIndexOf("/") + 1);
            if (TextUtilsX.isNotEmpty(targetPageName) && targetPageName.equals(routeName)) {
                finish();
            }
            if (homeUrl == null || homeUrl.equals(mAgentWeb.getWebCreator().getWebView().getUrl())) {
                finish();
            }
        }
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_om_web_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onUpdateSuccess() {
        // The path is read again because the update may have changed it. The page is reloaded only
        // when it already shows exactly this URL; a blank page or another route gets a fresh load.
        homeUrl = "file://" + vueUtil.getLoadVueFilePath() + "#" + routeName;
        if (mAgentWeb != null) {
            String currentUrl = mAgentWeb.getWebCreator().getWebView().getUrl();
            if (!TextUtils.isEmpty(currentUrl) && !"about:blank".equals(currentUrl)) {
                if (homeUrl.equals(currentUrl)) {
                    //刷新当前页面
                    mAgentWeb.getUrlLoader().reload();
                    showComplete();
                    return;
                }
            }
            //加载的是新的页面
            mAgentWeb.getUrlLoader().loadUrl(homeUrl);
        }
        showComplete();
    }

    @Override
    public void onUpdateFailed(String msg) {
        // The error view's retry shows loading again and repeats the version check, which calls
        // back into onUpdateSuccess or onUpdateFailed.
        showError(listener -> {
            showLoading();
            vueUtil.checkVueVersionInfo(this);
        });
    }
}
