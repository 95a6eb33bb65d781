/*
 * Shows a paged list of notification messages with swipe-to-refresh, load-more and a drop-down
 * filter by notification type. The first load and each filter choice fetch page 1 through a
 * LoadSubscriber that drives the screen-wide loadManager. Swipe refresh and load-more instead go
 * through getData(int), which uses a plain Subscriber and either replaces or appends rows
 * depending on the page. currPage and currPid are shared by all these paths: a filter choice sets
 * currPid, and later refreshes and load-more requests reuse it. Opening a message's details uses
 * request code 80, and coming back from that screen refreshes the list.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.message;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemNotificationTypeBean;
import com.galnovik.urban.environmental.protection.bean.MessageNotificationBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.item.adapter.AdNotificationFilterPop;
import com.galnovik.urban.environmental.protection.ui.purchase.item.adapter.MessageNotificationAdapter;
import com.galnovik.urban.environmental.protection.ui.search.AcSearch;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.protection.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Subscriber;

/**
 * @description :信息通知界面
 */
public class MessageNotificationActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {

    private FrameLayout fl_filter, fl_search;
    private TextView tv_filter;
    private EditText ed_search;
    private View v_split;

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipeRefresh;
    private MessageNotificationAdapter adapter;
    private LinearLayoutManager mManager;
    /**
     * Built in initPop from initData, so the fl_filter branch of onClick depends on initData
     * having run.
     */
    private CompatiblePopupwindow mPop;
    private LoadManager loadManager;
    private AdNotificationFilterPop popAdapter;
    /**
     * Last page that loaded successfully; only onNext in getData(int) advances it. After page 1 it
     * is 1, so load-more asks for 2; if that request fails it stays 1, and the next attempt asks
     * for 2 again.
     */
    private int currPage = 1;
    /**
     * Type id of the current filter, empty when all types are shown.
     */
    private String currPid = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_message_notification;
    }

    @Override
    protected void initView() {
        recyclerview = findView(R.id.recyclerview);
        fl_search = findView(R.id.fl_search);
        ed_search = findView(R.id.ed_search);
        fl_filter = findView(R.id.fl_filter);
        tv_filter = findView(R.id.tv_filter);
        v_split = findView(R.id.v_split);
        swipeRefresh = findView(R.id.swipeRefresh);
        initAdapter();
        // Built after initAdapter and attached to the layout's root view; every LoadSubscriber in
        // this class reports its loading, empty and success states through it.
        loadManager = new LoadManager(tv_filter.getRootView());
    }

    @Override
    protected void initListener() {
        fl_filter.setOnClickListener(this);
        fl_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到详情页
                Bundle bundle=new Bundle();
                // The message is read from the activity's adapter field rather than the callback
                // parameter, which shadows it; id and time come from the same row.
                String id=((MessageNotificationBean)MessageNotificationActivity.this.adapter.getItem(position)).getId();
                String time=((MessageNotificationBean)MessageNotificationActivity.this.adapter.getItem(position)).getMess_time();
                bundle.putString("id",id);
                bundle.putString("time",time);
                // Request code 80 is matched in onActivityResult to refresh the list on return.
                jump(MessageDetailsActivity.class,bundle, 80);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fires when the RecyclerView reaches the list end and asks for the page after
                // currPage.
                loadMore();
            }
        }, recyclerview);
    }

    @Override
    protected void initData() {
        //设置左侧按钮
        setLeftImgResource(R.mipmap.ic_back);
        //设置title
        setToolTitle(getString(R.string.ac_message_notification_toolbar_tv));
        //设置适配器
        recyclerview.setAdapter(adapter);
        //请求数据
        getData();
        //初始化弹窗
        initPop();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //初始化布局管理器
        recyclerview.setLayoutManager(mManager = new LinearLayoutManager(this));
        adapter = new MessageNotificationAdapter(R.layout.layout_item_message_notification);
        //分割线
        recyclerview.addItemDecoration(new DividerItemDecoration(this, 0, 16, getResources().getColor(R.color.bg)));
    }

    private void search(String search) {

    }

    /**
     * 请求信息通知数据
     */
    private void getData() {
        // Clears the filter so that later swipe refreshes and load-more requests fetch unfiltered
        // pages.
        currPid = "";
        HttpManager.getListFinancialInformation(String.valueOf(1), "", "", new LoadSubscriber<List<MessageNotificationBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<MessageNotificationBean>>() {
            @Override
            public void onReload() {
                // Stops the spinner before retrying, so the retry shows only loadManager's state.
                swipeRefresh.setRefreshing(false);
                getData();
            }

            @Override
            public void onResult(List<MessageNotificationBean> beans) {
                swipeRefresh.setRefreshing(false);
                adapter.loadMoreEnd(false);
                currPage = 1;
                // A non-empty list replaces the adapter data. Otherwise only the empty state is
                // shown, and rows already in the adapter are left as they are.
                if (VerificationUtil.noEmpty(beans)) {
                    adapter.setNewData(beans);
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                }
                stopLoad();
            }
        })
        );
    }

    /**
     * Serves swipe refresh (page 1) and load-more (currPage + 1) and keeps currPid, so an active
     * filter carries over. It reports through the swipe spinner and the adapter footer, and uses
     * loadManager only for success or empty states.
     */
    private void getData(int page) {

        Subscriber<List<MessageNotificationBean>> subscriber = new Subscriber<List<MessageNotificationBean>>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // A failed page 1 only stops the spinner; a failed later page marks the footer as
                // failed so the user can retry.
                if (page > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(List<MessageNotificationBean> beans) {
                swipeRefresh.setRefreshing(false);
                // currPage is set before the branches so that the page-1 checks below test the
                // page that was requested.
                currPage = page;
                if (VerificationUtil.getSize(beans) > 0) {
                    if (VerificationUtil.getSize(beans) >= 10) {
                    }
                    // Page 1 replaces the rows and later pages append. Example: 10 rows are shown
                    // and page 2 returns 5, giving 15 rows and currPage 2.
                    if (currPage == 1) {
                        adapter.setNewData(beans);
                    } else {
                        adapter.addData(beans);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // An empty page 1 shows the empty state; an empty later page keeps the rows
                    // and ends load-more.
                    if (currPage == 1) {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    }else {
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }

                }
            }
        };
        HttpManager.getListFinancialInformation(String.valueOf(page), currPid, "", subscriber);
    }

    /**
     * Records pid in currPid before the request so that refresh and load-more keep the filter. The
     * request always asks for page 1; page is only passed on to the retry.
     */
    private void getData(int page, final String pid) {
        currPid = pid;
        HttpManager.getListFinancialInformation(String.valueOf(1), pid, "", new LoadSubscriber<List<MessageNotificationBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<MessageNotificationBean>>() {
                    @Override
                    public void onReload() {
                        getData(page, pid);
                    }

                    @Override
                    public void onResult(List<MessageNotificationBean> beans) {
                        swipeRefresh.setRefreshing(false);
                        adapter.loadMoreEnd(false);
                        currPage = 1;
                        if (VerificationUtil.noEmpty(beans)) {
                            adapter.setNewData(beans);
                            loadManager.loadSuccess();
                        } else {
                            loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                        }
                        stopLoad();
                    }
                })
        );
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_filter:
                //筛选弹窗
                if (!mPop.isShowing()) {
                    // The popup drops down under v_split, just below the filter bar.
                    mPop.showAsDropDown(v_split);
                }
                break;
            case R.id.fl_search:
                //搜索
                jump(AcSearch.class,6,false);
                break;
        }
    }

    /**
     * 初始化弹窗
     */
    private void initPop() {
        // The popup is full size and focusable, and has a transparent background with outside
        // touches enabled, so touching outside it closes it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        mPop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPop.setOutsideTouchable(true);
        // Tapping ll_content plays the sound and closes the popup without changing the filter.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //音效
                playDi();
                //隐藏
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });
        //适配器
        popAdapter = new AdNotificationFilterPop(this);
        listView.setAdapter(popAdapter);
        //请求通知类型
        searchListMessagePro();
        //事件监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //音效
                playDi();
                //设置Select
                if (popAdapter.getSelect() != position) {
                    popAdapter.select(position);
                    if (position == 0) {
                        // Row 0 holds an empty placeholder bean, so its label is fixed text.
                        tv_filter.setText("全部");
                    } else {
                        //设置现实内容
                        tv_filter.setText(popAdapter.getItem(position).getName());
                    }
                }
                // Row 0 goes through getData(), which clears currPid; any other row filters by
                // that type's id.
                if (position==0) {
                    getData();
                }else {
                    getData(1, popAdapter.getItem(position).getId());
                }
                mPop.dismiss();
            }
        });
    }

    @Override
    protected void actionLeft(View view) {
        finish();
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
     * 请求通知类型
     */
    private void searchListMessagePro() {
        HttpManager.getListMessagePro(new LoadSubscriber<List<ItemNotificationTypeBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<ItemNotificationTypeBean>>() {
            @Override
            public void onReload() {
                searchListMessagePro();
            }

            @Override
            public void onResult(List<ItemNotificationTypeBean> beans) {
                if (VerificationUtil.getSize(beans) > 0) {
                    // The empty bean is added first so that position 0 means all types and fetched
                    // types follow it, which matches the position checks in the popup click
                    // handler.
                    popAdapter.add(new ItemNotificationTypeBean());
                    popAdapter.addList(beans, true);
                } else {
                    // An empty type list reports through the same loadManager as the message list.
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }

    /**
     * 停止刷新
     */
    private void stopLoad() {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private void loadMore() {
        // Requests the page after the last one that succeeded; currPage moves only when the data
        // arrives.
        getData(currPage + 1);
    }

    @Override
    public void onRefresh() {
        //刷新页面数据
        getData(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the details screen, whatever its resultCode, shows the spinner and
        // reloads page 1.
        if (80 == requestCode) {
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }
}
