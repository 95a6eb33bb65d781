package com.galnovik.mvparm.base;

import com.galnovik.bttenlibrary.base.ActivitySupport;

/**
 * mvparm 的 Activity 基类：与 bttenlibrary 的 ActivitySupport 相同(布局 → initView → initListener →
 * initData，再申请 getPermissionArrays 中的权限)，布局由 getContentView 给出。
 */
public abstract class BaseActivity extends ActivitySupport {

    protected abstract int getContentView();

    @Override
    protected int getLayoutResId() {
        return getContentView();
    }
}
