/*
 * Image view that, once enable() is called, draws through its own matrix and supports pinch zoom,
 * double-tap zoom and panning while zoomed. The drawn matrix is a fit-and-center base matrix
 * followed by a user matrix holding zoom and pan. Every gesture changes only the user matrix, and
 * applyMatrix then recomputes the combination and keeps the image edges against the view.
 */
package com.galnovik.bttenlibrary.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：enable 后支持双指缩放、双击放大/还原、放大后拖动
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Fits the drawable inside the view and centers it; resetMatrix rebuilds it.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Holds zoom and pan from gestures, applied after the base matrix; its X scale is what
     * getScale reports.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * The combination actually handed to the ImageView.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    /**
     * Until enable() is called, the view behaves as a plain image view.
     */
    private boolean isEnable;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Skips a pinch that would zoom in past 4x or zoom out below 1x.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > 1f || factor > 1f)) {
                    // Clamps the factor so scale times factor stays in 1..4. Example: at scale 3,
                    // a factor of 1.5 becomes 4/3, landing exactly on 4.
                    factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 1.01 rather than 1 allows for float error, so a zoom that has returned near 1
                // counts as unzoomed.
                float target = getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > 1.01f) {
                    // Scroll distances are old position minus new, so they are negated to move the
                    // image with the finger.
                    mSuppMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    /**
     * 开启缩放
     */
    public void enable() {
        isEnable = true;
        // The MATRIX scale type is required for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        resetMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** 图片适应控件、居中 */
    private void resetMatrix() {
        Drawable drawable = getDrawable();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // Without a drawable, a laid-out size or a positive intrinsic width, the base stays
        // identity; the size-change and drawable-change hooks run this again later.
        if (drawable != null && getWidth() > 0 && getHeight() > 0 && drawable.getIntrinsicWidth() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** 放大后不让图片边缘离开控件 */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        if (drawable != null) {
            mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
            // An image narrower than the view is centered; a wider one is shifted so no gap shows
            // at either side. Example: view 1000 and image spanning -1500..500 give dx 500, so the
            // image's right edge meets the view's.
            float dx = mRect.width() <= getWidth() ? (getWidth() - mRect.width()) / 2 - mRect.left
                    : Math.max(Math.min(0, -mRect.left), getWidth() - mRect.right);
            float dy = mRect.height() <= getHeight() ? (getHeight() - mRect.height()) / 2 - mRect.top
                    : Math.max(Math.min(0, -mRect.top), getHeight() - mRect.bottom);
            // The correction is folded into the user matrix so later gestures start from the
            // corrected position, and the combined matrix is then rebuilt.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        setImageMatrix(mDrawMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (isEnable) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isEnable) {
            resetMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // 放大时自己处理拖动，不让外层 ViewPager 翻页
        if (getParent() != null) {
            // Parent interception is blocked while zoomed or with two fingers down, so panning or
            // pinching is not taken as a page swipe; at 1x, a one-finger swipe still reaches the
            // parent.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        return true;
    }
}
