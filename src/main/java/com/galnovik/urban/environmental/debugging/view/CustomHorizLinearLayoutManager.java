package com.galnovik.urban.environmental.debugging.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 功能描述：自定义LayoutManager
 */
public class CustomHorizLinearLayoutManager extends LinearLayoutManager {

    // 是否可滚动，默认不可
    private boolean isScrollEnabled = false;

    public CustomHorizLinearLayoutManager(Context context) {
        super(context);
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
     * 自适应大小的关键代码
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
