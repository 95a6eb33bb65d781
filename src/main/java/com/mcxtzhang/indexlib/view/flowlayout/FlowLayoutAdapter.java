/*
 * Keeps its own copy of the item data and the FlowLayout it is set on. The layout reads the count,
 * items, layout ids and bindings from it when refreshing, and any data change here calls that
 * layout's refresh.
 */
package com.mcxtzhang.indexlib.view.flowlayout;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowLayout 的适配器：one item view per data element, inflated from getItemLayoutID and filled
 * in bindDataToView. Changing the data through clear/clearAddAll redraws the layout it is set on.
 */
public abstract class FlowLayoutAdapter<T> {

    private final List<T> mDataList = new ArrayList<>();
    private FlowLayout mFlowLayout;

    /**
     * The elements are copied, so later changes to the caller's list do not reach the adapter;
     * null gives an empty adapter.
     */
    public FlowLayoutAdapter(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    public abstract void bindDataToView(ViewHolder holder, int position, T data);

    public abstract void onItemClick(int position, T data);

    /**
     * Called for each item, so different positions can use different layouts.
     */
    public abstract int getItemLayoutID(int position, T data);

    public int getCount() {
        return mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 用新数据替换全部数据
     */
    public void clearAddAll(List<T> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Before setAdapter attaches a layout this does nothing; the layout reads the current data
        // when it is attached.
        if (mFlowLayout != null) {
            mFlowLayout.refresh();
        }
    }

    void attach(FlowLayout flowLayout) {
        mFlowLayout = flowLayout;
    }

    /**
     * 一个条目的 View，按 id 缓存查找结果
     */
    public static class ViewHolder {
        private final View mItemView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            mItemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Each id is looked up with findViewById once and then served from the cache.
            View view = mViews.get(id);
            if (view == null) {
                view = mItemView.findViewById(id);
                mViews.put(id, view);
            }
            // The cast is unchecked: asking for the wrong view type fails with ClassCastException
            // where the result is used.
            return (V) view;
        }

        public ViewHolder setText(int id, CharSequence text) {
            TextView textView = getView(id);
            textView.setText(text);
            return this;
        }
    }
}
