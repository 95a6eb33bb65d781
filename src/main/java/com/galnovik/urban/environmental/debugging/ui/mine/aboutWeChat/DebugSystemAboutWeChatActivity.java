/*
 * Static screen that only inflates its layout; there are no views to bind and no data to load.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.aboutWeChat;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseActivity;

/**
 * 微信公众号界面
 */
public class DebugSystemAboutWeChatActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_about_we_chat;
    }

    /**
     * Empty because the layout needs no code-side binding.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
