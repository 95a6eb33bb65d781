/*
 * Receives the row picked in FilterPopupWindow, already marked checked.
 */
package com.mcxtzhang.indexlib.ui.popupwindow;

/**
 * 选择列表项
 */
public interface FilterItemClickListener {
    void onFilterPopItemClick(FilterPopupBean.DataBean itemBean);
}
