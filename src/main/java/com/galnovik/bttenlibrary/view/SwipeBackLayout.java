/*
 * Lets the user close an Activity by dragging its content in from the left edge. attachToActivity
 * moves the window's existing content into this layout. ViewDragHelper then captures that content
 * only on left-edge drags, keeps it between 0 and the layout width, and on release settles it
 * fully out or back to 0. When the content reaches the right edge, the Activity finishes with no
 * exit animation.
 */
package com.galnovik.bttenlibrary.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * 右滑返回：从屏幕左边缘向右拖动页面，超过三分之一宽度松手时关闭 Activity
 */
public class SwipeBackLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;

    private Activity mActivity;

    private View mContentView;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Returning false means touches elsewhere never start a drag; capture happens only
                // through the edge callback below.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                mDragHelper.captureChildView(mContentView, pointerId);
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Clamping to 0..width stops the page from moving left of its start or past the
                // right side.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getWidth();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Example: with width 1080 the threshold is 360, so releasing at 400 slides the
                // page out and finishes, while releasing at 300 slides it back.
                boolean finish = releasedChild.getLeft() > getWidth() / 3;
                mDragHelper.settleCapturedViewAt(finish ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                // The isFinishing check keeps later settle frames at the right edge from calling
                // finish again.
                if (left >= getWidth() && mActivity != null && !mActivity.isFinishing()) {
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                }
            }
        });
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 把 Activity 的页面内容放进本布局
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child is the page content; it is moved here and this layout takes its
        // place. Until this runs, mContentView is null and touch handling falls back to
        // FrameLayout's default.
        mContentView = decor.getChildAt(0);
        decor.removeView(mContentView);
        addView(mContentView);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mContentView != null && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mContentView == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees the moves
        // and the release.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation one frame and asks for another frame until it ends.
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
