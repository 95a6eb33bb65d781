package com.galnovik.urban.environmental.purchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that takes the full height of its rows, so it can sit inside a ScrollView and scroll
 * with the rest of the page.
 */
public class CopyListView extends ListView {

    public CopyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * Redraws the rows after the adapter's data changed and measures the list again for its new
     * height.
     */
    public void notifyChangeDataSet() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof BaseAdapter) ((BaseAdapter) adapter).notifyDataSetChanged();
        requestLayout();
    }
}
