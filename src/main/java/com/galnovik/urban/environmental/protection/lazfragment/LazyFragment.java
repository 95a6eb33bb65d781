/*
 * Base fragment that inflates its layout once, reuses that root view, and defers initData until
 * the view exists and the fragment is visible. onCreateView sets the created flag after initView
 * and initListener. setUserVisibleHint and onResume each try lazyLoad, which runs initData and
 * then clears both flags. Because the created flag is only set on first inflation, initData runs
 * at most once per instance. Subclasses supply the layout id and both init hooks, and can use
 * helpers for toolbar padding, view lookup and starting activities.
 */
package com.galnovik.urban.environmental.protection.lazfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnovik.bttenlibrary.util.DisplayUtil;

/**
* 描述：实现懒加载的Fragment基类
* <p>
* 只有当视图已创建且Fragment对用户可见时才调用initData()加载数据，加载后重置两个标志位
*/
public abstract class LazyFragment extends Fragment {
    /**
     * 根View
     */
    private View mRootView;
    /**
     * 开始页
     */
    public final  int PAGE_START = 1;
    /**
     * Fragment当前状态是否可见
     */
    private boolean isVisible = false;

    /**
     * Fragment视图是否初始化完成
     */
    private boolean isViewCreated = false;

    /**
     * 初始化视图
     */
    protected abstract void initView();
    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * 获得当前页面的布局id
     */
    protected abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, so initView and initListener run once and isViewCreated is
        // only ever set here.
        if (mRootView == null && this.getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), null);
            initView();
            initListener();
            isViewCreated = true;
        }

        // A reused root may still be attached to the previous container, and a view that already
        // has a parent cannot be added again by the fragment manager.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if(parent!=null){
            parent.removeView(mRootView);
        }
        return mRootView;
    }
    /**
     * 设置监听
     */
    protected void initListener() {

    }

    /**
     * 从后台切换到前台的时候会执行Fragment的onResume()方法
     */

    @Override
    public void onResume() {
        super.onResume();
        // If the visibility hint arrived before the view was created, this call performs the
        // deferred load; without isVisible it does nothing.
        lazyLoad();
    }

    /**
     * 视图已创建且可见时加载数据
     */
    private void lazyLoad() {
        // Visible but not created means there are no views to fill; created but hidden defers the
        // load.
        if (isVisible && isViewCreated ) {
            initData();
            reset();
        }
    }
    /**
     * 重置2个参数
     */
    private void reset() {
        isViewCreated = false;
        isVisible = false;
    }

    /**
     * 可见状态变化时记录状态，可见时尝试加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当前Fragment处于可见状态
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            // Clearing on hide stops a later onResume from loading while the fragment is off
            // screen.
            isVisible = false;
        }
    }

    /**
     * 初始化toolbar
     */
      protected void initToolbar(Toolbar mToolbar) {
         /*
            4.4以上 padding状态栏高度
         */
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast requires the toolbar's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mToolbar.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(getContext());
            // The height grows by the same amount as the top padding, so a 56 px toolbar with a 24
            // px status bar becomes 80 px with 24 px padding, and its content keeps 56 px.
            layoutParams.height += statusBarHeight;
            mToolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    public <V extends View> V findViewById(@IdRes int id) {
        // Searches the cached root, so it works only after onCreateView has inflated it.
        return mRootView.findViewById(id);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default does not consume key events; subclasses override this to handle them.
        return false;
    }

    /*
 * 跳转
 * */
    public void jump(Class<? extends Activity> clazz) {
        jump(clazz, null);
    }


    /**
     * 跳转
     */
    public void jump(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent();
        // Extras are attached only when a bundle is given.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(this.getContext(), clazz);
        this.getContext().startActivity(intent);
    }
}
