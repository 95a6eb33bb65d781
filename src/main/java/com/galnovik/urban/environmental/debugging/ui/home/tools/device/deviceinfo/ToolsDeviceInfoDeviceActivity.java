/*
 * Shows the detail page for one tool device. initView looks up the views and binds two list
 * adapters. initData reads the device id and state, colours the state label, shows the loading
 * hint and asks ToolsDeviceInfoDeviceOperate for the details. The result arrives in the callback
 * methods, which either fill the header fields and both lists from the first data entry or switch
 * the hint layout to empty or error. A retry from that layout repeats the request with the stored
 * id. initData uses views assigned in initView, so initView must run first.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.deviceinfo;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentDetailsBean;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;
import com.mcxtzhang.indexlib.view.HintLayout;

//工具设备信息二级页面
public class ToolsDeviceInfoDeviceActivity extends BaseActivity implements StatusAction, ToolsDeviceInfoDeviceCallback, HintLayout.OnRetryListener {


    private TextView mTvToolsDeviceInfoName;
    private TextView mTvToolsDeviceInfoState;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoDeviceCode;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoCompany;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoLawfulDay;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoTestNumber;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoTestDate;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoProname;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoModle;
    private TextView mTvToolsDeviceInfoDeviceCurrentUs;
    private TextView mTvToolsDeviceInfoDeviceTime;
    private RecyclerView mRcvToolsDeviceInfoDeviceClassify;
    private RecyclerView mRcvToolsDeviceInfoDeviceHistory;


    private ToolsDeviceInfoDeviceOperate toolsDeviceInfoDeviceOperate;
    private ToolsDeviceInfoClassifyAdapter toolsDebugDeviceInfoClassifyAdapter;
    private ToolsDeviceInfoHistoryAdapter toolsDebugDeviceInfoHistoryAdapter;
    /**
     * Kept after initData so onHintLayoutRetryClick can request the same device again.
     */
    private String itemId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_device_info_device;
    }

    @Override
    protected void initView() {
        mTvToolsDeviceInfoName = findViewById(R.id.tv_tools_device_info_name);
        mTvToolsDeviceInfoState = findViewById(R.id.tv_tools_device_info_state);
        mMvToolsDeviceInfoDeviceCode = findViewById(R.id.mv_tools_device_info_device_code);
        mMvToolsDeviceInfoCompany = findViewById(R.id.mv_tools_device_info_company);
        mMvToolsDeviceInfoLawfulDay = findViewById(R.id.mv_tools_device_info_lawful_day);
        mMvToolsDeviceInfoTestNumber = findViewById(R.id.mv_tools_device_info_test_number);
        mMvToolsDeviceInfoTestDate = findViewById(R.id.mv_tools_device_info_test_date);
        mMvToolsDeviceInfoProname = findViewById(R.id.mv_tools_device_info_proname);
        mMvToolsDeviceInfoModle = findViewById(R.id.mv_tools_device_info_modle);
        mTvToolsDeviceInfoDeviceCurrentUs = findViewById(R.id.tv_tools_device_info_device_current_us);
        mTvToolsDeviceInfoDeviceTime = findViewById(R.id.tv_tools_device_info_device_time);
        mRcvToolsDeviceInfoDeviceClassify = findViewById(R.id.rcv_tools_device_info_device_classify);
        // Each list gets its layout manager before its adapter is bound to it below.
        mRcvToolsDeviceInfoDeviceClassify.setLayoutManager(new CustomLinearLayoutManager(this));
        mRcvToolsDeviceInfoDeviceHistory = findViewById(R.id.rcv_tools_device_info_device_history);
        mRcvToolsDeviceInfoDeviceHistory.setLayoutManager(new CustomLinearLayoutManager(this));

        toolsDebugDeviceInfoClassifyAdapter = new ToolsDeviceInfoClassifyAdapter();
        toolsDebugDeviceInfoClassifyAdapter.bindToRecyclerView(mRcvToolsDeviceInfoDeviceClassify);
        toolsDebugDeviceInfoHistoryAdapter = new ToolsDeviceInfoHistoryAdapter();
        toolsDebugDeviceInfoHistoryAdapter.bindToRecyclerView(mRcvToolsDeviceInfoDeviceHistory);
    }

    @Override
    protected void initData() {
        // Both values come from the two fixed keys that the opening screen must supply.
        itemId = getString("DEBUG_DEVICE_INFO_LIST_DETAIL_ITEM_ID");
        String state = getString("DEBUG_DEVICE_INFO_LIST_DETAIL_ITEM_STATE");
        TextUtilsX.setText(mTvToolsDeviceInfoState,state);
        // The colour depends on the state text: the first label gets the first colour, the second
        // label the second, and anything else, including null, gets the third.
        mTvToolsDeviceInfoState.setTextColor(Color.parseColor("闲置".equals(state)?"#0BB143":("使用中".equals(state)?"#2C8CF0":"#F9751D")));

        toolsDeviceInfoDeviceOperate = new ToolsDeviceInfoDeviceOperate(this);
        // The loading state stays until one of the callback methods replaces it with complete,
        // empty or error.
        showLoading();
        toolsDeviceInfoDeviceOperate.getToolsDebugDeviceInfoDetails(itemId);


    }




    /**
     * {@link ToolsDeviceInfoDeviceCallback}
     */

    @Override
    public void onResultToolsDebugDeviceInfoDetailSuccess(DebugEquipmentListChildrenContentDetailsBean debugEquipmentListChildrenContentDetailsBean) {
        // A null bean, null data or an empty list all lead to the empty state; otherwise only the
        // first entry is shown and any later entries are ignored.
        if (debugEquipmentListChildrenContentDetailsBean != null && debugEquipmentListChildrenContentDetailsBean.getData() != null && debugEquipmentListChildrenContentDetailsBean.getData().size() > 0) {
            showComplete();
            DebugEquipmentListChildrenContentDetailsBean.DataBean dataBean = debugEquipmentListChildrenContentDetailsBean.getData().get(0);
            TextUtilsX.setText(mTvToolsDeviceInfoName, dataBean.getName());
            mMvToolsDeviceInfoDeviceCode.setValueText(dataBean.getEquipCode());
            mMvToolsDeviceInfoTestNumber.setValueText(dataBean.getCheckCode());

            mMvToolsDeviceInfoCompany.setValueText(dataBean.getTestCompany());
            mMvToolsDeviceInfoTestDate.setValueText(dataBean.getTestDate());

            mMvToolsDeviceInfoProname.setValueText(dataBean.getNowProjName());
            mMvToolsDeviceInfoLawfulDay.setValueText(dataBean.getEffectiveDate());

            mMvToolsDeviceInfoModle.setValueText(dataBean.getExplain());

            String pqnzyzyl = dataBean.getPqnzyzyl();
            // The text is the value plus a percent sign, with the bare value as the search text
            // and 16 as the size argument. For example, "40" gives "40%" searched for "40", and a
            // null value gives "null%".
            TextUtilsX.setText(mTvToolsDeviceInfoDeviceCurrentUs, StringUtils.matcherSearchTextSize(16, pqnzyzyl + "%", pqnzyzyl));
            // The third argument is a fallback text passed along with the date.
            TextUtilsX.setText(mTvToolsDeviceInfoDeviceTime,  dataBean.getNowzkdate(),"暂无");
            // setNewData replaces each list's contents, so a retry does not add rows on top of
            // earlier ones.
            toolsDebugDeviceInfoClassifyAdapter.setNewData(dataBean.getXmpddl());
            toolsDebugDeviceInfoHistoryAdapter.setNewData(dataBean.getSyls());

        } else {
            showEmpty();
        }
    }

    @Override
    public void onResultToolsDebugDeviceInfoDetailFail(String error) {
        // The error text is dropped; passing this activity, which is the retry listener, sends
        // retry clicks back to onHintLayoutRetryClick.
        showError(this);
    }

    @Override
    public HintLayout getHintLayout() {
        // The hint layout is looked up by id on each call rather than cached.
        return findViewById(R.id.hl_tools_device_info_details);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Repeats the loading-then-request order from initData, using the itemId stored there.
        showLoading();
        toolsDeviceInfoDeviceOperate.getToolsDebugDeviceInfoDetails(itemId);
    }
}
