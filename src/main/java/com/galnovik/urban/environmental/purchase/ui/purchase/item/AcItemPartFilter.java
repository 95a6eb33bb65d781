/*
 * Builds a three-step filter screen: the user picks a host type, then a supplier for that host,
 * then a status, and "next" opens AcItemPartInfo with the chosen ids in a Bundle. Host and status
 * pickers come from string arrays, and their selected positions index the parallel hosts and
 * statuses id lists. The supplier list is fetched per host id through HttpManager and cached in
 * one of three fields, so later picks of the same host reuse it instead of calling the server
 * again. The supplier picker is rebuilt whenever its name list changes, so it must exist before
 * "next" reads its selected position.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.SupplierBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;

import java.util.ArrayList;
import java.util.List;

public class AcItemPartFilter extends ToolbarActivity {

    private LinearLayout ll_host, ll_supplier, ll_status;
    private TextView tv_host, tv_supplier, tv_status;
    private Button btn_next;

    /**
     * supplier_picker stays null until initSupplierPicker runs, either after a fetch or from
     * cached names.
     */
    private OptionPicker host_picker, status_picker, supplier_picker;

    /**
     * These hold the ids sent to the server, matched by index to the labels in the host and status
     * picker arrays.
     */
    private List<String> hosts, statuses;

    /**
     * Per-host supplier caches, filled only by a non-empty server response; "1" uses the Boiler
     * list, "3" the PG list and any other id the ST list.
     */
    private List<SupplierBean> supplierBeensByBoiler, supplierBeensByPG, supplierBeensByST;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_item_part_filter;
    }

    @Override
    protected void initView() {
        ll_host = findView(R.id.ll_host);
        ll_supplier = findView(R.id.ll_supplier);
        ll_status = findView(R.id.ll_status);

        tv_host = findView(R.id.tv_host);
        tv_supplier = findView(R.id.tv_supplier);
        tv_status = findView(R.id.tv_status);

        btn_next = findView(R.id.btn_next);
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

        host_picker = new OptionPicker(this, getResources().getStringArray(R.array.ac_item_part_filter_host));
        status_picker = new OptionPicker(this, getResources().getStringArray(R.array.ac_item_part_filter_status));

        setPickerStyle(host_picker);
        setPickerStyle(status_picker);

        bindPickerLisener();

        // Position 0 of the host picker maps to "1", 1 to "2" and 2 to "3", so these must stay in
        // the same order as R.array.ac_item_part_filter_host.
        hosts = new ArrayList<>(3);
        hosts.add(String.valueOf(1));
        hosts.add(String.valueOf(2));
        hosts.add(String.valueOf(3));

        statuses = new ArrayList<>(2);
        statuses.add("1");
        statuses.add("2");
    }

    /**
     * Applied to every picker, including each rebuilt supplier picker, so all of them look the
     * same.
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

                // Picking the host already shown does nothing, which keeps the current supplier
                // choice.
                if (!getTextView(tv_host).equals(item)) {
                    VerificationUtil.setViewValue(tv_host, item);

                    // For example, selecting position 2 gives sid "3", which reads
                    // supplierBeensByPG; an empty list means nothing is cached yet, so the fetch
                    // branch runs instead.
                    ArrayList<String> supplierBeensName = getSupplierBeensName(hosts.get(host_picker.getSelectedPosition()));

                    if (VerificationUtil.noEmpty(supplierBeensName)) {
                        initSupplierPicker(supplierBeensName);
                        supplier_picker.show();
                    } else {
                        getSupplierList(hosts.get(host_picker.getSelectedPosition()));
                    }
                    // A new host invalidates the old supplier, and the empty text also makes
                    // onClick rebuild the supplier picker.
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
     * Creates a new picker each call, so the previous selection and listener are dropped and the
     * position restarts from the new list.
     */
    private void initSupplierPicker(ArrayList<String> supplierBeensName) {
        supplier_picker = new OptionPicker(this, supplierBeensName);
        setPickerStyle(supplier_picker);

        supplier_picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                VerificationUtil.setViewValue(tv_supplier, item);
            }
        });
    }

    /**
     * ProgressSubscriber is given this activity as its context; the names are built and the picker
     * is shown only in onNext.
     */
    private void getSupplierList(final String sid) {
        HttpManager.getSupplierList(sid, new ProgressSubscriber<>(this, new SubscriberOnNextListener<List<SupplierBean>>() {
            @Override
            public void onNext(List<SupplierBean> supplierBeens) {
                ArrayList<String> supplierBeensName = new ArrayList<>();

                // An empty or null response is not cached, so the next supplier tap for this host
                // requests the list again.
                if (VerificationUtil.noEmpty(supplierBeens)) {
                    if (String.valueOf(1).equals(sid)) {
                        supplierBeensByBoiler = supplierBeens;
                    } else if (String.valueOf(3).equals(sid)) {
                        supplierBeensByPG = supplierBeens;
                    } else {
                        supplierBeensByST = supplierBeens;
                    }

                    for (int i = 0; i < supplierBeens.size(); i++) {
                        supplierBeensName.add(supplierBeens.get(i).getUsername());
                    }
                }

                // The picker is built even from an empty list, so supplier_picker is non-null
                // after any successful response.
                initSupplierPicker(supplierBeensName);

                if (supplierBeensName.size() > 0) {
                    supplier_picker.show();
                } else {
                    ShowToast.showToast(AcItemPartFilter.this, "暂无设备供应商信息");
                }
            }
        }));
    }

    /**
     * Uses the same id-to-cache mapping as getSupplierList, so "2" and any unknown id read the ST
     * list.
     */
    private List<SupplierBean> getSupplierBeens(String sid) {
        if (String.valueOf(1).equals(sid)) {
            return supplierBeensByBoiler;
        } else if (String.valueOf(3).equals(sid)) {
            return supplierBeensByPG;
        } else {
            return supplierBeensByST;
        }
    }

    /**
     * Returns an empty list, never null, when the cache for this id is null or empty.
     */
    private ArrayList<String> getSupplierBeensName(String sid) {
        ArrayList<String> supplierBeensName = new ArrayList<>();

        List<SupplierBean> supplierBeens;
        if (String.valueOf(1).equals(sid)) {
            supplierBeens = supplierBeensByBoiler;
        } else if (String.valueOf(3).equals(sid)) {
            supplierBeens = supplierBeensByPG;
        } else {
            supplierBeens = supplierBeensByST;
        }

        if (VerificationUtil.noEmpty(supplierBeens)) {
            for (int i = 0; i < supplierBeens.size(); i++) {
                supplierBeensName.add(supplierBeens.get(i).getUsername());
            }
        }

        return supplierBeensName;
    }

    /**
     * Entries are paired by index with getPermissionInfoTips, so both arrays must keep the same
     * length and order.
     */
    @Override
    protected String[] getPermissionArrays() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips};
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        // Closes the screen after the base toolbar handling of the back icon.
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.ll_host) {
            if (!host_picker.isShowing()) {
                host_picker.show();
            }
        } else if (id == R.id.ll_supplier) {
            // Suppliers depend on the host id, so a toast is shown until a host has been picked.
            if (VerificationUtil.validator(tv_host)) {
                ArrayList<String> supplierBeensName = getSupplierBeensName(hosts.get(host_picker.getSelectedPosition()));
                if (VerificationUtil.noEmpty(supplierBeensName)) {
                    // Reuses the existing picker, keeping its selection, unless none exists yet or
                    // the supplier text was cleared by a host change.
                    if (supplier_picker == null || tv_supplier.getText().length() == 0) {
                        initSupplierPicker(supplierBeensName);
                    }
                    supplier_picker.show();
                } else {
                    getSupplierList(hosts.get(host_picker.getSelectedPosition()));
                }
            } else {
                ShowToast.showToast(this, "请先选择主机");
            }
        } else if (id == R.id.ll_status) {
            if (!status_picker.isShowing()) {
                status_picker.show();
            }
        } else if (id == R.id.btn_next) {
            // Checks the three text views in order against the three messages; nothing is sent
            // until all are filled.
            if (VerificationUtil.requiredFieldValidator(this, new TextView[]{tv_host, tv_supplier, tv_status}, new String[]{"请选择三大主机", "请选择设备供应商", "请选择状态"})) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_item_part_filter_to_item_part_into_sid", hosts.get(host_picker.getSelectedPosition()));
                    bundle.putString("key_item_part_filter_to_item_part_into_status", statuses.get(status_picker.getSelectedPosition()));

                    // The supplier id is read from the same cache that filled the picker, so its
                    // selected position indexes that list directly.
                    List<SupplierBean> supplierBeens = getSupplierBeens(hosts.get(host_picker.getSelectedPosition()));
                    // When this host has no cached list, the supplier id key is left out of the
                    // Bundle.
                    if (supplierBeens != null) {
                        bundle.putString("key_item_part_filter_to_item_part_into_supplierid", supplierBeens.get(supplier_picker.getSelectedPosition()).getId());
                    }

                    jump(AcItemPartInfo.class, bundle, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
