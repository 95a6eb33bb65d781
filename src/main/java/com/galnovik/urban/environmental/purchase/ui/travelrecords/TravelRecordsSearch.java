/*
 * Searches records by the text typed into ed_search and lists them in a TravelRecordsAdapter.
 * Nothing is requested until the keyboard's search action runs the one-argument setData for page 1
 * through a LoadSubscriber. Pull-to-refresh and load-more use the three-argument setData with a
 * plain Subscriber. currPage is updated only by successful responses and is read by loadMore. An
 * item callback with action 1 opens TravelRecordsListActivity with the "adminid" and "name" extras
 * that activity reads. The clear icon beside the field is shown or hidden by a text watcher.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TraveRecordsbean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter.TravelRecordsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Objects;

import rx.Subscriber;

public class TravelRecordsSearch extends ActivitySupport implements TravelRecordsAdapter.onClickType, SwipeRefreshLayout.OnRefreshListener {

    private TravelRecordsAdapter adapter;
    private ImageView img_clear;
    private LinearLayout ll_toolbar;
    private RecyclerView recyclerview;
    private TextView tv_cancel;
    private int currPage = 1;
    private LoadManager loadManager;
    private EditText ed_search;
    private int systemCode;
    private SwipeRefreshLayout swipeRefresh;

    @Override
    protected int getLayoutResId() {

        return R.layout.ptv_travel_schedule_search;
    }

    @Override
    protected void initView() {
        ll_toolbar = findView(R.id.ll_toolbar);
        ed_search = findView(R.id.ed_search);
        tv_cancel = findView(R.id.tv_cancel);
        recyclerview = findView(R.id.recyclerview);
        img_clear = findView(R.id.img_clear);
        swipeRefresh = findView(R.id.swipeRefresh);
        // The loading and empty states are driven through this manager, built on the root view of
        // the cancel button.
        loadManager = new LoadManager(tv_cancel.getRootView());
        initAdapter();
    }


    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the value of EditorInfo.IME_ACTION_SEARCH, so only the search key triggers
                // a query. Returning false leaves the event unconsumed.
                if (3 == actionId) {
                    playDi();
                    hideSoftByFocus();
                    // A new search always starts again from page 1.
                    currPage = 1;
                    setData(getTextView(ed_search));
                }
                return false;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
        img_clear.setOnClickListener(this);
        // The clear icon starts hidden and is then controlled by the watcher.
        bindWatcher(ed_search, img_clear);
    }

    private void loadMore() {
        // Asks for the page after the last one loaded: with currPage 2, page 3 is requested.
        // The current search text goes as teamType, with typeDept empty.
        setData(currPage + 1, "", getTextView(ed_search));
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new TravelRecordsAdapter(R.layout.travel_records_item);
        recyclerview.setAdapter(adapter);
        // Item actions come back through onClick(int, int) below.
        adapter.setOnClickType(this);
    }

    @Override
    protected void initData() {
        initToolbar();
        // Shows the content state at once, since no request is made until the user searches.
        loadManager.loadSuccess();
    }

    /**
     * Always asks for page 1 with typeDept empty. The LoadSubscriber's retry repeats the call with
     * the same captured text.
     */
    private void setData(String teamType) {
        HttpManager.getTravelRecordsList("", teamType, String.valueOf(1),
                new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<TraveRecordsbean>>() {
                    @Override
                    public void onReload() {
                       setData(teamType);
                    }

                    @Override
                    public void onResult(List<TraveRecordsbean> list) {
                        swipeRefresh.setRefreshing(false);
                        currPage = 1;
                        if (VerificationUtil.getSize(list) > 0) {
                            adapter.setNewData(list);
                            loadManager.loadSuccess();
                        } else {
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        }
                    }
                }));
    }
    /**
     * Unlike the list screen, load-more here ends only when a later page comes back empty. For
     * example, page 3 returning 4 items is appended and load-more stays open, then an empty page 4
     * calls loadMoreEnd. A non-empty page 1 replaces the data without changing the load-more
     * state.
     */
    private void setData(final int page, String typeDept, String teamType) {
        Subscriber subscriber = new Subscriber<List<TraveRecordsbean>>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // Only load-more requests mark the footer as failed. A failed refresh just stops
                // the spinner and shows the toast.
                if (page > 1) {
                    adapter.loadMoreFail();
                }
                ShowToast.showToast(TravelRecordsSearch.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<TraveRecordsbean> list) {
                swipeRefresh.setRefreshing(false);
                // currPage moves only on success, so a failed load-more retries the same page
                // number.
                currPage = page;
                if (VerificationUtil.getSize(list) > 0) {
                    if (currPage == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    if (currPage == 1) {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    } else {
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        };
        HttpManager.getTravelRecordsList(typeDept, teamType, String.valueOf(page), subscriber);
    }

    /**
     * From API 19 the toolbar grows by the status bar height and is padded down by the same
     * amount. For example, a 56px toolbar with a 24px status bar becomes 80px tall with 24px top
     * padding.
     */
    private void initToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_toolbar.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            layoutParams.height += statusBarHeight;
            ll_toolbar.setPadding(ll_toolbar.getPaddingLeft(), statusBarHeight, ll_toolbar.getPaddingRight(), 0);
        }
    }

    @Override
    public void onClick(int pos, int typeAction) {
        // Action 0 only plays the click sound. Action 1 also opens the record list for that item's
        // id and username.
        if (typeAction == 0) {
            playDi();
        } else if (typeAction == 1) {
            playDi();
            Bundle bundle = new Bundle();
            bundle.putString("adminid", Objects.requireNonNull(adapter.getItem(pos)).getId());
            bundle.putString("name", Objects.requireNonNull(adapter.getItem(pos)).getUsername());
            jump(TravelRecordsListActivity.class, bundle, false);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests page 1 with typeDept empty and the current search text.
        currPage = 1;
        setData( 1, "", getTextView(ed_search));
    }

    /**
     * The icon is hidden first and then toggled after each edit by VerificationUtil.validator's
     * result for the field.
     */
    private void bindWatcher(final EditText editText, final ImageView imageView) {
        imageView.setVisibility(View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (VerificationUtil.validator(editText)) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs before the screen's own handling of the cancel and clear
        // views registered in initListener.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            finish();
        } else if (i == R.id.img_clear) {
            // Setting empty text fires the watcher again, so the clear icon's visibility is
            // updated too.
            ed_search.setText("");
        }
    }
}
