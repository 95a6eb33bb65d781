/*
 * A horizontal LinearLayoutManager with scrolling off by default. While scrolling is off, it
 * splits the list's inner width evenly among all items so every item is visible at once. Turning
 * scrolling on restores normal item widths and horizontal scrolling.
 */
package com.galnovik.urban.environmental.debugging.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 功能描述：自定义LayoutManager
 */
public class CustomHorizLinearLayoutManager extends LinearLayoutManager {

    // 是否可滚动，默认不可
    private boolean isScrollEnabled = false;

    public CustomHorizLinearLayoutManager(Context context) {
        super(context);
        // This constructor forces horizontal layout; the three-argument one keeps the orientation
        // passed in.
        setOrientation(HORIZONTAL);
    }

    public CustomHorizLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }

    /**
     * 不可滚动时每一列占列表宽度的等分，所有列都能显示
     */
    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        if (!isScrollEnabled && getItemCount() > 0) {
            // Integer division: an inner width of 1000 px with 3 items gives 333 px each, leaving
            // 1 px unused. The width goes into the child's layout params before the parent
            // measures it.
            child.getLayoutParams().width = (getWidth() - getPaddingLeft() - getPaddingRight()) / getItemCount();
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    /**
     * 自适应大小的关键代码
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
