/*
 * Slides a view out while a RecyclerView is being dragged and slides it back after scrolling has
 * been idle for intervalTime milliseconds. startTime records the last drag or fling. Both the drag
 * branch and the delayed ViewRunnable compare against startTime, so only the last pause in a burst
 * of scrolls brings the view back.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.home;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.mvparm.R;

/**
 * @desc rcv滑动动画
 */

public class RecycleViewOnScrollListener extends RecyclerView.OnScrollListener {
    private View view;
    private long startTime = 0;
    /**
     * The quiet time in milliseconds, used both as the delay before the view returns and as the
     * minimum gap before the out animation plays again.
     */
    private int intervalTime = 1250;
    private ViewRunnable runnable;
    private Animation outAnim, inAnim;
    private Context mContext;


    public RecycleViewOnScrollListener(Context context, View view) {
        this.view = view;
        mContext = context;
        runnable = new ViewRunnable();
        outAnim = AnimationUtils.loadAnimation(context, R.anim.right_out_anim);
        // fillAfter keeps the view at its slid-out position after the animation ends; the in
        // animation does the same at its end position.
        outAnim.setFillAfter(true);

        inAnim = AnimationUtils.loadAnimation(context, R.anim.right_in_anim);
        inAnim.setFillAfter(true);

    }

    /**
     * Returns this so calls can be chained after the constructor.
     */
    public RecycleViewOnScrollListener setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        return this;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                //停止滑动后延时移回
                view.removeCallbacks(runnable);
                // Any pending return is removed before a new one is posted, so only the latest
                // idle moment is counted.
                view.postDelayed(runnable, intervalTime);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                //开始拖动时移出
                long tempTime = System.currentTimeMillis();
                // With the default 1250: a drag at 0 plays the out animation, and a second drag at
                // 1000 does not, because only 1000 has passed. A startTime of 0 means no earlier
                // scroll was recorded.
                if ((tempTime - startTime) >= intervalTime || startTime == 0) {
                    view.startAnimation(outAnim);
                }
                startTime = System.currentTimeMillis();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                startTime = System.currentTimeMillis();
                break;
        }
    }


    /**
     * Runs once, intervalTime after the list goes idle. Suppose it was posted at 300 for 1550, but
     * a drag at 1000 reset startTime. At 1550 only 550 has passed, so the view stays hidden until
     * a later idle event posts the runnable again.
     */
    class ViewRunnable implements Runnable {
        @Override
        public void run() {
            //停止 时间过长
            if ((System.currentTimeMillis() - startTime) >= intervalTime) {
                if (view != null && mContext != null) {
                    view.startAnimation(inAnim);
                }
            }
        }
    }
}
