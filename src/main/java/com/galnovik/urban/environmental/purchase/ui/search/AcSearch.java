/*
 * Runs one search screen whose behaviour is set by the integer intent extra activity_num, which
 * defaults to 1. The keyboard search action calls search, which picks an HttpManager request for
 * the mode, and each request's callback fills an adapter and switches loadManager between content
 * and an empty state. Mode 1 searches supplier items, 2 purchase items, 3 a host's sections, 6
 * message notifications with paging, and any other mode searches assist machines for non-suppliers
 * only. Row taps open detail screens, and an OK result from the part or device detail screen is
 * passed back and closes this screen.
 */
package com.galnovik.urban.environmental.purchase.ui.search;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemAssitDetail;
import com.galnovik.urban.environmental.purchase.bean.ItemBean;
import com.galnovik.urban.environmental.purchase.bean.ItemHostDetail;
import com.galnovik.urban.environmental.purchase.bean.MessageNotificationBean;
import com.galnovik.urban.environmental.purchase.bean.SupplierItemBean;
import com.galnovik.urban.environmental.purchase.bean.SupplierItemHostDetail;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter.AdItemInfo;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter.SearchMessageNotificationAdapter;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdAssitMachine;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdHost;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.AcDeviceDetail;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.AcItemHostPartDetail;
import com.galnovik.urban.environmental.purchase.ui.purchase.message.MessageDetailsActivity;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.detail.AcItemDetail;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.ts.immersionbar.ImmersionBar;

import java.util.List;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * Serves as the listener for section taps inside AdHost rows and as the XListView refresh and
 * load-more listener; only the message search uses the paging callbacks.
 */
public class AcSearch extends ActivitySupport implements AdHost.OnItemClickListener, IXListViewListener {
    private EditText ed_search;
    private ImageView img_clear;
    private TextView tv_cancel;
    private FrameLayout buySystemArea;
    private XListView listView;
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    /**
     * Holds the type that the click handlers cast for modes 1, 2, 3 and 6; in other modes the
     * assist search puts adAssitMachine on the list while this field keeps the purchase
     * AdItemInfo.
     */
    private BtAdapter adapter;
    private AdAssitMachine adAssitMachine;
    private AdHost adHost;
    private LoadManager loadManager;
    /**
     * Set only by the non-supplier host search and forwarded in onItem; it stays null until that
     * search returns rows.
     */
    private String supplierId;
    private LinearLayout ll_toolbar;
    /**
     * Keyword of the last completed first-page message search; later pages reuse it, so load-more
     * keeps the same query even if the text box has changed since.
     */
    private String old_search;
    /**
     * Last message page shown; each keyboard search resets it to 1 and each page response sets it,
     * so onLoadMore asks for currPage + 1.
     */
    private int currPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_search;
    }

    @Override
    protected void initView() {
        ll_toolbar = findView(R.id.ll_toolbar);
        ed_search = findView(R.id.ed_search);
        tv_cancel = findView(R.id.tv_cancel);
        buySystemArea = findView(R.id.buy_system_area);
        listView = findView(R.id.listView);
        refresh = findView(R.id.refresh);
        recyclerView = findView(R.id.itemList);
        img_clear = findView(R.id.img_clear);
        loadManager = new LoadManager(tv_cancel.getRootView());
        // The swipe container stays hidden; results appear only in listView.
        refresh.setVisibility(View.GONE);
        // The purchase-side AdItemInfo is the default and stays in place for mode 2 and for any
        // mode not matched below.
        adapter = new AdItemInfo(this);
        adAssitMachine = new AdAssitMachine(this);
        adHost = new AdHost(this);
        // The list adapter follows the search mode, as the result and click handlers cast it.
        int mode = getIntent().getIntExtra("activity_num", 1);
        if (1 == mode) adapter = new com.galnovik.urban.environmental.purchase.ui.supplier.item.adapter.AdItemInfo(this);
        else if (3 == mode) adapter = adHost;
        else if (6 == mode) adapter = new SearchMessageNotificationAdapter(this);
        // Taps on sections inside host rows arrive through onItem rather than through the list's
        // row click.
        adHost.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh is turned off here, so message paging goes forward through load-more.
        listView.setPullRefreshEnable(false);
        tv_cancel.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a query, and the page counter is reset
                // first so that a new message search restarts paging at 1.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    playDi();
                    currPage = 1;
                    //关闭键盘隐藏
                    KeyboardUtils.hideSoftInput(ed_search);
                    search(getTextView(ed_search));

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        img_clear.setOnClickListener(this);
        bindWatcher(ed_search, img_clear);

    }

    @Override
    protected void initData() {
        initToolbar();
        // Shows content at once, because nothing is requested until the user searches.
        loadManager.loadSuccess();
        bindWatcher(ed_search, img_clear);
    }

    private void initToolbar() {
        ImmersionBar.with(this).titleBar(ll_toolbar).init();
    }

    private void search(String search) {
        // Reads the mode extra with the same default of 1 as initView, so the request chosen here
        // matches the adapter chosen there.
        if (1 == getIntent().getIntExtra("activity_num", 1)) {
            searchSupplierItemList(search);
        } else if (2 == getIntent().getIntExtra("activity_num", 1)) {
            searchItemList(search);
        } else if (3 == getIntent().getIntExtra("activity_num", 1)) {
            // Suppliers and other users call different host endpoints, with the same item and host
            // ids taken from the intent.
            if (PurchaseUserUtils.getInstance().isSupplier()) {
                searchSupplierItemHost(getIntent().getStringExtra("key_item_host_to_search_itemid"), getIntent().getStringExtra("key_item_host_to_search_hostid"), search);
            } else {
                searchItemHost(getIntent().getStringExtra("key_item_host_to_search_itemid"), getIntent().getStringExtra("key_item_host_to_search_hostid"), search);
            }
        } else if (6 == getIntent().getIntExtra("activity_num", 1)) {
            searchListMessagePro(search);
        } else {
            // In the assist fallback, suppliers get no request at all, so the list and the load
            // state stay as they were.
            if (!PurchaseUserUtils.getInstance().isSupplier()) {
                searchItemAssit(getIntent().getStringExtra("key_item_assit_to_search_itemid"), search);
            }
        }
    }

    private void searchSupplierItemList(final String search) {
        // Always requests page 1 with an empty third argument; addList gets false, which the
        // paging code's page > 1 flag shows to mean replace rather than append.
        HttpManager.getSupplierItemList(String.valueOf(1), search, "", new LoadSubscriber<List<SupplierItemBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<SupplierItemBean>>() {
            @Override
            public void onReload() {
                searchSupplierItemList(search);
            }

            @Override
            public void onResult(List<SupplierItemBean> data) {
                // A size of 0 clears the old rows before the empty-result state is shown, so a
                // previous search's results do not linger.
                if (VerificationUtil.getSize(data) > 0) {
                    adapter.addList(data, false);
                    loadManager.loadSuccess();
                } else {
                    adapter.clearList();
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }

    private void searchItemList(final String search) {
        // Same flow as the supplier list, but this endpoint takes the keyword first and the page
        // number last.
        HttpManager.getItemList(search, "", String.valueOf(1), new LoadSubscriber<List<ItemBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<ItemBean>>() {
            @Override
            public void onReload() {
                searchItemList(search);
            }

            @Override
            public void onResult(List<ItemBean> data) {
                if (VerificationUtil.getSize(data) > 0) {
                    adapter.addList(data, false);
                    loadManager.loadSuccess();
                } else {
                    adapter.clearList();
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }

    private void searchSupplierItemHost(final String itemId, final String hostId, final String search) {
        // Fills adapter, which is adHost in mode 3, and keeps goodstime in the list view's tag for
        // onItem to read at section index 4; this path does not set supplierId.
        HttpManager.getSupplierItemHostDetail(itemId, hostId, search, "", new LoadSubscriber<SupplierItemHostDetail>(loadManager, new LoadSubscriber.OnLoadResultListener<SupplierItemHostDetail>() {
            @Override
            public void onReload() {
                searchSupplierItemHost(itemId, hostId, search);
            }

            @Override
            public void onResult(SupplierItemHostDetail data) {
                if (VerificationUtil.getSize(data.getBulist()) > 0) {
                    listView.setPadding(1, 1, 1, 1);
                    adapter.addList(data.getBulist(), false);
                    loadManager.loadSuccess();
                    listView.setTag(data.getGoodstime());
                } else {
                    adapter.clearList();
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }

    private void searchItemHost(final String itemId, final String hostId, final String search) {
        HttpManager.getItemHostDetail(itemId, hostId, search, "", new LoadSubscriber<ItemHostDetail>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemHostDetail>() {
            @Override
            public void onReload() {
                searchItemHost(itemId, hostId, search);
            }

            @Override
            public void onResult(ItemHostDetail data) {
                if (VerificationUtil.getSize(data.getBulist()) > 0) {
                    listView.setPadding(1,1,1,1);
                    supplierId = data.getSupplier_id();
                    // Puts adHost on the list explicitly, then keeps supplier_id and goodstime,
                    // both of which onItem forwards.
                    listView.setAdapter(adHost);
                    adHost.addList(data.getBulist(), false);
                    listView.setTag(data.getGoodstime());
                    loadManager.loadSuccess();
                } else {
                    adHost.clearList();
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }

    private void searchItemAssit(final String itemId, final String search) {
        HttpManager.getItemAssitDetail(itemId, search, "", new LoadSubscriber<ItemAssitDetail>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemAssitDetail>() {
            @Override
            public void onReload() {
                searchItemAssit(itemId, search);
            }

            @Override
            public void onResult(ItemAssitDetail data) {
                if (VerificationUtil.getSize(data.getDonkey()) > 0) {
                    // The list switches to adAssitMachine only when rows come back; the empty
                    // branch clears it but leaves the current adapter on the list.
                    listView.setAdapter(adAssitMachine);

                    adAssitMachine.addList(data.getDonkey(), false);
                    loadManager.loadSuccess();
                } else {
                    adAssitMachine.clearList();
                    loadManager.loadEmpty("暂无搜索结果", R.mipmap.ic_empty_search);
                }
            }
        }));
    }

    /**
     * Requests the first message page for a typed keyword and records the keyword in old_search,
     * so that later pages, which take only a page number, query the same text.
     */
    private void searchListMessagePro(final String seach) {
        HttpManager.getListFinancialInformation(String.valueOf(1), "", seach, new LoadSubscriber<List<MessageNotificationBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<MessageNotificationBean>>() {
            @Override
            public void onReload() {
                searchListMessagePro(seach);
            }

            @Override
            public void onResult(List<MessageNotificationBean> data) {
                old_search = seach;
                if (VerificationUtil.noEmpty(data)) {
                    adapter.addList(data, false);
                    // Load-more is enabled only when at least 10 items arrive: 12 items enable it
                    // and 7 disable it.
                    listView.setPullLoadEnable(data.size() >= 10);
                    loadManager.loadSuccess();
                } else {
                    adapter.clearList();
                    loadManager.loadEmpty("暂无消息信息", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    /**
     * Loads a given page with old_search through a plain Subscriber registered in
     * mCompositeSubscription instead of a LoadSubscriber; each of its three callbacks ends by
     * stopping the load-more footer.
     */
    private void searchListMessagePro(final int page) {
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
            public void onNext(List<MessageNotificationBean> orderBeans) {
                // currPage moves on any response, but not on an error, so after an error the next
                // load-more asks for the same page again.
                currPage = page;
                if (VerificationUtil.noEmpty(orderBeans)) {
                    // Page 1 replaces the list and later pages append, so page 3 adds to the rows
                    // of pages 1 and 2.
                    adapter.addList(orderBeans, page > 1);
                    listView.setPullLoadEnable(orderBeans.size() >= 10);
                    loadManager.loadSuccess();
                } else {
                    // An empty later page keeps the rows already shown and only turns load-more
                    // off; an empty page 1 also clears the list and shows the empty state.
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
        // The request is sent only after the subscriber has been registered.
        HttpManager.getListFinancialInformation(String.valueOf(page), "", old_search, subscriber);
    }

    /**
     * 停止加载更多
     */
    private void stopLoad() {
        listView.stopLoadMore();

    }

    /**
     * Starts with the clear icon hidden and sets it after each edit from
     * VerificationUtil.validator on the field; initListener and initData both call this, and each
     * call adds its own watcher with the same effect.
     */
    private void bindWatcher(final EditText ed, final ImageView img) {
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
        // Matched by index with getPermissionInfoTips, so both arrays must keep the same order and
        // the same length of six.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // Tip i belongs to permission i; the last three network and Wi-Fi permissions share one
        // tip string.
        return new int[]{R.string.permission_write_external_storage_tips, R.string.permission_read_phone_state_tips, R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_clear:
                // Clearing the text runs the watcher, which updates the clear icon.
                ed_search.setText("");
                break;
        }
    }

    @Override
    public void onItem(int position, int index) {
        playDi();
        Bundle bundle = new Bundle();
        // This local shadows the field but is the same object in mode 3, the only mode whose
        // search shows host rows, so the cast holds.
        AdHost adHost = (AdHost) adapter;
        bundle.putString("key_host_part_id", adHost.getItem(position).getId());
        bundle.putString("key_host_part_section_id", adHost.getItem(position).getSection().get(index).getId());
        bundle.putString("key_host_to_part_hostid", getIntent().getStringExtra("key_item_host_to_search_hostid"));
        bundle.putString("key_host_to_part_supplierid", supplierId);
        bundle.putString("key_host_to_part_status", adHost.getItem(position).getSection().get(index).getStatus());
        // At index 4 the etime is the goodstime stored in the list's tag by the host search; at
        // any other index it is the next section's etime, so section index + 1 must exist.
        if (4 == index) {
            bundle.putString("key_host_to_part_next_part_etime", (String) listView.getTag());
        } else {
            bundle.putString("key_host_to_part_next_part_etime", adHost.getItem(position).getSection().get(index + 1).getEtime());
        }
        bundle.putString("partStatus", adHost.getItem(position).getSection().get(index).getStatus());
        // Started for a result, so that an OK from the part screen also closes this search (see
        // onActivityResult).
        jump(AcItemHostPartDetail.class, bundle, RequestAndResultCode.REQUEST_CODE_TO_PART_DETAIL);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Every branch reads the adapter at position - 1, because the list position runs one ahead
        // of the adapter index.
        if (1 == getIntent().getIntExtra("activity_num", 1)) {
            com.galnovik.urban.environmental.purchase.ui.supplier.item.adapter.AdItemInfo adItemInfo = (com.galnovik.urban.environmental.purchase.ui.supplier.item.adapter.AdItemInfo) adapter;
            // Type "1" opens the supplier item detail with project id and sid; any other type
            // opens the device detail with the sid alone.
            if ("1".equals(adItemInfo.getItem(position - 1).getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("key_supplier_item_to_detail_itemid", adItemInfo.getItem(position - 1).getProject_id());
                bundle.putString("key_supplier_item_to_detail_sid", adItemInfo.getItem(position - 1).getSid());
                jump(AcItemDetail.class, bundle,false);
            } else {
                jump(AcDeviceDetail.class, adItemInfo.getItem(position - 1).getSid(),false);
            }
        } else if (2 == getIntent().getIntExtra("activity_num", 1)) {
            AdItemInfo adItemInfo = (AdItemInfo) adapter;
            // When isUrgin is false the detail gets only the project id; otherwise boiler,
            // turbine, alternator and fuji are also joined with commas, such as "a,b,c,d", and
            // passed along with it.
            if (!PurchaseUserUtils.getInstance().isUrgin()) {
                jump(com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.AcItemDetail.class, adItemInfo.getItem(position - 1).getProject_id(),false);
            } else {
                String boiler = adItemInfo.getItem(position - 1).getBoiler();
                String turbine = adItemInfo.getItem(position - 1).getTurbine();
                String alternator = adItemInfo.getItem(position - 1).getAlternator();
                String fuji = adItemInfo.getItem(position - 1).getFuji();

                Bundle bundle = new Bundle();
                bundle.putString("activity_str", adItemInfo.getItem(position - 1).getProject_id());
                bundle.putString("key_item_to_detail_security", boiler + "," + turbine + "," + alternator + "," + fuji);
                jump(com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.AcItemDetail.class, bundle,false);
            }
        } else if (3 == getIntent().getIntExtra("activity_num", 1)) {
            // 主机搜索结果的点击由 onItem 处理
        } else if (6 == getIntent().getIntExtra("activity_num", 6)) {
            SearchMessageNotificationAdapter messageNotificationAdapter = (SearchMessageNotificationAdapter) adapter;

            Bundle bundle = new Bundle();
            bundle.putString("id", messageNotificationAdapter.getItem(position - 1).getId());
            jump(MessageDetailsActivity.class, bundle,false);
        } else {
            Bundle bundle = new Bundle();
            // Reads adAssitMachine directly, because in assist mode adapter still holds the
            // default AdItemInfo.
            bundle.putString("key_item_assit_to_detail_state", adAssitMachine.getItem(position - 1).getState());
            bundle.putString("activity_str", adAssitMachine.getItem(position - 1).getId());
            jump(AcDeviceDetail.class, bundle, RequestAndResultCode.REQUEST_CODE_TO_PART_DETAIL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host-part and assist-device detail screens both use this request code; an OK result
        // forwards its data to the screen that opened this search and closes it, while any other
        // result keeps the search open.
        if (RequestAndResultCode.REQUEST_CODE_TO_PART_DETAIL == requestCode) {
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads message page 1 with old_search, which replaces the current list.
        searchListMessagePro(1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after currPage, page 3 after page 2 was shown, using the keyword
        // stored by the first-page search.
        searchListMessagePro(currPage + 1);
    }

}
