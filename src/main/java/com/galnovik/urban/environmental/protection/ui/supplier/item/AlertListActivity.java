/*
 * Lists reward entries in a RecyclerView, 10 per page, with swipe refresh and BaseQuickAdapter
 * load-more. The first load goes through setData(), whose LoadManager shows loading, empty or
 * retry states. Refresh and load-more use setData(int), which stores currPage only when a response
 * arrives. Leaving through the toolbar back action sets RESULT_OK, so the calling list refreshes.
 */
package com.galnovik.urban.environmental.protection.ui.supplier.item;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.RewardListBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.supplier.item.adapter.AlertListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Subscriber;

public class AlertListActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipeRefresh;
    private LoadManager loadManager;
    private AlertListAdapter adapter;
    private int currPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.alert_list_layout;
    }

    @Override
    protected void initView() {
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        loadManager = new LoadManager(swipeRefresh.getRootView());
        // The adapter is created here so it already exists when initListener attaches the
        // load-more listener.
        initAdapter();
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        // BaseQuickAdapter calls this when the RecyclerView scrolls to its end, and loadMore then
        // requests currPage + 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_item_alert_list_title));
        setLeftImgResource(R.mipmap.ic_back);
        setData();
    }

    private void initAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);
        adapter = new AlertListAdapter(R.layout.alert_list_item);
        recyclerview.setAdapter(adapter);
    }

    private void setData() {
        // First page with a size of 10 under LoadManager, and onReload retries the same request.
        // currPage is left at its initial 1.
        HttpManager.getRewardList(String.valueOf(1), String.valueOf(10), new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<RewardListBean>>() {
            @Override
            public void onReload() {
                setData();
            }

            @Override
            public void onResult(List<RewardListBean> rewardListBeans) {
                if (VerificationUtil.getSize(rewardListBeans) > 0) {
                    adapter.setNewData(rewardListBeans);
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    private void setData(int page) {
        Subscriber<List<RewardListBean>> subscriber = new Subscriber<List<RewardListBean>>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);

            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                ShowToast.showToast(AlertListActivity.this, HttpManager.checkLoadError(e));
                // Only a load-more failure is reported to the adapter, so its footer can offer
                // another try. A failed refresh just stops the spinner and shows a toast.
                if (page != 1) {
                    adapter.loadMoreFail();
                }

            }

            @Override
            public void onNext(List<RewardListBean> rewardListBeans) {
                swipeRefresh.setRefreshing(false);
                // The page is recorded only on a response, so a failed load-more asks for the same
                // page next time.
                currPage = page;
                if (VerificationUtil.getSize(rewardListBeans) > 0) {
                    if (VerificationUtil.getSize(rewardListBeans) >= 10) {
                    }
                    // Page 1 replaces the rows. Later pages append and close the load-more footer
                    // for the next request.
                    if (currPage == 1) {
                        adapter.setNewData(rewardListBeans);
                    } else {
                        adapter.addData(rewardListBeans);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // An empty page 1 shows the empty state. An empty later page keeps the rows
                    // and ends load-more.
                    if (currPage == 1) {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    } else {
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        };
        HttpManager.getRewardList(String.valueOf(page), String.valueOf(10), subscriber);
    }

    @Override
    protected String[] getPermissionArrays() {
        // Empty arrays mean this screen asks for no runtime permissions.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // RESULT_OK tells AcItemInfo to refresh its list when this screen closes through the back
        // action.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRefresh() {
        // Swipe refresh always restarts from page 1.
        setData(1);
    }

    private void loadMore() {
        setData(currPage + 1);
    }
}
