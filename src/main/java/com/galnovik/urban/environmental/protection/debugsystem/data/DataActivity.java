/*
 * Shows the activity_data layout under a toolbar titled with the bottom_nav_data_title string,
 * with a back arrow that calls onBackPressed. It registers no listeners, loads no data and returns
 * empty permission arrays.
 */
package com.galnovik.urban.environmental.protection.debugsystem.data;

import android.view.View;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

public class DataActivity extends ToolbarActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_data;
    }

    @Override
    protected void initView() {
        setToolTitle(getResources().getString(R.string.bottom_nav_data_title));
        setLeftImgResource(R.drawable.icon_toolbar_back);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void actionLeft(View view) {
        onBackPressed();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }
}
