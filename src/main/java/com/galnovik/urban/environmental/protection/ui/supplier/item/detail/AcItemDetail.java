/*
 * Supplier-side project detail screen for one host: every resume fetches the host detail, fills
 * the header texts and a part/section list, and decides whether a protocol entry appears and in
 * which mode. The full load stores eid and isSee, which the protocol click and the push jump later
 * read. A filter popup, an IME search field, contact dialing, a search screen and a part detail
 * screen hang off the same views. The part detail screen returns under request code 0x85, and an
 * OK result triggers a reload in the current filter order. The views looked up in initView must
 * exist before initListener and initData use them.
 */
package com.galnovik.urban.environmental.protection.ui.supplier.item.detail;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.ItemHostDetail;
import com.galnovik.urban.environmental.protection.bean.SupplierItemHostDetail;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.AcAddProtocol;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdHost;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part.AcItemHostPartDetail;
import com.galnovik.urban.environmental.protection.ui.search.AcSearch;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.protection.view.CopyListView;
import com.galnovik.urban.environmental.protection.view.wheel.picker.OptionPicker;

import java.util.Arrays;
import java.util.Date;

public class AcItemDetail extends ToolbarActivity implements AdHost.OnItemClickListener {

    private TextView tv_protocol;
    private RelativeLayout rl_protocol;
    /**
     * Id of the host detail record from the last full load; stays empty until then, and the
     * protocol click refuses to open while it fails validation.
     */
    private String eid = "";
    private String pid = "";
    private TextView tv_host_name;
    private TextView tv_item_name;
    private TextView tv_a_name;
    private TextView tv_sign_time;
    private TextView tv_item_finish;
    private TextView tv_contact_purchase;
    private TextView tv_contact_supplier;
    private FrameLayout fl_filter;
    private TextView tv_filter;
    private FrameLayout fl_search;
    private EditText ed_search;
    private CopyListView listView;
    private AdHost adapter;
    private boolean isSee = false;// 是否查看协议


    private OptionPicker order_picker;//排序选择


    /**
     * Full-screen popup holding the filter list; created in initPop and shown from the filter
     * click.
     */
    private CompatiblePopupwindow mPop;
    private AdFilter adFilter;

    private LoadManager loadManager;

    /**
     * When true, the next successful full load opens the protocol screen once, then clears the
     * flag so later resumes do not repeat the jump.
     */
    private boolean isPush;

    /**
     * setIntent makes later getIntent reads, such as the resume reload and the extras in clicks,
     * use the new intent. Re-reading "push" lets a new push open the protocol after the following
     * reload.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isPush = intent.getBooleanExtra("push", false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_supplier_item_detail;
    }

    @Override
    protected void initView() {
        tv_host_name = findView(R.id.tv_host_name);
        tv_item_name = findView(R.id.tv_item_name);
        tv_a_name = findView(R.id.tv_a_name);
        tv_sign_time = findView(R.id.tv_sign_time);
        tv_item_finish = findView(R.id.tv_item_finish);
        tv_contact_purchase = findView(R.id.tv_contact_purchase);
        tv_contact_supplier = findView(R.id.tv_contact_supplier);
        fl_filter = findView(R.id.fl_filter);
        tv_filter = findView(R.id.tv_filter);
        fl_search = findView(R.id.fl_search);
        ed_search = findView(R.id.ed_search);
        listView = findView(R.id.listView);

        // Drives the loading, empty and success states of the full load, attached to the root view
        // of the layout.
        loadManager = new LoadManager(tv_a_name.getRootView());
        rl_protocol = findView(R.id.rl_protocol);
        tv_protocol = findView(R.id.tv_protocol);
    }

    @Override
    protected void initListener() {
        rl_protocol.setOnClickListener(this);
        fl_search.setOnClickListener(this);
        fl_filter.setOnClickListener(this);
        tv_contact_purchase.setOnClickListener(this);
        tv_contact_supplier.setOnClickListener(this);
        // On the IME search action the typed text goes to search and the field swaps back to the
        // button. Returning true for every action consumes all editor actions, not only search.
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    search(getTextView(ed_search));
                    toggleSearch();
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        isPush = getIntent().getBooleanExtra("push", false);
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.ac_item_detail_title));
        adapter = new AdHost(this);
        adapter.setOnItemClickListener(this);
        // Widths are set on the adapter before it is attached, so rows are laid out with them from
        // the start.
        int[] widths = countItemWidth();
        adapter.setSectionItemWidth(widths[0]);
        adapter.setTitleItemWidth(widths[1]);
        listView.setAdapter(adapter);

        order_picker = new OptionPicker(this, getResources().getStringArray(R.array.ac_supplier_item_info_filter));
        // orderIds is indexed by filter position. The popup click, the full load and the activity
        // result all pick the order id with the selected filter index.
        orderIds = getResources().getStringArray(R.array.ac_supplier_item_info_filter_id);
        setPickerStyle(order_picker);
        bindPickerLisener();

        // initPop preselects filter position 0. With 0 selected, the full load makes no extra
        // ordered request.
        initPop();
    }

    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        // 创建弹窗
        mPop = new CompatiblePopupwindow(view, WindowManager.LayoutParams
                .MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so that outside touches can dismiss the popup. The color is
        // fully transparent, so the popup shows no backdrop.
        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPop.setOutsideTouchable(true);
        // The content area around the list acts as a dismiss area, since the popup covers the
        // whole window.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playDi();
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });
        adFilter = new AdFilter(this);


        // activity_num defaults to 1, which selects the host filter labels. Any other value uses
        // the supplier filter labels.
        if (getIntent().getIntExtra("activity_num", 1) == 1) {
            adFilter.addList(Arrays.asList(getResources().getStringArray(R.array.ac_item_detail_host_filter)), false);

        } else {
            adFilter.addList(Arrays.asList(getResources().getStringArray(R.array.ac_supplier_item_info_filter)), false);

        }
        listView.setAdapter(adFilter);
        adFilter.select(0);
        tv_filter.setText(adFilter.getItem(0));
        // Picking a filter marks it, shows its label and requests the detail in
        // orderIds[position]. The popup closes right after the request is issued, not after it
        // returns.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playDi();
                adFilter.select(position);
                tv_filter.setText(adFilter.getItem(position));
                getItemHostDetail(getIntent().getStringExtra("key_supplier_item_to_detail_itemid"), getIntent().getStringExtra("key_supplier_item_to_detail_sid"), orderIds[position]);
                mPop.dismiss();
            }
        });
    }

    private String[] orderIds;

    /**
     * 绑定排序事件
     */
    private void bindPickerLisener() {
        // Picking an option only changes the filter label; unlike the popup list, it starts no
        // request.
        order_picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                playDi();
                VerificationUtil.setViewValue(tv_filter, option);
            }
        });
    }

    /**
     * 选择器样式
     *
     * @param picker 选择器
     */
    private void setPickerStyle(OptionPicker picker) {
        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
    }

    /**
     * Host labels returned by getHostName for sid "1", "2" and any other value.
     */
    private static final String HOST_BOILER = "锅炉";
    private static final String HOST_ST = "汽轮机";
    private static final String HOST_POWER = "发电机";
    private static final int INDEX_BOILER = 0;
    private static final int INDEX_ST = 1;
    private static final int INDEX_PG = 2;
    private static final int INDEX_ASSIT = 3;
    /**
     * Starts at INDEX_BOILER. The full load skips protocol handling only when it equals
     * INDEX_ASSIT.
     */
    private int index = 0;

    /**
     * The usable width is the screen width minus two side margins and seven line widths, split
     * into weight 6.27: one unit per section column, with the title column taking the rest. For
     * 1000 px, section = (int)(1000 / 6.27) = 159 and title = 1000 - 5 * 159 = 205, so rounding
     * loss goes to the title.
     */
    private int[] countItemWidth() {
        int width = DisplayUtil.getScreenSize(this).widthPixels;
        int contentTotalWidth = width - getResources().getDimensionPixelOffset(R.dimen.f_assit_machine_list_mlr) * 2 - getResources().getDimensionPixelOffset(R.dimen.line_width) * 7;
        float weight = 1 + 1.27f + 1 + 1 + 1 + 1;
        int itemSectionWidth = (int) (contentTotalWidth * 1 / weight);
        int itemTitleWidth = contentTotalWidth - itemSectionWidth * 5;
        return new int[]{itemSectionWidth, itemTitleWidth};
    }

    /**
     * Full load with the server's default order. LoadSubscriber reports through loadManager, and
     * onReload retries with the same item and host ids.
     */
    private void getItemHostDetail(final String itemId, final String sid) {
        HttpManager.getSupplierItemHostDetail(itemId,
                sid, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<SupplierItemHostDetail>() {

                    @Override
                    public void onReload() {
                        getItemHostDetail(itemId, sid);
                    }

                    @Override
                    public void onResult(SupplierItemHostDetail supplierItemHostDetail) {
                        if (supplierItemHostDetail == null) {
                            // A null body shows the empty state and leaves the header and list
                            // unchanged.
                            loadManager.loadEmpty("暂无项目详情", R.mipmap.ic_empty_item);
                        } else {
                            loadManager.loadSuccess();
                            if (index != INDEX_ASSIT) {
                                eid = supplierItemHostDetail.getId();
                                // Protocol exists (view mode): the entry shows when tech_state is
                                // 1; otherwise only supplier or device users see it.
                                if (supplierItemHostDetail.getTech_exits() == 1) {//如果1-协议已经存在
                                    isSee = true;
                                    tv_protocol.setText("查看协议");//如果协议存在，点击图标后跳转到查看协议界面

                                    if (supplierItemHostDetail.getTech_state() == 1) {
                                        rl_protocol.setVisibility(View.VISIBLE);
                                    } else {
                                        if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                                            rl_protocol.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_protocol.setVisibility(View.GONE);
                                        }
                                    }
                                } else {// 不存在去新建
                                    // No protocol (add mode): only supplier or device users whose
                                    // tech_mode is 1 see the entry.
                                    isSee = false;
                                    tv_protocol.setText("新增协议");
                                    if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                                        if (supplierItemHostDetail.getTech_mode() == 1) {
                                            rl_protocol.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_protocol.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rl_protocol.setVisibility(View.GONE);
                                    }
                                }
                                if (isPush) {// 如果进入详情界面需要跳转
                                    // Same bundle as the protocol click, so a push lands on the
                                    // protocol screen in the mode just decided.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pid", getIntent().getStringExtra("key_supplier_item_to_detail_itemid"));
                                    bundle.putString("eid", eid);
                                    bundle.putBoolean("issee", isSee);//此num是判断该协议存在与否，存在为true，不存在为false
                                    bundle.putInt("type", 1);
                                    jump(AcAddProtocol.class, bundle, false);
                                    isPush = false;
                                }
                            }
                            // The list is bound in default order first. If another filter is
                            // selected, a second ordered request then replaces it.
                            bindData(supplierItemHostDetail, sid);
                            if (adFilter.getSelect() != 0) {
                                getItemHostDetail(itemId, sid, orderIds[adFilter.getSelect()]);
                            }
                            loadManager.loadSuccess();
                        }
                    }
                }));
    }

    /**
     * Ordered load through ProgressSubscriber tied to this activity, passing an empty string and
     * the order id. It has no empty-state handling, but bindData ignores a null result.
     */
    private void getItemHostDetail(String itemId, final String sid, String order) {
        HttpManager.getSupplierItemHostDetail(itemId,
                sid, "", order, new ProgressSubscriber<>(this, new SubscriberOnNextListener<SupplierItemHostDetail>() {
                    @Override
                    public void onNext(SupplierItemHostDetail supplierItemHostDetail) {
                        bindData(supplierItemHostDetail, sid);
                    }
                }));
    }

    /**
     * The host label comes from the sid argument, not from the response. Contact phones are kept
     * as view tags for the click handlers.
     */
    private void bindData(SupplierItemHostDetail data, String sid) {
        if (data != null) {
            VerificationUtil.setViewValue(tv_host_name, getHostName(sid));
            VerificationUtil.setViewValue(tv_sign_time, getFormatDate(data.getSigntime()));
            VerificationUtil.setViewValue(tv_item_finish, getFormatDate(data.getGoodstime()));
            String itemName = data.getProject_name();
            if (TextUtils.isEmpty(itemName)) {
                tv_item_name.setVisibility(View.GONE);
            } else {
                // Names longer than six characters keep only their first six before formatting;
                // shorter names pass unchanged.
                if (itemName.length() > 6) {
                    itemName = itemName.substring(0, 6);
                }
                tv_item_name.setText(String.format(getString(R.string.ac_supplier_item_detail_item_name_tips), itemName));
            }
            VerificationUtil.setViewValue(tv_contact_purchase, data.getCai_name());
            VerificationUtil.setViewValue(tv_contact_supplier, data.getShe_name());
            tv_contact_purchase.setTag(data.getCai_phone());
            tv_contact_supplier.setTag(data.getShe_phone());
            // The frame color is applied only when the part list has entries; otherwise the
            // background is transparent.
            if (VerificationUtil.getSize(data.getBulist()) > 0) {
                listView.setBackgroundResource(R.color.ac_item_part_info_frame);
            } else {
                listView.setBackgroundResource(android.R.color.transparent);
            }
            adapter.addList(data.getBulist(), false);
            listView.notifyChangeDataSet();
        }
    }

    /**
     * Null or empty input gives "". Strings already containing "/" are returned as is. Other
     * strings are parsed as yyyy-MM-dd and rewritten as yyyy/MM/dd. A failed parse or any
     * exception also gives "".
     */
    private String getFormatDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = "";
        } else {
            try {
                if (!dateStr.contains("/")) {
                    Date date = DateUtils.StrToDate(dateStr, "yyyy-MM-dd");
                    if (date == null) {
                        dateStr = "";
                    } else {
                        dateStr = DateUtils.DateToStr(date, "yyyy/MM/dd");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                dateStr = "";
            }
        }
        return dateStr;
    }

    private String getHostName(String sid) {
        // "1" maps to HOST_BOILER and "2" to HOST_ST; anything else, null included, maps to
        // HOST_POWER.
        return "1".equals(sid) ? HOST_BOILER : "2".equals(sid) ? HOST_ST : HOST_POWER;
    }

    private void toggleSearch() {
        // isShown also requires every ancestor to be visible. When the search button shows, it is
        // swapped for the focused edit field with the keyboard; otherwise the swap is reversed and
        // the keyboard hidden.
        if (fl_search.isShown()) {
            fl_search.setVisibility(View.GONE);
            ed_search.setVisibility(View.VISIBLE);
            ed_search.requestFocus();
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.showSoftInput(ed_search, 0);
        } else {
            fl_search.setVisibility(View.VISIBLE);
            ed_search.setVisibility(View.GONE);
            hideSoftInput(ed_search.getWindowToken());
        }
    }

    private void search(String search) {
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. An empty phone gives a bare
        // "tel:" URI.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips
        };
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // The back icon closes the screen after the base handling.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the switch covers only the clickable views
        // registered in initListener.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_contact_purchase:
                // The tag holds the phone stored by bindData; before any data it is null and
                // verifyDefault turns it into "".
                String phone = (String) tv_contact_purchase.getTag();
                call(VerificationUtil.verifyDefault(phone, ""));
                break;
            case R.id.tv_contact_supplier:
                String phone2 = (String) tv_contact_supplier.getTag();
                call(VerificationUtil.verifyDefault(phone2, ""));
                break;
            case R.id.rl_protocol:
                // eid is only set by a successful full load, so an early tap shows a toast instead
                // of opening the protocol.
                if (!VerificationUtil.validator(eid)) {
                    ShowToast.showToast("暂无新增协议");
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pid", getIntent().getStringExtra("key_supplier_item_to_detail_itemid"));
                bundle.putString("eid", eid);
                bundle.putBoolean("issee", isSee);//此num是判断该协议存在与否，存在为true，不存在为false
                bundle.putInt("type", 1);
                jump(AcAddProtocol.class, bundle, false);
                break;
            case R.id.fl_filter:
                // Anchored below the filter's parent view and opened only if not already showing.
                if (!mPop.isShowing()) {
                    mPop.showAsDropDown((View) fl_filter.getParent());
                }
                break;
            case R.id.fl_search:
                // The search screen gets activity_num 3 plus the host and item ids from this
                // screen's intent.
                Bundle bundlea = new Bundle();
                bundlea.putInt("activity_num", 3);
                bundlea.putString("key_item_host_to_search_hostid", getIntent().getStringExtra("key_supplier_item_to_detail_sid"));
                bundlea.putString("key_item_host_to_search_itemid", getIntent().getStringExtra("key_supplier_item_to_detail_itemid"));
                jump(AcSearch.class, bundlea, false);
                break;
        }
    }

    @Override
    public void onItem(int position, int index) {
        playDi();
        Bundle bundle = new Bundle();
        bundle.putString("key_host_part_id", adapter.getItem(position).getId());
        bundle.putString("key_host_part_section_id", adapter.getItem(position).getSection().get(index).getId());
        bundle.putString("key_host_to_part_hostid", getIntent().getStringExtra("key_supplier_item_to_detail_sid"));
        bundle.putString("key_host_to_part_status", adapter.getItem(position).getSection().get(index).getStatus());
        bundle.putString("key_host_to_part_supplierid", MyApplication.getInstance().getLoginBean().getUid());

        if (4 == index) {
            bundle.putString("key_host_to_part_next_part_etime", getTextView(tv_item_finish));
        } else {
            bundle.putString("key_host_to_part_next_part_etime", adapter.getItem(position).getSection().get(index + 1).getEtime());
        }
        bundle.putString("partStatus", adapter.getItem(position).getSection().get(index).getStatus());
        // Request code 0x85 ties the part screen's result to the reload in onActivityResult.
        jump(AcItemHostPartDetail.class, bundle, 0x85);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 重新请求网络
        if (0x85 == requestCode) {
            if (RESULT_OK == resultCode) {
                try {
                    getItemHostDetail(getIntent().getStringExtra("key_supplier_item_to_detail_itemid"), getIntent().getStringExtra("key_supplier_item_to_detail_sid"), orderIds[adFilter.getSelect()]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onResume() {
        // Fetching on every resume refreshes data after returning from the protocol, search or
        // part screens. After an OK part result, both this and the ordered reload run.
        super.onResume();
        if (null != getIntent())
            getItemHostDetail(getIntent().getStringExtra("key_supplier_item_to_detail_itemid"), getIntent().getStringExtra("key_supplier_item_to_detail_sid"));
    }
}
