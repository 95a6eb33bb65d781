/*
 * Builds a loading dialog that touch and back cannot cancel and that does not dim the screen, with
 * an image animation that runs only while it is shown. showSuccess and showError end a load: each
 * shows a toast, makes sure the dialog is showing, tells the DismissListener whether the load
 * succeeded, then closes it.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.StringRes;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.ts.toast.ToastUtils;

import pl.droidsonroids.gif.GifImageView;

public final class LoadingDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {

        private final ImageView mIvLoading;
        private final Animation animation;
        private DismissListener listener;
        private GifImageView gifImageView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.ui_loading_gif_dialog);
            setBackgroundDimEnabled(false);
            setCanceledOnTouchOutside(false);
            setAnimStyle(android.R.style.Animation_Toast);
            setCancelable(false);
            gifImageView = findViewById(R.id.gf_loading_image);


            mIvLoading = findViewById(R.id.iv_loading_dialog);
            // A linear interpolator gives the animation a constant speed, with no easing at either
            // end.
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.image_loading_anim);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
        }

        // The message is not displayed; kept for API compatibility.
        public Builder setMessage(@StringRes int id) {
            return this;
        }

        public Builder setMessage(String text) {
            return this;
        }


        public Builder setListener(DismissListener listener) {
            this.listener = listener;
            return this;
        }

        public void showSuccess() {
            showSuccess("");
        }

        public void showSuccess(String text) {
            ToastUtils.show(text);
            // The dialog is shown first if needed, so the listener fires and the dismiss runs even
            // when this is called before show.
            if (!isShowing()) {
                show();
            }
            if (isShowing()) {
                if (listener != null) {
                    listener.onDismiss(true);
                }
                dismiss();

            }

        }


        public void showError() {
            // Falls back to the common failure string as the toast text.
            showError(getString(R.string.common_fail));
        }

        public void showError(String text) {
            ToastUtils.show(text);
            if (!isShowing()) {
                show();
            }
            if (isShowing()) {
                if (listener != null) {
                    listener.onDismiss(false);
                }
                dismiss();
            }
        }

        @Override
        public BaseDialog show() {
            // The animation is attached on every show and cleared after each dismiss, so it runs
            // only while the dialog is visible.
            mIvLoading.setAnimation(animation);
            return super.show();
        }

        @Override
        public void dismiss() {
            super.dismiss();
            mIvLoading.clearAnimation();
        }
    }


    public interface DismissListener {
        /**
         * success is true when called from showSuccess and false when called from showError.
         */
        void onDismiss(boolean success);
    }
}
