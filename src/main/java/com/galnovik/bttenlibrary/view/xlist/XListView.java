/*
 * List view that asks its listener for the next page when the user scrolls to the end and stops,
 * or taps the footer. A zero-height header sits at position 0, and a text footer, hidden until
 * paging is enabled, shows the normal or loading text. mPullLoading blocks repeat requests from
 * the moment a load starts until stopLoadMore or disabling paging clears it.
 */
package com.galnovik.bttenlibrary.view.xlist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 分页列表：开启加载更多后底部显示"查看更多"，滑到底部或点击时回调 onLoadMore，数据回来后调用 stopLoadMore。
 * 第 0 行是(收起的)下拉刷新表头，所以 onItemClick 的 position 比数据下标大 1；
 * 下拉刷新由外层 SwipeRefreshLayout 负责，表头一直收起。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    private static final String TEXT_NORMAL = "查看更多";
    private static final String TEXT_LOADING = "正在加载...";

    private final TextView mFooterView;

    private IXListViewListener mListener;

    private boolean mPullLoading;
    private boolean mEnablePullLoad;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 表头：空的容器，高度为 0
        LinearLayout header = new LinearLayout(context);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // Passing false for selectable keeps the header from receiving item clicks.
        addHeaderView(header, null, false);
        mFooterView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mFooterView.setPadding(padding, padding, padding, padding);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.GRAY);
        mFooterView.setText(TEXT_NORMAL);
        mFooterView.setVisibility(GONE);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The footer counts in getCount, so it is the last position checked in
        // onScrollStateChanged.
        addFooterView(mFooterView, null, false);
        // The list is its own scroll listener; a later setOnScrollListener call replaces it, and
        // scroll-triggered loading stops.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    /**
     * 本列表不做下拉刷新(由外层 SwipeRefreshLayout 负责)，表头保持收起
     */
    public void setPullRefreshEnable(boolean enable) {
    }

    /**
     * 还有下一页时开启
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Turning paging off also clears the in-flight flag, so re-enabling can load again without
        // stopLoadMore.
        if (!enable) {
            mPullLoading = false;
        }
        mFooterView.setText(TEXT_NORMAL);
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * 一页加载结束
     */
    public void stopLoadMore() {
        mPullLoading = false;
        mFooterView.setText(TEXT_NORMAL);
    }

    private void startLoadMore() {
        // Each guard matters: a hidden footer can still be the last position, a load may already
        // be running, or there may be no listener.
        if (!mEnablePullLoad || mPullLoading || mListener == null) {
            return;
        }
        mPullLoading = true;
        mFooterView.setText(TEXT_LOADING);
        mListener.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This is checked only when scrolling stops with the last row visible. Example: 20 rows
        // plus header and footer make getCount 22, so it fires when position 21 is showing.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
