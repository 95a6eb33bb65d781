/*
 * Builds window dialogs whose settings can be given before or after the dialog exists. Each
 * Builder setter stores its value in a field. Once create() has made the dialog, the setter also
 * pushes the value onto it at once through applyWindow or applyCancel; before that, create()
 * applies all stored fields together. create() needs a content view and gets the dialog from the
 * overridable createDialog. It then sets content, cancel rules, queued show listeners and window
 * attributes in that order, and show() creates on first use. The dialog registers itself as its
 * own framework show listener and relays each show to every listener added to it.
 */
package com.mcxtzhang.indexlib.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

import com.mcxtzhang.indexlib.base.action.ActivityAction;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.base.action.DeviceAction;
import com.mcxtzhang.indexlib.base.action.HandlerAction;
import com.mcxtzhang.indexlib.base.action.ResourcesAction;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : Dialog 基类
 *
 * The window has no title and a transparent background, so the content view's own background
 * is what shows. Dialogs are built through {@link Builder}.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener {

    /**
     * Fired by onShow in the order added; adding the same listener twice makes it fire twice per
     * show.
     */
    private final List<BaseDialog.OnShowListener> mShowListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        // Theme 0 is passed to AppCompatDialog, which then takes the dialog theme from the
        // context.
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The no-title feature is requested in the constructor, before any content is set, since
        // window features cannot be requested after content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog is its own single framework show listener; a later setOnShowListener call
        // would replace it and listeners added through addOnShowListener would stop firing.
        super.setOnShowListener(this);
    }

    /**
     * 添加一个显示监听器
     */
    public void addOnShowListener(BaseDialog.OnShowListener listener) {
        mShowListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterates over a copy, so a listener that adds another listener during dispatch does not
        // break the loop; the new one fires from the next show.
        for (BaseDialog.OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    /**
     * 显示监听器
     */
    public interface OnShowListener {

        /**
         * Dialog 显示了
         */
        void onShow(BaseDialog dialog);
    }

    /**
     * A one-method listener for a dialog's confirm button; as a MessageDialog.OnListener it can be
     * handed straight to MessageDialog.Builder#setListener, as a lambda cast to this type.
     */
    public interface OnListener extends MessageDialog.OnListener {
    }

    /**
     * B is the concrete builder type, so the unchecked cast of this to B lets chained setters on a
     * subclass keep returning that subclass.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder>
            implements ActivityAction, ResourcesAction, HandlerAction, DeviceAction {

        /** 上下文对象 */
        private final Context mContext;
        /** Dialog 对象 */
        private BaseDialog mDialog;
        /** Dialog 布局 */
        private View mContentView;

        /** 动画样式 */
        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        /** 重心位置 */
        private int mGravity = Gravity.CENTER;
        /** 宽度和高度 */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * WRAP_CONTENT doubles as "not set yet" for both fields: setContentView only copies the
         * view's size into a field still at WRAP_CONTENT.
         */
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /** 是否能够被取消 */
        private boolean mCancelable = true;
        /** 点击外部是否关闭 */
        private boolean mCanceledOnTouchOutside = true;
        /** 背景是否变暗 */
        private boolean mBackgroundDimEnabled = true;

        /**
         * Listeners added before create wait here; create copies them to the dialog, and after
         * that addOnShowListener goes straight to the dialog.
         */
        private final List<BaseDialog.OnShowListener> mOnShowListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置布局
         */
        public B setContentView(@LayoutRes int id) {
            // Inflated against a throwaway parent so the root keeps its layout width and height.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        /**
         * The root's layout width and height become the window's, unless setWidth/setHeight set
         * them already.
         */
        public B setContentView(View view) {
            mContentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // Example: setWidth(600) then setContentView keeps 600; with no earlier setWidth,
                // a root whose width is MATCH_PARENT makes the width -1. A width set explicitly to
                // WRAP_CONTENT is still replaced by the view's.
                if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    setWidth(params.width);
                }
                if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    setHeight(params.height);
                }
            }
            // After create the new view replaces the dialog's content at once; the
            // setWidth/setHeight calls above have already resized the window.
            if (isCreated()) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        /**
         * 设置动画，已经封装好几种样式，具体可见{@link AnimAction}类
         */
        public B setAnimStyle(int id) {
            mAnimStyle = id;
            // Before create applyWindow does nothing and the value is applied later by create.
            applyWindow();
            return (B) this;
        }

        /**
         * 设置重心位置
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            applyWindow();
            return (B) this;
        }

        /**
         * 设置宽度
         */
        public B setWidth(int width) {
            mWidth = width;
            applyWindow();
            return (B) this;
        }

        /**
         * 设置高度
         */
        public B setHeight(int height) {
            mHeight = height;
            applyWindow();
            return (B) this;
        }

        /**
         * 是否可以取消；不能取消时点击外部也不会关闭
         */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            applyCancel();
            return (B) this;
        }

        /**
         * 点击外部是否关闭
         */
        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            applyCancel();
            return (B) this;
        }

        /**
         * 设置背景是否变暗
         */
        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            applyWindow();
            return (B) this;
        }

        /**
         * Runs only after create; before that the two flags wait for create to apply them.
         */
        private void applyCancel() {
            if (isCreated()) {
                mDialog.setCancelable(mCancelable);
                // Touch-outside closing also needs cancelable: setCancelable(false) with
                // setCanceledOnTouchOutside(true) leaves it off.
                mDialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);
            }
        }

        /**
         * 添加显示监听
         */
        public B addOnShowListener(BaseDialog.OnShowListener listener) {
            if (isCreated()) {
                mDialog.addOnShowListener(listener);
            } else {
                mOnShowListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * 创建
         */
        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before create");
            }
            // Each call makes a new dialog through the createDialog hook, so subclasses can supply
            // another BaseDialog type; theme 0 as in the one-argument constructor.
            mDialog = createDialog(mContext, 0);
            mDialog.setContentView(mContentView);
            applyCancel();
            // mOnShowListeners is not cleared, so a second create re-adds these listeners to the
            // new dialog, while listeners added after the first create stay only on the first
            // dialog.
            for (BaseDialog.OnShowListener listener : mOnShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            // Window attributes come last, so the stored size, gravity, animation and dim setting
            // overwrite whatever the window holds once content and cancel rules are set.
            applyWindow();
            return mDialog;
        }

        /**
         * 创建 Dialog 对象（子类可以重写此方法来改变 Dialog 类型）
         */
        protected BaseDialog createDialog(Context context, int themeId) {
            return new BaseDialog(context, themeId);
        }

        private void applyWindow() {
            // Without a dialog or window nothing is touched; the fields still keep the values for
            // create.
            if (!isCreated() || mDialog.getWindow() == null) {
                return;
            }
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            // ANIM_DEFAULT (-1) keeps the window's current animation; any other value, ANIM_EMPTY
            // (0) included, is written into windowAnimations.
            if (mAnimStyle != AnimAction.ANIM_DEFAULT) {
                params.windowAnimations = mAnimStyle;
            }
            if (mBackgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            // The attributes must be set back for the changed width, height, gravity and animation
            // to take effect.
            window.setAttributes(params);
        }

        /**
         * 显示，第一次调用时创建
         */
        public BaseDialog show() {
            // Only the first show creates; later calls show the same dialog again with its current
            // settings.
            if (!isCreated()) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        /**
         * 销毁当前 Dialog
         */
        public void dismiss() {
            // Does nothing before create; the dialog is kept, so show() can display it again.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        /**
         * 当前 Dialog 是否创建了
         */
        public boolean isCreated() {
            return mDialog != null;
        }

        /**
         * 当前 Dialog 是否显示了
         */
        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        /**
         * 获取 Dialog 对象，创建前为 null
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        /**
         * 获取 Dialog 布局
         */
        public View getContentView() {
            return mContentView;
        }

        /**
         * 根据 id 查找 View
         */
        public <V extends View> V findViewById(int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before findViewById");
            }
            // Searches only the content view's tree and returns null when no view has that id.
            return mContentView.findViewById(id);
        }
    }
}
