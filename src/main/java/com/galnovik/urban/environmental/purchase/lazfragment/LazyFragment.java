/*
 * A base fragment that inflates its layout once, keeps the root view for reuse, and defers the
 * subclass's initData. initData waits until the view exists and the page has been marked visible
 * through setUserVisibleHint. Two flags track those conditions; lazyLoad is tried from both
 * setUserVisibleHint and onResume, and clears both flags after loading. Helpers start activities
 * and look up views in the cached root.
 */
package com.galnovik.urban.environmental.purchase.lazfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.galnovik.bttenlibrary.util.DisplayUtil;

public abstract class LazyFragment extends Fragment {
    public final int PAGE_START = 1;

    private View mRootView;
    private boolean isVisible = false;
    private boolean isViewCreated = false;

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initListener() {
    }

    /**
     * The cast needs the toolbar's parent to be a LinearLayout. On API 19 and up it adds the
     * status bar height to both the height and the top padding. For example, a 56px toolbar under
     * a 24px status bar becomes 80px tall with 24px of padding, so its content sits below the bar.
     */
    protected void initToolbar(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
            int toolbarHeight = DisplayUtil.getStatusBarHeight(getContext());
            params.height += toolbarHeight;
            toolbar.setPadding(0, toolbarHeight, 0, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and initializes only the first time; later calls reuse mRootView, so initView
        // and initListener run once per instance.
        if (mRootView == null && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), null);
            initView();
            initListener();
            isViewCreated = true;
        }
        // A reused root may still be attached to its old container, and Android throws when a view
        // that already has a parent is added again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    /**
     * 视图已创建且页面可见时加载一次数据, onResume 时也会检查.
     */
    private void lazyLoad() {
        // isViewCreated is set only on first inflation and reset clears it, so initData runs at
        // most once per instance. If the hint arrives before inflation, isVisible stays true and
        // the onResume after onCreateView loads; if the hint arrives last, that call loads.
        if (isVisible && isViewCreated) {
            initData();
            reset();
        }
    }

    private void reset() {
        isViewCreated = false;
        isVisible = false;
    }


    /**
     * The hint may arrive before or after the view exists, so every true hint retries the load
     * while false only clears the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //setUserVisibleHint()有可能在fragment的生命周期外被调用
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    public void jump(Class<? extends Activity> activityClass) {
        jump(activityClass, null);
    }

    /**
     * Builds an explicit Intent, adding extras only when a bundle is given; getContext() must be
     * non-null, so the fragment has to be attached.
     */
    public void jump(Class<? extends Activity> activityClass, Bundle bundle) {
        Intent m_intent = new Intent();
        if (null != bundle) {
            m_intent.putExtras(bundle);
        }
        m_intent.setClass(getContext(), activityClass);
        getContext().startActivity(m_intent);
    }

    /**
     * Searches the cached root, so it only works after onCreateView has inflated a layout.
     */
    public <V extends View> V findViewById(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    /**
     * The default returns false, leaving the key unhandled; subclasses can override it to consume
     * the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
