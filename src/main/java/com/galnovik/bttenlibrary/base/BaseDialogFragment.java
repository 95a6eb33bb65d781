/*
 * Base for dialog fragments whose subclass supplies a layout id and sets size, gravity and
 * animation. onCreateView inflates the layout, then calls initDialog and then initView. Values set
 * in initDialog are only stored in fields, and onStart later applies them to the dialog window.
 * findViewById searches inside the inflated root, so it works from initView onward.
 */
package com.galnovik.bttenlibrary.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 对话框基类：子类给出布局 getLayoutId，在 initDialog 中设置宽高、位置、动画，在 initView 中取控件
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView. It is null before then, so findViewById fails if called earlier.
     */
    private View mRootView;

    /**
     * Window size in pixels or a LayoutParams constant. Both default to WRAP_CONTENT until
     * setWidth, setHeight or setFullScreen change them.
     */
    private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.CENTER;
    /**
     * Window animation style resource. 0 means none was set, and onStart then keeps the window's
     * default animation.
     */
    private int mAnimations;

    protected abstract int getLayoutId();

    protected abstract void initDialog();

    protected abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 removes the title bar and keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // initDialog runs before initView and well before onStart, so the size, gravity and
        // animation it sets are ready when the window is configured.
        initDialog();
        initView();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background means only the inflated layout draws a background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(mWidth, mHeight);
        window.setGravity(mGravity);
        if (mAnimations != 0) {
            window.setWindowAnimations(mAnimations);
        }
    }

    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    /**
     * 宽度(px)
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    /**
     * 高度(px)
     */
    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * 是否铺满宽度、高度
     */
    public void setFullScreen(boolean fullWidth, boolean fullHeight) {
        if (fullWidth) {
            // A false flag leaves that dimension unchanged, so setFullScreen(true, false) keeps
            // any height set earlier.
            mWidth = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (fullHeight) {
            mHeight = WindowManager.LayoutParams.MATCH_PARENT;
        }
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * 窗口动画样式，见 AnimAction
     */
    public void setWindowAnimations(int animations) {
        mAnimations = animations;
    }
}
