/*
 * Shows equipment images for one admin id in a three-column grid, with pull-to-refresh and
 * page-by-page loading. When systemCode is 2 it instead shows a fixed list read from the intent
 * extras, and refresh and paging stay off. initView and initAdapter build the grid and the
 * LoadManager, initListener wires refresh and load-more, and initData picks the data source. The
 * first load uses a LoadSubscriber that drives the LoadManager's empty and reload states. Refresh
 * and later pages go through getImgData(int), which advances currPage and updates the adapter's
 * load-more state. Tapping an image opens DeviceVendorPictureActivity for that item.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.person;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.person.updataimg.adapter.EquipmentlBaseListDetailsAdapter;
import com.galnovik.urban.environmental.protection.ui.purchase.DeviceVendorPictureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AcMoreImageView extends ToolbarActivity implements
        BaseQuickAdapter.OnItemClickListener, EquipmentlBaseListDetailsAdapter.IOnimgDel,
        SwipeRefreshLayout.OnRefreshListener{

    /**
     * Page size, sent as a string with every request and parsed back with Integer.valueOf when a
     * page's size is checked.
     */
    private static final String DEFAULT_NUM = "20";

    /** 页码*/
    private int currPage = 1;

    private SwipeRefreshLayout swipeRefresh;

    private RecyclerView recyclerview;
    private EquipmentlBaseListDetailsAdapter adapter;
    private LoadManager loadManager;
    /**
     * Read from the intent only outside systemCode 2, so it stays null in that mode, where no
     * request is made.
     */
    private String adminid;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_more_imageview_layout;
    }

    @Override
    protected void initView() {
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        // initListener also skips the refresh and load-more listeners for this mode, so the list
        // can only show what the intent supplied.
        if (systemCode == 2){
            swipeRefresh.setEnabled(false);
        }
        // The LoadManager wraps the root view so that it can swap in loading, empty or reload
        // screens over the grid.
        loadManager = new LoadManager(recyclerview.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(mgr);
        adapter = new EquipmentlBaseListDetailsAdapter(R.layout.upda_travel_list_details_img_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnimgDel(this);
    }

    @Override
    protected void initListener() {
        if (systemCode != 2){
            swipeRefresh.setOnRefreshListener(this);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerview);
        }
    }

    @Override
    protected void initData() {
        setToolTitle("更多图片");
        setLeftImgResource(R.mipmap.ic_back);
        if (systemCode == 2){
            setImagesInDebugSystem();
        }else {
            // The admin id must be in the intent before getImgData runs, because every request,
            // paged ones included, sends it.
            adminid = getIntent().getStringExtra("adminid");
            getImgData();
        }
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
        finish();
    }

    /**
     * This overload always asks for page 1 and ends the refresh spinner. It resets currPage so
     * that the next load-more asks for page 2. A failed request can be retried through onReload,
     * which calls this method again.
     */
    private void getImgData(){
        HttpManager.getEquipmentImgList(
                adminid ,
                String.valueOf(1),
                DEFAULT_NUM,
                new LoadSubscriber<List<EquipmentImgListBean>>(loadManager,
                        new LoadSubscriber.OnLoadResultListener<List<EquipmentImgListBean>>() {

                            @Override
                            public void onReload() {
                                getImgData();
                            }

                            @Override
                            public void onResult(List<EquipmentImgListBean> attendanceRecordFileBeans) {
                                swipeRefresh.setRefreshing(false);
                                currPage = 1;
                                // An empty or null result shows the empty view instead of the
                                // grid.
                                if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                                    adapter.setNewData(attendanceRecordFileBeans);
                                    loadManager.loadSuccess();
                                }else {
                                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                                }
                            }
                        }));
    }

    /**
     * Used for refresh (page 1) and load-more (currPage + 1). Errors end with a toast instead of a
     * reload screen.
     */
    private void getImgData(final int page){

        Subscriber<List<EquipmentImgListBean>> subscriber = new Subscriber<List<EquipmentImgListBean>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // Only a failed later page marks load-more as failed. On page 1 the current items
                // stay as they are.
                if (page != 1) {
                    adapter.loadMoreFail();
                }
                ShowToast.showToast(AcMoreImageView.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<EquipmentImgListBean> attendanceRecordFileBeans) {
                swipeRefresh.setRefreshing(false);
                // currPage moves only on success. Example: after page 2 loads, currPage is 2. If
                // page 3 then fails, currPage stays 2, and the next load-more asks for page 3
                // again.
                currPage = page;
                if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                    if (VerificationUtil.getSize(attendanceRecordFileBeans) >= Integer.valueOf(DEFAULT_NUM)) {

                    }
                    // Page 1 replaces the list, for example on refresh. Later pages are appended
                    // and the load-more footer is reset so that the next page can be requested.
                    if (currPage == 1) {
                        adapter.setNewData(attendanceRecordFileBeans);
                    } else {
                        adapter.addData(attendanceRecordFileBeans);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // An empty page ends paging. On page 1 the old items are cleared and the
                    // empty view is shown, as on the first load.
                    if (currPage == 1) {
                        adapter.setNewData(attendanceRecordFileBeans);
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    } else {
                        // loadMoreEnd stops the adapter from asking for further pages until a
                        // refresh resets the list.
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        };

        HttpManager.getEquipmentImgList(
                adminid ,
                String.valueOf(page),
                DEFAULT_NUM,
                subscriber
        );
        // Adding the subscriber to mCompositeSubscription lets the base activity manage it along
        // with its other subscriptions.
        mCompositeSubscription.add(subscriber);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item's picture URL is passed as a one-element list under default_list. The
        // whole item and its title go along in the same bundle.
        ArrayList<String> data = new ArrayList<>();
        data.add(this.adapter.getItem(position).getPicture());
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", 9);
        bundle.putParcelable("travelbean",this.adapter.getItem(position));
        bundle.putStringArrayList("default_list",data);
        bundle.putString("info",this.adapter.getItem(position).getTitle());
        // The target is opened with request code 151.
        jump(DeviceVendorPictureActivity.class,bundle,151);
    }

    @Override
    public void click(int position) {

    }

    @Override
    public void onRefresh() {
        // The spinner is switched on here as well as by the gesture, and every result or error
        // path in getImgData(int) switches it off.
        swipeRefresh.setRefreshing(true);
        getImgData(1);
    }

    /**
     * The next page is always computed from currPage, which only changes on success, so a failed
     * page is requested again.
     */
    private void loadMore(){
        getImgData(currPage + 1);
    }

    /** 获取调试系统中的图片 */
    private void setImagesInDebugSystem() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The whole list arrives at once under debugUnitImage, so no paging applies in this
            // mode.
            List<DebugUnitInfoBean.DataBean.UnitImgsBean> unitImgsBeans = bundle.getParcelableArrayList("debugUnitImage");
            if (unitImgsBeans != null && unitImgsBeans.size() > 0) {
                List<EquipmentImgListBean> equipmentImgListBeans = new ArrayList<>();
                for (DebugUnitInfoBean.DataBean.UnitImgsBean unitImgsBean : unitImgsBeans) {
                    // Each entry keeps only its description and URL. The first constructor
                    // argument is left null.
                    equipmentImgListBeans.add(new EquipmentImgListBean(null, unitImgsBean.getDesc(), unitImgsBean.getUrl()));
                }
                adapter.setNewData(equipmentImgListBeans);
                loadManager.loadSuccess();
            } else {
                loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
            }
        } else {
            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
        }
    }
}
