/*
 * Lets the user choose a host type, a supplier and a status, then opens AcItemPartInfo with their
 * codes. initView and initListener route taps on the three rows and the next button to onClick,
 * and initData builds the host and status pickers, whose selected positions index the parallel
 * code lists hosts and statuses. The supplier picker is rebuilt whenever a different host is
 * picked or the supplier row is tapped, from one of three per-host supplier caches that
 * getSupplierList fills over the network. For the next button, onClick turns the picker positions
 * and supplierIndex into codes in a Bundle, so a host must be picked before any supplier list
 * exists.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.SupplierBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.view.wheel.picker.OptionPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 主机部件titleBar筛选
 */
public class AcItemPartFilter extends ToolbarActivity {


    private LinearLayout ll_host;
    private LinearLayout ll_supplier;
    private LinearLayout ll_status;

    private TextView tv_host;
    private TextView tv_supplier;
    private TextView tv_status;

    private Button btn_next;

    //选择器
    private OptionPicker host_picker;
    private OptionPicker status_picker;
    private OptionPicker supplier_picker;
    /**
     * Position last picked in supplier_picker; onClick uses it to index the supplier cache of the
     * current host, so it has to refer to that host's list.
     */
    private int supplierIndex;

    //数据集合
    private List<String> hosts;
    /**
     * Status codes sent on: position i of status_picker maps to entry i, so the codes follow the
     * order of the status string array.
     */
    private List<String> statuses;

    /**
     * Supplier caches keyed by host code: '1' goes to the boiler list, '3' to the PG list and any
     * other code to the ST list. Each stays null until getSupplierList gets a non-empty reply for
     * that host.
     */
    private List<SupplierBean> supplierBeensByBoiler;//锅炉供应商
    private List<SupplierBean> supplierBeensByST;  //热力
    private List<SupplierBean> supplierBeensByPG; //发电

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_item_part_filter;
    }

    @Override
    protected void initView() {
        ll_host = (LinearLayout) findView(R.id.ll_host);
        ll_supplier = (LinearLayout) findView(R.id.ll_supplier);
        ll_status = (LinearLayout) findView(R.id.ll_status);

        tv_host = (TextView) findView(R.id.tv_host);
        tv_supplier = (TextView) findView(R.id.tv_supplier);
        tv_status = (TextView) findView(R.id.tv_status);

        btn_next = (Button) findView(R.id.btn_next);
    }

    @Override
    protected void initListener() {
        ll_host.setOnClickListener(this);
        ll_supplier.setOnClickListener(this);
        ll_status.setOnClickListener(this);

        btn_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_item_part_filter_title));
        setLeftImgResource(R.mipmap.ic_back);

        // Only the host and status pickers are built here; supplier_picker stays null until
        // initSupplierPicker runs for a chosen host.
        host_picker = new OptionPicker(this, getResources().getStringArray(R.array.ac_item_part_filter_host));
        status_picker = new OptionPicker(this, getResources().getStringArray(R.array.ac_item_part_filter_status));

        setPickerStyle(host_picker);
        setPickerStyle(status_picker);

        bindPickerLisener();

        // Host codes by picker position: position 0 sends '1', 1 sends '2' and 2 sends '3'.
        hosts = new ArrayList<>(3);
        hosts.add(String.valueOf(1));
        hosts.add(String.valueOf(2));
        hosts.add(String.valueOf(3));

        statuses = new ArrayList<>(2);
        statuses.add("1");
        statuses.add("2");
    }

    /**
     * Gives every picker the same look: blank cancel and title texts, colours from resources and
     * text size 13.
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

    private void bindPickerLisener() {
        host_picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                playDi();
                // Reacts only when the picked host differs from the shown one, so picking the same
                // host again keeps the current supplier choice.
                if (!getTextView(tv_host).equals(item)) {
                    VerificationUtil.setViewValue(tv_host, item);

                    // Uses the cached suppliers when there are any. With an empty cache it fetches
                    // them instead, and the fetch callback shows the picker later.
                    ArrayList<String> list = getSupplierBeensName(hosts.get(host_picker.getSelectedPosition()));
                    if (!VerificationUtil.noEmpty(list)) {
                        getSupplierList(hosts.get(host_picker.getSelectedPosition()));
                    } else {
                        initSupplierPicker(list);
                        supplier_picker.show();
                    }

                    // Clears the supplier text for the new host. When the cache was used, this
                    // runs right after the picker is shown and before the user picks from it.
                    tv_supplier.setText("");
                }
            }
        });
        status_picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                playDi();
                VerificationUtil.setViewValue(tv_status, item);
            }
        });
    }

    /**
     * Replaces supplier_picker with a new picker over the given names. Its listener stores the
     * picked position in supplierIndex, which lines up with the cached SupplierBean list because
     * the names are built in the same order.
     */
    private void initSupplierPicker(ArrayList<String> strs) {
        supplier_picker = new OptionPicker(this, strs);
        setPickerStyle(supplier_picker);
        supplier_picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                supplierIndex = index;
                VerificationUtil.setViewValue(tv_supplier, item);
            }
        });
    }

    /**
     * 供应商列表
     * @param sid 三大主机的sid
     */
    private void getSupplierList(final String sid) {
        // The reply is cached under the host code and turned into names. The picker is rebuilt
        // even for an empty reply, and a toast is shown instead of the picker when there are no
        // names.
        HttpManager.getSupplierList(sid,new ProgressSubscriber<>(this, new SubscriberOnNextListener<List<SupplierBean>>() {
            @Override
            public void onNext(List<SupplierBean> supplierBeen) {
                ArrayList<String> strs =  new ArrayList<>();
                // An empty or missing reply leaves the cache untouched, so the next supplier tap
                // fetches again.
                if(VerificationUtil.noEmpty(supplierBeen)){
                    if(String.valueOf(1).equals(sid)){
                        supplierBeensByBoiler = supplierBeen;
                    }else if(String.valueOf(3).equals(sid)){
                        supplierBeensByPG = supplierBeen;
                    }else {
                        supplierBeensByST = supplierBeen;
                    }

                    for (int i =0;i<supplierBeen.size();i++){
                        strs.add(supplierBeen.get(i).getUsername());
                    }
                }
                initSupplierPicker(strs);
                if(strs.size()>0){
                    supplier_picker.show();
                } else {
                    ShowToast.showToast(AcItemPartFilter.this, "暂无设备供应商信息");
                }
            }
        }));
    }

    /**
     * Uses the same host-code mapping as getSupplierList; any code other than '1' or '3' returns
     * the ST cache.
     */
    private List<SupplierBean> getSupplierBeens(String sid){
        return String.valueOf(1).equals(sid) ? supplierBeensByBoiler : String.valueOf(3).equals(sid) ? supplierBeensByPG : supplierBeensByST;
    }

    /**
     * Returns the supplier names in list order. When the host's cache is null or empty it returns
     * an empty list, which callers take as the signal to fetch.
     */
    private ArrayList<String> getSupplierBeensName(String sid){
        ArrayList<String> strs =  new ArrayList<>();
        List<SupplierBean> list = String.valueOf(1).equals(sid) ? supplierBeensByBoiler : String.valueOf(3).equals(sid) ? supplierBeensByPG : supplierBeensByST;
        if(VerificationUtil.noEmpty(list)){
            for (int i =0;i<list.size();i++){
                strs.add(list.get(i).getUsername());
            }
        }

        return strs;
    }


    @Override
    protected String[] getPermissionArrays() {
        // Six permissions, paired by position with the six tips below.
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.GET_TASKS", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // Same order as getPermissionArrays; the last three permissions all show the network-state
        // tip.
        return new int[]{R.string.permission_write_external_storage_tips, R.string.permission_read_phone_state_tips, R.string.permission_get_task_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips};
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        // Closes the screen once the base class has handled the back image tap.
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_host:
                // The isShowing check stops a second tap from showing the same picker again.
                if (!host_picker.isShowing()) {
                    host_picker.show();
                }
                break;

            case R.id.ll_supplier:
                // The supplier row needs a host first. It then follows the same cache-or-fetch
                // path as the host listener.
                if (VerificationUtil.validator(tv_host)) {
                    ArrayList<String> list = getSupplierBeensName(hosts.get(host_picker.getSelectedPosition()));
                    if(!VerificationUtil.noEmpty(list)){
                        getSupplierList(hosts.get(host_picker.getSelectedPosition()));
                    }else {
                        initSupplierPicker(list);
                        supplier_picker.show();
                    }
                } else {
                    ShowToast.showToast(this, "请先选择主机");
                }
                break;

            case R.id.ll_status:
                if (!status_picker.isShowing()) {
                    status_picker.show();
                }
                break;

            case R.id.btn_next:
                // Each view is checked with the message at the same position, so all three choices
                // must be filled before anything is sent.
                if (VerificationUtil.requiredFieldValidator(this, new TextView[]{tv_host, tv_supplier, tv_status}, new String[]{"请选择三大主机", "请选择设备供应商", "请选择状态"})) {
                    try {
                        Bundle bundle = new Bundle();
                        // The codes come from the pickers' positions, not from the texts shown.
                        bundle.putString("key_item_part_filter_to_item_part_into_sid", hosts.get(host_picker.getSelectedPosition()));
                        bundle.putString("key_item_part_filter_to_item_part_into_status", statuses.get(status_picker.getSelectedPosition()));

                        List<SupplierBean> supplierBeens = getSupplierBeens(hosts.get(host_picker.getSelectedPosition()));
                        // Without a cached supplier list for the host, no supplier id is put in
                        // the Bundle.
                        if(supplierBeens!=null){
                            bundle.putString("key_item_part_filter_to_item_part_into_supplierid",supplierBeens.get(supplierIndex).getId());
                        }
                        jump(AcItemPartInfo.class, bundle, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
