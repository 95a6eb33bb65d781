/*
 * Counts down a number of seconds by reposting one Runnable to this view every second. addTime
 * changes the remaining seconds and redraws at once, and start schedules the tick again. Each tick
 * decrements, redraws and then either reposts or, at zero, calls the listener and stops. Detaching
 * from the window removes the pending tick.
 */
package com.galnovik.urban.environmental.operationmaintenance.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文本：addTime 加入剩余秒数，start 后每秒减一并显示剩余时间，归零时回调 Listener
 */
public class CountDownTimerView extends AppCompatTextView {

    /**
     * 剩余秒数
     */
    private long time;
    private Listener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The guard keeps time from dropping below 0 when a tick runs after time has already
            // reached 0.
            if (time > 0) time--;
            showTime();
            // Reaching zero stops reposting, so each run of start calls the listener at most once.
            if (time <= 0) {
                if (listener != null) listener.onCountDownFinish();
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 增加剩余时间（秒），负数按 0 处理
     */
    public void addTime(long seconds) {
        time = Math.max(0, time + seconds);
        showTime();
    }

    /**
     * 开始计时；重复调用只保留一个计时任务
     */
    public void start() {
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    private void showTime() {
        // For example, 90061 s shows 1天01:01:01, while 3725 s has no day part and shows 01:02:05.
        long day = time / 86400, hour = time % 86400 / 3600, minute = time % 3600 / 60, second = time % 60;
        setText(day > 0 ? String.format(Locale.CHINA, "%d天%02d:%02d:%02d", day, hour, minute, second)
                : String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the tick means a detached view stops counting and never calls the listener.
        // start has to be called again after reattaching.
        removeCallbacks(tick);
    }

    public interface Listener {
        void onCountDownFinish();
    }
}
