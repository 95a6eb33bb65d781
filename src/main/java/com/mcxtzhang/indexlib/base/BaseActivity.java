/*
 * Base screen that adds shared helpers for the title bar, the status bar and starting other
 * screens. initLayout must run before initView, because it sets the content view that the title
 * bar lookup and the subclasses' view lookups search. The title bar and the status bar config are
 * found or built on first use and then cached. Screens started with a callback report back through
 * a sparse array keyed by request code. onCreate and onDestroy pair addActivity with
 * removeActivity on ActivityCollectorUtils.
 */
package com.mcxtzhang.indexlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mcxtzhang.indexlib.base.action.ActivityAction;
import com.mcxtzhang.indexlib.base.action.BundleAction;
import com.mcxtzhang.indexlib.base.action.HandlerAction;
import com.mcxtzhang.indexlib.base.action.ToastAction;
import com.mcxtzhang.indexlib.utils.ActivityCollectorUtils;
import com.ts.immersionbar.ImmersionBar;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;

import java.util.Random;

/**
 *    desc   : Activity 基类
 *
 * onCreate sets the content view from getLayoutId(), hooks up the first TitleBar found in it and
 * the status bar, then calls initView, initListener and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements ActivityAction, BundleAction, HandlerAction, ToastAction, OnTitleBarListener {

    /** Activity 回调集合 */
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    /** 标题栏对象 */
    private TitleBar mTitleBar;
    /** 状态栏沉浸 */
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectorUtils.addActivity(this);
        initLayout();
        initView();
        initListener();
        initData();
    }

    /**
     * A layout id of 0 or less sets no content view.
     */
    protected void initLayout() {
        // getLayoutId is called twice here, so it must return the same value both times.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // getTitleBar searches the content that was just set, so this must come after
        // setContentView; a screen with no TitleBar gets no listener.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            // 设置标题栏沉浸
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    /**
     * 获取布局 ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化监听，默认不做任何事
     */
    protected void initListener() {
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Bundle getBundle() {
        // Null when the intent carries no extras.
        return getIntent().getExtras();
    }

    /**
     * 获取布局中的第一个标题栏，没有时返回 null
     */
    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            // Searches depth-first from the content root. A null result is not cached, so later
            // calls search again.
            mTitleBar = findTitleBar(findViewById(android.R.id.content));
        }
        return mTitleBar;
    }

    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are tried in order and each subtree is searched fully, so the first
                // TitleBar in layout order wins, even when it is nested deeper than one in a later
                // sibling.
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /**
     * 设置标题栏的标题，同时写进 Activity 的标题
     */
    @Override
    public void setTitle(CharSequence title) {
        // The activity keeps its own title, and the title bar, when there is one, shows the same
        // text.
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    /**
     * 设置标题栏右边的文字
     */
    public void setRightTitle(CharSequence title) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(title);
        }
    }

    /**
     * 是否使用沉浸式状态栏
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 状态栏字体深色模式
     */
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 获取状态栏沉浸的配置对象，第一次调用时创建
     */
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            // Built once. Subclasses can override createStatusBarConfig to change the defaults,
            // and this cached object is the one that initLayout initialises.
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(isStatusBarDarkFont());
    }

    /**
     * 标题栏左边的点击事件：返回
     */
    @Override
    public void onLeftClick(View view) {
        // The left button goes back by default; title and right clicks do nothing unless a
        // subclass overrides them.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    public void startActivity(Class<? extends Activity> clazz, Bundle bundle) {
        // A null bundle starts the screen with no extras.
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转后关闭当前页面
     */
    public void startActivityFinish(Class<? extends Activity> clazz) {
        startActivityFinish(clazz, null);
    }

    public void startActivityFinish(Class<? extends Activity> clazz, Bundle bundle) {
        startActivity(clazz, bundle);
        // finish runs right after the start request, so the current screen closes as the new one
        // opens.
        finish();
    }

    /**
     * startActivityForResult 方法优化
     */
    public void startActivityForResult(Class<? extends Activity> clazz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), null, callback);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    /**
     * The callback is kept under a random request code below 65536 (the framework's limit) and
     * runs once, when that code comes back to onActivityResult.
     */
    public void startActivityForResult(Intent intent, @Nullable Bundle options, OnActivityCallback callback) {
        if (mActivityCallbacks == null) {
            // Created on first use with room for one callback, and it grows as more are stored.
            mActivityCallbacks = new SparseArray<>(1);
        }
        // Math.pow(2, 16) is 65536, so codes run from 0 to 65535.
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback;
        // Only codes stored by the callback form of startActivityForResult are handled here; any
        // other code goes to the superclass.
        if (mActivityCallbacks != null && (callback = mActivityCallbacks.get(requestCode)) != null) {
            callback.onActivityResult(resultCode, data);
            // Removed after the call, so each code is used once and finished callbacks are not
            // kept.
            mActivityCallbacks.remove(requestCode);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeCallbacks();
        ActivityCollectorUtils.removeActivity(this);
    }

    public interface OnActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode        结果码
         * @param data              数据
         */
        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
