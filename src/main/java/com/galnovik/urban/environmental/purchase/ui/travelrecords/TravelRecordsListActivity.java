/*
 * Shows a paged list of records for the admin id passed in the intent extras, titled with the
 * passed name. The first page is loaded through a LoadSubscriber bound to the LoadManager, which
 * can retry it via onReload. Pull-to-refresh and load-more go through a plain Subscriber in the
 * four-argument getData. currPage is the shared paging state: each successful response sets it to
 * the page it asked for, and loadMore requests currPage + 1. Tapping a row opens
 * TravelListDetailsActivity with that item's title and id.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter.TravelRecordsListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;

public class TravelRecordsListActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private String adminId;
    private List<FactoryRecordDetailBean.DataBean> factoryRecordDetailBeans;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipeRefresh;
    private LoadManager loadManager;
    private int currPage = 1;
    private TravelRecordsListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.travelrecords_list_layout;
    }

    @Override
    protected void initView() {
        recyclerview = findView(R.id.recyclerview);
        swipeRefresh=findView(R.id.swipeRefresh);
        // The loading, empty and content states are switched later through loadSuccess and
        // loadEmpty on this manager, which is built on the root view of the refresh layout.
        loadManager = new LoadManager(swipeRefresh.getRootView());
        // initListener uses adapter, so the adapter must be created here before listeners are
        // attached.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new TravelRecordsListAdapter(R.layout.travelrecords_list_item);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
    }

    @Override
    protected void initData() {
        // Stored in a field because both getData overloads send it. It stays null when the extra
        // is absent.
        adminId = getIntent().getStringExtra("adminid");
        String name = getIntent().getStringExtra("name");
        // Names longer than six characters are cut to their first six, so a nine-character name
        // shows only six before the title suffix.
        if (name != null) {
            if (name.length() > 6) {
                name = name.substring(0, 6);
            }
        }
        setToolTitle(name + "考察记录");
        setLeftImgResource(R.mipmap.ic_back);

        getData();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * Serves refresh and load-more. A non-empty page of 10 or more items keeps load-more open, and
     * a shorter one ends it. For example, page 2 returning 7 items is appended and load-more ends.
     * An empty page 1 shows the empty state, and an empty later page only ends load-more.
     */
    private void getData(final int page, final String type, String region, String branch) {
        Subscriber subscriber = new Subscriber<TableVacationDetailsBean>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // Only a load-more request marks the footer as failed. A failed refresh just stops
                // the spinner and shows the toast.
                if (page > 1) {
                    adapter.loadMoreFail();
                }
                ShowToast.showToast(TravelRecordsListActivity.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(TableVacationDetailsBean vacationBean) {
                swipeRefresh.setRefreshing(false);
                // currPage changes only on success, so after a failed load-more the next attempt
                // asks for the same page again.
                currPage = page;
                if (VerificationUtil.getSize(vacationBean.getData()) > 0) {
                    if (VerificationUtil.getSize(vacationBean.getData()) >= 10) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                    if (currPage == 1) {
                        adapter.setNewData(vacationBean.getData());
                    } else {
                        adapter.addData(vacationBean.getData());
                    }
                    loadManager.loadSuccess();
                }else{
                    if (currPage == 1) {
                        loadManager.loadEmpty("暂无信息",R.mipmap.ic_empty_item);
                    } else {
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        };
        HttpManager.getTravelRecordsDetails(adminId,type, region, branch, "", String.valueOf(page), subscriber);
    }

    /**
     * The initial load is always page 1 with type "1". It replaces the adapter data and leaves the
     * load-more state untouched.
     */
    private void getData() {
        HttpManager.getTravelRecordsDetails(adminId, "1", "", "", "", String.valueOf(1), new LoadSubscriber<>(loadManager,
                new  LoadSubscriber.OnLoadResultListener<TableVacationDetailsBean>() {
                    @Override
                    public void onReload() {
                        // Retry from the LoadManager repeats this same page-1 request.
                        getData();
                    }

                    @Override
                    public void onResult(TableVacationDetailsBean vacationBean) {
                        swipeRefresh.setRefreshing(false);
                        currPage = 1;
                        if(VerificationUtil.getSize(vacationBean.getData())>0){
                            adapter.setNewData(vacationBean.getData());
                            loadManager.loadSuccess();
                        }else{
                            loadManager.loadEmpty("暂无信息",R.mipmap.ic_empty_item);
                        }
                    }
                }));
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playDi();
        Bundle bundle = new Bundle();
        // Objects.requireNonNull throws a NullPointerException here if the adapter returns null
        // for the position, instead of passing null on.
        bundle.putString("KEY_ITEM_TRAVEL_RECORDS_LIST_TITLE", Objects.requireNonNull(this.adapter.getItem(position)).getTitle());
        bundle.putString("record_id", Objects.requireNonNull(this.adapter.getItem(position)).getId());
        jump(TravelListDetailsActivity.class, bundle, false);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped again by the subscriber's onNext, onError or onCompleted.
        swipeRefresh.setRefreshing(true);
        getData(1, "1", "", "");
    }

    private void loadMore() {
        getData(currPage + 1, "1", "", "");
    }
}
