/*
 * Shows the list of projects, paged ten at a time, with a filter by project type and a double back
 * press to exit. On start it loads page one through a LoadManager-driven subscriber, using the
 * alarm flag from the Intent. It also fetches the types, retrying on failure. When types arrive,
 * the first is selected and the list is reloaded for it. Refresh and load-more share one paged
 * loader that tracks the current page in currPage. A pending load-more request is cancelled by a
 * refresh so that old pages cannot be appended to the new list. Picking a row opens the project
 * detail, with extra equipment fields for one kind of user.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.location.LocationUtil;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemBean;
import com.galnovik.urban.environmental.purchase.bean.ItemTypeBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.person.AcPerson;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter.AdItemInfo;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter.AdSelectFilterPop;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.AcItemDetail;
import com.galnovik.urban.environmental.purchase.ui.search.AcSearch;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.DialogAttendanceRecord;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.iflytek.autoupdate.UpdateInfo;
import com.iflytek.autoupdate.UpdateType;

import java.util.List;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * Des: 项目列表
 */
public class AcItemInfo extends ToolbarActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        IXListViewListener {

    private FrameLayout fl_search;
    private EditText ed_search;
    private RelativeLayout rl_filter;
    private TextView tv_filter;
    private XListView listView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Drives the loading, empty and error states over the root view, for both the first load and
     * empty first pages.
     */
    private LoadManager loadManager;
    private AdItemInfo adapter;
    /**
     * Holds the project types and the selected index, with -1 meaning no type, which is read by
     * onRefresh and onLoadMore.
     */
    private AdSelectFilterPop popAdapter;
    /**
     * Last page number applied by a paged load; load-more requests currPage + 1.
     */
    private int currPage = 1;
    /**
     * Subscriber of the latest request for a page above one, kept so onRefresh can unsubscribe it.
     */
    private Subscriber loadMoreSubscriber;
    private CompatiblePopupwindow mPop;
    /**
     * Anchor under which the type popup drops down.
     */
    private View v_split;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_purchase_item_info;
    }

    @Override
    protected void initView() {
        rl_filter = findView(R.id.rl_filter);
        tv_filter = findView(R.id.tv_filter);
        fl_search = findView(R.id.fl_search);
        ed_search = findView(R.id.ed_search);
        swipeRefresh = findView(R.id.swipeRefresh);
        listView = findView(R.id.listView);
        v_split = findView(R.id.v_split);

        loadManager = new LoadManager(tv_filter.getRootView());
    }

    @Override
    protected void initListener() {
        tv_filter.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        fl_search.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Every editor action is consumed by returning true; only the search action runs search
        // and then swaps the search views back.
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (EditorInfo.IME_ACTION_SEARCH == i) {
                    search(getTextView(ed_search));
                    toggleSearch();
                }
                return true;
            }
        });
        // Pull-to-refresh is left to the SwipeRefreshLayout; the XListView only supplies
        // load-more.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_item_info_title));
        setRightImgResource(R.mipmap.ic_item_info_person);

        // Only group ids "1" and "8" get the left toolbar text, whose action opens
        // AcItemPartFilter.
        if ("1".equals(PurchaseUserUtils.getInstance().getLoginBean().getGroup_id()) || "8".equals(PurchaseUserUtils.getInstance().getLoginBean().getGroup_id())) {
            setLeftText(getString(R.string.ac_item_info_host_part));
        }
        // popAdapter must exist before getItemType's result or any refresh reads its selection.
        initPop();
        adapter = new AdItemInfo(this);
        listView.setAdapter(adapter);


        // The first load uses an empty type and the alarm extra, which may be null. Once types
        // load, getItemType replaces this list with the first type's page.
        getData("", getIntent().getStringExtra("key_person_to_itemlist_isalarm"));
        // The retry count starts at zero; see getItemType for the limit.
        getItemType(0);
        initDialog();
    }

    private void initDialog() {
        DialogAttendanceRecord dialog=new DialogAttendanceRecord(this);
        dialog.show();
    }

    /**
     * Builds the type popup once. It fills the screen and takes focus, and touches outside it are
     * allowed. Tapping the ll_content area closes it. Picking a type that differs from the
     * selected one updates the label and refreshes the list; picking the same type only closes the
     * popup.
     */
    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = view.findViewById(R.id.listView);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        mPop = new CompatiblePopupwindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        // Fully transparent background, so only the popup's own layout is visible.
        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPop.setOutsideTouchable(true);
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playDi();
                if (mPop.isShowing())
                    mPop.dismiss();
            }
        });

        popAdapter = new AdSelectFilterPop(this);
        listView.setAdapter(popAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                playDi();
                if (popAdapter.getSelect() != i) {
                    popAdapter.select(i);
                    tv_filter.setText(popAdapter.getItem(i).getType_name());
                    //刷新数据
                    swipeRefresh.setRefreshing(true);
                    onRefresh();
                }
                mPop.dismiss();
            }
        });
    }


    private void checkUpdate() {
        // On a result with error code 0 and an update type other than NoNeed, the update info
        // dialog is shown. No-update and failure cases are only logged.
        final IFlytekUpdate updManager = IFlytekUpdate.getInstance(this);

        IFlytekUpdateListener listener = new IFlytekUpdateListener() {
            @Override
            public void onResult(int errorCode, UpdateInfo result) {
                // 处理回调结果
                if (errorCode == 0 && result != null) {
                    if (result.getUpdateType() == UpdateType.NoNeed) {
                        // 无需更新
                        LogUtil.e("update", "暂无更新");
                    } else {
                        updManager.showUpdateInfo(AcItemInfo.this, result);
                    }
                } else {
                    LogUtil.e("update", "请求更新失败," + "错误码：" + errorCode);
                }
            }
        };

        updManager.setDebugMode(false);
        updManager.setParameter("update_wifi", "false");
        updManager.setParameter("update_icon", "true");
        updManager.setParameter("update_style", "dialog");
        updManager.autoUpdate(this, listener);
    }


    /**
     * Each failure calls this again with retry + 1 until retry reaches 3, so there are at most
     * four requests (retry 0, 1, 2 and 3).
     */
    private void getItemType(final int retry) {

        Subscriber subscriber = new Subscriber<List<ItemTypeBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (retry < 3)
                    getItemType(retry + 1);
            }

            @Override
            public void onNext(List<ItemTypeBean> list) {
                if (VerificationUtil.getSize(list) > 0) {
                    // This fills the filter list and marks the first type as selected and shown,
                    // then reloads the item list for that type so the list matches the label.
                    popAdapter.addList(list, false);
                    popAdapter.select(0);
                    tv_filter.setText(list.get(0).getType_name());
                    swipeRefresh.setRefreshing(true);
                    onRefresh();
                }

            }
        };
        // Added to the activity's composite subscription together with the paged list requests.
        mCompositeSubscription.add(subscriber);
        HttpManager.getItemType(subscriber);
    }

    private void getData(final String itemType, final String alarm) {

        // Always asks for page "1". LoadSubscriber shows the load state, and its reload callback
        // repeats this same call with the same type and alarm values.
        HttpManager.getItemList("", itemType, String.valueOf(1), alarm,
                new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<ItemBean>>() {
                    @Override
                    public void onReload() {
                        getData(itemType, alarm);
                    }

                    @Override
                    public void onResult(List<ItemBean> list) {
                        // currPage is reset so the next load-more asks for page 2.
                        currPage = 1;
                        if (VerificationUtil.getSize(list) > 0) {
                            adapter.addList(list, false);
                            // A full page of ten or more items enables load-more, e.g. 10 items
                            // enable it and 7 do not.
                            listView.setPullLoadEnable(list.size() >= 10);
                            // The filter bar is shown only after a non-empty first load.
                            rl_filter.setVisibility(View.VISIBLE);
                            loadManager.loadSuccess();
                        } else {
                            loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                        }
                    }
                }));
    }

    /**
     * Used by refresh (page 1) and by load-more (page above 1). Page 1 replaces the list, while
     * later pages are appended. Every callback path ends the refresh and load-more indicators
     * through stopLoad.
     */
    private void getData(final String typeId, final int page) {
        Subscriber subscriber = new Subscriber<List<ItemBean>>() {
            @Override
            public void onCompleted() {
                stopLoad();
            }

            @Override
            public void onError(Throwable throwable) {
                stopLoad();
                LogUtil.e(throwable.toString());
                ShowToast.showToast(AcItemInfo.this, HttpManager.checkLoadError(throwable));
            }

            @Override
            public void onNext(List<ItemBean> list) {
                // Set even when the page is empty, e.g. an empty page 3 leaves currPage at 3 with
                // the list unchanged.
                currPage = page;
                if (VerificationUtil.noEmpty(list)) {
                    loadManager.loadSuccess();
                    adapter.addList(list, page > 1);
                    listView.setPullLoadEnable(list.size() >= 10);
                } else {
                    // Only an empty first page clears the list and shows the empty state; an empty
                    // later page just turns load-more off.
                    if (page == 1) {
                        adapter.clearList();
                        loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                    }
                    listView.setPullLoadEnable(false);
                }
                stopLoad();
            }
        };
        mCompositeSubscription.add(subscriber);
        // Only paging requests are remembered, because a refresh is the one that needs to cancel
        // them.
        if (page > 1) {
            loadMoreSubscriber = subscriber;
        }
        HttpManager.getItemList(typeId, String.valueOf(page), subscriber);
    }


    /**
     * Called from onNext, onCompleted and onError, so it may run twice for one request; stopping
     * an already stopped indicator changes nothing.
     */
    private void stopLoad() {
        if (swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);
        listView.stopLoadMore();
    }


    @Override
    protected String[] getPermissionArrays() {
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.GET_TASKS",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};
    }


    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{R.string.permission_read_phone_state_tips, R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips};
    }

    private void toggleSearch() {
        // isShown is true only when the placeholder and all its ancestors are visible. When it is,
        // the placeholder is swapped for the edit box, which gets focus and the keyboard;
        // otherwise the placeholder returns and the keyboard is hidden.
        if (fl_search.isShown()) {
            fl_search.setVisibility(View.GONE);
            ed_search.setVisibility(View.VISIBLE);
            ed_search.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(ed_search, 0);
        } else {
            fl_search.setVisibility(View.VISIBLE);
            ed_search.setVisibility(View.GONE);
            hideSoftInput(ed_search.getWindowToken());
        }
    }

    //搜索接口待添加时候再完善
    private void search(String s) {
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        // Started with REQUEST_CODE_TO_PERSON so that an OK result triggers a refresh in
        // onActivityResult.
        jump(AcPerson.class, RequestAndResultCode.REQUEST_CODE_TO_PERSON);
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        jump(AcItemPartFilter.class);
    }

    @Override
    public void onRefresh() {
        // A selection of -1 sends an empty type id, i.e. no type filter.
        int select = popAdapter.getSelect();
        if (loadMoreSubscriber != null) {
            loadMoreSubscriber.unsubscribe();
        }
        // The paging subscriber is cancelled first, so a late load-more result cannot be appended
        // after this page-1 reload.
        getData(-1 !=
                select ? popAdapter.getItem(select).getType_id() : "", 1);
        // Load-more stays off until the page-1 result turns it back on for a full page.
        listView.setPullLoadEnable(false);
    }


    @Override
    public void onLoadMore() {
        int select = popAdapter.getSelect();
        // Requests the page after the last one applied, e.g. currPage 2 requests page 3 with the
        // same type selection as the refresh.
        getData(-1 !=
                select ? popAdapter.getItem(select).getType_id() : "", currPage + 1);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.fl_search) {
            jump(AcSearch.class, 2, false);
        } else if (id == R.id.tv_filter) {
            // With no types loaded, a toast is shown instead of the popup.
            if (popAdapter.getCount() == 0) {
                ShowToast.showToast(this, "暂无项目类型信息");
                return;
            }
            if (!mPop.isShowing())
                mPop.showAsDropDown(v_split);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // List positions are one ahead of adapter indexes, hence position - 1. Most users get the
        // detail screen by project id alone. Users for whom isUrgin is true also pass four
        // equipment fields.
        if (!PurchaseUserUtils.getInstance().isUrgin()) {
            jump(AcItemDetail.class, adapter.getItem(position - 1).getProject_id(), false);
        } else {
            String boiler = adapter.getItem(position - 1).getBoiler();
            String turbine = adapter.getItem(position - 1).getTurbine();
            String alternator = adapter.getItem(position - 1).getAlternator();
            String fuji = adapter.getItem(position - 1).getFuji();
            Bundle bundle = new Bundle();
            bundle.putString("activity_str", adapter.getItem(position - 1).getProject_id());
            // The four fields are joined with commas, e.g. "a,b,c,d"; a null field appears as the
            // text "null".
            bundle.putString("key_item_to_detail_security", boiler + "," + turbine + "," + alternator + "," + fuji);
            jump(AcItemDetail.class, bundle, false);
        }
    }

    /**
     * Back presses counted within a 2-second window; reset to 0 by a delayed runnable.
     */
    private int backCount = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //返回键返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each press posts its own reset 2000 ms later, e.g. presses at 0 s and 1.5 s reach 2
            // and exit, while presses at 0 s and 2.5 s leave the count at 1.
            backCount++;
            tv_filter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backCount = 0;
                }
            }, 2000);
            if (backCount == 2) {
                tv_filter.removeCallbacks(null);
                // Location updates are stopped before System.exit ends the whole process.
                LocationUtil.stopLocation();
                System.exit(0);
            } else
                ShowToast.showToast(this, "再按一次退出程序");
            // Back is always consumed here, so the activity never finishes through the default
            // back handling.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the person screen reloads the list, with the refresh spinner
        // shown.
        if (RequestAndResultCode.REQUEST_CODE_TO_PERSON == requestCode && RESULT_OK == resultCode) {
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }
}
