/*
 * Search screen that runs in one of two modes, chosen by the stored systemCode preference. When
 * that value is 2, a swipe-refresh RecyclerView pages through either items or debug steps fetched
 * with HttpUtil, tracks the page in currPage and opens the matching detail screen on tap.
 * Otherwise an XListView is filled through HttpManager with one of several result kinds picked by
 * the activity_num intent extra, each with its own adapter, empty state and tap target. The mode
 * flags, stored extras and chosen adapter are set up in initView and initData, and the listeners
 * and result callbacks read them later. Detail screens opened with request code 133 that return
 * RESULT_OK make this screen pass their result back and close.
 */
package com.galnovik.urban.environmental.protection.ui.search;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.ItemAssitDetail;
import com.galnovik.urban.environmental.protection.bean.ItemHostDetail;
import com.galnovik.urban.environmental.protection.bean.MessageNotificationBean;
import com.galnovik.urban.environmental.protection.bean.SupplierItemBean;
import com.galnovik.urban.environmental.protection.bean.SupplierItemHostDetail;
import com.galnovik.urban.environmental.protection.debugsystem.debugstepdetail.DebugStepDetailActivity;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.debugsystem.internalhome.ItemBean;
import com.galnovik.urban.environmental.protection.debugsystem.internalhome.ItemListAdapter;
import com.galnovik.urban.environmental.protection.debugsystem.itemdetail.DebugStepBean;
import com.galnovik.urban.environmental.protection.debugsystem.itemdetail.DebugStepListAdapter;
import com.galnovik.urban.environmental.protection.debugsystem.itemdetail.ItemDetailActivity;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.ui.purchase.item.adapter.SearchMessageNotificationAdapter;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdAssitMachine;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdHost;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part.AcDeviceDetail;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part.AcItemHostPartDetail;
import com.galnovik.urban.environmental.protection.ui.purchase.message.MessageDetailsActivity;
import com.galnovik.urban.environmental.protection.ui.supplier.item.adapter.AdItemInfo;
import com.galnovik.urban.environmental.protection.ui.supplier.item.detail.AcItemDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 搜索界面
 */
public class AcSearch extends ActivitySupport implements AdHost.OnItemClickListener, IXListViewListener {

    private EditText ed_search;
    private LinearLayout ll_toolbar;
    private TextView tv_cancel;
    private FrameLayout buySystemArea;
    private XListView listView;
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private ItemListAdapter itemListAdapter;
    private DebugStepListAdapter debugStepListAdapter;
    /**
     * Result adapter for the XListView modes, created in initData from activity_num. The click
     * handlers cast it back to a concrete type, so those casts depend on the same activity_num
     * choice.
     */
    private BtAdapter adapter;
    private ImageView img_clear;
    /**
     * Switches the screen between content, empty and failure states. It is built on the top-level
     * view reached from tv_cancel.
     */
    private LoadManager loadManager;
    /**
     * Read from the peopleFrom preference. In debug mode a value of 2 adds the stored
     * debugSystemUId as uid to the item query.
     */
    private int peopleFrom;
    /**
     * Also decides which list is used: debug mode hides buySystemArea and uses the RecyclerView,
     * and any other value hides the swipe-refresh container and uses the XListView.
     */
    private int systemCode;        //2是调试系统
    /**
     * itemId through debugUnitId are copied from intent extras in getIntentData, in debug mode
     * only. itemId and debugType form the debug-step query, and all of them are forwarded to
     * DebugStepDetailActivity.
     */
    private String itemId;
    private int debugType;
    private boolean isDebugStepSearch;//是否是搜索调试步骤
    private String debugUnitName;
    private int debugUnitLevel;
    private String debugUnitId;
    /**
     * Query text of the last message search that got a response. The paged message search reuses
     * it so that refresh and load-more stay on the same query. It is null until such a response
     * arrives.
     */
    private String old_search;
    /**
     * Current page, starting at 1. Debug-mode load-more increments it before fetching; the paged
     * message search sets it only when a page arrives.
     */
    private int currPage = 1;

    //供应商备件需要的参数
    private String supplierId;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_search;
    }

    @Override
    protected void initView() {
        ll_toolbar = (LinearLayout) findView(R.id.ll_toolbar);
        // When systemCode is unset it defaults to 0, which selects the XListView mode.
        systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);
        peopleFrom = SharePreferenceUtils.getValueByint("peopleFrom");
        ed_search = (EditText) findView(R.id.ed_search);
        tv_cancel = (TextView) findView(R.id.tv_cancel);
        buySystemArea = (FrameLayout) findView(R.id.buy_system_area);
        listView = (XListView) findView(R.id.listView);
        refresh = (SwipeRefreshLayout) findView(R.id.refresh);
        recyclerView = (RecyclerView) findView(R.id.itemList);
        img_clear = (ImageView) findView(R.id.img_clear);
        loadManager = new LoadManager(tv_cancel.getRootView());
        if (systemCode == 2) {
            ll_toolbar.setBackgroundColor(0xFF5281A2);
            buySystemArea.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Intent extras are read before the adapter is chosen, because isDebugStepSearch
            // decides which of the two adapters is created.
            getIntentData();
            if (isDebugStepSearch) {
                debugStepListAdapter = new DebugStepListAdapter(R.layout.debug_step_list_item);
                recyclerView.setAdapter(debugStepListAdapter);
            } else {
                itemListAdapter = new ItemListAdapter(R.layout.item_list_item);
                recyclerView.setAdapter(itemListAdapter);
            }
        } else {
            // Outside debug mode the swipe-refresh container is hidden.
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh on the XListView is turned off. Outside debug mode its load-more
        // listener is still attached below.
        listView.setPullRefreshEnable(false);
        tv_cancel.setOnClickListener(this);
        // Relies on initView having set systemCode and created the matching RecyclerView adapter;
        // only one of the two adapters exists and the other stays null.
        if (systemCode == 2) {
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (isDebugStepSearch) {
                        // A swipe restarts from page 1 for whichever list this screen shows. The
                        // fetch reads the current text of the search field.
                        currPage = 1;
                        getDebugStepList();
                    } else {
                        currPage = 1;
                        getItemInDebugSystem();
                    }
                }
            });
            if (isDebugStepSearch) {
                debugStepListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        playDi();
                        // The tapped step, together with the debug context read in getIntentData,
                        // is passed to the step detail screen.
                        DebugStepBean.DataBean.DebugInfoBean info = (DebugStepBean.DataBean.DebugInfoBean) adapter.getData().get(position);
                        Bundle bData = new Bundle();
                        bData.putString("itemId", itemId);
                        bData.putInt("debugType", debugType);
                        bData.putString("debugStepId", info.getDebugStepId());
                        bData.putString("debugStepName", info.getDebugName());
                        bData.putString("debugUnitName", debugUnitName);
                        bData.putInt("debugUnitLevel", debugUnitLevel);
                        bData.putString("debugUnitId", debugUnitId);
                        jump(DebugStepDetailActivity.class, bData, false);
                    }
                });
                debugStepListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The page is advanced before the fetch, so the fetch asks for the next
                        // page. A page-1 response replaces the list and later pages append.
                        currPage++;
                        getDebugStepList();
                    }
                }, recyclerView);
            } else {
                itemListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        playDi();
                        ItemBean.DataBean info = (ItemBean.DataBean) adapter.getData().get(position);
                        Bundle bData = new Bundle();
                        // Only the tapped item's id is passed to the item detail screen.
                        bData.putString("itemId", info.getItemId());
                        jump(ItemDetailActivity.class, bData, false);
                    }
                });
                itemListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        currPage++;
                        getItemInDebugSystem();
                    }
                }, recyclerView);
            }
        } else {
            // This activity receives both callbacks: onItemClick for taps, and
            // onRefresh/onLoadMore for the message paging.
            listView.setOnItemClickListener(this);
            listView.setXListViewListener(this);
        }
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action reacts, and returning false leaves the event to
                // default handling too. Resetting currPage first makes debug-mode searches start
                // at page 1.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    playDi();
                    currPage = 1;
                    KeyboardUtils.hideSoftInput(ed_search);
                    search(getTextView(ed_search));
                }
                return false;
            }
        });
        img_clear.setOnClickListener(this);
        bindWatcher(ed_search, img_clear);
    }

    @Override
    protected void initData() {
        initToolbar();
        if (systemCode != 2) {
            // Only the XListView mode needs an adapter here. activity_num defaults to 1 when
            // absent, so a caller without the extra gets the supplier item search.
            if (1 == getIntent().getIntExtra("activity_num", 1)) {
                adapter = new AdItemInfo(this);
                listView.setDivider(new ColorDrawable(getResources().getColor(R.color.bg)));
                listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.line_height));
                ((View) listView.getParent()).setPadding(0, 0, 0, 0);
            }else if (2 == getIntent().getIntExtra("activity_num", 1)) {
                adapter = new com.galnovik.urban.environmental.protection.ui.purchase.item.adapter.AdItemInfo(this);
                listView.setDivider(new ColorDrawable(getResources().getColor(R.color.bg)));
                listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.ac_item_info_list_divider));
                ((View) listView.getParent()).setPadding(0, 0, 0, 0);
            } else if (3 == getIntent().getIntExtra("activity_num", 1)) {
                // Part rows handle their own taps through onItem, which receives a row and a
                // section index, so the list's row click listener is removed.
                adapter = new AdHost(this);
                listView.setDivider(new ColorDrawable(getResources().getColor(R.color.ac_item_part_info_frame)));
                listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.line_height));
                listView.setBackgroundResource(R.drawable.drawable_item_part_info_frame);
                ((AdHost) adapter).setOnItemClickListener(this);
                listView.setOnItemClickListener(null);
            } else if (6 == getIntent().getIntExtra("activity_num", 1)) {
                adapter = new SearchMessageNotificationAdapter(this);
                listView.setDivider(new ColorDrawable(getResources().getColor(R.color.bg)));
                listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.ac_item_info_list_divider));
                ((View) listView.getParent()).setPadding(0, 0, 0, 0);
            } else {
                // Any activity_num other than 1, 2, 3 or 6 falls through to the auxiliary-machine
                // adapter, matching the last branch of search.
                adapter = new AdAssitMachine(this);
                listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
                listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.line_height));
            }
            listView.setAdapter(adapter);
        }
        // The screen starts in the content state; no request runs until the user searches.
        loadManager.loadSuccess();
        // Adds a further watcher with the same rule as the one added in initListener. Each watcher
        // hides the clear icon at once and reacts to every later edit.
        bindWatcher(ed_search, img_clear);
    }

    /**
     * 适配沉浸式状态栏
     */
    private void initToolbar() {
        // On KitKat and later the toolbar is stretched under the status bar. With a 144 px toolbar
        // and a 72 px status bar, the height becomes 216 px and the top padding 72 px, which keeps
        // the toolbar content below the bar. The cast requires the toolbar's parent to be a
        // RelativeLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_toolbar.getLayoutParams();
            int statusHeight = DisplayUtil.getStatusBarHeight(this);
            params.height += statusHeight;
            ll_toolbar.setPadding(ll_toolbar.getPaddingLeft(), statusHeight, ll_toolbar.getPaddingRight(), 0);
        }
    }

    /**
     * 根据不同的activityNum搜索不同的内容.
     *
     * @param contain 包含
     */
    private void search(String contain) {
        // Debug mode ignores contain: both fetchers read the search field directly and use the
        // currPage set by the caller. The spinner is switched on here and switched off in their
        // callbacks.
        if (systemCode == 2) {
            refresh.setRefreshing(true);
            if (isDebugStepSearch) {
                getDebugStepList();
            } else {
                getItemInDebugSystem();
            }
            return;
        }
        // Other modes pick the request by activity_num, which is read again for each comparison
        // with a default of 1.
        if (1 == getIntent().getIntExtra("activity_num", 1)) {
            searchSupplierItemList(contain);
        } else if (2 == getIntent().getIntExtra("activity_num", 1)) {
            searchItemList(contain);
        } else if (3 == getIntent().getIntExtra("activity_num", 1)) {
            // Part search uses the item and host ids passed in by the caller. Supplier accounts
            // use the supplier endpoint, which leaves supplierId unchanged.
            if (MyApplication.getInstance().isSupplier()) {
                searchSupplierItemHost(getIntent().getStringExtra("key_item_host_to_search_itemid"), getIntent().getStringExtra("key_item_host_to_search_hostid"), contain);
            } else {
                searchItemHost(getIntent().getStringExtra("key_item_host_to_search_itemid"), getIntent().getStringExtra("key_item_host_to_search_hostid"), contain);
            }
        } else if (6 == getIntent().getIntExtra("activity_num", 1)) {
            searchListMessagePro(contain);
        } else if (!MyApplication.getInstance().isSupplier()){
            searchItemAssit(getIntent().getStringExtra("key_item_assit_to_search_itemid"), contain);
        }
    }

    /**
     * 搜索供应商项目列表。
     *
     * @param pname 包含
     */
    private void searchSupplierItemList(final String pname) {
        // Always asks for page 1 with the typed name. LoadSubscriber drives loadManager, and
        // onReload repeats the identical call from the failure view.
        HttpManager.getSupplierItemList(String.valueOf(1), pname, "", new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<SupplierItemBean>>() {
            @Override
            public void onReload() {
                searchSupplierItemList(pname);
            }

            @Override
            public void onResult(List<SupplierItemBean> itemBeen) {
                // A non-empty list replaces the shown rows, passing false to addList as the paged
                // message search does for page 1. Otherwise the adapter is cleared and the
                // empty-search state is shown.
                if (VerificationUtil.getSize(itemBeen) > 0) {
                    adapter.addList(itemBeen, false);
                    loadManager.loadSuccess();
                } else {
                    adapter.clearList();
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }

    /**
     * 搜索项目列表。
     *
     * @param pname 包含名字。
     */
    private void searchItemList(final String pname) {
        // Same pattern as the supplier search, against the purchase item list; here page 1 is the
        // third argument.
        HttpManager.getItemList(pname, "", String.valueOf(1), new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<com.galnovik.urban.environmental.protection.bean.ItemBean>>() {
            @Override
            public void onReload() {
                searchItemList(pname);
            }

            @Override
            public void onResult(List<com.galnovik.urban.environmental.protection.bean.ItemBean> itemBeen) {
                if (VerificationUtil.getSize(itemBeen) > 0) {
                    adapter.addList(itemBeen, false);
                    loadManager.loadSuccess();
                } else {
                    adapter.clearList();
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }


    /**
     * 搜索供应商系统下的主机部件
     */
    private void searchSupplierItemHost(final String itemId, final String sid, final String info) {
        HttpManager.getSupplierItemHostDetail(itemId, sid, info, "", new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<SupplierItemHostDetail>() {
            @Override
            public void onReload() {
                searchSupplierItemHost(itemId, sid, info);
            }

            @Override
            public void onResult(SupplierItemHostDetail supplierItemHostDetail) {
                // Rows come from the response's bulist. The goods time is kept as the list's tag
                // because onItem reads it as the next-stage end time for the last section.
                if (VerificationUtil.getSize(supplierItemHostDetail.getBulist()) > 0) {
                    listView.setPadding(1, 1, 1, 1);
                    adapter.addList(supplierItemHostDetail.getBulist(), false);
                    loadManager.loadSuccess();
                    listView.setTag(supplierItemHostDetail.getGoodstime());
                } else {
                    adapter.clearList();
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }

    /**
     * 搜索主机部件
     */
    private void searchItemHost(final String itemId, final String hostId, final String pname) {
        HttpManager.getItemHostDetail(itemId, hostId, pname, "", new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemHostDetail>() {
            @Override
            public void onReload() {
                searchItemHost(itemId, hostId, pname);
            }

            @Override
            public void onResult(ItemHostDetail itemHostDetails) {
                if (VerificationUtil.getSize(itemHostDetails.getBulist()) > 0) {
                    listView.setPadding(1, 1, 1, 1);
                    // supplierId is stored here for onItem, which forwards it to the part detail
                    // screen. Only this non-supplier path sets it.
                    supplierId = itemHostDetails.getSupplier_id();
                    adapter.addList(itemHostDetails.getBulist(), false);
                    listView.setTag(itemHostDetails.getGoodstime());
                    loadManager.loadSuccess();
                } else {
                    adapter.clearList();
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }

    /**
     * 搜索辅机
     *
     * @param pname 包含
     */
    private void searchItemAssit(final String itemId, final String pname) {
        HttpManager.getItemAssitDetail(itemId, pname, "", new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemAssitDetail>() {
            @Override
            public void onReload() {
                searchItemAssit(itemId, pname);
            }

            @Override
            public void onResult(ItemAssitDetail bean) {
                // Result rows come from the response's getDonkey list.
                if (VerificationUtil.getSize(bean.getDonkey()) > 0) {
                    adapter.addList(bean.getDonkey(), false);
                    loadManager.loadSuccess();
                } else {
                    adapter.clearList();
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }


    /**
     * 消息搜索
     */
    private void searchListMessagePro(final String seach) {
        // First-page form of the message search. type goes out as the page number, the same value
        // the paged overload receives and later stores in currPage.
        final int type = 1;
        HttpManager.getListFinancialInformation(String.valueOf(type), "", seach, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<MessageNotificationBean>>() {
            @Override
            public void onReload() {
                searchListMessagePro(seach);
            }

            @Override
            public void onResult(List<MessageNotificationBean> itemBeen) {
                // The query is remembered only once a response arrives, so until then the paged
                // overload keeps using the previous query.
                old_search = seach;
                if (VerificationUtil.noEmpty(itemBeen)) {
                    adapter.addList(itemBeen, false);
                    // Ten rows mark a full page: 10 results enable load-more, and 7 disable it.
                    listView.setPullLoadEnable(itemBeen.size() >= 10);
                    loadManager.loadSuccess();
                } else {
                    adapter.clearList();
                    loadManager.loadEmpty("暂无消息信息", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    /**
     * 消息搜索
     */
    private void searchListMessagePro(final int type) {
        // Paged message search for page number type, reusing old_search. onRefresh calls it with 1
        // and onLoadMore with currPage + 1.
        Subscriber<List<MessageNotificationBean>> subscriber = new Subscriber<List<MessageNotificationBean>>() {
            @Override
            public void onCompleted() {
                stopLoad();
            }

            @Override
            public void onError(Throwable e) {
                stopLoad();
            }

            @Override
            public void onNext(List<MessageNotificationBean> messageNotificationBeen) {
                // currPage moves only when a page arrives, so a failed load-more leaves it in
                // place and the next attempt asks for the same page. Example: with currPage 2,
                // onLoadMore requests 3, and on arrival currPage becomes 3.
                currPage = type;
                if (VerificationUtil.noEmpty(messageNotificationBeen)) {
                    // Page 1 replaces the rows and later pages append, because the append flag is
                    // type > 1.
                    adapter.addList(messageNotificationBeen, type > 1);
                    listView.setPullLoadEnable(messageNotificationBeen.size() >= 10);
                    loadManager.loadSuccess();
                } else {
                    // An empty first page clears the list and shows the empty state. An empty
                    // later page keeps the rows and only turns load-more off.
                    if (type == 1) {
                        adapter.clearList();
                        loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                    }
                    listView.setPullLoadEnable(false);
                }
                stopLoad();
            }
        };
        // Registered with the inherited mCompositeSubscription before the request is sent.
        mCompositeSubscription.add(subscriber);
        HttpManager.getListFinancialInformation(String.valueOf(type),"",old_search,subscriber);
    }


    /**
     * Ends the XListView's load-more state. Every callback of the paged message subscriber calls
     * it.
     */
    private void stopLoad() {
        listView.stopLoadMore();
    }

    private void bindWatcher(final EditText ed, final ImageView img) {
        // Hides the icon at once. After each edit the icon is shown when
        // VerificationUtil.validator accepts the field, and hidden otherwise.
        img.setVisibility(View.GONE);
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (VerificationUtil.validator(ed)) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected String[] getPermissionArrays() {
        // Each permission is paired by position with the tip at the same index in
        // getPermissionInfoTips, so both arrays must keep the same order and a length of six.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE
        };
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // The three network and Wi-Fi permissions share one tip string.
        return new int[]{
                R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_clear:
                // Clearing the field fires the text watchers, which re-evaluate the clear icon's
                // visibility.
                ed_search.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItem(int position, int index) {
        // Callback from AdHost with the row position and the section index inside that row. The
        // bundle carries the part and section ids, the host id from the launching intent, the
        // supplierId stored by searchItemHost, and the section's status.
        playDi();
        Bundle bundle = new Bundle();
        AdHost ad = (AdHost)adapter;
        bundle.putString("key_host_part_id", ad.getItem(position).getId());
        bundle.putString("key_host_part_section_id", ((ItemHostDetail.PartBean.SectionBean) ((ItemHostDetail.PartBean) ad.getItem(position)).getSection().get(index)).getId());
        bundle.putString("key_host_to_part_hostid", getIntent().getStringExtra("key_item_host_to_search_hostid"));
        bundle.putString("key_host_to_part_supplierid",supplierId);
        bundle.putString("key_host_to_part_status",((ItemHostDetail.PartBean.SectionBean) ((ItemHostDetail.PartBean) ad.getItem(position)).getSection().get(index)).getStatus());
        // A section's next-stage end time is the following section's etime. Index 4 has no section
        // after it, so the goods time stored as the list tag is used instead. Example: index 2
        // sends section 3's etime.
        if (4 == index) {
            bundle.putString("key_host_to_part_next_part_etime", (String) listView.getTag());
        } else {
            bundle.putString("key_host_to_part_next_part_etime", ((ItemHostDetail.PartBean.SectionBean) ((ItemHostDetail.PartBean) ad.getItem(position)).getSection().get(index + 1)).getEtime());
        }
        bundle.putString("partStatus",((ItemHostDetail.PartBean.SectionBean) ((ItemHostDetail.PartBean) ad.getItem(position)).getSection().get(index)).getStatus());
        // Request code 133 routes a successful result through onActivityResult.
        jump(AcItemHostPartDetail.class, bundle, 133);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Adapter items start one row later than list positions, so list position 1 maps to
        // adapter item 0.
        int pos = position - 1;
        if (1 == getIntent().getIntExtra("activity_num", 1)) {
            AdItemInfo ad = (AdItemInfo) adapter;
            // Rows of type "1" open the supplier item detail with the project id and sid. Any
            // other type opens the device detail with just the sid.
            if ("1".equals(((AdItemInfo) adapter).getItem(pos).getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("key_supplier_item_to_detail_itemid", ad.getItem(pos).getProject_id());
                bundle.putString("key_supplier_item_to_detail_sid", ad.getItem(pos).getSid());
                jump(AcItemDetail.class, bundle, false);
            } else {
                jump(AcDeviceDetail.class, ad.getItem(pos).getSid(), false);
            }
        } else if(2 == getIntent().getIntExtra("activity_num", 1)){
            com.galnovik.urban.environmental.protection.ui.purchase.item.adapter.AdItemInfo ad = (com.galnovik.urban.environmental.protection.ui.purchase.item.adapter.AdItemInfo) adapter;
            // Non-urgin accounts pass only the project id. Otherwise the boiler, turbine,
            // alternator and fuji values are joined with commas, as in "a,b,c,d", into the
            // security extra.
            if (!MyApplication.getInstance().isUrgin()){
                jump(com.galnovik.urban.environmental.protection.ui.purchase.item.detail.AcItemDetail.class, ad.getItem(pos).getProject_id(), false);
            }else {
                String fuji1 = ad.getItem(pos).getBoiler();
                String fuji2 = ad.getItem(pos).getTurbine();
                String fuji3 = ad.getItem(pos).getAlternator();
                String fuji4 = ad.getItem(pos).getFuji();
                Bundle bundle = new Bundle();
                bundle.putString("activity_str", ad.getItem(pos).getProject_id());
                bundle.putString("key_item_to_detail_security", fuji1 + "," + fuji2 + "," + fuji3 + "," + fuji4);
                jump(com.galnovik.urban.environmental.protection.ui.purchase.item.detail.AcItemDetail.class, bundle, false);
            }
        }else if (3 == getIntent().getIntExtra("activity_num", 1)) {
            // 部件点击由 AdHost 的回调 onItem 处理
        } else if (6 == getIntent().getIntExtra("activity_num", 6)) {
            // Reached for activity_num 6. When the extra is absent, the first branch has already
            // matched with its default of 1, so the default of 6 here never changes which branch
            // runs.
            SearchMessageNotificationAdapter messageNotificationAdapter = (SearchMessageNotificationAdapter) adapter;
            Bundle bundle = new Bundle();
            String messageId = messageNotificationAdapter.getItem(pos).getId();
            bundle.putString("id", messageId);
            jump(MessageDetailsActivity.class, bundle, false);
        } else {
            // Auxiliary-machine rows open the device detail with the state and id, using request
            // code 133 like the part detail.
            AdAssitMachine ad = (AdAssitMachine) adapter;
            Bundle bundle = new Bundle();
            bundle.putString("key_item_assit_to_detail_state", ad.getItem(pos).getState());
            bundle.putString("activity_str", ad.getItem(pos).getId());
            jump(AcDeviceDetail.class, bundle, 133);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. When a detail screen opened with code 133 succeeds, this
        // screen forwards the same data to its own caller and closes.
        if (133 == requestCode && -1 == resultCode) {
            setResult(-1, data);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // XListView refresh restarts the message search at page 1 with old_search.
        searchListMessagePro(1);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one received.
        searchListMessagePro(currPage + 1);
    }

    private void getIntentData() {
        // Missing extras leave the defaults: null strings, 0 for the ints and false for
        // isDebugStepSearch. With no extras bundle at all, the fields stay unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            itemId = bundle.getString("itemId");
            debugType = bundle.getInt("debugType");
            isDebugStepSearch = bundle.getBoolean("isDebugStepSearch");
            debugUnitName = bundle.getString("debugUnitName");
            debugUnitId = bundle.getString("debugUnitId");
            debugUnitLevel = bundle.getInt("debugUnitLevel");
        }
    }

    private void getItemInDebugSystem() {
        final HashMap<String, String> params = new HashMap<>();
        // The query key is the field's current text, and uid is added only when peopleFrom is 2.
        params.put("key", ed_search.getText().toString());
        if (peopleFrom == 2) {
            params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        }
        params.put("page", String.valueOf(currPage));
        HttpUtil.doGet(ItemBean.class, "ItemsDebugInfoInternal", params, new ICallBackData<ItemBean>() {
            @Override
            public void onSuccess(ItemBean body) {
                // Results are handled only while the activity is not finishing, since handling
                // touches views and adapters.
                if (!isFinishing()) {
                    refresh.setRefreshing(false);
                    refresh.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list, or clears it and shows the empty state when
                    // nothing matches. Later pages append, and an empty later page calls
                    // loadMoreEnd to stop load-more while keeping the rows.
                    if (VerificationUtil.getSize(body.getData()) > 0) {
                        if (currPage == 1) {
                            itemListAdapter.setNewData(body.getData());
                        } else {
                            itemListAdapter.addData(body.getData());
                        }
                        loadManager.loadSuccess();
                        itemListAdapter.loadMoreComplete();
                    } else {
                        if (currPage == 1) {
                            itemListAdapter.setNewData(null);
                            loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                        } else {
                            itemListAdapter.loadMoreEnd();
                            loadManager.loadSuccess();
                        }
                    }
                }
            }

            @Override
            public void onError(String err) {
                if (!isFinishing()) {
                    refresh.setRefreshing(false);
                    // On error the list is hidden and cleared. Retrying from the failure view
                    // starts again at page 1.
                    refresh.setVisibility(View.GONE);
                    itemListAdapter.setNewData(null);
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            currPage = 1;
                            getItemInDebugSystem();
                        }
                    });
                }
            }
        });
    }

    private void getDebugStepList() {
        HashMap<String, String> params = new HashMap<>();
        // The debug-step query sends itemId as orderId, together with the debug type, the field's
        // text and the page.
        params.put("orderId", itemId);
        params.put("debugType", String.valueOf(debugType));
        params.put("key", ed_search.getText().toString());
        params.put("page", String.valueOf(currPage));
        HttpUtil.doGet(DebugStepBean.class, "ItemDetailDebugInfo", params, new ICallBackData<DebugStepBean>() {
            @Override
            public void onSuccess(DebugStepBean body) {
                if (!isFinishing()) {
                    refresh.setRefreshing(false);
                    refresh.setVisibility(View.VISIBLE);
                    // The steps sit in the debugInfo of the first DataBean. Both the data list and
                    // that debugInfo list must be non-empty to count as results.
                    if (VerificationUtil.getSize(body.getData()) > 0 && VerificationUtil.getSize(((DebugStepBean.DataBean) body.getData().get(0)).getDebugInfo()) > 0) {
                        if (currPage == 1) {
                            debugStepListAdapter.setNewData(((DebugStepBean.DataBean) body.getData().get(0)).getDebugInfo());
                        } else {
                            debugStepListAdapter.addData(((DebugStepBean.DataBean) body.getData().get(0)).getDebugInfo());
                        }
                        loadManager.loadSuccess();
                        debugStepListAdapter.loadMoreComplete();
                    } else {
                        if (currPage == 1) {
                            debugStepListAdapter.setNewData(null);
                            loadManager.loadEmpty("暂无调试步骤信息", R.mipmap.ic_empty_item);
                        } else {
                            debugStepListAdapter.loadMoreEnd();
                            loadManager.loadSuccess();
                        }
                    }
                }
            }

            @Override
            public void onError(String err) {
                if (!isFinishing()) {
                    refresh.setRefreshing(false);
                    // On error the list is hidden and cleared. Retrying from the failure view
                    // resets to page 1 before fetching again.
                    refresh.setVisibility(View.GONE);
                    debugStepListAdapter.setNewData(null);
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            currPage = 1;
                            getDebugStepList();
                        }
                    });
                }
            }
        });
    }
}
