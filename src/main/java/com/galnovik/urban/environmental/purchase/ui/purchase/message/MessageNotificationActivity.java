/*
 * Lists message notifications with a type filter, pull-to-refresh and paging. initView binds views
 * and builds the adapter and loadManager, initListener wires clicks, refresh and load-more, and
 * initData attaches the adapter, loads the unfiltered first page and builds the filter popup,
 * which fetches the type list. Three getData overloads share currPage and currPid: the unfiltered
 * first page, the paged path that reads currPid, and the per-type first page. A list item opens
 * MessageDetailsActivity for a result, and coming back triggers a page-1 refresh.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.message;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemNotificationTypeBean;
import com.galnovik.urban.environmental.purchase.bean.MessageNotificationBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter.AdNotificationFilterPop;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter.MessageNotificationAdapter;
import com.galnovik.urban.environmental.purchase.ui.search.AcSearch;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.purchase.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * 功能：消息通知
 */

public class MessageNotificationActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerview;
    private FrameLayout fl_search;
    private EditText ed_search;
    private FrameLayout fl_filter;
    private TextView tv_filter;
    private View v_split;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Created in initAdapter from initView; initListener registers listeners on it, so initView
     * must run first.
     */
    private MessageNotificationAdapter adapter;
    private LinearLayoutManager mManager;
    private LoadManager loadManager;
    /**
     * Created in initPop, which initData calls; onClick reads it for the filter button.
     */
    private CompatiblePopupwindow mPop;
    private AdNotificationFilterPop popAdapter;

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
        // Built after initAdapter on the window root, so loading and empty states cover the whole
        // screen.
        loadManager = new LoadManager(tv_filter.getRootView());
    }

    @Override
    protected void initListener() {
        // Both buttons are handled in onClick(View) below.
        fl_filter.setOnClickListener(this);
        fl_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The qualified field is used because the listener's own adapter parameter shadows
                // it.
                String id = MessageNotificationActivity.this.adapter.getItem(position).getId();
                String time = MessageNotificationActivity.this.adapter.getItem(position).getMess_time();
                bundle.putString("id", id);
                bundle.putString("time", time);
                // This request code makes onActivityResult refresh the list when the details
                // screen closes.
                jump(MessageDetailsActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_NOTIFICATION);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadMore asks for currPage + 1, the page after the last one applied.
                loadMore();
            }
        }, recyclerview);
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.ac_message_notification_toolbar_tv));
        // The adapter is attached before getData so that the first result has a list to fill.
        recyclerview.setAdapter(adapter);
        getData();
        initPop();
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
        finish();
    }

    /**
     * Last page applied to the list. getData(int) sets it only on a delivered result; the other
     * two overloads reset it to 1.
     */
    private int currPage = 1;

    /**
     * Type id of the list currently shown. An empty string means all types.
     */
    private String currPid = "";


    private void initAdapter() {
        recyclerview.setLayoutManager(mManager = new LinearLayoutManager(this));
        adapter = new MessageNotificationAdapter(R.layout.layout_item_message_notification);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, 0, 16, getResources().getColor(R.color.bg)));

    }

    /**
     * First page with no type and no keyword. It replaces the list, resets currPage and currPid and
     * marks load-more as ended.
     */
    private void getData() {
        // The first request argument is the page as a string, here fixed at 1.
        String limit1 = String.valueOf(1);
        String ptypeId = "";
        String keyword = "";
        HttpManager.getListFinancialInformation(limit1, ptypeId, keyword, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<MessageNotificationBean>>() {
            @Override
            public void onReload() {
                // The spinner is cleared before the retry.
                swipeRefresh.setRefreshing(false);
                getData();
            }

            @Override
            public void onResult(List<MessageNotificationBean> data) {
                swipeRefresh.setRefreshing(false);
                adapter.loadMoreEnd(false);
                currPage = 1;
                currPid = "";
                // On an empty result setNewData is skipped, so the rows already in the adapter
                // stay behind the empty state.
                if (VerificationUtil.noEmpty(data)) {
                    adapter.setNewData(data);
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                }
                // The spinner was already cleared above, so stopLoad finds nothing to stop here.
                stopLoad();
            }
        }));
    }

    /**
     * Paged request with a plain Subscriber for the type in currPid. Errors stop the refresh
     * spinner, mark a failed later page as load-more failed, and never put loadManager into a
     * reload state. Page 1 replaces the list and later pages append to it.
     */
    private void getData(final int page) {
        Subscriber<List<MessageNotificationBean>> subscriber = new Subscriber<List<MessageNotificationBean>>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // A failed first page leaves the list and loadManager as they are; only later
                // pages report a load-more failure.
                if (page > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(List<MessageNotificationBean> messageNotificationBeen) {
                swipeRefresh.setRefreshing(false);
                // currPage changes only on success, so a failed page is requested again: with
                // currPage 2, a failed page 3 leaves it at 2 and the next load-more asks for 3
                // again.
                currPage = page;
                if (VerificationUtil.getSize(messageNotificationBeen) > 0) {
                    int length = VerificationUtil.getSize(messageNotificationBeen);
                    // Page 1 replaces the rows, and any later page is appended and closes the
                    // current load-more.
                    if (currPage == 1) {
                        adapter.setNewData(messageNotificationBeen);
                    } else {
                        adapter.addData(messageNotificationBeen);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // An empty page 1 shows the empty state, and an empty later page marks the end
                    // of the list.
                    if (currPage == 1) {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    } else {
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        };
        String limit1 = String.valueOf(page);
        // currPid keeps paging and refresh on the type chosen last; "" asks for all types.
        String ptypeId = currPid;
        String keyword = "";
        HttpManager.getListFinancialInformation(limit1, ptypeId, keyword, subscriber);
    }

    private void search(String s) {

    }

    /**
     * Requests page 1 for type pid. The page argument is only carried into onReload, and a result
     * resets currPage to 1 and sets currPid to pid.
     */
    private void getData(final int page, final String pid) {
        // The page sent is always 1, whatever page holds.
        String limit1 = String.valueOf(1);
        String keyword = "";
        HttpManager.getListFinancialInformation(limit1, pid, keyword, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<MessageNotificationBean>>() {
            @Override
            public void onReload() {
                // The retry repeats the same page and pid.
                getData(page, pid);
            }

            @Override
            public void onResult(List<MessageNotificationBean> data) {
                swipeRefresh.setRefreshing(false);
                adapter.loadMoreEnd(false);
                currPage = 1;
                // currPid changes only when the filtered result arrives, so until then paging
                // keeps using the previous type.
                currPid = pid;
                if (VerificationUtil.noEmpty(data)) {
                    adapter.setNewData(data);
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                }
                stopLoad();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_search://搜索
                jump(AcSearch.class, 6, false);
                break;
            case R.id.fl_filter://筛选
                // The popup opens below v_split only if it is not already showing.
                if (!mPop.isShowing()) {
                    mPop.showAsDropDown(v_split);
                }
                break;
            default:
                break;
        }
    }

    private void initPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = popView.findViewById(R.id.listView);
        LinearLayout rootLyout = popView.findViewById(R.id.ll_content);
        // The popup fills the parent in both directions and is focusable.
        mPop = new CompatiblePopupwindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent background is set together with outside touch on the popup.
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mPop.setOutsideTouchable(true);
        // A tap on the popup's root container plays the click sound and then closes it.
        rootLyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playDi();
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });
        popAdapter = new AdNotificationFilterPop(this);
        listView.setAdapter(popAdapter);
        //请求数据，填充Pop
        searchListMessagePro();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playDi();
                // Selection and label change only for a new position, but the request below still
                // runs, so tapping the current type reloads it.
                if (popAdapter.getSelect() != position) {
                    popAdapter.select(position);
                    // Position 0 is the blank "all" entry that searchListMessagePro adds before
                    // the fetched types.
                    if (position == 0) {
                        tv_filter.setText("全部");
                    } else {
                        tv_filter.setText(popAdapter.getItem(position).getName());
                    }
                }
                if (position == 0) {
                    //全部,调用查询全部接口
                    getData();
                } else {
                    //调用筛选
                    getData(1, popAdapter.getItem(position).getId());
                }
                // The popup closes after every item tap, even when the selection did not change.
                mPop.dismiss();
            }
        });
    }

    private void searchListMessagePro() {
        LoadSubscriber<List<ItemNotificationTypeBean>> subscriber = new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<ItemNotificationTypeBean>>() {
            @Override
            public void onReload() {
                searchListMessagePro();
            }

            @Override
            public void onResult(List<ItemNotificationTypeBean> data) {
                // The blank bean is added first so that list positions match popup positions and
                // position 0 means all types.
                if (VerificationUtil.getSize(data) > 0) {
                    //构造一个全部
                    ItemNotificationTypeBean bean = new ItemNotificationTypeBean();
                    popAdapter.add(bean);
                    popAdapter.addList(data, true);
                } else {
                    // It uses the same loadManager as the list requests, so an empty type list
                    // shows this empty state over the list screen.
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        });
        HttpManager.getListMessagePro(subscriber);
    }

    private void stopLoad() {
        // The spinner is cleared only when it is showing.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private void loadMore() {
        // Example: with currPage 2, load-more requests page 3 for the type in currPid.
        getData(currPage + 1);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through the paged path with page 1, which replaces the list for the
        // type in currPid.
        getData(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RequestAndResultCode.REQUEST_CODE_NOTIFICATION == requestCode) {
            // Any return from the details screen, whatever its result code, shows the spinner and
            // reloads page 1 for the current type.
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }
}
