/*
 * Runs a CountDownTimer for a given number of seconds and keeps the milliseconds left, which
 * getProgress() turns into a fraction for subclasses to draw. Each tick stores the time left,
 * redraws the view and passes the tick to the listener. A restart, a direct stop or a detach
 * cancels the timer, so no more callbacks come.
 */
package com.mcxtzhang.indexlib.view.countdowncircleprogress;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * 倒计时进度的基类：startCountDown runs a timer of the given seconds, ticking every 100 ms;
 * getProgress() is the part of the time that is left (1 to 0), which subclasses draw.
 */
public abstract class BaseCountDownCircleProgressView extends View {

    private CountDownTimer mTimer;
    private long mTotalMillis;
    private long mLeftMillis;

    public BaseCountDownCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时，seconds 秒；a running count-down is stopped first.
     */
    public void startCountDown(long seconds, OnCountDownListener listener) {
        stopCountDown();
        // Negative seconds are clamped to 0; with a total of 0 the timer finishes at once and
        // getProgress() returns 0.
        mTotalMillis = Math.max(0, seconds) * 1000;
        mLeftMillis = mTotalMillis;
        mTimer = new CountDownTimer(mTotalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                mLeftMillis = millisUntilFinished;
                invalidate();
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // The last tick can come before zero, so onFinish sets 0 itself for the final
                // draw.
                mLeftMillis = 0;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    /**
     * 停止倒计时，不再回调
     */
    public void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    protected float getProgress() {
        // Example: 10 s in total with 2500 ms left gives 0.25.
        return mTotalMillis <= 0 ? 0 : (float) mLeftMillis / mTotalMillis;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the timer from redrawing a view that is no longer attached.
        stopCountDown();
        super.onDetachedFromWindow();
    }

    public interface OnCountDownListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
