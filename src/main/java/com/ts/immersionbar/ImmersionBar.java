/*
 * Collects status and navigation bar settings through chained calls and applies them all to one
 * window in init(). with() picks an activity's window or a dialog's window. init extends the
 * content under a coloured or transparent status bar with system UI flags and chooses dark or
 * light status icons. It then pushes the title bar down by the status bar height through
 * setTitleBar, and a shared weak set limits that to once per view.
 */
package com.ts.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 沉浸式状态栏：内容延伸到透明状态栏下面，titleBar 给出的控件加上状态栏高度的顶部内边距。
 * 用法 ImmersionBar.with(this).titleBar(view).statusBarDarkFont(true).init()
 */
public final class ImmersionBar {

    /** 已加过状态栏高度的标题栏 */
    private static final Set<View> PADDED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private final Activity mActivity;
    /**
     * The window the settings go to; for a DialogFragment with a dialog this is the dialog's
     * window, while mActivity is still used for resources.
     */
    private final Window mWindow;

    private View mTitleBar;
    /**
     * Transparent by default, which also switches off the automatic font choice in init.
     */
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mDarkFont;
    private boolean mAutoDarkFont;
    private boolean mKeyboardEnable;
    private BarHide mBarHide;
    private boolean mFullScreen;
    private boolean mTransparentNavigationBar;

    private ImmersionBar(Activity activity, Window window) {
        mActivity = activity;
        mWindow = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow());
    }

    /**
     * Fragment 用所在 Activity 的窗口；DialogFragment 用对话框的窗口
     */
    public static ImmersionBar with(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        Activity activity = fragment.requireActivity();
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                return new ImmersionBar(activity, dialog.getWindow());
            }
        }
        return new ImmersionBar(activity, activity.getWindow());
    }

    /**
     * 状态栏高度(px)
     */
    private static int getStatusBarHeight(Activity activity) {
        // Reads the platform's own status_bar_height dimension; if it is not found the height is 0
        // and nothing is added.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 给标题栏加上状态栏高度(每个控件只加一次)
     */
    public static void setTitleBar(Activity activity, View... views) {
        int statusBarHeight = getStatusBarHeight(activity);
        for (View view : views) {
            // Set.add returns false for a view already padded, so repeated init calls do not stack
            // the height; the weak keys let discarded views drop out.
            if (view == null || !PADDED.add(view)) {
                continue;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only a fixed height grows, since MATCH_PARENT and WRAP_CONTENT are negative.
            // Example: a 144 px bar under a 72 px status bar becomes 216 px with 72 px more top
            // padding, so its content keeps its height.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    /**
     * 状态栏深色字体(浅色背景时用)
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /**
     * 状态栏颜色，如 "#EDEDED"
     */
    public ImmersionBar statusBarColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read.
        mStatusBarColor = Color.parseColor(color);
        return this;
    }

    /**
     * 根据状态栏颜色自动选用深色或浅色字体
     */
    public ImmersionBar autoStatusBarDarkModeEnable(boolean enable) {
        mAutoDarkFont = enable;
        return this;
    }

    /**
     * 弹出软键盘时调整布局，不让输入框被挡住
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /**
     * 内容也延伸到导航栏下面
     */
    public ImmersionBar fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    /**
     * 导航栏透明
     */
    public ImmersionBar transparentNavigationBar() {
        mTransparentNavigationBar = true;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    public void init() {
        // The translucent status flag would draw its own scrim, and the window must draw the
        // system bar backgrounds for setStatusBarColor to take effect.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(mStatusBarColor);
        // These flags lay the content out under the status bar; setSystemUiVisibility below
        // replaces all earlier flags on the decor view.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        boolean darkFont = mDarkFont;
        if (mAutoDarkFont && Color.alpha(mStatusBarColor) > 0) {
            // Example: #EDEDED has a luminance of about 0.85, so its icons turn dark.
            darkFont = ColorUtils.calculateLuminance(mStatusBarColor) > 0.5;
        }
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (mFullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (mTransparentNavigationBar) {
            mWindow.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (mBarHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mWindow.getDecorView().setSystemUiVisibility(flags);
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (mTitleBar != null) {
            setTitleBar(mActivity, mTitleBar);
        }
    }
}
