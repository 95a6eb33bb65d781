/*
 * Shows the privacy agreement page in a web view placed under the shared toolbar. initView sets
 * the toolbar title and back icon and finds the container, and initData then builds AgentWeb
 * inside that container and loads the page, so initData needs initView to have run first. The
 * activity's pause, resume and destroy callbacks are passed on to AgentWeb's web lifecycle, and
 * key presses are offered to AgentWeb before the activity handles them.
 */
package com.galnovik.bttenlibrary.ui.agreement;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galnovik.bttenlibrary.R;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.just.agentweb.AgentWeb;

/**
 * 隐私协议
 */

public class AgreementActivity extends ToolbarActivity {

    private AgentWeb mAgentWeb;
    private LinearLayout mLlWebViewContainer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void initView() {
        setToolTitle("隐私协议");
        setLeftImgResource(R.mipmap.ic_back);

        mLlWebViewContainer = findViewById(R.id.ll_agreement_web_view_container);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The web view fills the container in both width and height.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(mLlWebViewContainer,
                                                          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                            .useDefaultIndicator()
                            .createAgentWeb()
                            .ready()
                            .go("https://agreement.example/dshbHtml/privacy_agreement.html");


    }

    @Override
    protected void actionLeft(View v) {
        // The left toolbar slot acts as a back button by reusing the normal back-press path.
        onBackPressed();
    }

    /**
     * 在父类基础上增加AgentWeb的状态控制，使AgentWeb更好的进行资源管理
     */
    @Override
    public void onPause() {
        // The null checks skip forwarding when a callback arrives before initData has built
        // AgentWeb; the web view is paused before the activity's own pause runs.
        if (null != mAgentWeb && null != mAgentWeb.getWebLifeCycle()) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != mAgentWeb && null != mAgentWeb.getWebLifeCycle()) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {

        if (null != mAgentWeb && null != mAgentWeb.getWebLifeCycle()) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 按键事件的传递
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb consumes the key, returning true stops the default handling; otherwise the
        // normal activity handling runs.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
