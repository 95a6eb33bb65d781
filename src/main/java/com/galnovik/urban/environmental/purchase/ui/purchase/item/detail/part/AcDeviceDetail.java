/*
 * Shows the detail of one equipment part: it loads the part from the server, fills the header
 * views and the node list, and lets the user refresh, open record screens, move a node to its
 * finished status, dial contacts and open the agreement screen. Whether the logged-in user is a
 * supplier picks the endpoint, the bean type and which `bindData` overload runs. `initData` does
 * the first load through `LoadManager`, which shows empty and reload states. `onResume`, swipe
 * refresh, a successful status change and a record screen that returns OK all reload through plain
 * subscribers that only stop the spinner. The intent extra `activity_str` is the part id for every
 * request and is passed on as `eid`, while `pid` is passed through unchanged.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemAssitDetail;
import com.galnovik.urban.environmental.purchase.bean.ItemAssitPartDetail;
import com.galnovik.urban.environmental.purchase.bean.SupplierItemAssitDetail;
import com.galnovik.urban.environmental.purchase.bean.SupplierItemAssitPartDetail;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.AcAddProtocol;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.adapter.AdDeviceDetail;
import com.galnovik.urban.environmental.purchase.ui.purchase.person.NewAcContact;
import com.galnovik.urban.environmental.purchase.ui.record.AcRecord;
import com.galnovik.urban.environmental.purchase.utils.GetMipmapByText;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.utils.SupplierLevel;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.ts.toast.ToastUtils;

import java.util.Date;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * Activity for the part detail screen. Clicks on its own views and on the adapter's row buttons
 * all arrive in the overridden `onClick`, which tells them apart by view id. It also listens for
 * option picks and for pull-to-refresh.
 */
public class AcDeviceDetail extends ToolbarActivity implements OptionPicker.OnOptionPickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the node (section) rows, each a `SectionBean` with its own record list. Row buttons
     * put their row position in the view tag, and `onClick` reads it back from there.
     */
    private AdDeviceDetail adapter;

    /**
     * Each refresh subscriber turns its spinner off, both on success and on error.
     */
    private SwipeRefreshLayout swipeRefresh;
    private ListView listView;

    //协议入口
    private RelativeLayout rl_protocol;

    /**
     * Its text is set to the view label when an agreement exists, and to the add label otherwise.
     */
    private TextView tv_protocol;

    /**
     * Built from the same status string array that the status lookup reads.
     */
    private OptionPicker picker;

    /**
     * Wraps the root view of `tv_a`, so it is built last in `initView`. The non-refresh loads use
     * it to show the loading, empty and reload states.
     */
    private LoadManager loadManager;

    //设备部分
    private TextView tv_device_name;

    //标段名称
    private TextView tv_section_name;

    /**
     * Header label whose text depends on the user's role; only the supplier path clears its
     * background.
     */
    private TextView tv_a;

    /**
     * For non-suppliers its tag holds the supplier id, which `onClick` passes to the contact
     * screen. For suppliers it is disabled and shows a fixed text.
     */
    private TextView tv_supplier_name;

    private TextView tv_supplier_level;

    /**
     * Both dates are shown as yyyy/MM/dd via `getFormatDate`.
     */
    private TextView tv_sign_time;

    /**
     * `onClick` also reads its text as the fallback end time for the last section.
     */
    private TextView tv_item_end;

    //=======购销联系方式
    private LinearLayout ll_a_contact;
    /**
     * The tags of these two views hold phone numbers, which `onClick` reads when it dials.
     */
    private TextView tv_contact_purchase;
    private TextView tv_contact_supplier;

    /**
     * Turns true after a successful status change, and `finish` then returns RESULT_OK.
     */
    private boolean isModify = false;

    private TextView tv_item_name;

    //零件名称
    private String buJianName;

    /**
     * Copied from `activity_str` right before the agreement screen is opened.
     */
    private String eid;
    /**
     * True when the loaded detail reports an agreement; it is sent as `issee` to the agreement
     * screen.
     */
    private boolean isSee;
    /**
     * Read from the `push` extra. When set, the next bind opens the agreement screen once and
     * clears it.
     */
    private boolean isPush;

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

        loadManager = new LoadManager(tv_a.getRootView());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
        isPush = getIntent().getBooleanExtra("push", false);
        setToolTitle(getString(R.string.ac_item_device_detail_title));
        setLeftImgResource(R.mipmap.ic_back);

        adapter = new AdDeviceDetail(this);
        adapter.setOnClickListener(this);
        // `parentPosition` picks the section and `childPosition` picks a record in that section's
        // record list. That record goes to the record screen as a Parcelable. Any exception, such
        // as an index outside the list or a failed cast, is printed and the click does nothing.
        adapter.setOnItemClickListener((int parentPosition, int childPosition) -> {
            try {
                playDi();
                Bundle bundle = new Bundle();
                ItemAssitPartDetail.SectionBean sectionBean = adapter.getItem(parentPosition);
                bundle.putParcelable("key_item_part_record_to_record_detail", (Parcelable) sectionBean.getRecodelist().get(childPosition));
                //重复利用记录列表和记录详情页，需要通过这个来区分显示内容
                bundle.putInt("activity_num", 3);
                // `eid` here is the same `activity_str` part id that the requests use.
                bundle.putString("pid", getIntent().getStringExtra("pid"));
                bundle.putString("eid", getIntent().getStringExtra("activity_str"));
                jump(AcRecord.class, bundle, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        listView.setAdapter(adapter);

        picker = new OptionPicker(this, getResources().getStringArray(R.array.ac_device_detail_part_status));
        picker.setOnOptionPickListener(this);
        setPickerStyle(picker);

        // Suppliers load from the supplier endpoint and see the contact row and the project name;
        // other users load the plain part detail with both hidden.
        if (PurchaseUserUtils.getInstance().isSupplier()) {
            //加载供应商界面数据
            getSupplierData(getIntent().getStringExtra("activity_str"));
            ll_a_contact.setVisibility(View.VISIBLE);
            tv_item_name.setVisibility(View.VISIBLE);

            String string = getIntent().getStringExtra("key_item_assit_item_name");
            if (TextUtils.isEmpty(string)) {
                tv_item_name.setVisibility(View.GONE);
            } else {
                // Keeps only the first six characters, so "ABCDEFGH" is shown as "ABCDEF". A later
                // supplier bind overwrites this text with the detail's own project name.
                if (string.length() > 6) {
                    string = string.substring(0, 6);
                }
                tv_item_name.setText(String.format(getString(R.string.ac_item_device_detail_item_name), string));
            }
        } else {
            //非供应商直接调用部件接口
            getData(getIntent().getStringExtra("activity_str"));

            ll_a_contact.setVisibility(View.GONE);
            tv_item_name.setVisibility(View.GONE);
        }
    }

    /**
     * Blanks the cancel text and the title text and applies the colors and text size; the options
     * come from the constructor.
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

    @Deprecated
    private void getSupplierItemAssitDetail(final String itemId) {
        HttpManager.getSupplierItemAssitDetail(itemId, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<SupplierItemAssitDetail>() {
            @Override
            public void onReload() {
                getSupplierItemAssitDetail(itemId);
            }

            @Override
            public void onResult(SupplierItemAssitDetail body) {
                if (VerificationUtil.noEmpty(body.getDonkey())) {
                    getData(((ItemAssitDetail.DeviceBean) body.getDonkey().get(0)).getId());
                } else {
                    loadManager.loadEmpty("暂未提供辅机材料", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    /**
     * The `LoadSubscriber` calls `onReload` on retry, which repeats the request with the same id.
     * A null body shows the empty state. Otherwise the data is bound before `loadSuccess` reveals
     * the content.
     */
    private void getSupplierData(final String partId) {
        HttpManager.getSupplierAssitDevice(partId, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<SupplierItemAssitPartDetail>() {
            @Override
            public void onReload() {
                getSupplierData(partId);
            }

            @Override
            public void onResult(SupplierItemAssitPartDetail data) {
                if (data == null) {
                    loadManager.loadEmpty("暂无详情数据", R.mipmap.ic_empty_item);
                } else {
                    bindData(data);
                    loadManager.loadSuccess();
                }
            }
        }));
    }

    /**
     * Refresh variant with no load-state screens. The subscriber is added to the inherited
     * `mCompositeSubscription` before the request starts. On error it shows the message from
     * `checkLoadError` as a toast, and a null result is ignored inside `bindData`.
     */
    private void getSupplierDataByRefresh(final String partId) {
        Subscriber<SupplierItemAssitPartDetail> subscriber = new Subscriber<SupplierItemAssitPartDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                ToastUtils.show(HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(SupplierItemAssitPartDetail data) {
                bindData(data);
                swipeRefresh.setRefreshing(false);
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpManager.getSupplierAssitDevice(partId, subscriber);
    }

    /**
     * Same flow as `getSupplierData`, but against the plain part-detail endpoint.
     */
    private void getData(final String partId) {
        HttpManager.getItemPartAssitDetail(partId, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemAssitPartDetail>() {
            @Override
            public void onReload() {
                getData(partId);
            }

            @Override
            public void onResult(ItemAssitPartDetail data) {
                if (data == null) {
                    loadManager.loadEmpty("暂无详情数据", R.mipmap.ic_empty_item);
                } else {
                    bindData(data);
                    loadManager.loadSuccess();
                }
            }
        }));
    }

    /**
     * Same as `getSupplierDataByRefresh`, but for the plain part-detail bean.
     */
    private void getDataByRefresh(final String partId) {
        Subscriber<ItemAssitPartDetail> subscriber = new Subscriber<ItemAssitPartDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                ToastUtils.show(HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(ItemAssitPartDetail data) {
                bindData(data);
                swipeRefresh.setRefreshing(false);
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpManager.getItemPartAssitDetail(partId, subscriber);
    }

    /**
     * Binds the plain detail. When `tech_exits` is 1, supplier and device users always see the
     * agreement row, and other users see it only when `tech_state` is 1. When it is not 1, only
     * supplier and device users can see the add entry, and only when `tech_mode` is 1; in the
     * other case the label is left unchanged but the row is hidden.
     */
    private void bindData(ItemAssitPartDetail data) {
        if (data == null) {
            return;
        }
        if (data.getTech_exits() == 1) {
            isSee = true;
            tv_protocol.setText("查看协议");
            if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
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
            if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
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
        // The agreement screen is opened with the same bundle a tap on the row would build. The
        // flag is then cleared so that later refreshes do not open it again.
        if (isPush) {
            eid = getIntent().getStringExtra("activity_str");
            Bundle bundle = new Bundle();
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
        // Kept so the status dialog can show the part name.
        buJianName = data.getBujian_name();

        // With no node name the section line is hidden. Otherwise its left icon is chosen from the
        // name text.
        if (TextUtils.isEmpty(data.getNode_name())) {
            tv_section_name.setVisibility(View.GONE);
        } else {
            tv_section_name.setVisibility(View.VISIBLE);
            VerificationUtil.setViewValue(tv_section_name, VerificationUtil.verifyDefault(data.getNode_name(), ""));
            tv_section_name.setCompoundDrawablesWithIntrinsicBounds(GetMipmapByText.getMipmapRes(data.getNode_name()), 0, 0, 0);
        }

        // Suppliers get a fixed label and a supplier line that cannot be tapped. Other users get
        // the supplier's name, its id in the tag and a level mark on the right.
        if (PurchaseUserUtils.getInstance().isSupplier()) {
            tv_a.setText(getString(R.string.ac_supplier_item_detail_a_tips));
            tv_a.setBackgroundColor(Color.TRANSPARENT);

            tv_supplier_name.setEnabled(false);
            tv_supplier_name.setFocusable(false);

            tv_supplier_name.setText(getString(R.string.ac_supplier_item_detail_ccepc_tips));
            tv_supplier_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_supplier_name.setBackgroundColor(Color.TRANSPARENT);
        } else {
            tv_a.setText(getString(R.string.f_host_supplier_tips));

            //记录当前供应商的id
            tv_supplier_name.setTag(data.getSupplier_id());
            VerificationUtil.setViewValue(tv_supplier_name, data.getSupplier());
            tv_supplier_name.setEnabled(true);
            tv_supplier_name.setFocusable(true);

            tv_supplier_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, SupplierLevel.getMarkMipmap(data.getLevel()), 0);
        }

        // The detail's state reaches the adapter before the node list does.
        adapter.setState(data.getState());
        adapter.addList(data.getNodelist(), false);
    }

    /**
     * Supplier overload. It always uses the supplier styling, reads the sign and goods times,
     * fills the project name and contacts, and stores the contact phones in view tags for dialing.
     * Its agreement rules match the other overload, except that the add label is set for every
     * role.
     */
    private void bindData(SupplierItemAssitPartDetail data) {
        if (data == null) {
            return;
        }
        if (data.getTech_exits() == 1) {
            isSee = true;
            tv_protocol.setText("查看协议");
            if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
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
            if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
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
            eid = getIntent().getStringExtra("activity_str");
            Bundle bundle = new Bundle();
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
        tv_a.setBackgroundColor(Color.TRANSPARENT);

        tv_supplier_name.setEnabled(false);
        tv_supplier_name.setFocusable(false);
        tv_supplier_name.setTextColor(getResources().getColor(R.color.f_host_supplier_sign));

        tv_supplier_name.setText(getString(R.string.ac_supplier_item_detail_ccepc_tips));
        tv_supplier_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_supplier_name.setBackgroundColor(Color.TRANSPARENT);

        String string = data.getPro_name();
        if (TextUtils.isEmpty(string)) {
            tv_item_name.setVisibility(View.GONE);
        } else {
            tv_item_name.setVisibility(View.VISIBLE);
            // Same six-character cut as in `initData`, applied to the project name returned by the
            // server.
            if (string.length() > 6) {
                string = string.substring(0, 6);
            }
            tv_item_name.setText(String.format(getString(R.string.ac_item_device_detail_item_name), string));
        }

        VerificationUtil.setViewValue(tv_contact_purchase, data.getCai_name());
        VerificationUtil.setViewValue(tv_contact_supplier, data.getShe_name());
        tv_contact_purchase.setTag(data.getCai_phone());
        tv_contact_supplier.setTag(data.getShe_phone());

        adapter.setState(data.getState());
        adapter.addList(data.getNodelist(), false);
    }

    /**
     * Sends the node's new status and remark with a progress indicator. On success it shows the
     * spinner, reloads by calling `onRefresh` directly, shows a toast and marks the screen as
     * modified.
     */
    private void setStatus(final String nodeId, String partId, final String status, String remark) {
        HttpManager.setItemPartAssitStatus(nodeId, partId, status, remark, new ProgressSubscriber<>(this, new SubscriberOnNextListener<ResponseBean>() {
            @Override
            public void onNext(ResponseBean responseBean) {
                swipeRefresh.setRefreshing(true);
                onRefresh();
                ToastUtils.show("修改成功");
                isModify = true;
            }
        }));
    }

    private String getStatus(String name) {
        String[] titles = ContextHelper.getAppContext().getResources().getStringArray(R.array.ac_device_detail_part_status);
        if (titles[1].equals(name)) {
            return "3";
        }
        return "1";
    }

    /**
     * Turns yyyy-MM-dd into yyyy/MM/dd. A value that already contains "/" is returned unchanged.
     * An empty value, an unparseable value or any exception gives "".
     */
    private String getFormatDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        try {
            if (dateString.contains("/")) {
                return dateString;
            }
            Date date = DateUtils.StrToDate(dateString, "yyyy-MM-dd");
            if (date == null) {
                return "";
            }
            return DateUtils.DateToStr(date, "yyyy/MM/dd");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 是否具有权限
     */
    private boolean isHaveAuthority() {
        String group_id = PurchaseUserUtils.getInstance().getLoginBean().getGroup_id();
        switch (group_id) {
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
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. An empty
     * number opens it with no digits.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入外部存储
                Manifest.permission.READ_PHONE_STATE,//读取设备信息
                Manifest.permission.GET_TASKS,//允许程序获取当前或最近运行的应用
                Manifest.permission.ACCESS_NETWORK_STATE,//获取网络信息状态
                Manifest.permission.ACCESS_WIFI_STATE,//获取当前wifi接入的状态以及WLAN热点的信息
                Manifest.permission.CHANGE_WIFI_STATE,//更改WLAN状态
        };
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{
                R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
        };
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    public void finish() {
        setResult(isModify ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.fl_add) {
            //记录
            try {
                // The tag is the adapter row position. A missing tag or one that is not an Integer
                // throws, and the catch below swallows the exception.
                int position = (int) v.getTag();
                Bundle bundle = new Bundle();
                //当前设备id
                bundle.putString("key_host_part_id", getIntent().getStringExtra("activity_str"));

                //当前标段id
                bundle.putString("key_host_part_section_id", adapter.getItem(position).getNode_id());

                //当前标段未开始
                if ("0".equals(adapter.getItem(position).getStatus())) {
                    // A section that has not started opens the record screen in mode 4 with no
                    // time window.
                    bundle.putInt("activity_num", 4);
                } else {
                    bundle.putInt("activity_num", 0);
                    int currPartIndex = -1;
                    // Finds the first section whose name equals the text in the section-name view;
                    // if none matches, the index stays -1.
                    for (int j = 0; j < adapter.getCount(); j++) {
                        if (getTextView(tv_section_name).equals(adapter.getItem(j).getName())) {
                            currPartIndex = j;
                            break;
                        }
                    }

                    // With three sections and a match at 1, the next end time is the start of
                    // section 2 and the current one is the start of section 1. A match at 2, or no
                    // match at all, uses the contract end text as the next end time and the start
                    // of the last section as the current one.
                    if (currPartIndex != -1 && currPartIndex < adapter.getCount() - 1) {
                        bundle.putString("key_host_to_part_next_part_etime", adapter.getItem(currPartIndex + 1).getStarttime());
                        bundle.putString("key_host_to_part_curr_part_etime", adapter.getItem(currPartIndex).getStarttime());
                    } else {
                        //最后一个标段（或未找到时）以合同结束时间作为下一时间
                        bundle.putString("key_host_to_part_next_part_etime", getTextView(tv_item_end));
                        bundle.putString("key_host_to_part_curr_part_etime", adapter.getItem(adapter.getCount() - 1).getStarttime());
                    }
                }
                //当前列表的类型
                bundle.putString("activity_str", "2");
                bundle.putString("pid", getIntent().getStringExtra("pid"));
                bundle.putString("eid", getIntent().getStringExtra("activity_str"));
                // Launched for a result, so that an OK return triggers a refresh in
                // `onActivityResult`.
                jump(AcRecord.class, bundle, RequestAndResultCode.REQUEST_CODE_TO_RECORD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == R.id.fl_status) {
            //点击状态
            if (isHaveAuthority()) {
                // Status "0" means the node has not started and "3" means it is finished, and both
                // only show a toast. For any other status a dialog asks for a remark, and
                // confirming it sets the node to "3". The node id is read from the adapter again
                // when the user confirms.
                int position = (int) v.getTag();
                ItemAssitPartDetail.SectionBean sectionBean = adapter.getItem(position);
                if ("0".equals(sectionBean.getStatus())) {
                    ToastUtils.show("该节点尚未开始");
                } else if ("3".equals(sectionBean.getStatus())) {
                    ToastUtils.show("该节点已完成了哦");
                } else {
                    new PurchaseOperationPartNodeDialog.Builder(this)
                            .setPartName(buJianName)
                            .setNodeName(sectionBean.getName())
                            .setListener(remark -> setStatus(adapter.getItem(position).getNode_id(), getIntent().getStringExtra("activity_str"), "3", remark))
                            .show();
                }
            } else {
                //无权限
                ToastUtils.show("您暂无权限修改节点状态");
            }
        } else if (i == R.id.tv_supplier_name) {
            //跳转到联系供应商
            if (!PurchaseUserUtils.getInstance().isSupplier()) {
                // The supplier id stored in the tag during the non-supplier bind is passed to the
                // contact screen.
                jump(NewAcContact.class, (String) tv_supplier_name.getTag(), false);
            }
        } else if (i == R.id.tv_contact_purchase) {
            // A null phone tag becomes "", so the dialer opens with no number.
            call(VerificationUtil.verifyDefault((String) tv_contact_purchase.getTag(), ""));
        } else if (i == R.id.tv_contact_supplier) {
            call(VerificationUtil.verifyDefault((String) tv_contact_supplier.getTag(), ""));
        } else if (i == R.id.rl_protocol) {
            // Builds the same bundle as the automatic push path, with `type` set to 2 and the
            // current `isSee`.
            eid = getIntent().getStringExtra("activity_str");
            Bundle bundle = new Bundle();
            bundle.putString("pid", getIntent().getStringExtra("pid"));
            bundle.putString("eid", eid);
            bundle.putBoolean("issee", isSee);
            bundle.putInt("type", 2);
            jump(AcAddProtocol.class, bundle, false);
        }
    }

    @Override
    public void onOptionPicked(int position, String option) {
        playDi();
        final int index = (int) picker.getRootView().getTag();
    }

    @Override
    public void onRefresh() {
        if (PurchaseUserUtils.getInstance().isSupplier()) {
            getSupplierDataByRefresh(getIntent().getStringExtra("activity_str"));
        } else {
            getDataByRefresh(getIntent().getStringExtra("activity_str"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the record screen shows the spinner and reloads.
        if (RequestAndResultCode.REQUEST_CODE_TO_RECORD == requestCode && RESULT_OK == resultCode) {
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume through the refresh path without turning the spinner on, so the
        // data is fetched again when the user returns from another screen.
        if (PurchaseUserUtils.getInstance().isSupplier()) {
            getSupplierDataByRefresh(getIntent().getStringExtra("activity_str"));
        } else {
            getDataByRefresh(getIntent().getStringExtra("activity_str"));
        }
    }
}
