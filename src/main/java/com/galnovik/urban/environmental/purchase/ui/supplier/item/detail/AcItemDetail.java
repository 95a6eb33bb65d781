/*
 * Shows one supplier's detail screen for a single project and host: the host name, sign and finish
 * dates, two contacts, a protocol entry and a sectioned list of parts. Each onResume calls the
 * two-argument getItemHostDetail through LoadManager. Its result sets the protocol area, eid and
 * isSee, and then either binds the data or, when the filter popup has a non-zero choice,
 * re-queries with that choice's order id. Picking a filter row and returning OK from a part detail
 * also reload through the ordered query, and both paths end in bindData. Row taps, contact taps
 * and protocol taps open other screens with Intent extras as bundle values.
 */
package com.galnovik.urban.environmental.purchase.ui.supplier.item.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemHostDetail;
import com.galnovik.urban.environmental.purchase.bean.SupplierItemHostDetail;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.AcAddProtocol;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdHost;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.AcItemHostPartDetail;
import com.galnovik.urban.environmental.purchase.ui.search.AcSearch;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.view.CopyListView;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;

import java.util.Arrays;
import java.util.Date;

public class AcItemDetail extends ToolbarActivity implements AdHost.OnItemClickListener {
    private TextView tv_host_name;
    private TextView tv_item_name;
    private TextView tv_a_name;
    private TextView tv_sign_time;
    private TextView tv_item_finish;
    private TextView tv_contact_supplier;
    private TextView tv_contact_purchase;
    /**
     * Parts list backed by AdHost; bindData refreshes it through notifyChangeDataSet instead of
     * the adapter's own notify.
     */
    private CopyListView listView;
    private FrameLayout fl_filter;
    private TextView tv_filter;
    private CompatiblePopupwindow mPop;
    private FrameLayout fl_search;
    private EditText ed_search;
    private OptionPicker order_picker;
    /**
     * Order ids read from a resource array and indexed by the filter popup position, so it needs
     * at least as many entries as the filter list shown in initPop.
     */
    private String[] orderIds;
    /**
     * Filter popup adapter; its current selection picks both the label in tv_filter and the order
     * id used for reloads.
     */
    private AdFilter adFilter;
    /**
     * Wraps the root view to show loading, empty and success states for the two-argument detail
     * request; onReload retries that same request.
     */
    private LoadManager loadManager;

    private AdHost adapter;
    /**
     * When true, the next successful unordered load opens AcAddProtocol on its own and then clears
     * the flag, so the jump happens once per push intent.
     */
    private boolean isPush;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent reads in onResume and the click
        // handlers use the new extras; onResume runs after this, so the push flag takes effect on
        // that reload.
        setIntent(intent);
        isPush = intent.getBooleanExtra("push", false);
    }

    private RelativeLayout rl_protocol;
    private TextView tv_protocol;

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
        loadManager = new LoadManager(tv_a_name.getRootView());
        //协议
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

        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH; the listener returns true for every
                // action, so the editor never falls back to its default handling.
                if (3 == actionId) {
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
        // Index 0 is the section cell width and index 1 the title cell width, both in pixels.
        int[] width_p = countItemWidth();
        adapter.setSectionItemWidth(width_p[0]);
        adapter.setTitleItemWidth(width_p[1]);
        listView.setAdapter(adapter);

        order_picker = new OptionPicker(this, getResources().getStringArray(R.array.ac_supplier_item_info_filter));
        orderIds = getResources().getStringArray(R.array.ac_supplier_item_info_filter_id);
        setPickerStyle(order_picker);
        bindPickerLisener();

        initPop();

    }

    private int index = 0;

    /**
     * Builds a full-screen focusable popup with a transparent background; tapping ll_content
     * dismisses it, and picking a row selects it, updates the label, reloads ordered data and
     * dismisses.
     */
    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = view.findViewById(R.id.listView);
        LinearLayout ll_content = view.findViewById(R.id.ll_content);
        mPop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mPop.setOutsideTouchable(true);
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

        // Filter labels depend on the caller's activity_num extra; if it is missing, the value 1
        // and the host filter list are used.
        if (getIntent().getIntExtra("activity_num", 1) == 1) {
            adFilter.addList(Arrays.asList(getResources().getStringArray(R.array.ac_item_detail_host_filter)), false);
        } else {
            adFilter.addList(Arrays.asList(getResources().getStringArray(R.array.ac_supplier_item_info_filter)), false);
        }

        listView.setAdapter(adFilter);
        // Row 0 is selected before any load, so the first detail load binds directly instead of
        // re-querying.
        adFilter.select(0);
        tv_filter.setText(adFilter.getItem(0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playDi();
                adFilter.select(position);
                tv_filter.setText(adFilter.getItem(position));
                // The row position doubles as the index into orderIds, so the two resource arrays
                // must stay in the same order.
                getItemHostDetail(getIntent().getStringExtra("key_supplier_item_to_detail_itemid"), getIntent().getStringExtra("key_supplier_item_to_detail_sid"), orderIds[position]);
                mPop.dismiss();
            }
        });
    }


    /**
     * 绑定选择器监听
     */
    private void bindPickerLisener() {
        order_picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                playDi();
                // Only updates the filter label; no reload follows from this picker.
                VerificationUtil.setViewValue(tv_filter, item);
            }
        });
    }

    /**
     * 设置选择器样式
     *
     * @param picker 选择器
     */
    private void setPickerStyle(OptionPicker picker) {
        // Empty cancel and title texts with the cancel button still visible; the colors come from
        // picker color resources and the text size is 13.
        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
    }

    /**
     * 计算宽度
     */
    private int[] countItemWidth() {
        //  screen_width = 显示ListView 屏幕宽度减去mlr_width 减去line_width  * 7  减法这些可以留出空隙
        int screen_width = DisplayUtil.getScreenSize(this).widthPixels - getResources().getDimensionPixelOffset(R.dimen.f_assit_machine_list_mlr) * 2 - getResources().getDimensionPixelOffset(R.dimen.line_width) * 7;
        int section_p = 1;

        //section 标签项宽度为可用宽度除以 6.27
        int section_width = (int) (screen_width * section_p / 6.27F);

        //title的宽度需要减去两边的宽度
        int title_width = screen_width - section_width * 5;
        return new int[]{section_width, title_width};
    }

    /**
     * True when the server reports an existing protocol, so AcAddProtocol opens in view mode
     * rather than add mode.
     */
    private boolean isSee;
    /**
     * Record id from the last unordered load; the protocol click refuses to open AcAddProtocol
     * while it fails VerificationUtil.validator, starting as an empty string.
     */
    private String eid = "";
    private String pid = "";

    /**
     * 获得详情
     *
     * @param itemId 项目ID
     * @param sid    所属设备 1锅炉 2汽轮机 3发电机
     */
    private void getItemHostDetail(final String itemId, final String sid) {

        // Runs through LoadSubscriber, so failures and empty results use loadManager's page
        // states, unlike the ordered overload's progress dialog.
        HttpManager.getSupplierItemHostDetail(itemId, sid, new LoadSubscriber<>(
                loadManager, new LoadSubscriber.OnLoadResultListener<SupplierItemHostDetail>() {
            @Override
            public void onReload() {
                getItemHostDetail(itemId, sid);
            }

            @Override
            public void onResult(SupplierItemHostDetail supplierItemHostDetail) {
                if (supplierItemHostDetail == null) {
                    // A null body shows the empty page and leaves the protocol area, eid and list
                    // as they were.
                    loadManager.loadEmpty("暂无项目详情", R.mipmap.ic_empty_item);
                } else {
                    loadManager.loadSuccess();
                    // The protocol block, eid update and push jump run only while index differs
                    // from 3.
                    if (index != 3) {
                        eid = supplierItemHostDetail.getId();

                        // With a protocol present, it is visible to everyone when tech_state is 1,
                        // otherwise only to supplier or device roles; with none, only those roles
                        // see it, and only when tech_mode is 1.
                        if (1 == supplierItemHostDetail.getTech_exits()) {
                            isSee = true;
                            tv_protocol.setText("查看协议");
                            if (1 == supplierItemHostDetail.getTech_state()) {
                                rl_protocol.setVisibility(View.VISIBLE);
                            } else {
                                //供应商或设备角色显示协议区域
                                if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                                    rl_protocol.setVisibility(View.VISIBLE);
                                } else {
                                    rl_protocol.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            isSee = false;
                            tv_protocol.setText("新增协议");
                            //供应商或设备角色显示协议区域
                            if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                                if (1 == supplierItemHostDetail.getTech_mode()) {
                                    rl_protocol.setVisibility(View.VISIBLE);
                                } else {
                                    rl_protocol.setVisibility(View.GONE);
                                }
                            } else {
                                rl_protocol.setVisibility(View.GONE);
                            }

                        }

                        // The push jump uses the same bundle as a manual protocol tap, with the
                        // eid just read from this response.
                        if (isPush) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pid", getIntent().getStringExtra("key_supplier_item_to_detail_itemid"));
                            bundle.putString("eid", eid);
                            bundle.putBoolean("issee", isSee);
                            bundle.putInt("type", 1);
                            jump(AcAddProtocol.class, bundle, false);
                            isPush = false;
                        }
                    }
                    // With an order chosen in the filter, re-query with that order so the list
                    // matches the label.
                    if (adFilter.getSelect() > 0) {
                        getItemHostDetail(itemId, sid, orderIds[adFilter.getSelect()]);
                    } else {
                        bindData(supplierItemHostDetail, sid);
                    }
                    loadManager.loadSuccess();
                }
            }
        })

        );
    }

    /**
     * 获得详情
     *
     * @param itemId  项目ID
     * @param sid     所属设备 1锅炉 2汽轮机 3发电机
     * @param orderId 排序ID
     */
    private void getItemHostDetail(final String itemId, final String sid, String orderId) {
        // Passes an empty string for the third query argument and shows a progress dialog; a null
        // result passes to bindData, which ignores it.
        HttpManager.getSupplierItemHostDetail(itemId, sid, "", orderId, new ProgressSubscriber<>(
                this,
                new SubscriberOnNextListener<SupplierItemHostDetail>() {
                    @Override
                    public void onNext(SupplierItemHostDetail supplierItemHostDetail) {
                        bindData(supplierItemHostDetail, sid);
                    }
                }
        ));
    }


    /**
     * 绑定数据
     *
     * @param hostDetail
     */
    private void bindData(SupplierItemHostDetail hostDetail, String sid) {
        // A null detail leaves every view as it was.
        if (null == hostDetail) return;
        VerificationUtil.setViewValue(tv_host_name, getHostName(sid));
        VerificationUtil.setViewValue(tv_sign_time, getFormatDate(hostDetail.getSigntime()));
        VerificationUtil.setViewValue(tv_item_finish, getFormatDate(hostDetail.getGoodstime()));

        //是否显示项目名称
        String name = hostDetail.getProject_name();
        if (TextUtils.isEmpty(name)) {
            tv_item_name.setVisibility(View.GONE);
        } else {
            // Project names longer than six characters are cut to their first six before being
            // formatted into the label string.
            if (name.length() > 6) {
                name = name.substring(0, 6);
            }
            tv_item_name.setText(String.format(getString(R.string.ac_supplier_item_detail_item_name_tips), name));
        }


        VerificationUtil.setViewValue(tv_contact_purchase, hostDetail.getCai_name());
        VerificationUtil.setViewValue(tv_contact_supplier, hostDetail.getShe_name());

        //contact tag,电话
        tv_contact_purchase.setTag(hostDetail.getCai_phone());
        tv_contact_supplier.setTag(hostDetail.getShe_phone());

        // A colored frame is shown behind the list only when the part list is non-empty.
        if (VerificationUtil.getSize(hostDetail.getBulist()) > 0) {
            listView.setBackgroundResource(R.color.ac_item_part_info_frame);
        } else {
            listView.setBackgroundResource(android.R.color.transparent);
        }

        // The false flag is passed together with the full list each load, so the adapter's
        // contents follow the latest response.
        adapter.addList(hostDetail.getBulist(), false);
        listView.notifyChangeDataSet();
    }

    /**
     * 格式化 时间
     */
    private String getFormatDate(String date) {
        // A yyyy-MM-dd value becomes yyyy/MM/dd; a value already containing a slash is returned as
        // is, and empty, unparsable or failing input gives an empty string.
        if (TextUtils.isEmpty(date)) return "";
        try {
            if (date.contains("/")) return date;
            Date date_format = DateUtils.StrToDate(date, "yyyy-MM-dd");
            if (date_format == null) return "";
            return DateUtils.DateToStr(date_format, "yyyy/MM/dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设备类型
     * 1锅炉
     * 2汽轮机
     * 3发电机
     */
    private static final String HOST_BOILER = "锅炉";
    private static final String HOST_ST = "汽轮机";
    private static final String HOST_POWER = "发电机";

    private static final int INDEX_BOILER = 0;
    private static final int INDEX_ST = 1;
    private static final int INDEX_PG = 2;
    private static final int INDEX_ASSIT = 3;

    /**
     * 1锅炉
     * 2汽轮机
     * 3发电机
     *
     * @param sid
     * @return
     */
    private String getHostName(String sid) {
        // Any sid other than "1" or "2", including null, maps to the generator label.
        if ("1".equals(sid)) return HOST_BOILER;
        else if ("2".equals(sid)) return HOST_ST;
        else return HOST_POWER;
    }

    /**
     * 切换搜索框显示
     */
    private void toggleSearch() {
        // Alternates between the search button and the edit box: showing the editor focuses it and
        // opens the keyboard, hiding it closes the keyboard via the window token.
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

    /**
     * 拨打电话事件
     *
     * @param phone 电话号码
     */
    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; an empty number opens the dialer with a blank field.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected String[] getPermissionArrays() {
        // The permission list is handed to the toolbar base class, which pairs it with the tips
        // from getPermissionInfoTips.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_PHONE_STATE, Manifest.permission.GET_TASKS, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{R.string.permission_read_phone_state_tips, R.string.permission_get_task_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips};
    }

    @Override
    protected void actionLeft(View left) {
        super.actionLeft(left);
        finish();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fl_filter:
                // The popup anchors to the filter's parent so it drops below the whole filter row,
                // and a second tap while it is showing does nothing.
                if (!mPop.isShowing())
                    mPop.showAsDropDown((View) fl_filter.getParent());
                break;

            case R.id.fl_search:
                Bundle bd = new Bundle();
                // activity_num 3 tells AcSearch which caller it serves, along with this screen's
                // host and project ids.
                bd.putInt("activity_num", 3);
                bd.putString("key_item_host_to_search_hostid", getIntent().getStringExtra("key_supplier_item_to_detail_sid"));
                bd.putString("key_item_host_to_search_itemid", getIntent().getStringExtra("key_supplier_item_to_detail_itemid"));
                jump(AcSearch.class, bd, false);
                break;

            case R.id.tv_contact_supplier:
                // A missing tag falls back to the given empty default before dialing.
                String phone_s = VerificationUtil.verifyDefault((String) tv_contact_supplier.getTag(), "");
                call(phone_s);
                break;

            case R.id.tv_contact_purchase:
                String phone_p = VerificationUtil.verifyDefault((String) tv_contact_purchase.getTag(), "");
                call(phone_p);
                break;

            case R.id.rl_protocol://协议
                // eid is only set after an unordered load succeeds, so tapping before then shows a
                // toast instead of opening the protocol screen.
                if (!VerificationUtil.validator(eid)) {
                    ShowToast.showToast("暂无新增协议");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pid", getIntent().getStringExtra("key_supplier_item_to_detail_itemid"));
                bundle.putString("eid", eid);
                bundle.putBoolean("issee", isSee);
                bundle.putInt("type", 1);
                jump(AcAddProtocol.class, bundle, false);
                break;

        }
    }

    /**
     * 调零配件详情
     *
     * @param sectionIndex Section index
     * @param pos          index
     */
    @Override
    public void onItem(int sectionIndex, int pos) {
        // Passes the tapped section's id, status and next deadline to part detail, and opens it
        // with request code 0x85, which onActivityResult checks.
        playDi();
        Bundle bundle = new Bundle();
        bundle.putString("key_host_part_id", adapter.getItem(sectionIndex).getId());
        bundle.putString("key_host_part_section_id", adapter.getItem(sectionIndex).getSection().get(pos).getId());
        bundle.putString("key_host_to_part_hostid", getIntent().getStringExtra("key_supplier_item_to_detail_sid"));
        bundle.putString("key_host_to_part_status", adapter.getItem(sectionIndex).getSection().get(pos).getStatus());
        bundle.putString("key_host_to_part_supplierid", PurchaseUserUtils.getInstance().getLoginBean().getUid());
        // Position 4 is the fifth and last cell in a row, so its next deadline is the project
        // finish date text; other positions take the following cell's etime, which needs at least
        // pos + 2 entries in that section.
        if (4 == pos) {
            bundle.putString("key_host_to_part_next_part_etime", getTextView(tv_item_finish));
        } else {
            bundle.putString("key_host_to_part_next_part_etime", adapter.getItem(sectionIndex).getSection().get(pos + 1).getEtime());
        }
        bundle.putString("partStatus", adapter.getItem(sectionIndex).getSection().get(pos).getStatus());
        jump(AcItemHostPartDetail.class, bundle, 0x85);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from part detail reloads, using the order id of the current filter
        // choice; any exception from the lookup is printed and swallowed.
        if (0x85 == requestCode && RESULT_OK == resultCode) {
            try {
                getItemHostDetail(getIntent().getStringExtra("key_supplier_item_to_detail_itemid"), getIntent().getStringExtra("key_supplier_item_to_detail_sid"), orderIds[adFilter.getSelect()]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult is delivered before onResume, so a successful return from part detail
        // triggers both the ordered reload and this one, which re-queries with a chosen order.
        if (getIntent() == null) return;
        getItemHostDetail(getIntent().getStringExtra("key_supplier_item_to_detail_itemid"), getIntent().getStringExtra("key_supplier_item_to_detail_sid"));
    }

    /**
     * 搜索
     *
     * @param search 输入字段
     */
    private void search(String search) {
    }
}
