/*
 * Callback that receives the filter item a user tapped in the popup list.
 */
package com.galnovik.bttenlibrary.filter;

public interface FilterClickListener {
    void onFilterItemClick(FilterPopupBean.DataBean dataBean);
}
