/*
 * Builds a dialog holding a single text field, with confirm and cancel actions that close it and
 * hand the typed text or the cancellation to an OnListener. The hint and initial text are set
 * through setters. The soft keyboard is requested shortly after the dialog appears, and the
 * keyboard's Done action takes the same path as the confirm view.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public final class EditDialog {

    public static final class Builder
            extends UIDialog.Builder<Builder>
            implements BaseDialog.OnShowListener, TextView.OnEditorActionListener {

        /**
         * Bound once in the constructor; every setter writes straight into this view.
         */
        private final EditText mInputView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setCustomView(R.layout.ui_edit_dialog);
            setWidth(ConvertUtils.dp2px(240));
            mInputView = findViewById(R.id.et_edit_dialog);
            mInputView.setOnEditorActionListener(this);
            // Registering as a show listener lets onShow request the keyboard each time the dialog
            // appears.
            addOnShowListener(this);
        }



        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }


        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            int length = mInputView.getText().toString().length();
            if (length > 0) {
                // Puts the cursor after the last character; for the text "abc" the selection moves
                // to 3. Empty text is skipped.
                mInputView.setSelection(length);
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(mInputView);
                }
            }, 500);
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                // In both branches the close is requested before the listener is called.
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), TextUtilsX.getText(mInputView));
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done is routed through onClick with the confirm view, so both paths share the
                // same close and callback code; returning true consumes the action.
                onClick(findViewById(R.id.tv_ui_confirm));
                return true;
            }
            return false;
        }

    }

    /**
     * onCancel has an empty default, so callers only need to implement onConfirm.
     */
    public interface OnListener {

        /**
         * 点击确定时
         *
         * @param dialog
         * @param content
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时
         *
         * @param dialog
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
