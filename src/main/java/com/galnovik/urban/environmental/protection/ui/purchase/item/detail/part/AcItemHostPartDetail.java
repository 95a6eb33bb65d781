/*
 * Shows the detail of one part node of a purchase item and routes the user to record, delay,
 * finish and supplier screens. The first load goes through LoadManager, while pull-to-refresh and
 * returns from child screens reload the same part and section ids through a plain subscriber. Both
 * paths end in bindData, which fills the views, rebuilds the second-level supplier picker and then
 * applies partStatus to decide which bottom buttons show. Button actions open AcRecord with an
 * activity_num code (4 add record, 2 delay, 1 finish, 3 view a record) or AcAddSupplier.
 * onActivityResult refreshes and sets isModify, which finish turns into RESULT_OK for the caller.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.galnovik.urban.environmental.protection.bean.BindSupplierResp;
import com.galnovik.urban.environmental.protection.bean.ItemHostPartDetail;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.person.AcAddSupplier;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part.adapter.AdPartDetail;
import com.galnovik.urban.environmental.protection.ui.record.AcRecord;
import com.galnovik.urban.environmental.protection.utils.GetMipmapByText;
import com.galnovik.urban.environmental.protection.view.wheel.picker.OptionPicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

//部件节点详情页
public class AcItemHostPartDetail extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, OptionPicker.OnOptionPickCancelListener, OptionPicker.OnOptionPickListener {

    /**
     * Drives the loading, empty and success states of the first load only; refreshes bypass it and
     * just stop the swipe spinner.
     */
    private LoadManager loadManager;

    /**
     * Read from the intent. "3" locks the page (no bottom actions, no supplier choice), "0" shows
     * only a full-width add-record button, and any other value falls through to the
     * permission-based layout. It is forced to "3" after a finish returns.
     */
    private String partStatus;
    /**
     * Compared with 1 in onActivityResult to tell that the record screen just opened was the
     * finish action.
     */
    private int recordNum;//打开的记录页面的activity_num

    private TextView tv_part_name;//部件名称
    private TextView tv_part_section_name;//节点名称
    private TextView tv_select_supplier;//点击选择二级设备供应商
    private TextView tv_provision_date;//采购最迟供应日期
    private TextView tv_plan_date;//采购进度的计划完成日期
    private View v_contact_split;
    private RelativeLayout rl_contact;
    private TextView tv_contact;//联系电话
    private TextView tv_contact_name;//联系姓名
    private TextView tv_option_tips;//底部操作提示

    private SwipeRefreshLayout swipeRefresh;
    private ListView listView;//部件流程进度列表
    private AdPartDetail adapter;

    private LinearLayout ll_option;//底部操作布局

    private TextView tv_delay;//底部左侧按钮
    private TextView tv_finish;//底部右侧按钮
    private View v_bottom;//底部分割线

    /**
     * Stays null until bindData sees at least one supplier name; while null, tapping the supplier
     * field shows the add-supplier dialog instead of the picker.
     */
    private OptionPicker opSupplier;//设备供应商

    /**
     * Index-aligned with the names handed to the picker, so onOptionPicked can map the picked
     * index back to a supplier id.
     */
    private List<ItemHostPartDetail.SecondSupplierBean> secondSuppliers;//二级供应商

    /**
     * Fallback for the next-part end time passed to the delay screen when the intent does not
     * carry one.
     */
    private String lastTime;//上一次操作的时间

    /**
     * Set by a successful supplier binding or a delay or finish result; finish reports RESULT_OK
     * to the caller only when it is true.
     */
    private boolean isModify = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_item_host_part_detail;
    }

    @Override
    protected void initView() {
        tv_part_name = (TextView) findView(R.id.tv_part_name);
        tv_part_section_name = (TextView) findView(R.id.tv_part_section_name);
        tv_select_supplier = (TextView) findView(R.id.tv_select_supplier);
        tv_provision_date = (TextView) findView(R.id.tv_provision_date);
        tv_plan_date = (TextView) findView(R.id.tv_plan_date);

        v_contact_split = findView(R.id.v_contact_split);
        rl_contact = (RelativeLayout) findView(R.id.rl_contact);
        tv_contact = (TextView) findView(R.id.tv_contact);
        tv_contact_name = (TextView) findView(R.id.tv_contact_name);
        tv_option_tips = (TextView) findView(R.id.tv_option_tips);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);
        listView = (ListView) findView(R.id.listView);
        ll_option = (LinearLayout) findView(R.id.ll_option);
        tv_delay = (TextView) findView(R.id.tv_delay);
        tv_finish = (TextView) findView(R.id.tv_finish);
        v_bottom = findView(R.id.v_bottom);

        // Built after every view is found, from the root view so the load states can cover the
        // whole content.
        loadManager = new LoadManager(tv_contact.getRootView());
    }

    @Override
    protected void initListener() {
        tv_delay.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_select_supplier.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Row taps open the read-only detail of a record (activity_num 3) in onItemClick.
        listView.setOnItemClickListener(this);
        tv_contact.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Must be read before the first bindData, because bindData ends by applying it to the
        // bottom layout.
        partStatus = getIntent().getStringExtra("partStatus");
        setToolTitle(getString(R.string.ac_item_host_part_title));//标题
        setLeftImgResource(R.mipmap.ic_back);
        adapter = new AdPartDetail(this);
        listView.setAdapter(adapter);
        // Starts the first load; the same two intent ids are reused by every later refresh.
        getHostPartDetail(getIntent().getStringExtra("key_host_part_id"), getIntent().getStringExtra("key_host_part_section_id"));
        getIntent().getStringExtra("key_host_to_part_status");
    }

    /**
     * The picker's cancel button is relabelled as "add supplier", so onOptionPickCancel opens the
     * add-supplier screen instead of only closing the picker.
     */
    private void setPickerStyle(final OptionPicker picker) {
        picker.setOnOptionPickListener(this);
        picker.setOnOptionPickCancelListener(this);
        picker.setCancelVisible(true);
        picker.setCancelText(getString(R.string.ac_item_host_part_item_second_supplier_add));//给取消按钮重新命名
        picker.setTitleText("");

        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));

        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));

        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
    }

    /**
     * 拨打电话
     *
     * @param phone 要拨打的电话号码
     */
    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));   //获取拨打电话界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  //设置标志位--新的活动开启一个新的任务栈
        startActivity(intent);
    }

    /**
     * Sets the bottom action area from the status string and the user's group. In each case except
     * the full-permission one, the list's top margin is reset to a fixed dimension because the
     * tips text above it is hidden.
     */
    private void showAndGoneViewByStatus(String status) {
        if ("3".equals(status)) {//移除底部布局，不能选择二级设备供应商
            ll_option.setVisibility(View.GONE);
            tv_option_tips.setVisibility(View.GONE);
            LinearLayout.LayoutParams paramsOptions = (LinearLayout.LayoutParams) swipeRefresh.getLayoutParams();
            paramsOptions.topMargin = getResources().getDimensionPixelOffset(R.dimen.ac_item_host_part_list_mt);
            tv_select_supplier.setEnabled(false);
            tv_select_supplier.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_delay.setVisibility(View.GONE);
            tv_finish.setVisibility(View.GONE);
        } else if ("0".equals(status)) {
            //0只显示一个占满宽度的添加记录按钮
            tv_delay.setVisibility(View.VISIBLE);
            v_bottom.setVisibility(View.GONE);
            tv_finish.setVisibility(View.GONE);
            tv_option_tips.setVisibility(View.GONE);
            LinearLayout.LayoutParams paramsOptions = (LinearLayout.LayoutParams) swipeRefresh.getLayoutParams();
            paramsOptions.topMargin = getResources().getDimensionPixelOffset(R.dimen.ac_item_host_part_list_mt);
            tv_delay.setText(getString(R.string.ac_item_host_part_bottom_add));
            tv_finish.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_delay.getLayoutParams();
            // Weight 0 plus a width equal to the screen width makes the single remaining button
            // span the whole row.
            params.weight = 0;
            params.width = DisplayUtil.getRealScreenSize(this).widthPixels;
        } else {//分有完成权限的用户和没有完成权限的用户
            // Users in groups 1, 2, 3 and 8 keep the layout's own labels: the left button stays as
            // laid out and the right one means finish.
            if (isHaveFinishAuthority()) {
                //有完成权限的用户，显示完整的操作布局
                tv_delay.setVisibility(View.VISIBLE);
                v_bottom.setVisibility(View.VISIBLE);
                tv_finish.setVisibility(View.VISIBLE);
                tv_option_tips.setVisibility(View.VISIBLE);
            } else {//没有完成权限的用户
                v_bottom.setVisibility(View.GONE);
                tv_delay.setVisibility(View.VISIBLE);
                tv_finish.setVisibility(View.GONE);
                tv_option_tips.setVisibility(View.GONE);
                LinearLayout.LayoutParams paramsOptions = (LinearLayout.LayoutParams) swipeRefresh.getLayoutParams();
                paramsOptions.topMargin = getResources().getDimensionPixelOffset(R.dimen.ac_item_host_part_list_mt);
                // Suppliers get the right button relabelled as delay; onClick tells delay from
                // finish by comparing this label text.
                if (MyApplication.getInstance().isSupplier()) {//供应商,显示添加记录和延期
                    tv_finish.setVisibility(View.VISIBLE);
                    v_bottom.setVisibility(View.VISIBLE);
                    tv_delay.setText(getString(R.string.ac_item_host_part_bottom_add));
                    tv_finish.setText(R.string.ac_item_host_part_bottom_delay);
                } else {//其他用户，显示添加记录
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
        // Index-paired with getPermissionInfoTips; the last three permissions share the
        // network-state tip.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{R.string.permission_write_external_storage_tips, R.string.permission_read_phone_state_tips, R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips};
    }

    private void getHostPartDetail(final String partId, final String sectionId) {

        // LoadSubscriber reports results through loadManager, and its reload callback re-issues
        // the same request with the same ids.
        HttpManager.getHostPartDetail(partId, sectionId, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemHostPartDetail>() {

            @Override
            public void onReload() {
                getHostPartDetail(partId, sectionId);
            }

            @Override
            public void onResult(ItemHostPartDetail itemHostPartDetail) {
                if (itemHostPartDetail == null) {
                    loadManager.loadEmpty("暂无部件节点详情数据", R.mipmap.ic_empty_item);
                } else {
                    loadManager.loadSuccess();
                }
                // Called for null too; bindData does nothing with null, so the empty state stays
                // in place.
                bindData(itemHostPartDetail);
            }
        }));
    }

    /**
     * 下拉刷新
     *
     * @param partId
     * @param sectionId
     */
    private void getHostPartDetailByRefresh(final String partId, final String sectionId) {
        // Refresh path: on error it shows the HTTP error text as a toast and stops the spinner,
        // leaving the previous data on screen.
        Subscriber<ItemHostPartDetail> subscriber = new Subscriber<ItemHostPartDetail>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String fail = HttpManager.checkLoadError(e);
                ShowToast.showToast(AcItemHostPartDetail.this, fail);

                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onNext(ItemHostPartDetail itemHostPartDetail) {
                bindData(itemHostPartDetail);
                swipeRefresh.setRefreshing(false);
            }
        };
        // Registered in the inherited composite subscription so it is tracked with the activity's
        // other subscriptions.
        mCompositeSubscription.add(subscriber);
        HttpManager.getHostPartDetail(partId, sectionId, subscriber);

    }

    /**
     * 绑定详情数据
     *
     * @param data
     */
    private void bindData(ItemHostPartDetail data) {
        // A null response leaves every view and field as it was.
        if (data != null) {
            VerificationUtil.setViewValue(tv_part_name, data.getBujian_name());
            VerificationUtil.setViewValue(tv_part_section_name, data.getNode_name());
            VerificationUtil.setViewValue(tv_provision_date, getFormatDate(data.getStime()));//日期转换为 yyyy/MM/dd
            VerificationUtil.setViewValue(tv_plan_date, getFormatDate(data.getEtime()));
            VerificationUtil.setViewValue(tv_contact, data.getLinkphone());
            VerificationUtil.setViewValue(tv_contact_name, data.getLinkman());

            // Only groups with delay authority (1, 2, 3, 4, 8) get the selectable hint; the others
            // get a different hint and lose the arrow drawable, and onClick ignores their taps.
            if (isHaveDelayAuthority()) {
                VerificationUtil.setViewValue(tv_select_supplier, data.getTwosupplier(), getString(R.string.ac_item_host_part_item_second_supplier_tips));
            } else {
                VerificationUtil.setViewValue(tv_select_supplier, data.getTwosupplier(), getString(R.string.ac_item_host_part_item_second_supplier_tips_nosecurity));
                tv_select_supplier.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            ArrayList<String> suppliers = new ArrayList<>();
            // secondSuppliers is replaced only when the new list is non-empty; an empty list keeps
            // the earlier one and the earlier picker.
            if (VerificationUtil.getSize(data.getTwosupplierlist()) > 0) {//二级供应商列表
                secondSuppliers = data.getTwosupplierlist();
                for (int i = 0; i < data.getTwosupplierlist().size(); i++) {
                    suppliers.add(data.getTwosupplierlist().get(i).getName());
                }
            }

            // Contact phone and name are shown only when a second-level supplier is already bound.
            if (TextUtils.isEmpty(data.getTwosupplier())) {//没有绑定二级供应商，不显示二级供应商联系信息
                rl_contact.setVisibility(View.GONE);
                v_contact_split.setVisibility(View.GONE);
            } else {
                rl_contact.setVisibility(View.VISIBLE);
                v_contact_split.setVisibility(View.VISIBLE);
            }

            // The node icon is picked from the node name text.
            tv_part_section_name.setCompoundDrawablesWithIntrinsicBounds(GetMipmapByText.getMipmapRes(data.getNode_name()), 0, 0, 0);

            //部件流程列表
            adapter.addList(data.getRecordlist(), false);

            // A fresh picker is built on each bind that has suppliers, so names added on the
            // add-supplier screen appear after the refresh that follows it.
            if (VerificationUtil.getSize(suppliers) > 0) {//创建二级设备供应商选择器
                opSupplier = new OptionPicker(this, suppliers);
                setPickerStyle(opSupplier);
            }

            // Applied after the supplier drawable is set, so status "3" can still remove the arrow
            // and disable the field.
            showAndGoneViewByStatus(partStatus);

            //上一次操作的时间
            lastTime = data.getLasttime();
        }
    }

    /**
     * 绑定二级供应商
     *
     * @param sectionId
     * @param supplierId
     */
    private void bindSecSupplier(String sectionId, String supplierId) {
        // ProgressSubscriber shows progress on this activity; onNext runs only on success.
        HttpManager.bindSecSupplier(sectionId, supplierId, new ProgressSubscriber<>(this, new SubscriberOnNextListener<BindSupplierResp>() {
            @Override
            public void onNext(BindSupplierResp responseBean) {
                ShowToast.showToast(AcItemHostPartDetail.this, "设置二级供应商成功");
                // Marks the page changed so the caller gets RESULT_OK, then shows the bound
                // supplier's contact without a reload.
                isModify = true;
                rl_contact.setVisibility(View.VISIBLE);
                v_contact_split.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tv_contact, responseBean.getPhone());
                VerificationUtil.setViewValue(tv_contact_name, responseBean.getName());
                // The field shows the name still selected in the picker, which is the one just
                // bound.
                VerificationUtil.setViewValue(tv_select_supplier, opSupplier.getSelectedOption());
            }
        }));
    }

    /**
     * Turns "yyyy-MM-dd" text into "yyyy/MM/dd". Text already containing "/" is returned as is;
     * null, empty, unparseable or failing input becomes an empty string.
     */
    private String getFormatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            date = "";
        } else {
            try {
                if (!date.contains("/")) {
                    Date date1 = DateUtils.StrToDate(date, "yyyy-MM-dd");
                    if (date1 == null) {
                        date = "";
                    } else {
                        date = DateUtils.DateToStr(date1, "yyyy/MM/dd");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                date = "";
            }
        }
        return date;
    }

    /**
     * True only for group ids 1, 2, 3 and 8; these users see the full bottom layout with the
     * finish button.
     */
    private boolean isHaveFinishAuthority() {
        String group_id = MyApplication.getInstance().getLoginBean().getGroup_id();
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
     * @return 在完成权限的基础上加上分组4
     */
    private boolean isHaveDelayAuthority() {
        // Group 4 may delay and pick suppliers but does not get the finish button.
        String group_id = MyApplication.getInstance().getLoginBean().getGroup_id();
        switch (group_id) {
            case "1":
            case "2":
            case "3":
            case "8":
            case "4":
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onRefresh() {
        // Re-reads the same part and section ids from the intent, so refreshes always show the
        // part this page was opened for.
        getHostPartDetailByRefresh(getIntent().getStringExtra("key_host_part_id"), getIntent().getStringExtra("key_host_part_section_id"));
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    public void finish() {
        // Tells the opener whether anything on this page changed, so it knows whether to reload.
        setResult(isModify ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; this switch handles only this page's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_select_supplier://点击选择二级设备供应商
                // Users without delay authority get no reaction at all.
                if (isHaveDelayAuthority()) {//有延期权限的用户才能进入选择器
                    if (opSupplier == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AcItemHostPartDetail.this);
                        builder.setMessage(getString(R.string.ac_item_host_part_item_second_supplier_add_tips));
                        builder.setPositiveButton(getString(R.string.ac_item_host_part_item_second_supplier_add), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//跳转到添加设备供应商界面
                                Bundle bundleA = new Bundle();
                                bundleA.putString("key_hostpart_to_addsupplier_hostid", getIntent().getStringExtra("key_host_to_part_hostid"));
                                bundleA.putString("key_hostpart_to_addsupplier_supplierid", getIntent().getStringExtra("key_host_to_part_supplierid"));
                                bundleA.putString("key_hostpart_toadd_supplier_partid", getIntent().getStringExtra("key_host_part_id"));
                                // Request code 132 makes onActivityResult refresh so the new
                                // supplier reaches the picker.
                                jump(AcAddSupplier.class, bundleA, 132);
                            }
                        });
                        builder.setNegativeButton(getString(R.string.ac_item_host_part_item_second_supplier_cancel), null);
                        builder.show();
                    } else {
                        if (!opSupplier.isShowing()) {
                            opSupplier.show();
                        }
                    }
                }
                break;
            case R.id.tv_contact:
                // Dials whatever number text the contact view currently shows.
                call(getTextView(tv_contact));//拨打电话
                break;
            case R.id.tv_delay: {//底部左侧按钮：添加记录或延期
                Bundle bundle = new Bundle();
                bundle.putString("key_host_part_id", getIntent().getStringExtra("key_host_part_id"));
                bundle.putString("key_host_part_section_id", getIntent().getStringExtra("key_host_part_section_id"));
                // The button label decides the action: the add-record label sends activity_num 4.
                if (getString(R.string.ac_item_host_part_bottom_add).equals(getTextView(tv_delay))) {//添加记录
                    bundle.putInt("activity_num", 4);
                } else {
                    boolean isHaveDelayAuthority = isHaveDelayAuthority();
                    // In this branch the label is never the add text, so the value is 2 (delay)
                    // with delay authority and 0 otherwise.
                    bundle.putInt("activity_num", getString(R.string.ac_item_host_part_bottom_add).equals(getTextView(tv_delay)) ? 0 : (isHaveDelayAuthority ? 2 : 0));
                    if (isHaveDelayAuthority) {//有延期权限，带上延期所需的时间
                        // The next-part end time from the opener wins; lastTime from the last bind
                        // is the fallback.
                        String lastTimeStr = getIntent().getStringExtra("key_host_to_part_next_part_etime");
                        if (TextUtils.isEmpty(lastTimeStr)) {
                            lastTimeStr = lastTime;
                        }
                        bundle.putString("key_host_to_part_next_part_etime", lastTimeStr);
                        // It counts as the first delay when no plan date is shown, and then the
                        // current end time falls back to the latest supply date.
                        bundle.putBoolean("key_host_to_part_delay_isfirst", TextUtils.isEmpty(getTextView(tv_plan_date)) || "暂无".equals(getTextView(tv_plan_date)));
                        bundle.putString("key_host_to_part_curr_part_etime", !TextUtils.isEmpty(getTextView(tv_plan_date)) && !"暂无".equals(getTextView(tv_plan_date)) ? getTextView(tv_plan_date) : getTextView(tv_provision_date));
                    }
                }
                bundle.putString("activity_str", "1");
                // Saved so onActivityResult knows which action the returning record screen
                // handled.
                recordNum = bundle.getInt("activity_num");
                jump(AcRecord.class, bundle, 131);
                break;
            }
            case R.id.tv_finish: {//底部右侧按钮：延期或完成
                // Only suppliers see the delay label on this button; everyone else reaches the
                // finish branch below.
                if (getString(R.string.ac_item_host_part_bottom_delay).equals(getTextView(tv_finish))) {//延期
                    Bundle bundleF = new Bundle();
                    String lastTimeStr = getIntent().getStringExtra("key_host_to_part_next_part_etime");
                    if (TextUtils.isEmpty(lastTimeStr)) {
                        lastTimeStr = lastTime;
                    }
                    bundleF.putString("key_host_to_part_next_part_etime", lastTimeStr);
                    bundleF.putBoolean("key_host_to_part_delay_isfirst", TextUtils.isEmpty(getTextView(tv_plan_date)) || "暂无".equals(getTextView(tv_plan_date)));
                    bundleF.putString("key_host_to_part_curr_part_etime", !TextUtils.isEmpty(getTextView(tv_plan_date)) && !"暂无".equals(getTextView(tv_plan_date)) ? getTextView(tv_plan_date) : getTextView(tv_provision_date));
                    bundleF.putString("activity_str", "1");
                    bundleF.putInt("activity_num", 2);
                    bundleF.putString("key_host_part_id", getIntent().getStringExtra("key_host_part_id"));
                    bundleF.putString("key_host_part_section_id", getIntent().getStringExtra("key_host_part_section_id"));
                    recordNum = bundleF.getInt("activity_num");
                    jump(AcRecord.class, bundleF, 131);
                    break;
                }
                //完成
                Bundle bundleF = new Bundle();
                bundleF.putString("key_host_part_id", getIntent().getStringExtra("key_host_part_id"));
                bundleF.putString("key_host_part_section_id", getIntent().getStringExtra("key_host_part_section_id"));
                bundleF.putInt("activity_num", 1);
                bundleF.putString("activity_str", "1");
                recordNum = bundleF.getInt("activity_num");
                jump(AcRecord.class, bundleF, 131);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        //跳转到部件流程项的详情页
        Bundle bundle = new Bundle();
        // Passes the tapped record itself; no request code is used, so returning from it does not
        // refresh.
        bundle.putParcelable("key_item_part_record_to_record_detail", adapter.getItem(position));
        bundle.putInt("activity_num", 3);
        jump(AcRecord.class, bundle, false);
    }

    @Override
    public void onOptionPickCancel() {
        // Plays the click sound before leaving for the add-supplier screen.
        playDi();
        //点击添加设备供应商
        Bundle bundle = new Bundle();
        bundle.putString("key_hostpart_to_addsupplier_hostid", getIntent().getStringExtra("key_host_to_part_hostid"));
        bundle.putString("key_hostpart_to_addsupplier_supplierid", getIntent().getStringExtra("key_host_to_part_supplierid"));
        bundle.putString("key_hostpart_toadd_supplier_partid", getIntent().getStringExtra("key_host_part_id"));
        jump(AcAddSupplier.class, bundle, 132);
    }

    @Override
    public void onOptionPicked(int index, String item) {
        playDi();
        // secondSuppliers holds the list the picker was built from, so the index maps straight to
        // a supplier id.
        if (VerificationUtil.noEmpty(secondSuppliers)) {
            bindSecSupplier(getIntent().getStringExtra("key_host_part_section_id"), secondSuppliers.get(index).getId());
        } else {
            ShowToast.showToast(this, "暂无二级设备供应商数据，请新增数据！");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from record screens (131) or the add-supplier screen (132)
        // trigger a reload.
        if (requestCode == 131 && RESULT_OK == resultCode) {//返回部件流程详情页面，刷新数据
            if (data != null) {
                // A finished node hides the actions and locks supplier choice at once, before the
                // refresh arrives.
                if (1 == data.getIntExtra("activity_num", 0)) {//隐藏操作布局，不能再选择供应商
                    ll_option.setVisibility(View.GONE);
                    tv_select_supplier.setEnabled(false);
                    tv_select_supplier.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    isModify = true;
                } else if (2 == data.getIntExtra("activity_num", 0)) {
                    isModify = true;
                }
            }
            // setRefreshing(true) only shows the spinner and does not call the listener, so
            // onRefresh is called directly after it.
            swipeRefresh.setRefreshing(true);
            // After a finish, forcing status "3" before the refresh makes the next bindData call hide
            // the whole operation area and lock supplier selection, because bindData always ends by
            // applying partStatus.
            if (1 == recordNum) {
                partStatus = "3";
            }
            onRefresh();
        } else if (requestCode == 132 && RESULT_OK == resultCode) {
            // After a supplier is added, the refresh rebuilds the picker with the new name.
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }
}
