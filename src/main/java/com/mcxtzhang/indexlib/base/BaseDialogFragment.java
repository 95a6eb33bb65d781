/*
 * A DialogFragment whose subclass supplies the layout, the window setup and the view setup.
 * onCreate calls initDialog, where the subclass calls the setters, and onCreateDialog drops the
 * title. onCreateView inflates getLayoutId(), onViewCreated calls initView, and onStart writes the
 * stored size, gravity and animation to the dialog window with a transparent background. The
 * setters only store fields, so a change made after onStart reaches the window at the next
 * onStart.
 */
package com.mcxtzhang.indexlib.base;

import android.app.Dialog;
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

import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.base.action.ToastAction;

/**
 *    desc   : DialogFragment 基类
 *
 * initDialog runs in onCreate and only records the window size, gravity and animation, which are
 * applied to the window in onStart. initView runs once the view from getLayoutId() exists.
 */
public abstract class BaseDialogFragment extends DialogFragment implements ToastAction {

    /**
     * Null until onCreateView; findViewById returns null while it is.
     */
    private View mRootView;

    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.CENTER;
    private int mAnimations = AnimAction.ANIM_DEFAULT;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here, before the fragment's view is placed in the dialog, because window
        // features must be requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container is passed only to resolve the root's layout params; attachToRoot is false
        // because the DialogFragment places the view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // settings are skipped.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // Transparent so the root layout's own background is what shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mWidth;
        params.height = mHeight;
        params.gravity = mGravity;
        // ANIM_DEFAULT (-1) keeps the dialog's own animation; anything else is written into
        // windowAnimations.
        if (mAnimations != AnimAction.ANIM_DEFAULT) {
            params.windowAnimations = mAnimations;
        }
        window.setAttributes(params);
    }

    /**
     * 获取布局 ID
     */
    protected abstract int getLayoutId();

    /**
     * 设置弹窗的宽高、位置和动画
     */
    protected abstract void initDialog();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 根据 id 查找 View，视图创建前返回 null
     */
    public <V extends View> V findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * 设置动画，见{@link AnimAction}
     */
    public void setWindowAnimations(int animations) {
        mAnimations = animations;
    }

    /**
     * 全屏宽度 / 全屏高度
     */
    public void setFullScreen(boolean fullWidth, boolean fullHeight) {
        // A false argument leaves that dimension as it is: after setHeight(400),
        // setFullScreen(true, false) keeps the height at 400.
        if (fullWidth) {
            mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (fullHeight) {
            mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
