/*
 * Callbacks an XListView uses for refresh and for loading the next page.
 */
package com.galnovik.bttenlibrary.view.xlist;

/**
 * XListView 的刷新、加载更多回调
 */
public interface IXListViewListener {

    void onRefresh();

    void onLoadMore();
}
