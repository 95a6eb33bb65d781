/*
 * Shows one entry's records as a list with swipe refresh. There are two data paths, and systemCode
 * chooses between them. When systemCode is 2, one getFactoryRecordDetail request brings the whole
 * list, which is kept in factoryRecordDetailBeans and shown as rows holding only a title.
 * Otherwise HttpManager.getTravelRecordsDetails returns pages of TableVacationDetailsBean data.
 * initData reads the "adminid" and "name" extras before the first request, so adminId is set
 * before any call; the first load uses getData(), while refresh and load-more use the paged
 * getData overload, which tracks currPage. Tapping a row opens TravelListDetailsActivity with that
 * row's title and id.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.travelrecords.adapter.TravelRecordsListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;

/**
 * @describe：旅游记录详情，旅游记录详情列表
 */

public class TravelRecordsListActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipeRefresh;
    private TravelRecordsListAdapter adapter;
    /**
     * Comes from the "adminid" extra. One path sends it as the record owner and the other sends it
     * as recordId.
     */
    private String adminId;

    /**
     * Last page that the paged path loaded. Only a response sets it, so load-more asks for
     * currPage + 1, and a failed page leaves it unchanged and is asked for again.
     */
    private int currPage =1;
    private LoadManager loadManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.travelrecords_list_layout;
    }

    @Override
    protected void initView() {
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);

        // Built before initData starts any request, because every response callback calls into
        // loadManager.
        loadManager = new LoadManager(swipeRefresh.getRootView());

        initAdapter();
    }


    private void initAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);
        adapter = new TravelRecordsListAdapter(R.layout.travelrecords_list_item);
        recyclerview.setAdapter(adapter);

    }


    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Paging is wired only when systemCode is not 2. The other path fetches its whole list in
        // one request that has no page parameter.
        if (systemCode != 2) {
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
        adminId = getIntent().getStringExtra("adminid");

        String name = getIntent().getStringExtra("name");
        // Names longer than 6 characters are cut to their first 6. A null name is left as is.
        if (name!=null&&name.length()>6){
             name = name.substring(0, 6);
        }
        // A null name gives the literal text "null" before the suffix, because Java string
        // concatenation turns null into that text.
        setToolTitle(name+ "考察记录");
        setLeftImgResource(R.mipmap.ic_back);
        // The first load uses the no-argument getData, and its reload callback repeats that same
        // call.
        getData();
    }


    /**
     * 请求数据
     */
    private void getData(int page, String type, String work_type, String rest_type) {
        // The factory path does not use page or the filter arguments; it reloads the full list.
        if (systemCode == 2) {
            getFactoryRecordList();
        } else {
            Subscriber<TableVacationDetailsBean> subscriber = new Subscriber<TableVacationDetailsBean>() {
                @Override
                public void onCompleted() {
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    swipeRefresh.setRefreshing(false);
                    ShowToast.showToast(TravelRecordsListActivity.this, HttpManager.checkLoadError(e));
                    // Only a failed load-more (page above 1) marks the adapter footer as failed. A
                    // failed refresh just stops the spinner and shows the toast.
                    if (page > 1) {
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onNext(TableVacationDetailsBean tableVacationDetailsBean) {
                    swipeRefresh.setRefreshing(false);
                    // currPage moves only after data arrives, so a page that fails keeps its
                    // number for the next load-more.
                    currPage = page;
                    if (VerificationUtil.getSize(tableVacationDetailsBean.getData()) > 0) {

                        // A page of 10 or more rows means more may follow; fewer rows ends paging.
                        // Example: 7 rows on page 2 are appended, then loadMoreEnd(false) stops
                        // further requests.
                        if (VerificationUtil.getSize(tableVacationDetailsBean.getData()) >= 10){
                            adapter.loadMoreComplete();
                        }else {
                            adapter.loadMoreEnd(false);
                        }
                        if (currPage==1){
                            adapter.setNewData(tableVacationDetailsBean.getData());
                        }
                        else {
                            adapter.addData(tableVacationDetailsBean.getData());
                        }
                        loadManager.loadSuccess();
                    } else {
                        // An empty first page shows the empty state. An empty later page keeps the
                        // rows already shown and ends paging.
                        if (currPage == 1)
                            loadManager.loadEmpty("暂无信息",R.mipmap.ic_empty_item);
                        else {
                            loadManager.loadSuccess();
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            };

            // Here the fifth argument is an empty string and the page number is sent as text.
            HttpManager.getTravelRecordsDetails(adminId,type,work_type,rest_type,"",String.valueOf(page),subscriber);
        }
    }



    private void getData() {
        if (systemCode == 2) {
            getFactoryRecordList();
        } else {
            // Asks for page 1 with type "1", the same type that onRefresh and loadMore pass.
            HttpManager.getTravelRecordsDetails(adminId,"1", "", "","", String.valueOf(1), new LoadSubscriber<TableVacationDetailsBean>(loadManager,
                    new LoadSubscriber.OnLoadResultListener<TableVacationDetailsBean>() {
                        @Override
                        public void onReload() {
                            getData();
                        }

                        @Override
                        public void onResult(TableVacationDetailsBean tableVacationDetailsBean) {
                            swipeRefresh.setRefreshing(false);
                            // Resetting currPage here makes the next load-more ask for page 2.
                            currPage = 1;

                            if (VerificationUtil.getSize(tableVacationDetailsBean.getData()) > 0) {
                                adapter.setNewData(tableVacationDetailsBean.getData());
                                loadManager.loadSuccess();
                            } else {
                                loadManager.loadEmpty("暂无信息",R.mipmap.ic_empty_item);
                            }

                        }
                    }
            ));
        }
    }


    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }


    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }


    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * 列表子项点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playDi();
        Bundle build = new Bundle();
        // Both extras come from the adapter row at position. requireNonNull throws a
        // NullPointerException for a missing row instead of passing null on.
        build.putString("KEY_ITEM_TRAVEL_RECORDS_LIST_TITLE", Objects.requireNonNull(this.adapter.getItem(position)).getTitle());
        build.putString("record_id", Objects.requireNonNull(this.adapter.getItem(position)).getId());
        // The factory rows were built in the same order as factoryRecordDetailBeans, so the same
        // position selects the matching full record.
        if (systemCode == 2)
            build.putParcelable("factoryChildRecord", factoryRecordDetailBeans.get(position));
        jump(TravelListDetailsActivity.class, build, false);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // Page 1 makes onNext replace the list instead of appending to it.
        getData(1,"1", "", "");

    }


    /**
     * 加载更多
     */
    private void loadMore() {

        getData(currPage + 1, "1", "", "");

    }

    /**
     * Set only by a non-empty getFactoryRecordDetail response. onItemClick reads it by position
     * when systemCode is 2.
     */
    private List<FactoryRecordDetailBean.DataBean> factoryRecordDetailBeans;

    /**
     * 获取子项
     */
    private void getFactoryRecordList() {


        HashMap<String, String> map = new HashMap<String, String>();
        // uid is read from shared preferences under "debugSystemUId", and adminId is sent as
        // recordId.
        map.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        map.put("recordId", adminId);
        HttpUtil.doGet(FactoryRecordDetailBean.class, "getFactoryRecordDetail", map, new ICallBackData<FactoryRecordDetailBean>() {
            @Override
            public void onSuccess(FactoryRecordDetailBean body) {
                // The callback can arrive after the activity has started finishing; views are not
                // touched in that case.
                if (!isFinishing()) {
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setVisibility(View.VISIBLE);

                    if (body.getData() != null && body.getData().size() > 0) {
                        factoryRecordDetailBeans = body.getData();

                        List<TableVacationDetailsBean.DataBean> dataList = new ArrayList<>();
                        for (FactoryRecordDetailBean.DataBean dataBean : factoryRecordDetailBeans) {
                            // Each factory record becomes a row that holds only its title, so the
                            // one adapter can show both kinds of data.
                            dataList.add(new TableVacationDetailsBean.DataBean(dataBean.getTitle()));
                        }
                        adapter.setNewData(dataList);

                        loadManager.loadSuccess();
                    } else {
                        // Drops rows from an earlier load before the empty state is shown.
                        adapter.setNewData(null);

                        loadManager.loadEmpty("暂无考察记录", R.mipmap.ic_empty_item);

                    }


                }
            }

            @Override
            public void onError(String err) {
                if (!isFinishing()) {

                    adapter.setNewData(null);

                    swipeRefresh.setRefreshing(false);
                    // The list is hidden on failure. onSuccess makes it visible again, so a reload
                    // that succeeds brings it back.
                    swipeRefresh.setVisibility(View.GONE);

                    // Reload repeats only this factory request.
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            getFactoryRecordList();
                        }
                    });

                }
            }
        });


    }

}
