/*
 * Builds a bottom-anchored share sheet with two share targets and a close icon, on top of the
 * library BaseDialog builder. The constructor inflates the layout, sets gravity and slide
 * animation, then wires clicks. Callers attach an OnClickListener through setListener and receive
 * a ShareType when a target is tapped. Every click path ends by dismissing the dialog.
 */
package com.galnovik.urban.environmental.debugging.ui.webview.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;

/**
 * 微信分享浮窗
 */
public class HrShareWeChatDialog {

    /**
     * Acts as the click handler for all three child views, so onClick dispatches by view id.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private AppCompatTextView mTvHrShareWeChat;//微信好友
        private AppCompatTextView mTvHrShareWeChatMoments;//微信朋友圈
        private AppCompatImageView mIvHrShareWeChatClose;//关闭
        /**
         * Optional; when null, tapping a target still dismisses the dialog but reports nothing.
         */
        private OnClickListener listener;

        public Builder(Activity activity) {
            super(activity);

            setContentView(R.layout.dialog_hr_share_we_chat);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(AnimAction.ANIM_BOTTOM);

            // Child views with their own listeners consume their taps, so this root listener only
            // fires for taps outside them.
            getContentView().setOnClickListener(view -> dismiss());
            // Must run after setContentView, because findViewById searches the inflated layout.
            initView();
        }

        private void initView() {
            mTvHrShareWeChat = findViewById(R.id.tv_hr_share_we_chat);
            mTvHrShareWeChatMoments = findViewById(R.id.tv_hr_share_we_chat_moments);
            mIvHrShareWeChatClose = findViewById(R.id.iv_hr_share_we_chat_close);

            mTvHrShareWeChat.setOnClickListener(this);
            mTvHrShareWeChatMoments.setOnClickListener(this);
            mIvHrShareWeChatClose.setOnClickListener(this);
        }

        public Builder setListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_hr_share_we_chat) {
                if (listener != null) {
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // showing.
                    listener.onShareItemClick(HrShareWeChatDialog.ShareType.WE_CHAT);
                }
                dismiss();
            } else if (v.getId() == R.id.tv_hr_share_we_chat_moments) {
                if (listener != null) {
                    listener.onShareItemClick(HrShareWeChatDialog.ShareType.WE_CHAT_MOMENTS);
                }
                dismiss();
            } else if (v.getId() == R.id.iv_hr_share_we_chat_close) {
                dismiss();
            }
        }
    }

    public interface OnClickListener {

        void onShareItemClick(ShareType signStatus);

    }

    public enum ShareType {

        WE_CHAT, //微信朋友
        WE_CHAT_MOMENTS //朋友圈
    }

}
