/*
 * Static screen with a title and a back arrow. Both permission hooks return empty arrays and there
 * are no views or listeners to set up.
 */
package com.galnovik.urban.environmental.protection.ui.person;

import android.view.View;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

/**
 * @description：微信平台-订阅号
 */
public class AcWeixin extends ToolbarActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.ac_weixin;
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected  int[] getPermissionInfoTips(){
        return new int[0];
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.ac_weixin_title));
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }
}
