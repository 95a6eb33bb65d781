/*
 * Shows the detail of one part node: its name, node name, dates, second-level supplier, contact
 * and record list, and lets the user add records, delay or finish the node, or bind a second-level
 * supplier. Data flows from HttpManager.getHostPartDetail into bindData, which fills the views,
 * rebuilds the supplier picker and then calls showAndGoneViewByStatus to pick the bottom buttons
 * from partStatus and the login group. Each button launches AcRecord or AcAddSupplier with ids
 * copied from the launching intent. On an OK result, onActivityResult may mark the node finished
 * and refreshes. The finish() override reports through isModify whether anything changed.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.BindSupplierResp;
import com.galnovik.urban.environmental.purchase.bean.ItemHostPartDetail;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.purchase.ui.person.AcAddSupplier;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.adapter.AdPartDetail;
import com.galnovik.urban.environmental.purchase.ui.record.AcRecord;
import com.galnovik.urban.environmental.purchase.utils.GetMipmapByText;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * 说明：节点所属对应的部件详情页面
 */
public class AcItemHostPartDetail extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener,
        OptionPicker.OnOptionPickCancelListener,OptionPicker.OnOptionPickListener{

    private TextView tv_part_name;
    private TextView tv_part_section_name;
    private TextView tv_select_supplier;
    /**
     * Built in bindData only when the response lists second-level suppliers; while it stays null,
     * a click on tv_select_supplier opens the add-supplier dialog instead of the picker.
     */
    private OptionPicker opSupplier;
    private TextView tv_provision_date;
    private TextView tv_plan_date;
    private View v_contact_split;
    private RelativeLayout rl_contact;
    private TextView tv_contact;
    private TextView tv_contact_name;
    private TextView tv_option_tips;
    private SwipeRefreshLayout swipeRefresh;
    private ListView listView;

    private LinearLayout ll_option;
    private TextView tv_delay;
    private TextView tv_finish;
    private View v_bottom;

    private AdPartDetail adapter;
    private LoadManager loadManager;

    /**
     * Kept in the same order as the option strings handed to the picker, so the index from
     * onOptionPicked selects the matching supplier id.
     */
    private List<ItemHostPartDetail.SecondSupplierBean> secondSuppliers;
    /**
     * Lasttime of the latest response; used as the next-node end time whenever the launching
     * intent carries none.
     */
    private String lastTime;
    /**
     * Read from the intent in initData; "3" and "0" get their own layouts and any other value,
     * null included, gets the authority-based layout. Overwritten with "3" after a finish result.
     */
    private String partStatus;
    /**
     * onActivityResult reads this value, the one sent when launching, rather than the extra that
     * comes back, to decide whether to force status "3".
     */
    private int recordNum;//打开的记录页面的activity_num
    /**
     * Set to true after a successful supplier binding, delay or finish; finish() turns it into
     * RESULT_OK.
     */
    private boolean isModify = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_item_host_part_detail;
    }

    @Override
    protected void initView() {
        tv_part_name = findView(R.id.tv_part_name);
        tv_part_section_name = findView(R.id.tv_part_section_name);
        tv_select_supplier = findView(R.id.tv_select_supplier);
        tv_provision_date = findView(R.id.tv_provision_date);
        tv_plan_date = findView(R.id.tv_plan_date);
        v_contact_split = findView(R.id.v_contact_split);
        rl_contact = findView(R.id.rl_contact);
        tv_contact = findView(R.id.tv_contact);
        tv_contact_name = findView(R.id.tv_contact_name);
        tv_option_tips = findView(R.id.tv_option_tips);
        swipeRefresh = findView(R.id.swipeRefresh);
        listView = findView(R.id.listView);

        ll_option = findView(R.id.ll_option);
        tv_delay = findView(R.id.tv_delay);
        tv_finish = findView(R.id.tv_finish);
        v_bottom = findView(R.id.v_bottom);

        // Any view's root would serve here; the manager swaps this root between the loading, empty
        // and loaded states driven by getHostPartDetail.
        loadManager = new LoadManager(tv_contact.getRootView());

    }

    @Override
    protected void initListener() {
        // All click targets route to onClick below, which branches on the view id.
        tv_delay.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_select_supplier.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        tv_contact.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        partStatus = getIntent().getStringExtra("partStatus");
        setToolTitle(getString(R.string.ac_item_host_part_title));
        setLeftImgResource(R.mipmap.ic_back);

        // The adapter must be attached before the first request, because bindData pushes the
        // record list into it.
        adapter = new AdPartDetail(this);
        listView.setAdapter(adapter);
        // The first load goes through LoadManager with a full-page loading state; pull-to-refresh
        // later uses getHostPartDetailByRefresh instead.
        getHostPartDetail(getIntent().getStringExtra("key_host_part_id"), getIntent().getStringExtra("key_host_part_section_id"));
        getIntent().getStringExtra("key_host_to_part_status");
    }

    private void setPickerStyle(OptionPicker picker) {
        // The picker's cancel button is relabeled as the add-supplier action, so
        // onOptionPickCancel opens the add-supplier screen rather than only closing.
        picker.setOnOptionPickListener(this);
        picker.setOnOptionPickCancelListener(this);
        picker.setCancelVisible(true);
        picker.setCancelText(getString(R.string.ac_item_host_part_item_second_supplier_add));
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
    }

    private void call(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call itself,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void showAndGoneViewByStatus(String status){
        // Read-only layout: it hides the option bar and all bottom buttons, pushes the list down
        // by the list margin and disables supplier selection, removing its arrow drawable.
        if ("3".equals(status)) {
            ll_option.setVisibility(View.GONE);
            tv_option_tips.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) swipeRefresh.getLayoutParams()).topMargin = getResources().getDimensionPixelOffset(R.dimen.ac_item_host_part_list_mt);
            tv_select_supplier.setEnabled(false);
            tv_select_supplier.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_delay.setVisibility(View.GONE);
            tv_finish.setVisibility(View.GONE);
        }else if ("0".equals(status)){
            tv_delay.setVisibility(View.VISIBLE);
            v_bottom.setVisibility(View.GONE);
            tv_finish.setVisibility(View.GONE);
            tv_option_tips.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) swipeRefresh.getLayoutParams()).topMargin = getResources().getDimensionPixelOffset(R.dimen.ac_item_host_part_list_mt);

            tv_delay.setText(getString(R.string.ac_item_host_part_bottom_add));
            tv_finish.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_delay.getLayoutParams();
            params.weight = 0;
            params.width = DisplayUtil.getRealScreenSize(this).widthPixels;
        }else {
            // With finish authority both buttons and the tips are shown, and tv_delay keeps the
            // label it had from the layout.
            boolean ishaveFinishAuth = isHaveFinishAuthority();
            if (ishaveFinishAuth) {//展示底部
                tv_delay.setVisibility(View.VISIBLE);
                v_bottom.setVisibility(View.VISIBLE);
                tv_finish.setVisibility(View.VISIBLE);
                tv_option_tips.setVisibility(View.VISIBLE);
            } else {
                v_bottom.setVisibility(View.GONE);
                tv_delay.setVisibility(View.VISIBLE);
                tv_finish.setVisibility(View.GONE);
                tv_option_tips.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams) swipeRefresh.getLayoutParams()).topMargin = getResources().getDimensionPixelOffset(R.dimen.ac_item_host_part_list_mt);
                // A supplier gets two buttons: add on the left, and tv_finish relabeled as delay.
                // onClick tells these apart by comparing the label text.
                if (PurchaseUserUtils.getInstance().isSupplier()) {//供应商
                    tv_finish.setVisibility(View.VISIBLE);
                    v_bottom.setVisibility(View.VISIBLE);
                    tv_delay.setText(getString(R.string.ac_item_host_part_bottom_add));
                    tv_finish.setText(R.string.ac_item_host_part_bottom_delay);
                }else {
                    // A non-supplier without finish authority gets one full-width add button,
                    // sized as in status "0".
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_delay.getLayoutParams();
                    params.weight = 0;
                    params.width = DisplayUtil.getRealScreenSize(this).widthPixels;
                    tv_delay.setText(getString(R.string.ac_item_host_part_bottom_add));
                }
            }
        }
    }


    @Override
    protected String[] getPermissionArrays() {
        // Paired by index with getPermissionInfoTips; both arrays have six entries, so entry i of
        // the tips explains permission i.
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

    private void getHostPartDetail(final String partId, final String sectionId){
        // LoadSubscriber drives loadManager. A retry from the error state calls onReload, which
        // repeats the request with the same two ids.
        HttpManager.getHostPartDetail(partId, sectionId, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemHostPartDetail>() {
            @Override
            public void onReload() {
                getHostPartDetail(partId, sectionId);
            }

            @Override
            public void onResult(ItemHostPartDetail response) {
                // A null body shows the empty state. bindData still runs but does nothing for
                // null, so the views keep their current content.
                if(response == null){
                    loadManager.loadEmpty("暂无部件节点详情数据", R.mipmap.ic_empty_item);
                }else{
                    loadManager.loadSuccess();
                }
                bindData(response);
            }
        }));
    }

    private void getHostPartDetailByRefresh(String partId, String sectionId){
        // Plain subscriber so the page is not replaced by the loading state. Both onNext and
        // onError stop the swipe spinner, and onCompleted is left empty.
        Subscriber subscriber = new Subscriber<ItemHostPartDetail>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error text comes from HttpManager.checkLoadError and is shown as a toast;
                // the data already on screen stays.
                String msg = HttpManager.checkLoadError(e);
                ShowToast.showToast(AcItemHostPartDetail.this, msg);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onNext(ItemHostPartDetail response) {
                bindData(response);
                swipeRefresh.setRefreshing(false);
            }
        };
        // Registered with the activity's composite subscription before the request starts.
        mCompositeSubscription.add(subscriber);
        HttpManager.getHostPartDetail(partId, sectionId, subscriber);
    }

    /**
     * Fills every view from one response. The order matters: the picker and secondSuppliers are
     * set before showAndGoneViewByStatus, which may then disable the supplier field.
     */
    private void bindData(ItemHostPartDetail response){
        if(response != null){
            VerificationUtil.setViewValue(tv_part_name, response.getBujian_name());
            VerificationUtil.setViewValue(tv_part_section_name, response.getNode_name());
            VerificationUtil.setViewValue(tv_provision_date, getFormatDate(response.getStime()));
            VerificationUtil.setViewValue(tv_plan_date, getFormatDate(response.getEtime()));

            VerificationUtil.setViewValue(tv_contact, response.getLinkphone());
            VerificationUtil.setViewValue(tv_contact_name, response.getLinkman());

            // Groups "1", "2", "3", "4" and "8" may choose a supplier and get the tips string.
            // Others get the other tips string and lose the arrow drawable.
            boolean isHaveAuthority = isHaveDelayAuthority();
            if (isHaveAuthority) {//有权限
                VerificationUtil.setViewValue(tv_select_supplier, response.getTwosupplier(), getString(R.string.ac_item_host_part_item_second_supplier_tips));
            }else {
                VerificationUtil.setViewValue(tv_select_supplier, response.getTwosupplier(), getString(R.string.ac_item_host_part_item_second_supplier_tips_nosecurity));
                tv_select_supplier.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            ArrayList<String> supplierList = new ArrayList<>();
            // secondSuppliers is replaced only when the new list is non-empty; the names are
            // copied in the same order so picker indexes match.
            if (VerificationUtil.getSize(response.getTwosupplierlist()) > 0) {
                secondSuppliers = response.getTwosupplierlist();
                for (int i = 0; i < response.getTwosupplierlist().size(); i ++) {
                    supplierList.add(response.getTwosupplierlist().get(i).getName());
                }
            }

            // The contact row and its divider appear only once a second-level supplier name is
            // present.
            if (TextUtils.isEmpty(response.getTwosupplier())) {
                rl_contact.setVisibility(View.GONE);
                v_contact_split.setVisibility(View.GONE);
            }else {
                rl_contact.setVisibility(View.VISIBLE);
                v_contact_split.setVisibility(View.VISIBLE);
            }

            // The left icon of the node name comes from GetMipmapByText, looked up by the node
            // name text.
            tv_part_section_name.setCompoundDrawablesWithIntrinsicBounds(GetMipmapByText.getMipmapRes(response.getNode_name()), 0, 0, 0);
            adapter.addList(response.getRecordlist(), false);
            // A fresh picker is created on every bind that has suppliers, so its options follow
            // the latest list.
            if (VerificationUtil.getSize(supplierList) > 0) {
                opSupplier = new OptionPicker(AcItemHostPartDetail.this, supplierList);
                setPickerStyle(opSupplier);
            }
            // Runs last so the status layout overrides the enabled state and drawables set above.
            showAndGoneViewByStatus(partStatus);
            // Saved for onClick, which falls back to it when the intent has no next-node end time.
            lastTime = response.getLasttime();
        }
    }

    /**
     * Binds the picked supplier to this node. The success callback fills the contact row from the
     * server reply and sets the field to the picker's selected text without reloading the page.
     */
    private void bindSecSupplier(String sectionId, String supplierId){
        HttpManager.bindSecSupplier(sectionId, supplierId, new ProgressSubscriber<>(this, new SubscriberOnNextListener<BindSupplierResp>() {

            @Override
            public void onNext(BindSupplierResp response) {
                ShowToast.showToast(AcItemHostPartDetail.this, "设置二级供应商成功");
                isModify = true;
                rl_contact.setVisibility(View.VISIBLE);
                v_contact_split.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tv_contact, response.getPhone());
                VerificationUtil.setViewValue(tv_contact_name, response.getName());
                // opSupplier is non-null here, because this method is reached only through the
                // picker's onOptionPicked.
                VerificationUtil.setViewValue(tv_select_supplier, opSupplier.getSelectedOption());
            }
        }));
    }

    /**
     * Converts server dates for display. An input in the "yyyy-MM-dd" shape comes back as
     * "yyyy/MM/dd", text that already contains "/" is returned as is, and empty, unparsable or
     * failing input gives "".
     */
    private String getFormatDate(String dateStr){
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }

        try{

            // A slash means the value is already in display form, so parsing is skipped.
            if (dateStr.contains("/")) {
                return dateStr;
            }
            // DateUtils may return null on a mismatch; that case and any thrown exception both end
            // as "".
            Date date = DateUtils.StrToDate(dateStr, "yyyy-MM-dd");
            if (date == null) {
                return "";
            }
            return DateUtils.DateToStr(date, "yyyy/MM/dd");
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Only groups "1", "2", "3" and "8" may finish. Group "4" is missing here but present in
     * isHaveDelayAuthority, so that group can delay and pick suppliers but never sees the finish
     * layout.
     */
    private boolean isHaveFinishAuthority(){
        String groupId = PurchaseUserUtils.getInstance().getLoginBean().getGroup_id();
        switch (groupId){
            case "1":
            case "2":
            case "3":
            case "8":
                return true;
        }

        return false;
    }

    /**
     * The same group list as isHaveFinishAuthority plus "4". It decides supplier selection and
     * whether tv_delay sends activity_num 2.
     */
    private boolean isHaveDelayAuthority(){
        String groupId = PurchaseUserUtils.getInstance().getLoginBean().getGroup_id();
        switch (groupId){
            case "1":
            case "2":
            case "3":
            case "4":
            case "8":
                return true;
        }

        return false;
    }

    @Override
    public void onRefresh() {
        // Both ids are read again from the launching intent, so a refresh always fetches the same
        // node.
        getHostPartDetailByRefresh(getIntent().getStringExtra("key_host_part_id"), getIntent().getStringExtra("key_host_part_section_id"));
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();

    }

    @Override
    public void finish() {
        // Set before super.finish() so the result reaches the caller; the back action in
        // actionLeft also ends up here.
        setResult(isModify ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Every branch copies both ids from the intent and sends activity_str "1". The
        // activity_num sent tells AcRecord which form to open.
        if (id == R.id.tv_delay) {
            Bundle bundle = new Bundle();
            bundle.putString("key_host_part_id", getIntent().getStringExtra("key_host_part_id"));
            bundle.putString("key_host_part_section_id", getIntent().getStringExtra("key_host_part_section_id"));
            // The label decides: the add text sends 4. Any other label, which here means the
            // finish-authority layout, falls to the permission check.
            if (getString(R.string.ac_item_host_part_bottom_add).equals(getTextView(tv_delay))) {
                bundle.putInt("activity_num", 4);
            }else {
                boolean isHavePermission = isHaveDelayAuthority();
                if (getString(R.string.ac_item_host_part_bottom_add).equals(getTextView(tv_delay))) {
                    bundle.putInt("activity_num", 0);
                }else {
                    // A group with delay authority sends 2; any other group sends 0.
                    bundle.putInt("activity_num", isHavePermission ? 2 : 0);
                }
                if (isHavePermission) {
                    // Delay data: the next node's end time comes from the intent, or lastTime when
                    // the intent has none.
                    String nextEtime = getIntent().getStringExtra("key_host_to_part_next_part_etime");
                    bundle.putString("key_host_to_part_next_part_etime", TextUtils.isEmpty(nextEtime) ? lastTime : nextEtime);
                    // An empty plan date, or one equal to the placeholder text, marks the first
                    // delay. In that case the current end time sent is the provision date;
                    // otherwise it is the plan date.
                    boolean isFirstDelay = TextUtils.isEmpty(getTextView(tv_plan_date)) || "暂无".equals(getTextView(tv_plan_date)) ? true : false;//true 此节点是首次延期
                    bundle.putBoolean("key_host_to_part_delay_isfirst", isFirstDelay);
                    String currentEtime = !TextUtils.isEmpty(getTextView(tv_plan_date)) && !"暂无".equals(getTextView(tv_plan_date)) ? getTextView(tv_plan_date) : getTextView(tv_provision_date);
                    bundle.putString("key_host_to_part_curr_part_etime", currentEtime);
                }
            }
            bundle.putString("activity_str", "1");
            // Remembered so onActivityResult can tell whether this launch was a finish.
            recordNum = bundle.getInt("activity_num");
            jump(AcRecord.class, bundle, RequestAndResultCode.REQUEST_CODE_TO_RECORD);
        }else if (id == R.id.tv_finish) {
            // Only the supplier layout relabels tv_finish as delay. That click always sends
            // activity_num 2 plus the same end-time extras as the delay path above.
            if (getString(R.string.ac_item_host_part_bottom_delay).equals(getTextView(tv_finish))) {//供应商 延期
                Bundle bundle = new Bundle();
                String nextEtime = getIntent().getStringExtra("key_host_to_part_next_part_etime");
                bundle.putString("key_host_to_part_next_part_etime", TextUtils.isEmpty(nextEtime) ? lastTime : nextEtime);
                //是否为首次延期
                boolean isFirstDelay = TextUtils.isEmpty(getTextView(tv_plan_date)) || "暂无".equals(getTextView(tv_plan_date)) ? true : false;//true 此节点是首次延期
                bundle.putBoolean("key_host_to_part_delay_isfirst", isFirstDelay);
                bundle.putString("key_host_to_part_curr_part_etime", !TextUtils.isEmpty(getTextView(tv_plan_date)) && !"暂无".equals(getTextView(tv_plan_date)) ? getTextView(tv_plan_date) : getTextView(tv_provision_date));
                bundle.putString("activity_str", "1");
                bundle.putInt("activity_num", 2);//供应商延期节点
                bundle.putString("key_host_part_id", getIntent().getStringExtra("key_host_part_id"));
                bundle.putString("key_host_part_section_id", getIntent().getStringExtra("key_host_part_section_id"));
                recordNum = bundle.getInt("activity_num");
                jump(AcRecord.class, bundle, RequestAndResultCode.REQUEST_CODE_TO_RECORD);
            }else {
                // Any other tv_finish label means finishing the node, sent as activity_num 1.
                Bundle bundle = new Bundle();
                bundle.putString("key_host_part_id", getIntent().getStringExtra("key_host_part_id"));
                bundle.putString("key_host_part_section_id", getIntent().getStringExtra("key_host_part_section_id"));
                bundle.putInt("activity_num", 1);//完工节点
                bundle.putString("activity_str", "1");
                recordNum = bundle.getInt("activity_num");
                jump(AcRecord.class, bundle, RequestAndResultCode.REQUEST_CODE_TO_RECORD);
            }
        }else if (id == R.id.tv_select_supplier) {
            // Without delay authority the click does nothing; showAndGoneViewByStatus also
            // disables the field for status "3".
            boolean isHaveAuthority = isHaveDelayAuthority();
            if (isHaveAuthority) {//有权限
                // No picker means bindData saw no suppliers, so the user is asked to add one.
                // Confirming opens AcAddSupplier with the host, supplier and part ids.
                if (null == opSupplier) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.ac_item_host_part_item_second_supplier_add_tips));
                    builder.setPositiveButton(getString(R.string.ac_item_host_part_item_second_supplier_add), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_hostpart_to_addsupplier_hostid", getIntent().getStringExtra("key_host_to_part_hostid"));
                            bundle.putString("key_hostpart_to_addsupplier_supplierid", getIntent().getStringExtra("key_host_to_part_supplierid"));
                            bundle.putString("key_hostpart_toadd_supplier_partid", getIntent().getStringExtra("key_host_part_id"));
                            jump(AcAddSupplier.class, bundle, RequestAndResultCode.REQUEST_CODE_ADD_SUPPLIER);
                        }
                    });
                    builder.setNegativeButton(getString(R.string.ac_item_host_part_item_second_supplier_cancel), null);
                    builder.show();
                } else if (!opSupplier.isShowing()) {
                    opSupplier.show();
                }
            }
        }else if (id == R.id.tv_contact) {//打电话
            // Dials whatever text the contact field shows, which bindData or bindSecSupplier
            // filled.
            call(getTextView(tv_contact));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Bundle bundle = new Bundle();
        // Opens the tapped record read-only as activity_num 3. It is started without a request
        // code, so no result comes back here.
        bundle.putParcelable("key_item_part_record_to_record_detail", adapter.getItem(position));
        bundle.putInt("activity_num", 3);
        jump(AcRecord.class, bundle, false);
    }

    @Override
    public void onOptionPickCancel() {
        // The cancel button reads as add supplier (see setPickerStyle), so it starts the same add
        // flow as the empty-list dialog.
        playDi();
        Bundle bundle = new Bundle();
        bundle.putString("key_hostpart_to_addsupplier_hostid", getIntent().getStringExtra("key_host_to_part_hostid"));
        bundle.putString("key_hostpart_to_addsupplier_supplierid", getIntent().getStringExtra("key_host_to_part_supplierid"));
        bundle.putString("key_hostpart_toadd_supplier_partid", getIntent().getStringExtra("key_host_part_id"));
        jump(AcAddSupplier.class, bundle, RequestAndResultCode.REQUEST_CODE_ADD_SUPPLIER);
    }

    @Override
    public void onOptionPicked(int index, String item) {
        playDi();
        // The index is taken straight from the picker. For example, picking the second name uses
        // secondSuppliers.get(1).getId(), which holds because both lists were filled in the same
        // loop.
        if (VerificationUtil.noEmpty(secondSuppliers)) {
            bindSecSupplier(getIntent().getStringExtra("key_host_part_section_id"), secondSuppliers.get(index).getId());
        }else {
            ShowToast.showToast(this, "暂无二级设备供应商数据，请新增数据！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the record screen count. A returned activity_num of 1 locks the
        // option bar at once, and 1 or 2 marks the page modified.
        if (RequestAndResultCode.REQUEST_CODE_TO_RECORD == requestCode && RESULT_OK == resultCode) {
            if (data != null) {
                int num = data.getIntExtra("activity_num", 0);
                if (1 == num) {//完工
                    ll_option.setVisibility(View.GONE);
                    tv_select_supplier.setEnabled(false);
                    tv_select_supplier.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    isModify = true;
                }else if (2 == num) {
                    isModify = true;
                }

            }

            // The spinner is turned on by hand because onRefresh is called from code, not by a
            // swipe gesture.
            swipeRefresh.setRefreshing(true);//刷新布局并更新界面
            // A finish (activity_num 1) forces the status to "3". The refresh then re-runs
            // showAndGoneViewByStatus and renders the read-only layout with the bottom buttons
            // hidden.
            if (1 == recordNum) {
                partStatus = "3";
            }
            onRefresh();
        }else if (RequestAndResultCode.REQUEST_CODE_ADD_SUPPLIER == requestCode && RESULT_OK == resultCode) {//添加二级供应商返回值
            // A new supplier changes the list, so the page is fetched again to rebuild the picker
            // and the contact row.
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }



}
