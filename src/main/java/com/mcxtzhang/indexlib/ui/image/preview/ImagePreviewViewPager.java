/*
 * A ViewPager that catches the two listed exception types from the standard intercept check. When
 * either is thrown it returns false, so the touch is not intercepted and goes on to the child page
 * instead of crashing dispatch.
 */
package com.mcxtzhang.indexlib.ui.image.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 图片预览
 */
public class ImagePreviewViewPager extends ViewPager {
    public ImagePreviewViewPager(@NonNull Context context) {
        super(context);
    }

    public ImagePreviewViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException exception) {
            return false;
        }
    }
}
