/*
 * Shows the privacy policy page in an embedded AgentWeb view and forwards the activity's pause,
 * resume, destroy and key events to it. The address is fixed as the HTTP host plus a page name
 * already in percent-encoded form. initData() builds the web view, starts the load, then sets
 * viewport and zoom options.
 */
package com.mcxtzhang.indexlib.ui.privacy;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;

/**
 * 协议详情
 */
public class PrivacyAgreementActivity extends BaseActivity {

    /**
     * OmHttpApi.HOST followed by an already percent-encoded page file name, passed to go() as is.
     */
    public static final String URL = OmHttpApi.HOST + "%E6%99%BA%E8%83%BD%E8%BF%90%E7%BB%B4%E7%AE%A1%E7%90%86%E7%B3%BB%E7%BB%9FAPP%E9%9A%90%E7%A7%81%E6%9D%83%E6%94%BF%E7%AD%96.html";

    /**
     * Null until initData() runs, which is why the lifecycle methods check it first.
     */
    private AgentWeb mAgentWeb;

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyAgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    protected void initView() {
        setTitle("隐私协议");
    }

    @Override
    protected void initData() {
        // The web view fills the LinearLayout; -1 for both width and height is MATCH_PARENT.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.rl_regiest_protocol),
                        new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(URL);
        // Overview mode with a wide viewport shows the page zoomed out to the screen width.
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own pause handling runs.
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
        // AgentWeb sees each key first; when it consumes one, the activity's default handling is
        // skipped.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
