/*
 * Wraps a FlowLayout in a ScrollView that never overscrolls. The FlowLayout styleable's
 * width_space and height_space are read from XML, defaulting to 0, and passed as the inner
 * layout's horizontal and vertical spacing. The inner layout is built once in the constructor,
 * setAdapter forwards to it, and getFlowLayout exposes it.
 */
package com.mcxtzhang.indexlib.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.mcxtzhang.indexlib.R;

public final class FlowLayoutScrollView extends ScrollView {

    private FlowLayout   flowLayout;
    private Context context;

    public FlowLayoutScrollView(Context context) {
        this(context, null);
    }

    public FlowLayoutScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        setOverScrollMode(OVER_SCROLL_NEVER);
        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FlowLayout);
        float horizontalSpacing = typedArray.getDimension(R.styleable.FlowLayout_width_space, 0);
        float verticalSpacing = typedArray.getDimension(R.styleable.FlowLayout_height_space, 0);
        typedArray.recycle();

        // This layout is the ScrollView's single direct child, so other views must be added to it
        // rather than to this class.
        flowLayout = new FlowLayout(context, horizontalSpacing, verticalSpacing);

        addView(flowLayout);
    }

    /**
     * 设置适配器
     */
    public void setAdapter(FlowLayoutAdapter adapter) {
        flowLayout.setAdapter(adapter);
    }

    public FlowLayout getFlowLayout(){
        return flowLayout;
    }

}
