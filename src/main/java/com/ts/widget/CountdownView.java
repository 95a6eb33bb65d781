/*
 * Turns a text view into a 60-second countdown by posting itself as a Runnable on the view's
 * queue. start saves the text and disables the view. Each run shows the seconds left and reposts
 * one second later; at zero the saved text and enabled state come back. A non-null saved text
 * marks a countdown in progress.
 */
package com.ts.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮：start 后不可点并显示剩余秒数，结束后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时秒数 */
    private static final int TOTAL_SECOND = 60;

    private int mCurrentSecond;

    private CharSequence mRecordText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Records whatever text is showing now as the text to restore.
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        post(this);
    }

    private void stop() {
        removeCallbacks(this);
        setText(mRecordText);
        setEnabled(true);
        mRecordText = null;
    }

    @Override
    public void run() {
        // Shows 60 down to 1, one each second, then restores the text at about 60 s.
        if (mCurrentSecond == 0) {
            stop();
        } else {
            setText(mCurrentSecond + " 秒");
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 倒计时中被移出窗口的，重新加入后接着倒计时
        if (mRecordText != null) {
            // Cleared first so only one tick chain runs; the count resumes from where it stopped.
            removeCallbacks(this);
            post(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
