/*
 * Lists travel records page by page, filtered by the label in tv_leave. The first load goes
 * through LoadSubscriber with an empty type. Refresh and load-more map the label to a type
 * argument and call the paged setData. For a load-more, currPage is advanced before the request
 * and rolled back if it fails. Tapping a row opens TravelRecordsListActivity for that record's id
 * and username; the adapter's type-0 click opens NewAcContact unless the record's is_picture is
 * "0".
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TraveRecordsbean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.purchase.person.NewAcContact;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter.DebugSystemTravelRecordAdapter;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter.TravelRecordsAdapter;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TravelRecordsActivity extends ToolbarActivity implements TravelRecordsAdapter.onClickType, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerview;
    private RelativeLayout rela_top;
    private TravelRecordsAdapter adapter;
    private CompatiblePopupwindow mleavePop;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Page of the latest request. loadMore raises it before requesting, and setData rolls it back
     * on failure.
     */
    private int currPage = 1;
    private LoadManager loadManager;
    private TextView tv_leave, tv_search;
    private ArrayList<String> leaveList;
    private DebugSystemTravelRecordAdapter debugSystemTravelRecordAdapter;

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void initListener() {
        tv_leave.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.travelrecords_layout;
    }

    @Override
    protected void initView() {
        recyclerview = findView(R.id.recyclerview);
        rela_top = findView(R.id.rela_top);
        swipeRefresh = findView(R.id.swipeRefresh);
        tv_leave = findView(R.id.tv_leave);
        tv_search = findView(R.id.tv_search);
        // The load, empty and error overlay is found from the activity's root view.
        loadManager = new LoadManager(rela_top.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        adapter = new TravelRecordsAdapter(R.layout.travel_records_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnClickType(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle("运营考察记录");
        setLeftImgResource(R.mipmap.ic_back);
        // First page, no filter.
        setData();
    }

    private void setData() {
        // Sends an empty type, the same as the 全部供应商 label, and currPage, which is 1 on first
        // load. LoadSubscriber handles the overlay, and onReload retries.
        HttpManager.getTravelRecordsList("", "", String.valueOf(currPage),
                new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<TraveRecordsbean>>() {
                    @Override
                    public void onReload() {
                        setData();
                    }

                    @Override
                    public void onResult(List<TraveRecordsbean> result) {
                        swipeRefresh.setRefreshing(false);
                        // Paging restarts so the next load-more asks for page 2.
                        currPage = 1;

                        if (VerificationUtil.getSize(result) > 0) {
                            adapter.setNewData(result);
                            loadManager.loadSuccess();
                        } else {
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        }
                    }
                }));
    }

    /**
     * Paged request for refresh and load-more. Page 1 replaces the list and shows the empty state
     * when nothing comes back. Later pages append, and an empty later page ends paging via
     * loadMoreEnd(false).
     */
    private void setData(String type, final int page) {
        Subscriber<List<TraveRecordsbean>> subscriber = new Subscriber<List<TraveRecordsbean>>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // loadMore has already advanced currPage, so it is undone here. For example,
                // currPage 3 becomes 4, the request fails, currPage goes back to 3, and the next
                // load-more retries page 4.
                if (page > 1) {
                    currPage = page - 1;
                    adapter.loadMoreFail();
                }
                ShowToast.showToast(TravelRecordsActivity.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<TraveRecordsbean> list) {
                swipeRefresh.setRefreshing(false);
                currPage = page;
                if (VerificationUtil.getSize(list) > 0) {
                    VerificationUtil.getSize(list);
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
        HttpManager.getTravelRecordsList(type, "", String.valueOf(page), subscriber);
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    public void onClick(final int pos, int type) {
        // Only type 0 is handled; other types from the adapter do nothing.
        if (type == 0) {
            playDi();
            // An is_picture of "0" stops here with a toast instead of opening NewAcContact.
            if (adapter.getItem(pos).getIs_picture().equals("0")) {
                ShowToast.showToast("暂无供应商");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("activity_str", adapter.getItem(pos).getId());
            jump(NewAcContact.class, bundle, false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_leave://离场考察
                // Shown only when the popup exists and is not already open, so a second tap does
                // not show it again.
                if (mleavePop != null && !mleavePop.isShowing()) {
                    mleavePop.showAsDropDown(tv_leave);
                }
                break;
            case R.id.tv_search:
                jump(TravelRecordsSearch.class);
                break;
            case R.id.debug_system_search://调试
                jump(TravelRecordsSearch.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // Reset before the request; setData also sets it when the page arrives.
        currPage = 1;
        // The label selects the type: 全部供应商 and any unknown label send "", 合格设备供应商 sends "0", and
        // 待入围设备供应商 sends "1". The match is exact after trim, so the label text and these cases
        // must stay in step.
        switch (tv_leave.getText().toString().trim()) {
            case "全部供应商":
                setData("", 1);
                break;
            case "合格设备供应商":
                setData("0", 1);
                break;
            case "待入围设备供应商":
                setData("1", 1);
                break;
            default:
                setData("", 1);
                break;
        }
    }

    private void loadMore() {
        // Advanced before the request; onError in setData rolls it back.
        currPage++;
        // Same label-to-type mapping as onRefresh, so later pages keep the filter the list was
        // refreshed with.
        switch (tv_leave.getText().toString().trim()) {
            case "全部供应商":
                setData("", currPage);
                break;
            case "合格设备供应商":
                setData("0", currPage);
                break;
            case "待入围设备供应商":
                setData("1", currPage);
                break;
            default:
                setData("", currPage);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playDi();
        Bundle bundle = new Bundle();
        // this.adapter is the field; the parameter of the same name shadows it.
        bundle.putString("adminid", this.adapter.getItem(position).getId());
        bundle.putString("name", this.adapter.getItem(position).getUsername());
        jump(TravelRecordsListActivity.class, bundle, false);
    }
}
