/*
 * Finds child views by id and caches them in a SparseArray kept in the parent view's tag, so
 * repeated lookups for a recycled list row skip findViewById.
 */
package com.galnovik.bttenlibrary.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项控件缓存：首次查找后存入 convertView 的 tag
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The tag must be unset or already hold this cache; any other tag object fails the cast.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A missing id caches null, so it is searched again on the next call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
