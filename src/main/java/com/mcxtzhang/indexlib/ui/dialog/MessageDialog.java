/*
 * Builds a confirm/cancel message dialog on top of UIDialog's builder. It puts a message layout
 * into the custom-view slot, sets the width to 240dp and sets a default title. The confirm and
 * cancel clicks first run autoDismiss and then call the OnListener. OnListener's onCancel does
 * nothing by default, so callers only need to implement onConfirm.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.utils.ConvertUtils;

public final class MessageDialog {

    public static final class Builder
            extends UIDialog.Builder<Builder> {

        private final TextView mMessageView;
        private MessageDialog.OnListener mListener;

        public Builder(Context context) {
            super(context);
            // The message layout has to be added before the findViewById below, because the
            // message TextView lives inside it.
            setCustomView(R.layout.ui_message_dialog);
            setWidth(ConvertUtils.dp2px(240));
            mMessageView = findViewById(R.id.tv_message_message);
            setTitle("提示");
        }

        public Builder setMessageGravity(int id) {
            mMessageView.setGravity(id);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // Lets a message longer than the view scroll inside the TextView.
            mMessageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            return this;
        }

        public Builder setListener(MessageDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Replaces UIDialog's empty handler. UIDialog registers this builder on the cancel and
         * confirm views, which are the two ids checked here.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.tv_ui_confirm) {
                // The dialog closes before the listener runs, if auto-dismiss is on. The listener
                // still gets the same dialog object from getDialog().
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }

            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);
        /**
         * Empty by default, so a tap on cancel with a listener that lacks this method only closes
         * the dialog.
         */
        default void onCancel(BaseDialog dialog) {

        }



    }
}
