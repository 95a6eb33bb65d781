/*
 * Shows the detail of one part, picked by the "activity_str" extra: its dates, name, section,
 * supplier or contact row, a protocol entry and an adapter-driven list of nodes with their
 * records. When the logged-in user is a supplier it loads SupplierItemAssitPartDetail from
 * getSupplierAssitDevice; otherwise it loads ItemAssitPartDetail from getItemPartAssitDetail.
 * Either response goes through a matching bindData overload. The first load uses LoadManager to
 * drive the loading, empty and reload states. Later loads (pull-to-refresh, onResume, a saved
 * status change or record) use a plain Subscriber that only stops the swipe spinner. Node status
 * changes go through the OptionPicker and setStatus. Any success sets isModify, which finish()
 * turns into RESULT_OK for the caller.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.ItemAssitPartDetail;
import com.galnovik.urban.environmental.protection.bean.SupplierItemAssitDetail;
import com.galnovik.urban.environmental.protection.bean.SupplierItemAssitPartDetail;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.AcAddProtocol;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part.adapter.AdDeviceDetail;
import com.galnovik.urban.environmental.protection.ui.purchase.person.NewAcContact;
import com.galnovik.urban.environmental.protection.ui.record.AcRecord;
import com.galnovik.urban.environmental.protection.utils.GetMipmapByText;
import com.galnovik.urban.environmental.protection.utils.SupplierLevel;
import com.galnovik.urban.environmental.protection.view.wheel.picker.OptionPicker;

import java.util.Date;

import rx.Subscriber;

/**
 * Acts as its own click, picker and refresh listener. Clicks from the header views and from the
 * adapter's fl_status / fl_add views all arrive in onClick and are told apart by view id.
 */
public class AcDeviceDetail extends ToolbarActivity implements OptionPicker.OnOptionPickListener, SwipeRefreshLayout.OnRefreshListener {

    private RelativeLayout rl_protocol;
    private TextView tv_protocol;
    private TextView tv_device_name;
    private TextView tv_item_name;
    private TextView tv_section_name;
    private TextView tv_a;
    private TextView tv_supplier_name;
    private TextView tv_supplier_level;
    private TextView tv_sign_time;
    private TextView tv_item_end;
    private LoadManager loadManager;
    private LinearLayout ll_a_contact;
    private TextView tv_contact_purchase;
    private TextView tv_contact_supplier;

    /**
     * Becomes true after any successful status change and is never reset, so finish() reports
     * RESULT_OK once at least one change went through.
     */
    private boolean isModify = false;
    /**
     * Mirrors whether the last bound response had tech_exits == 1. It is passed as "issee" to
     * AcAddProtocol so that screen knows whether a protocol already exists.
     */
    private boolean isSee;
    private SwipeRefreshLayout swipeRefresh;
    private ListView listView;
    private AdDeviceDetail adapter;
    private OptionPicker picker;
    /**
     * Taken from the "push" extra. While true, the next bindData call opens AcAddProtocol at once
     * and then clears it, so the jump happens once per delivering intent.
     */
    private boolean isPush;
    /**
     * Overwritten from the "activity_str" extra before every jump to AcAddProtocol; it holds no
     * state between calls.
     */
    private String eid;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_device_detail;
    }

    @Override
    protected void initView() {
        rl_protocol = findView(R.id.rl_protocol);
        tv_protocol = findView(R.id.tv_protocol);
        tv_device_name = findView(R.id.tv_device_name);
        tv_item_name = findView(R.id.tv_item_name);
        tv_section_name = findView(R.id.tv_section_name);
        tv_a = findView(R.id.tv_a);
        tv_supplier_name = findView(R.id.tv_supplier_name);
        tv_supplier_level = findView(R.id.tv_supplier_level);
        tv_sign_time = findView(R.id.tv_sign_time);
        tv_item_end = findView(R.id.tv_item_end);
        ll_a_contact = findView(R.id.ll_a_contact);
        tv_contact_purchase = findView(R.id.tv_contact_purchase);
        tv_contact_supplier = findView(R.id.tv_contact_supplier);
        swipeRefresh = findView(R.id.swipeRefresh);
        listView = findView(R.id.listView);
        // LoadManager is attached to the root view reached through tv_a, so its loading, empty and
        // reload states cover the whole screen; tv_a must already be found here.
        loadManager = new LoadManager(tv_a.getRootView());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because every later getIntent() read uses the new intent. That
        // includes the part id, pid and the push flag read in onResume and bindData.
        setIntent(intent);
        isPush = getIntent().getBooleanExtra("push", false);
    }

    @Override
    protected void initListener() {
        rl_protocol.setOnClickListener(this);
        tv_supplier_name.setOnClickListener(this);
        tv_supplier_level.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        tv_contact_purchase.setOnClickListener(this);
        tv_contact_supplier.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // Read again here, as onNewIntent also does, so a push launch opens the protocol screen on
        // the first successful bind.
        isPush=getIntent().getBooleanExtra("push",false);
        setToolTitle(getString(R.string.ac_item_device_detail_title));
        setLeftImgResource(R.mipmap.ic_back);
        adapter = new AdDeviceDetail(this);
        adapter.setOnClickListener(this);
        // Item clicks address a record inside a node group. groupPos selects the node and pos
        // indexes that node's record list. An index outside either list throws, and the catch
        // below only logs it.
        adapter.setOnItemClickListener(new AdDeviceDetail.OnItemClickListener() {

            @Override
            public void onItemClick(int groupPos, int pos) {
                try {
                    playDi();
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("key_item_part_record_to_record_detail",adapter.getItem(groupPos).getRecodelist().get(pos));
                    // activity_num 3 is the mode AcRecord receives for opening an existing record.
                    // The fl_add path sends 0 or 4 instead.
                    bundle.putInt("activity_num",3);
                    bundle.putString("pid",getIntent().getStringExtra("pid"));
                    // eid carries the same part id ("activity_str") that this screen loaded.
                    bundle.putString("eid",getIntent().getStringExtra("activity_str"));
                    jump(AcRecord.class,bundle,false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        listView.setAdapter(adapter);
        // The picker options come from the same string array that getStatus compares against.
        // Reordering that array changes which status code a pick sends.
        picker = new OptionPicker(this, getResources().getStringArray(R.array.ac_device_detail_part_status));
        picker.setOnOptionPickListener(this);
        setPickerStyle(picker);
        // The supplier role loads through the supplier endpoint, shows the contact row, and shows
        // the item name from the "key_item_assit_item_name" extra until the response's pro_name
        // replaces it. Other roles load through the regular endpoint and hide both.
        if (MyApplication.getInstance().isSupplier()) {
            getSupplierData(getIntent().getStringExtra("activity_str"));
            ll_a_contact.setVisibility(View.VISIBLE);
            tv_item_name.setVisibility(View.VISIBLE);
            String itemName = getIntent().getStringExtra("key_item_assit_item_name");
            if (TextUtils.isEmpty(itemName)) {
                tv_item_name.setVisibility(View.GONE);
            } else {
                // Names longer than six characters are cut to their first six, for example
                // "ABCDEFGHI" becomes "ABCDEF". Shorter names are shown whole.
                if (itemName.length() > 6) {
                    itemName = itemName.substring(0, 6);
                }
                tv_item_name.setText(String.format(getString(R.string.ac_item_device_detail_item_name), itemName));
            }
        } else {
            getData(getIntent().getStringExtra("activity_str"));
            ll_a_contact.setVisibility(View.GONE);
            tv_item_name.setVisibility(View.GONE);
        }
    }

    /**
     * Empty cancel and title text leave only the options and the submit button visible, with the
     * app's picker colours and a 13 text size.
     */
    private void setPickerStyle(OptionPicker picker) {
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
     * 获取项目的辅机列表，并加载第一台辅机的详情
     *
     * @param itemId 主项项目的id
     */
    @Deprecated
    private void getSupplierItemAssitDetail(final String itemId) {
        HttpManager.getSupplierItemAssitDetail(itemId, new LoadSubscriber<SupplierItemAssitDetail>(loadManager, new LoadSubscriber.OnLoadResultListener<SupplierItemAssitDetail>() {
            @Override
            public void onReload() {
                getSupplierItemAssitDetail(itemId);
            }

            @Override
            public void onResult(SupplierItemAssitDetail supplierItemAssitDetail) {
                // Only the first entry of the donkey list is loaded, by handing its id to getData.
                // An empty list shows the empty page instead.
                if (VerificationUtil.noEmpty(supplierItemAssitDetail.getDonkey())) {
                    getData(supplierItemAssitDetail.getDonkey().get(0).getId());
                } else {
                    loadManager.loadEmpty("暂未提供辅机材料",R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    /**
     * This is the initial supplier load. onReload retries with the same part id. A null result
     * shows the empty page; anything else is bound and then switches the LoadManager to its
     * content state.
     */
    private void getSupplierData(String partId) {
        HttpManager.getSupplierAssitDevice(partId, new LoadSubscriber<SupplierItemAssitPartDetail>(loadManager, new LoadSubscriber.OnLoadResultListener<SupplierItemAssitPartDetail>() {
            @Override
            public void onReload() {
                getSupplierData(partId);
            }

            @Override
            public void onResult(SupplierItemAssitPartDetail result) {
                if (result == null) {
                    loadManager.loadEmpty("暂无详情数据",R.mipmap.ic_empty_item);
                } else {
                    bindData(result);
                    loadManager.loadSuccess();
                }
            }

        }));
    }

    /**
     * This refresh path skips LoadManager, so the current content stays on screen. Errors only
     * stop the spinner and toast the message from HttpManager.checkLoadError. A null onNext value
     * is ignored by bindData, and the spinner still stops.
     */
    private void getSupplierDataByRefresh(String partId) {
        Subscriber<SupplierItemAssitPartDetail> subscriber = new Subscriber<SupplierItemAssitPartDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                ShowToast.showToast(AcDeviceDetail.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(SupplierItemAssitPartDetail supplierItemAssitPartDetail) {
                bindData(supplierItemAssitPartDetail);
                swipeRefresh.setRefreshing(false);
            }
        };
        // Registering with mCompositeSubscription ties this request to the base activity's
        // subscription set instead of leaving it unmanaged.
        mCompositeSubscription.add(subscriber);
        HttpManager.getSupplierAssitDevice(partId, subscriber);
    }

    /**
     * This is the initial non-supplier load and mirrors getSupplierData. A null result gives the
     * empty page; otherwise the data is bound and the content state is shown.
     */
    private void getData(final String partId) {
        HttpManager.getItemPartAssitDetail(partId, new LoadSubscriber<ItemAssitPartDetail>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemAssitPartDetail>() {
            @Override
            public void onReload() {
                getData(partId);
            }

            @Override
            public void onResult(ItemAssitPartDetail result) {
                if (result == null) {
                    loadManager.loadEmpty("暂无详情数据",R.mipmap.ic_empty_item);
                } else {
                    bindData(result);
                    loadManager.loadSuccess();
                }
            }

        }));
    }

    /**
     * This non-supplier refresh mirrors getSupplierDataByRefresh. It only stops the swipe spinner
     * and never touches the LoadManager states.
     */
    private void getDataByRefresh(String partId) {
        Subscriber<ItemAssitPartDetail> subscriber = new Subscriber<ItemAssitPartDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                ShowToast.showToast(AcDeviceDetail.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(ItemAssitPartDetail itemAssitPartDetail) {
                bindData(itemAssitPartDetail);
                swipeRefresh.setRefreshing(false);
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpManager.getItemPartAssitDetail(partId, subscriber);
    }

    /**
     * The protocol row works as follows. If a protocol exists (tech_exits 1), supplier and device
     * roles always see it, and other roles see it only when tech_state is 1. If none exists, only
     * supplier and device roles get it, and only when tech_mode is 1.
     */
    private void bindData(ItemAssitPartDetail data) {
        if (data != null) {
            if (data.getTech_exits() == 1) {
                isSee=true;
                tv_protocol.setText("查看协议");
                if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                    rl_protocol.setVisibility(View.VISIBLE);
                } else {
                    if (data.getTech_state() == 1) {
                        rl_protocol.setVisibility(View.VISIBLE);
                    } else {
                        rl_protocol.setVisibility(View.GONE);
                    }
                }
            } else {
                isSee = false;
                if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                    // In this overload the label is changed only for supplier and device roles.
                    // Other roles have the row hidden, so the text is never seen.
                    tv_protocol.setText("新增协议");
                    if (data.getTech_mode() == 1) {
                        rl_protocol.setVisibility(View.VISIBLE);
                    } else {
                        rl_protocol.setVisibility(View.GONE);
                    }
                } else {
                    rl_protocol.setVisibility(View.GONE);
                }
            }
            // The push jump runs after isSee is updated, so AcAddProtocol receives the current
            // exists flag.
            if (isPush) {
                Bundle bundle;
                eid = getIntent().getStringExtra("activity_str");
                bundle = new Bundle();
                bundle.putString("pid", getIntent().getStringExtra("pid"));
                bundle.putString("eid", eid);
                bundle.putBoolean("issee", isSee);
                bundle.putInt("type", 2);
                jump(AcAddProtocol.class, bundle, false);
                isPush = false;
            }
            VerificationUtil.setViewValue(tv_sign_time, getFormatDate(data.getStime()));
            VerificationUtil.setViewValue(tv_item_end, getFormatDate(data.getDtime()));
            VerificationUtil.setViewValue(tv_device_name, VerificationUtil.verifyDefault(data.getBujian_name(), ""));
            // An empty node name hides the section label. Otherwise its left icon is chosen by
            // GetMipmapByText from the same name text.
            if (TextUtils.isEmpty(data.getNode_name())) {
                tv_section_name.setVisibility(View.GONE);
            } else {
                tv_section_name.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tv_section_name, VerificationUtil.verifyDefault(data.getNode_name(), ""));
                tv_section_name.setCompoundDrawablesWithIntrinsicBounds(GetMipmapByText.getMipmapRes(data.getNode_name()), 0, 0, 0);
            }
            // For suppliers the supplier field becomes fixed, disabled text with no icon or
            // background. For other roles it shows the supplier name and carries supplier_id in
            // its tag for onClick. Its right icon comes from SupplierLevel.getMarkMipmap for the
            // response's level.
            if (MyApplication.getInstance().isSupplier()) {
                tv_a.setText(getString(R.string.ac_supplier_item_detail_a_tips));
                tv_a.setBackgroundColor(0);
                tv_supplier_name.setEnabled(false);
                tv_supplier_name.setFocusable(false);
                tv_supplier_name.setText(getString(R.string.ac_supplier_item_detail_ccepc_tips));
                tv_supplier_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_supplier_name.setBackgroundColor(0);
            } else {
                tv_a.setText(getString(R.string.f_host_supplier_tips));
                tv_supplier_name.setTag(data.getSupplier_id());
                VerificationUtil.setViewValue(tv_supplier_name, data.getSupplier());
                tv_supplier_name.setEnabled(true);
                tv_supplier_name.setFocusable(true);
                tv_supplier_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, SupplierLevel.getMarkMipmap(data.getLevel()), 0);
            }
            // The adapter receives the overall state together with the node list from the
            // response.
            adapter.setState(data.getState());
            adapter.addList(data.getNodelist(), false);
        }
    }

    /**
     * This is the supplier-response binding. Its protocol rules match the other overload, except
     * that the "new" label is set for every role. The supplier field is always fixed text here,
     * and it also fills the item name and both contact names.
     */
    private void bindData(SupplierItemAssitPartDetail data) {
        if (data != null) {
            if (data.getTech_exits() == 1) {
                isSee=true;
                tv_protocol.setText("查看协议");
                if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                    rl_protocol.setVisibility(View.VISIBLE);
                } else {
                    if (data.getTech_state() == 1) {
                        rl_protocol.setVisibility(View.VISIBLE);
                    } else {
                        rl_protocol.setVisibility(View.GONE);
                    }
                }
            } else {
                isSee = false;
                tv_protocol.setText("新增协议");
                if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                    if (data.getTech_mode() == 1) {
                        rl_protocol.setVisibility(View.VISIBLE);
                    } else {
                        rl_protocol.setVisibility(View.GONE);
                    }
                } else {
                    rl_protocol.setVisibility(View.GONE);
                }
            }
            if (isPush) {
                Bundle bundle;
                eid = getIntent().getStringExtra("activity_str");
                bundle = new Bundle();
                bundle.putString("pid", getIntent().getStringExtra("pid"));
                bundle.putString("eid", eid);
                bundle.putBoolean("issee", isSee);
                bundle.putInt("type", 2);
                jump(AcAddProtocol.class, bundle, false);
                isPush = false;
            }
            VerificationUtil.setViewValue(tv_sign_time, getFormatDate(data.getSigntime()));
            VerificationUtil.setViewValue(tv_item_end, getFormatDate(data.getGoodstime()));
            VerificationUtil.setViewValue(tv_device_name, VerificationUtil.verifyDefault(data.getBujian_name(), ""));
            if (TextUtils.isEmpty(data.getNode_name())) {
                tv_section_name.setVisibility(View.GONE);
            } else {
                tv_section_name.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tv_section_name, VerificationUtil.verifyDefault(data.getNode_name(), ""));
                tv_section_name.setCompoundDrawablesWithIntrinsicBounds(GetMipmapByText.getMipmapRes(data.getNode_name()), 0, 0, 0);
            }
            tv_a.setText(getString(R.string.ac_supplier_item_detail_a_tips));
            tv_a.setBackgroundColor(0);
            tv_supplier_name.setEnabled(false);
            tv_supplier_name.setFocusable(false);
            tv_supplier_name.setTextColor(getResources().getColor(R.color.f_host_supplier_sign));
            tv_supplier_name.setText(getString(R.string.ac_supplier_item_detail_ccepc_tips));
            tv_supplier_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_supplier_name.setBackgroundColor(0);
            // pro_name from the response replaces the item name taken from the intent in initData,
            // with the same six-character cut.
            String itemName = data.getPro_name();
            if (TextUtils.isEmpty(itemName)) {
                tv_item_name.setVisibility(View.GONE);
            } else {
                tv_item_name.setVisibility(View.VISIBLE);
                if (itemName.length() > 6) {
                    itemName = itemName.substring(0, 6);
                }
                tv_item_name.setText(String.format(getString(R.string.ac_item_device_detail_item_name), itemName));
            }
            VerificationUtil.setViewValue(tv_contact_purchase, data.getCai_name());
            VerificationUtil.setViewValue(tv_contact_supplier, data.getShe_name());
            // Each contact view keeps the phone number in its tag, and onClick dials that number.
            tv_contact_purchase.setTag(data.getCai_phone());
            tv_contact_supplier.setTag(data.getShe_phone());
            adapter.setState(data.getState());
            adapter.addList(data.getNodelist(), false);
        }
    }

    /**
     * Sends the new status for one node of this part behind a progress dialog. On success it
     * starts a refresh with the spinner showing, so the node list reloads. It then toasts and
     * marks the screen as modified for finish().
     */
    private void setStatus(String sectionId, String partId, String status) {
        HttpManager.setItemPartAssitStatus(sectionId, partId, status, new ProgressSubscriber<ResponseBean>(this, new SubscriberOnNextListener<ResponseBean>() {
            @Override
            public void onNext(ResponseBean responseBean) {
                swipeRefresh.setRefreshing(true);
                onRefresh();
                ShowToast.showToast(AcDeviceDetail.this, "修改成功");
                isModify = true;
            }
        }));
    }

    /**
     * Returns "3" when the picked text equals the second entry of the status array, and "1" for
     * any other option. For example, picking index 1 sends "3" and picking index 0 sends "1".
     */
    private String getStatus(String statusDes) {
        return MyApplication.getInstance().getResources().getStringArray(R.array.ac_device_detail_part_status)[1].equals(statusDes) ? "3" : "1";
    }

    /**
     * An empty or null input gives "". Text already containing "/" is returned unchanged. Anything
     * else is parsed as yyyy-MM-dd and rewritten as yyyy/MM/dd, and a failed parse or an exception
     * gives "" too.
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

    /**
     * Only group ids "1", "2", "3" and "8" may change node status. Any other id, including an
     * unknown one, is refused in the fl_status branch.
     */
    private boolean isHaveAuthority() {
        switch (MyApplication.getInstance().getLoginBean().getGroup_id()) {
            case "1":
            case "2":
            case "3":
            case "8":
                return true;
            default:
                return false;
        }
    }

    /**
     * Uses the DIAL action, which opens the dialer with the number filled in rather than placing
     * the call. An empty phone still opens the dialer with a bare "tel:" URI.
     */
    private void call(String phone) {
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected String[] getPermissionArrays() {
        // This array and getPermissionInfoTips are paired by index, so both must keep the same
        // length and order.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{R.string.permission_write_external_storage_tips, R.string.permission_read_phone_state_tips, R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips};
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // Going through finish() makes the toolbar back button also return the isModify result.
        finish();
    }

    @Override
    public void finish() {
        // The caller gets RESULT_OK only if a status change succeeded here, otherwise
        // RESULT_CANCELED. Adding a record does not set isModify by itself.
        setResult(isModify ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_supplier_name:
                if (!MyApplication.getInstance().isSupplier()) {
                    // Supplier users cannot open the contact screen. For others the supplier id
                    // stored in the tag by bindData is passed to NewAcContact.
                    jump(NewAcContact.class, (String) tv_supplier_name.getTag(), false);
                }
                break;
            case R.id.tv_contact_purchase:
                call(VerificationUtil.verifyDefault((String) tv_contact_purchase.getTag(), ""));
                break;
            case R.id.tv_contact_supplier:
                call(VerificationUtil.verifyDefault((String) tv_contact_supplier.getTag(), ""));
                break;
            // The protocol row builds the same bundle as the push jump in bindData, with type 2
            // and the latest isSee.
            case R.id.rl_protocol:
                Bundle bundle;
                eid = getIntent().getStringExtra("activity_str");
                bundle = new Bundle();
                bundle.putString("pid", getIntent().getStringExtra("pid"));
                bundle.putString("eid", eid);
                bundle.putBoolean("issee", isSee);
                bundle.putInt("type", 2);
                jump(AcAddProtocol.class, bundle, false);
                break;
            // The adapter stores the node position in the clicked view's tag. Nodes with status
            // "0" or "3" get a toast instead of the picker.
            case R.id.fl_status:
                if (isHaveAuthority()) {
                    try {
                        int pos = (int) v.getTag();
                        if ("0".equals(adapter.getItem(pos).getStatus())) {
                            ShowToast.showToast(this, "该节点尚未开始");
                        } else if ("3".equals(adapter.getItem(pos).getStatus())) {
                            ShowToast.showToast(this, "该节点已完成了哦");
                        } else {
                            // The position is copied into the picker's root view tag for
                            // onOptionPicked to read. The isShowing check keeps an open picker
                            // from having its target node replaced.
                            if (!picker.isShowing()) {
                                picker.getRootView().setTag(v.getTag());
                                picker.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ShowToast.showToast(this, "您暂无权限修改节点状态");
                }
                break;
            // Adding a record sends the part id and the node id. Nodes that have started use
            // activity_num 0 and also get time bounds; nodes with status "0" use activity_num 4
            // and get no bounds.
            case R.id.fl_add:
                try {
                    int pos = (int) v.getTag();
                    bundle = new Bundle();
                    bundle.putString("key_host_part_id", getIntent().getStringExtra("activity_str"));
                    bundle.putString("key_host_part_section_id", adapter.getItem(pos).getNode_id());
                    if (!"0".equals(adapter.getItem(pos).getStatus())) {
                        bundle.putInt("activity_num", 0);
                        int currSectionIndex = -1;
                        // The current section is the first node whose name equals the section
                        // label's text. If none matches, the index stays -1.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (getTextView(tv_section_name).equals(adapter.getItem(i).getName())) {
                                currSectionIndex = i;
                                break;
                            }
                        }
                        // With no match or a match on the last node, the next bound is the end
                        // date from tv_item_end and the current bound is the last node's start
                        // time. For example, with four nodes and a match at index 1, the bounds
                        // are node 2's start and node 1's start. A match at index 3 uses the end
                        // date and node 3's start.
                        if (currSectionIndex == -1 || currSectionIndex == adapter.getCount() - 1) {
                            bundle.putString("key_host_to_part_next_part_etime", getTextView(tv_item_end));
                            bundle.putString("key_host_to_part_curr_part_etime", adapter.getItem(adapter.getCount() - 1).getStarttime());
                        } else {
                            bundle.putString("key_host_to_part_next_part_etime", adapter.getItem(currSectionIndex + 1).getStarttime());
                            bundle.putString("key_host_to_part_curr_part_etime", adapter.getItem(currSectionIndex).getStarttime());
                        }
                    } else {
                        bundle.putInt("activity_num", 4);
                    }
                    bundle.putString("activity_str","2");
                    bundle.putString("pid", getIntent().getStringExtra("pid"));
                    bundle.putString("eid", getIntent().getStringExtra("activity_str"));
                    // Request code 0x83 is what onActivityResult checks before refreshing the
                    // list.
                    jump(AcRecord.class, bundle, 0x83);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onOptionPicked(int position, String option) {
        playDi();
        // The target node comes from the tag set in onClick before the picker was shown, not from
        // the picked position. The picked position only selects the status text.
        int pos = (int) picker.getRootView().getTag();
        setStatus(adapter.getItem(pos).getNode_id(), getIntent().getStringExtra("activity_str"), getStatus(option));
    }

    /**
     * This is also called directly after a status change and after a record result, so it must
     * handle an already-visible spinner. It only issues the refresh request for the current role.
     */
    @Override
    public void onRefresh() {
        if (MyApplication.getInstance().isSupplier()) {
            getSupplierDataByRefresh(getIntent().getStringExtra("activity_str"));
        } else {
            getDataByRefresh(getIntent().getStringExtra("activity_str"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the record screen started with 0x83 triggers a refresh.
        // Other results are left to onResume.
        if (0x83 == requestCode && Activity.RESULT_OK == resultCode) {
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-fetches through the refresh path, including the first one after initData
        // and returns from screens this activity opened. Whichever bind runs first while isPush is
        // set performs the protocol jump.
        if (MyApplication.getInstance().isSupplier()) {
            getSupplierDataByRefresh(getIntent().getStringExtra("activity_str"));
        } else {
            getDataByRefresh(getIntent().getStringExtra("activity_str"));
        }
    }

}
