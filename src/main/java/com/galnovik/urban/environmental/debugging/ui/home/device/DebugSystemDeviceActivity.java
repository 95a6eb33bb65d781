/*
 * Device screen that supplies only its layout id to BaseActivity, and its view and data hooks do
 * nothing.
 */
package com.galnovik.urban.environmental.debugging.ui.home.device;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseActivity;

public class DebugSystemDeviceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_device;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }
}
