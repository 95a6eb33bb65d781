/*
 * Static screen that shows the ac_weixin layout with a title and a back button that closes it. It
 * loads no data and returns empty permission arrays.
 */
package com.galnovik.urban.environmental.purchase.ui.person;

import android.view.View;

import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.purchase.R;

public class AcWeixin extends ToolbarActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_weixin;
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
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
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
