/*
 * Builds a centred, non-cancelable dialog whose icon, tip text and text colour switch between a
 * normal state and a cancel state. Callers drive the state with changeStatus and read it back with
 * isCancel.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class AudioDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>{

        /**
         * Current state; it starts false, the normal state.
         */
        private boolean mCancelSend;

        private  TextView mTvAudioDialogTips;

        private  ImageView mIvAudioDialogTips;
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_audio_dialog);
            setCancelable(false);
            setGravity(Gravity.CENTER);
            setAnimStyle(AnimAction.ANIM_IOS);
            mIvAudioDialogTips = findViewById(R.id.iv_audio_dialog_tips);
            mTvAudioDialogTips = findViewById(R.id.tv_audio_dialog_tips);
        }
        public boolean isCancel(){
            return mCancelSend;
        }
        /**
         * 切换状态：是否进入取消状态
         */
        public Builder changeStatus(boolean cancel) {
            // A call with the value already held returns at once, so repeated calls cause no
            // redraw.
            if(mCancelSend == cancel){
                return this;
            }
            // The views change only while the dialog is showing, but the flag below is stored in
            // either case.
            if(isShowing()) {
                if (cancel) {
                    mIvAudioDialogTips.setImageDrawable(getDrawable(R.mipmap.icon_recall));
                    mTvAudioDialogTips.setTextColor(Color.parseColor("#E86E7B"));
                    TextUtilsX.setText(mTvAudioDialogTips, getString(R.string.tips_recall_bytouch));
                } else {
                    mIvAudioDialogTips.setImageDrawable(getDrawable(R.mipmap.ic_speak_shund));
                    mTvAudioDialogTips.setTextColor(getColor(R.color.white));
                    TextUtilsX.setText( mTvAudioDialogTips,getString(R.string.tips_canrecall_bytouch));
                }
            }
            mCancelSend = cancel;
            return this;
        }
    }
}
