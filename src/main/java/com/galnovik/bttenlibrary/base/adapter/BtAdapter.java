/*
 * Base adapter for ListView and GridView that keeps its items in one list. It notifies observers
 * after each change made through add, addList, remove and clearList. Subclasses implement only
 * getView, using mInflater and getItem.
 */
package com.galnovik.bttenlibrary.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 适配器基类，持有数据列表，子类只写 getView
 */
public abstract class BtAdapter<T> extends BaseAdapter {

    protected Context context;

    protected LayoutInflater mInflater;

    /**
     * Backs getCount and getItem. addList and clearList clear it in place rather than replacing
     * it.
     */
    protected List<T> list = new ArrayList<>();

    public BtAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when earlier items are removed.
        return position;
    }

    /**
     * Returns the live list. Changes made through it do not call notifyDataSetChanged, so the
     * caller must do that.
     */
    public List<T> getList() {
        return list;
    }

    /**
     * 追加一项并刷新
     */
    public void add(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    /**
     * 放入一组数据并刷新：isAppend 为 true 时接在后面(加载下一页)，否则替换原有数据；null 视为空
     */
    public void addList(List<T> items, boolean isAppend) {
        if (!isAppend) {
            list.clear();
        }
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * 移除 position 处的一项并刷新
     */
    public void remove(int position) {
        // A position outside 0..getCount()-1 throws IndexOutOfBoundsException before any refresh
        // happens.
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 清空并刷新
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }
}
