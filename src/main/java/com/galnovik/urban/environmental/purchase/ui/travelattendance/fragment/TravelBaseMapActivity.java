/*
 * Shows one admin's travel and vacation schedule as a paged list with pull-to-refresh. initView
 * and initAdapter build the list and a LoadManager. initData reads the admin_id extra and fetches
 * the first page through the no-argument getData, while pull-to-refresh and load-more go through
 * getData(int). Both loaders send the page number and adminId to HttpManager.getTableVacation,
 * with the other four filters as empty strings. They share currPage, which load-more reads to ask
 * for the next page, and tapping a row opens TravelScheduleDetailsActivity for that row's
 * admin_id.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment;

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
import com.galnovik.urban.environmental.purchase.bean.TableVacationBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter.TravelScheduleAdapter;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.TravelScheduleDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collection;
import java.util.List;

import rx.Subscriber;

public class TravelBaseMapActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipeRefresh;
    private LoadManager loadManager;
    private TravelScheduleAdapter adapter;
    /**
     * Number of the last page shown, starting at 1; it changes only when a request succeeds, so a
     * failed load-more asks for the same page again.
     */
    private int currPage = 1;
    /**
     * Read from the admin_id intent extra in initData, so it is null when the extra is absent; it
     * is passed unchanged to every request.
     */
    private String adminId;

    @Override
    protected int getLayoutResId() {
        return R.layout.ptravel_base_map_layout;
    }

    @Override
    protected void initView() {
        recyclerview = findView(R.id.recyclerview);
        swipeRefresh = findView(R.id.swipeRefresh);
        // Built on the swipe layout's root view; both loaders report loading, empty and success
        // states to it.
        loadManager = new LoadManager(swipeRefresh.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        adapter = new TravelScheduleAdapter(R.layout.ptravel_schedule_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        // The adapter calls this when the user scrolls to the end of the list, and loadMore then
        // asks for page currPage + 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        adminId = getIntent().getStringExtra("admin_id");
        setToolTitle("出差休假表");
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

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // After the base handling, finish closes this screen when the back icon is tapped.
        finish();
    }

    private void getData() {
        // The first load is wrapped in LoadSubscriber so that LoadManager handles its states, and
        // onReload repeats this same call; it sends the current currPage, which is 1 when initData
        // calls it.
        HttpManager.getTableVacation("", "", "", "", String.valueOf(currPage), adminId, new LoadSubscriber<TableVacationBean>(loadManager, new LoadSubscriber.OnLoadResultListener<TableVacationBean>() {
            @Override
            public void onReload() {
                getData();
            }

            @Override
            public void onResult(TableVacationBean tableVacationBean) {
                swipeRefresh.setRefreshing(false);
                // The page is reset to 1 because setNewData below replaces the whole list with
                // this result.
                currPage = 1;
                if (VerificationUtil.getSize(tableVacationBean.getData()) > 0) {
                    adapter.setNewData(tableVacationBean.getData());
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    /**
     * Paged load used by refresh (page 1) and load-more (page above 1). It uses a plain
     * Subscriber, so errors show as a toast rather than through LoadManager, and only onNext moves
     * currPage.
     */
    private void getData(final int page) {
        Subscriber<TableVacationBean> subscriber = new Subscriber<TableVacationBean>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                ShowToast.showToast(TravelBaseMapActivity.this, HttpManager.checkLoadError(e));
                // Only a failed load-more tells the adapter, which lets it leave its loading
                // state; a failed refresh keeps the list already shown.
                if (page != 1)
                    adapter.loadMoreFail();
            }

            @Override
            public void onNext(TableVacationBean tableVacationBean) {
                swipeRefresh.setRefreshing(false);
                currPage = page;
                if (VerificationUtil.getSize(tableVacationBean.getData()) > 0) {
                    int size = VerificationUtil.getSize(tableVacationBean.getData());
                    // Page 1 replaces the list: a refresh after three loaded pages drops back to
                    // one page. A page of 4 is appended instead and ends the load-more spinner.
                    if (currPage == 1)
                        adapter.setNewData(tableVacationBean.getData());
                    else {
                        adapter.addData(tableVacationBean.getData());
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // An empty page 1 shows the empty view. An empty later page means there is no
                    // more data, so load-more is ended, and false keeps the end-of-list footer
                    // visible.
                    if (currPage == 1)
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    else {
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        };
        HttpManager.getTableVacation("", "", "", "", String.valueOf(page), adminId, subscriber);
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    private void loadMore() {
        // With currPage at 2 this asks for page 3, and currPage becomes 3 only if that page
        // arrives.
        getData(currPage + 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from the adapter field, not from the parameter, and its admin_id goes to
        // the details screen without closing this one.
        String admin_id = this.adapter.getItem(position).getAdmin_id();
        Bundle bundle = new Bundle();
        bundle.putString("admin_id", admin_id);
        jump(TravelScheduleDetailsActivity.class, bundle, false);
    }
}
