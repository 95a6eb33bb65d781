/*
 * Shows a paged, pull-to-refresh list of vacation-table records for the admin id passed in the
 * intent, and opens a details screen for a tapped row. initView builds the RecyclerView, its
 * adapter and a LoadManager, and initData reads the id and starts the first load through
 * getData(), whose LoadSubscriber drives the loading, empty and retry states. Pull-to-refresh and
 * load-more both go through getData(int), which stores the requested page in currPage only after a
 * successful response. initListener uses swipeRefresh and adapter, so it relies on initView having
 * run first.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TableVacationBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter.TravelScheduleAdapter;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.TravelScheduleDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import rx.Subscriber;

public class TravelBaseMapActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipeRefresh;
    private LoadManager loadManager;
    private TravelScheduleAdapter adapter;
    /**
     * Page number of the last page shown, starting at 1. loadMore asks for currPage + 1, and the
     * value only changes in onNext, so a failed load-more leaves it as it was and the next scroll
     * asks for the same page again.
     */
    private int currPage = 1;
    /**
     * Taken from the "admin_id" intent extra in initData and sent unchanged with every request, so
     * it is null if the extra is absent.
     */
    private String adminId;

    @Override
    protected int getLayoutResId() {
        return R.layout.travel_base_map_layout;
    }

    @Override
    protected void initView() {
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        // The LoadManager wraps the window's root view, reached through swipeRefresh, so this must
        // come after swipeRefresh is found.
        loadManager = new LoadManager(swipeRefresh.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);
        adapter = new TravelScheduleAdapter(R.layout.travel_schedule_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        // The adapter calls this when the RecyclerView scrolls to the end of the list, which leads
        // to loadMore and then getData(currPage + 1).
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                TravelBaseMapActivity.this.loadMore();
            }
        }, recyclerview);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The id is read before getData so that the first request already carries it.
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
    protected void actionLeft(android.view.View view) {
        super.actionLeft(view);
        finish();
    }


    /**
     * Runs the first load. The LoadSubscriber's onReload repeats this same call, so a retry from
     * the LoadManager's error view starts over from here. It requests currPage, which is still 1
     * on the first call.
     */
    private void getData() {
        HttpManager.getTableVacation("", "", "", "", String.valueOf(currPage), adminId, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<TableVacationBean>() {

            @Override
            public void onReload() {
                getData();
            }

            @Override
            public void onResult(TableVacationBean tableVacationBeans) {
                swipeRefresh.setRefreshing(false);
                currPage = 1;
                // A non-empty result replaces the whole list. An empty one shows the LoadManager's
                // empty view and leaves the adapter's data as it was.
                if (VerificationUtil.getSize(tableVacationBeans.getData()) > 0) {
                    adapter.setNewData(tableVacationBeans.getData());
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    /**
     * Used by pull-to-refresh with page 1 and by load-more with currPage + 1. A plain Subscriber
     * is used here, so a failure shows a toast and does not switch the LoadManager to an error
     * view.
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
                // Only a load-more has a footer that can be marked as failed. When a refresh of
                // page 1 fails, the code only stops the spinner and shows the toast.
                if (page != 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(TableVacationBean tableVacationBeans) {
                swipeRefresh.setRefreshing(false);
                // For example, after page 2 loads, currPage is 2 and the next loadMore asks for
                // page 3. If page 3 fails, this line never runs and currPage stays 2.
                currPage = page;
                if (VerificationUtil.getSize(tableVacationBeans.getData()) > 0) {
                    if (VerificationUtil.getSize(tableVacationBeans.getData()) >= 10) ;
                    // Page 1 replaces the list. Later pages are appended, and loadMoreComplete
                    // then releases the load-more footer so the next scroll can trigger another
                    // request.
                    if (currPage == 1) {
                        adapter.setNewData(tableVacationBeans.getData());
                    } else {
                        adapter.addData(tableVacationBeans.getData());
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // An empty page 1 means there are no records at all. An empty later page means
                    // the end of the data, and loadMoreEnd(false) shows the adapter's end-of-list
                    // footer.
                    if (currPage == 1) {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    } else {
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
        getData(currPage + 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        // Uses the activity's adapter field, which the method parameter of the same name hides,
        // and passes the tapped row's admin id on under the same "admin_id" key that this screen
        // reads.
        String adminid = this.adapter.getItem(position).getAdmin_id();
        Bundle bundle = new Bundle();
        bundle.putString("admin_id", adminid);
        jump(TravelScheduleDetailsActivity.class, bundle, false);
    }
}
