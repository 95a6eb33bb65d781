/*
 * Generic builder for centered dialogs with the iOS-style animation. Each dialog has a title, a
 * slot for custom content and cancel and confirm buttons. Subclasses add their body through
 * setCustomView and handle the two button clicks by overriding onClick, which does nothing here.
 * The B type parameter makes every setter return the subclass type, so chained calls keep the
 * subclass's own methods. autoDismiss lets a subclass close the dialog only while auto-dismiss is
 * on.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;

public final class UIDialog {

    public static class Builder<B extends UIDialog.Builder>extends BaseDialog.Builder<B> implements View.OnClickListener {

        private final ViewGroup mContainerLayout;

        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final View mLineView;

        /**
         * True by default, so buttons close the dialog unless setAutoDismiss(false) is called.
         */
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.CENTER);

            mContainerLayout = findViewById(R.id.ll_ui_container);

            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mLineView = findViewById(R.id.v_ui_line);
            mConfirmView = findViewById(R.id.tv_ui_confirm);

            // The builder listens to both buttons, and subclasses tell them apart by view id in
            // onClick.
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public B setCustomView(@LayoutRes int id) {
            // Inflating with the container as parent but not attaching gives the view the
            // container's layout params. The overload below then inserts it.
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, mContainerLayout, false));
        }

        public B setCustomView(View view) {
            // Index 1 places the view right after the container's first child, so the container
            // must already have at least one child. A second call inserts at 1 again and pushes
            // the earlier view down.
            mContainerLayout.addView(view, 1);
            return (B) this;
        }

        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            // A null or empty title hides the title view and a non-empty one shows it, so setting
            // a title again restores it.
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public B setCancel(CharSequence text) {
            // A non-empty text only sets the label. It does not show again a button or line hidden
            // by an earlier empty call, and it does not make the dialog cancelable again.
            if (text != null && !"".equals(text.toString())) {
                mCancelView.setText(text);
            } else {
                mLineView.setVisibility(View.GONE);
                mCancelView.setVisibility(View.GONE);
                // 没有取消按钮时，不允许通过返回键或点击外部关闭
                setCancelable(false);
            }
            return (B) this;
        }

        public B setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public B setConfirm(CharSequence text) {
            // Unlike cancel, an empty confirm text keeps the button visible with no label.
            mConfirmView.setText(text);
            return (B) this;
        }

        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        public void autoDismiss() {
            // For subclasses to call from onClick; with auto-dismiss off, the dialog stays open
            // and the subclass must close it.
            if (mAutoDismiss) {
                dismiss();
            }
        }

        /**
         * No-op here; subclasses such as MessageDialog's builder override it to act on the confirm
         * and cancel ids.
         */
        @Override
        public void onClick(View view) {

        }
    }
}
