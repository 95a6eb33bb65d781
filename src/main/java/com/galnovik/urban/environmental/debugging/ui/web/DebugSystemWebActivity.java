/*
 * Shows either a remote page or an inline HTML string inside an AgentWeb view placed in a
 * container from the layout. start packs a title and a url into the intent extras, and initData
 * reads them back, sets the title bar, shows the loading hint and builds the AgentWeb before
 * choosing how to load. The chrome client clears the loading hint when progress reaches 100. It
 * replaces the title bar text with the page title only when no title was passed in. Lifecycle and
 * key events are forwarded to AgentWeb so the WebView pauses, resumes, is destroyed and navigates
 * back along with the activity.
 */
package com.galnovik.urban.environmental.debugging.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;

public class DebugSystemWebActivity extends BaseActivity implements StatusAction {

    /**
     * Extra keys shared by start and initData; both sides must use the same strings.
     */
    private static final String TITLE_NAME = "title_name";
    private static final String HTTP_LINK = "http_link";
    private static final String HTTP_HEAD = "http";
    /**
     * Progress value the WebView reports when a load is done; onProgressChanged compares against
     * it exactly.
     */
    private static final int COMPLETE = 100;
    private LinearLayout mWebViewContainer;
    private TitleBar mTbDebugSystemWebView;
    private String currentTitleName;
    private AgentWeb mAgentWeb;

    public static void start(Context context, String tileName, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_NAME, tileName);
        bundle.putString(HTTP_LINK, url);
        context.startActivity(new Intent(context, DebugSystemWebActivity.class).putExtras(bundle));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_web;
    }

    @Override
    protected void initView() {
        mWebViewContainer = findViewById(R.id.ll_debug_system_web_view_container);
        mTbDebugSystemWebView = findViewById(R.id.tb_debug_system_web_view);
    }

    @Override
    protected void initData() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            currentTitleName = bundle.getString(TITLE_NAME);
            mTbDebugSystemWebView.setTitle(currentTitleName);
            String url = bundle.getString(HTTP_LINK);
            showLoading();
            mAgentWeb = AgentWeb
                    .with(this)
                    .setAgentWebParent(mWebViewContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(getResources().getColor(R.color.transparent, null), 0)
                    .setWebChromeClient(mWebChromeClient)
                    .createAgentWeb()
                    .ready()
                    .get();
            // Any value beginning with http, including https, is loaded as an address; anything
            // else is rendered as HTML text, e.g. "<p>hi</p>" is shown directly rather than
            // fetched.
            if (url.startsWith(HTTP_HEAD)) {
                mAgentWeb.getUrlLoader().loadUrl(url);
            } else {
                mAgentWeb.getUrlLoader().loadData(url, "text/html", "UTF-8");
            }
        } else {
            // Without extras there is nothing to load, so the screen shows a message and closes.
            toast("参数异常");
            finish();
        }
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first and consumes it when it handles it; only otherwise does the
        // activity's default handling run.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_web_view);
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title passed to start always wins; the document title is used only when none was
            // given and the page supplies a non-empty one.
            if (TextUtils.isEmpty(currentTitleName) && !TextUtils.isEmpty(title)){
                mTbDebugSystemWebView.setTitle(title);
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Intermediate progress values are ignored, so the loading hint stays until the page
            // reports completion.
            if (newProgress == COMPLETE) {
                showComplete();
            }
        }
    };
}
