/*
 * Runs speech dictation inside a dialog that uses the iOS-style animation. The constructor
 * inflates the views, takes the AnimationDrawable from the image's background and creates and
 * configures a SpeechRecognizer for Mandarin cloud dictation with JSON results. The Builder is
 * itself the recognizer's init and speech listener. Volume changes start or stop the animation,
 * and the end of speech swaps the listening view for the converting view. The first result or
 * error is passed to the RecognizerDialogListener and the dialog then closes.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;

/**
 * 智能语音识别对话框
 */
public class RecognizerDialog  {

    /**
     * Listening starts in the constructor, before show(). Results or errors that arrive before
     * setListener is called are not forwarded, though the dialog still closes. Closing the dialog
     * by back or a tap outside cancels and destroys the recognizer.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements InitListener, RecognizerListener {

        private final FrameLayout mFlRecognizerConvertContainer;
        private RecognizerDialogListener listener;
        private LinearLayout mLlRecognizerListenerContainer;
        private ImageView mIvRecognizerListenerView;
        /**
         * The background of the listening image must be an AnimationDrawable, or the cast in the
         * constructor throws ClassCastException.
         */
        private final AnimationDrawable animationDrawable;
        private SpeechRecognizer speechRecognizer;
                
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_recognizer);
            setAnimStyle(AnimAction.ANIM_IOS);
            mFlRecognizerConvertContainer = findViewById(R.id.fl_recognizer_convert_container);
            mLlRecognizerListenerContainer = findViewById(R.id.ll_recognizer_listener_container);
            mIvRecognizerListenerView = findViewById(R.id.iv_recognizer_listener_view);
            animationDrawable = (AnimationDrawable) mIvRecognizerListenerView.getBackground();
            initSpeechRecognizer(context);
        }

        private void initSpeechRecognizer(Context context) {
            // 初始化识别对象
            speechRecognizer = SpeechRecognizer.createRecognizer(context, this);
            // 设置听写参数
            speechRecognizer.setParameter("cloud_grammar", null);
            speechRecognizer.setParameter("subject", null);
            speechRecognizer.setParameter("result_type","json");
            speechRecognizer.setParameter("engine_type", "cloud"); // 设置听写引擎
            speechRecognizer.setParameter("language", "zh_cn");
            speechRecognizer.setParameter("accent", "mandarin"); // 设置语言区域
            speechRecognizer.setParameter("vad_bos", "4000"); // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
            speechRecognizer.setParameter("vad_eos", "1000"); // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
            speechRecognizer.setParameter("asr_ptt","1"); // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点

            // The Builder also receives the recognition callbacks, so every handler below runs
            // against this dialog's views.
            speechRecognizer.startListening(this);
        }

        @Override
        protected BaseDialog createDialog(Context context, int themeId) {
            BaseDialog dialog = super.createDialog(context, themeId);
            // An OnCancelListener runs when the dialog is cancelled, as by back or a tap outside,
            // and not on a plain dismiss() call.
            dialog.setOnCancelListener(d -> {
                speechRecognizer.cancel();
                speechRecognizer.destroy();
            });
            return dialog;
        }

        @Override
        public void onInit(int i) {

        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // Any volume above zero runs the wave animation, and zero or less stops it, so it only
            // moves while sound is picked up.
            if (i > 0){
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
        }

        @Override
        public void onEndOfSpeech() {
            // Hides the listening view and shows the converting view while the recognized text is
            // still pending.
            mFlRecognizerConvertContainer.setVisibility(View.VISIBLE);
            mLlRecognizerListenerContainer.setVisibility(View.GONE);
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            if (listener != null){
                listener.onResult(recognizerResult, b);
            }
            // Closes on the first call whatever b holds, so only that first result reaches the
            // listener.
            dismiss();
        }

        @Override
        public void onError(SpeechError speechError) {
            if (listener != null){
                listener.onError(speechError);
            }
            // Errors also close the dialog, whether or not a listener was set.
            dismiss();
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }

        public Builder setListener(RecognizerDialogListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
