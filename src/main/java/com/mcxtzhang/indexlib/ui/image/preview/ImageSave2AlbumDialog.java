/*
 * A bottom dialog with a save button and a cancel button. Each button press reports to an optional
 * listener and then dismisses the dialog.
 */
package com.mcxtzhang.indexlib.ui.image.preview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;

/**
 * 保存图片对话框
 */
public class ImageSave2AlbumDialog {
    /**
     * onCancelClick has an empty default, so callers can pass a lambda for the save action alone.
     */
    public interface OnSave2AlbumClickListener {
        /**
         * 保存到相册
         */
        void onSave2AlbumClick();

        /**
         * 取消
         */
        default void onCancelClick() {
        }
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {
        private OnSave2AlbumClickListener listener;

        public Builder(Activity activity) {
            super(activity);
            // The content view must be set before initView, which looks up both buttons inside it.
            setContentView(R.layout.dialog_image_save2_album);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            initView();
        }

        private void initView() {
            TextView tvSave2Album = findViewById(R.id.tv_dialog_image_save2_album);
            TextView tvCancel = findViewById(R.id.tv_dialog_image_save2_album_cancel);
            tvSave2Album.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both buttons follow the same order: notify the listener if one is set, then dismiss.
            if (view.getId() == R.id.tv_dialog_image_save2_album) {
                if (listener != null) {
                    listener.onSave2AlbumClick();
                }
                dismiss();
            } else if (view.getId() == R.id.tv_dialog_image_save2_album_cancel) {
                if (listener != null) {
                    listener.onCancelClick();
                }
                dismiss();
            }
        }

        /**
         * Returns the builder so calls can be chained before show.
         */
        public Builder setListener(OnSave2AlbumClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
