/*
 * Paged list of reward entries from the reward-list endpoint, shown in a RecyclerView with swipe
 * refresh and the adapter's built-in load-more. The first page goes through a LoadSubscriber that
 * manages the page's loading, empty and retry states. Later refreshes and pages go through
 * setData(page), which updates currPage only on success. Leaving through the toolbar's left action
 * always returns RESULT_OK to the caller.
 */
package com.galnovik.urban.environmental.purchase.ui.supplier.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.RewardListBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.adapter.AlertListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Subscriber;

public class AlertListActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerview;

    private AlertListAdapter adapter;

    private SwipeRefreshLayout swipeRefresh;

    private LoadManager loadManager;


    @Override
    protected int getLayoutResId() {
        return R.layout.alert_list_layout;
    }

    @Override
    protected void initView() {
        recyclerview = findView(R.id.recyclerview);
        swipeRefresh = findView(R.id.swipeRefresh);
        loadManager = new LoadManager(swipeRefresh.getRootView());
        // The adapter is created here because initListener registers the load-more listener on it.
        initAdapter();
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },recyclerview);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_item_alert_list_title));
        setLeftImgResource(R.mipmap.ic_back);
        setData();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter= new AlertListAdapter(R.layout.alert_list_item);
        recyclerview.setAdapter(adapter);
    }

    private void setData() {
        // Initial load of page 1 with a page size of 10. It leaves currPage at 1, so the first
        // load-more asks for page 2.
        HttpManager.getRewardList(String.valueOf(1), String.valueOf(10),new LoadSubscriber<List<RewardListBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<RewardListBean>>() {
            @Override
            public void onResult(List<RewardListBean> rewardListBeans) {
                if (VerificationUtil.getSize(rewardListBeans) > 0) {
                    adapter.setNewData(rewardListBeans);
                    loadManager.loadSuccess();
                } else
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
            }

            @Override
            public void onReload() {
                setData();
            }
        }));
    }

    /**
     * Last page that loaded successfully. A failed request leaves it unchanged, so the next
     * load-more retries the same page.
     */
    private int currPage = 1;
    private void setData(final int page) {
        Subscriber<List<RewardListBean>> subscriber = new Subscriber<List<RewardListBean>>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // Only load-more requests mark the adapter footer as failed. A failed refresh just
                // shows the toast.
                if (page > 1)
                    adapter.loadMoreFail();
                ShowToast.showToast(AlertListActivity.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<RewardListBean> rewardListBeans) {
                swipeRefresh.setRefreshing(false);
                currPage = page;
                if (VerificationUtil.getSize(rewardListBeans) > 0) {
                    VerificationUtil.getSize(rewardListBeans);
                    // Page 1 replaces the adapter data. Later pages are appended and the footer is
                    // reset for the next load.
                    if (currPage == 1)
                        adapter.setNewData(rewardListBeans);
                    else{
                        adapter.addData(rewardListBeans);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // An empty page 1 shows the empty state. An empty later page keeps the
                    // existing rows and ends load-more, with false passed to loadMoreEnd.
                    if (currPage == 1)
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    else {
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
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        // The caller refreshes its list when it receives RESULT_OK on return.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRefresh() {
        setData(1);
    }

    private void loadMore() {
        setData(currPage+1);
    }
}
