/*
 * Displays a settings screen built only from its layout: initView and initData are empty, so no
 * views are bound and no data is loaded.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.setting;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseActivity;

public class DebugSystemSettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
