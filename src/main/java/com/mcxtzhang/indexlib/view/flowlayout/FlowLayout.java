/*
 * Lays out its children in rows, left to right, and starts a new row when the next child would
 * pass the right padding edge, with fixed gaps between items and between rows. The children come
 * from a FlowLayoutAdapter. setAdapter attaches the adapter so that its notifyDataSetChanged calls
 * refresh, which throws away and re-inflates every item view. onMeasure and onLayout use the same
 * wrap test, so the laid-out rows match the measured size.
 */
package com.mcxtzhang.indexlib.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mcxtzhang.indexlib.R;

/**
 * 流式布局：children are laid out left to right and wrap to a new row when the width runs out.
 * width_space and height_space (attributes, or the constructor) are the gaps between items and
 * between rows. Items come from a FlowLayoutAdapter.
 */
public class FlowLayout extends ViewGroup {

    private final float mHorizontalSpacing;
    private final float mVerticalSpacing;
    private FlowLayoutAdapter<?> mAdapter;

    public FlowLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        mHorizontalSpacing = typedArray.getDimension(R.styleable.FlowLayout_width_space, 0);
        mVerticalSpacing = typedArray.getDimension(R.styleable.FlowLayout_height_space, 0);
        typedArray.recycle();
    }

    public FlowLayout(Context context, float horizontalSpacing, float verticalSpacing) {
        super(context);
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    /**
     * 设置适配器，立即按其数据生成条目
     */
    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        mAdapter = adapter;
        // Attaching first lets later data changes on the adapter rebuild this layout.
        adapter.attach(this);
        refresh();
    }

    /**
     * Rebuilds every item view from the adapter.
     */
    void refresh() {
        // Each call drops all item views and inflates them again, so no item view state survives a
        // refresh.
        removeAllViews();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                addView(createItem(mAdapter, i));
            }
        }
    }

    private <T> View createItem(FlowLayoutAdapter<T> adapter, int position) {
        T data = adapter.getItem(position);
        // Inflating against this parent without attaching gives the item the layout params from
        // its XML; refresh adds the view itself.
        View itemView = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutID(position, data), this, false);
        adapter.bindDataToView(new FlowLayoutAdapter.ViewHolder(itemView), position, data);
        // The listener keeps the position and data from the time the item was built.
        itemView.setOnClickListener(v -> adapter.onItemClick(position, data));
        return itemView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child goes on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The first visible child never wraps, so a child wider than the row still gets a row
            // of its own. Example: limit 300, gap 10, three children 120 wide: the row is 120,
            // then 120 + 10 + 120 = 250 fits, then 250 + 10 + 120 = 380 does not, so the third
            // child starts row two.
            if (!first && lineWidth + mHorizontalSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + mVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (first ? 0 : mHorizontalSpacing) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            first = false;
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY uses the given width; AT_MOST uses the widest row plus padding, up to the limit;
        // UNSPECIFIED uses the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x already includes the gap after the previous item, so this is the same test as in
            // onMeasure; x > paddingLeft stops the first item of a row from wrapping.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
