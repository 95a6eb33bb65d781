/*
 * Shows the app version and two tappable entries, the website and the WeChat account page. The
 * base class calls getLayoutId, initView, initListener and initData. Views must be found in
 * initView before the listener and data steps use them, and onClick routes taps by comparing the
 * clicked view with those fields.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.about;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.mine.aboutWeChat.DebugSystemAboutWeChatActivity;
import com.galnovik.urban.environmental.debugging.ui.web.DebugSystemWebActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.AppUtils;

/**
 * 关于界面
 */
public class DebugSystemAboutActivity extends BaseActivity implements View.OnClickListener {

    //版本
    private TextView mTvDebugSystemAboutVersion;
    //官网
    private FrameLayout mFlDebugSystemAboutWebsite;
    /**
     * Both the row container and its label are clickable, so either one opens the website.
     */
    private TextView mTvDebugSystemAboutWebsite;
    //微信公众号
    private FrameLayout mFlDebugSystemAboutWeChat;
    /**
     * Paired with mFlDebugSystemAboutWeChat; either view opens the WeChat page.
     */
    private TextView mTvDebugSystemAboutWeChat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_about;
    }

    @Override
    protected void initView() {
        //版本
        mTvDebugSystemAboutVersion = findViewById(R.id.tv_debug_system_about_version);
        //官网
        mFlDebugSystemAboutWebsite = findViewById(R.id.fl_debug_system_about_website);
        mTvDebugSystemAboutWebsite = findViewById(R.id.tv_debug_system_about_website);
        //微信公众号
        mFlDebugSystemAboutWeChat = findViewById(R.id.fl_debug_system_about_we_chat);
        mTvDebugSystemAboutWeChat = findViewById(R.id.tv_debug_system_about_we_chat);
    }

    @Override
    protected void initListener() {
        //官网
        mFlDebugSystemAboutWebsite.setOnClickListener(this);
        mTvDebugSystemAboutWebsite.setOnClickListener(this);
        //微信公众号
        mFlDebugSystemAboutWeChat.setOnClickListener(this);
        mTvDebugSystemAboutWeChat.setOnClickListener(this);
    }

    /**
     * The version name is shown with a "v" prefix, for example "1.2.0" becomes "v1.2.0".
     */
    @Override
    protected void initData() {
        //版本
        mTvDebugSystemAboutVersion.setText("v"+ AppUtils.getVersionName(this));
    }

    /**
     * Identity checks are used rather than ids; a view not listed here is ignored.
     */
    @Override
    public void onClick(View v) {
        // The web screen gets null as its second argument and a fixed site address.
        if (v == mFlDebugSystemAboutWebsite || v == mTvDebugSystemAboutWebsite) {
            //官网
            DebugSystemWebActivity.start(DebugSystemAboutActivity.this, null, "http://www.company.example");
        } else if (v == mFlDebugSystemAboutWeChat || v == mTvDebugSystemAboutWeChat) {
            //微信公众号
            startActivity(DebugSystemAboutWeChatActivity.class);
        }
    }
}
