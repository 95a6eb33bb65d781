/*
 * Shows the details of one debug tool. initData reads the list item, its id and its status from
 * the extras, colours the status text, shows the loading state and asks
 * ToolsDebugDeviceInfoOperate for details. The operate object reports back through the success or
 * fail callback. On success the header fields and two lists are filled, or the empty state is
 * shown. Failure shows an error layout whose retry repeats the same request. Clicks open the
 * maintenance screen or expand and collapse the location text.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.deviceinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentDetailsBean;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.config.ToolsDebugMaintainActivity;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;
import com.mcxtzhang.indexlib.view.HintLayout;

/**
 * 调试工具信息
 */

public class ToolsDebugDeviceInfoActivity extends BaseActivity implements ToolsDebugDeviceInfoCallback, StatusAction, HintLayout.OnRetryListener, View.OnClickListener {

    private TextView mTvToolsDeviceInfoName;
    private TextView mTvToolsDeviceInfoState;
    private LinearLayout mTvToolsDebugLocation;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoDeviceCode;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoMaintenanceFrequency;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoModel;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoBydate;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoScrapDate;
    private TextView mTvToolsDebugDeviceInfoCurrentUs;
    private TextView mTvToolsDebugDeviceInfoScheduling;
    private TextView mTvToolsDebugDeviceInfoTime;
    private RecyclerView mRcvToolsDebugDeviceInfoClassify;
    private ToolsDebugDeviceInfoClassifyAdapter toolsDebugDeviceInfoClassifyAdapter;
    private RecyclerView mRcvToolsDebugDeviceInfoHistory;
    private ToolsDebugDeviceInfoHistoryAdapter toolsDebugDeviceInfoHistoryAdapter;
    /**
     * List item passed in by the caller; only the maintenance-settings click reads it.
     */
    private DebugToolListChildrenContentBean.DataBean itemData;
    /**
     * Id sent with both the first request and every retry.
     */
    private String itemId;
    private ToolsDebugDeviceInfoOperate toolsDebugDeviceInfoOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_debug_device_info;
    }

    @Override
    protected void initView() {
        mTvToolsDeviceInfoName = findViewById(R.id.tv_tools_device_info_name);
        mTvToolsDeviceInfoState = findViewById(R.id.tv_tools_device_info_state);
        mTvToolsDebugLocation = findViewById(R.id.tv_tools_current_location_layout);
        mMvToolsDeviceInfoDeviceCode = findViewById(R.id.mv_tools_device_info_device_code);
        mMvToolsDeviceInfoMaintenanceFrequency = findViewById(R.id.mv_tools_device_info_maintenance_frequency);
        mMvToolsDeviceInfoModel = findViewById(R.id.mv_tools_device_info_model);
        mMvToolsDeviceInfoBydate = findViewById(R.id.mv_tools_device_info_bydate);
        mMvToolsDeviceInfoScrapDate = findViewById(R.id.mv_tools_device_info_scrap_date);
        mTvToolsDebugDeviceInfoCurrentUs = findViewById(R.id.tv_tools_debug_device_info_current_us);
        mTvToolsDebugDeviceInfoScheduling = findViewById(R.id.tv_tools_debug_device_info_scheduling);
        mTvToolsDebugDeviceInfoTime = findViewById(R.id.tv_tools_debug_device_info_time);
        mRcvToolsDebugDeviceInfoClassify = findViewById(R.id.rcv_tools_debug_device_info_classify);
        mRcvToolsDebugDeviceInfoClassify.setLayoutManager(new CustomLinearLayoutManager(this));
        mRcvToolsDebugDeviceInfoHistory = findViewById(R.id.rcv_tools_debug_device_info_history);
        mRcvToolsDebugDeviceInfoHistory.setLayoutManager(new CustomLinearLayoutManager(this));
        toolsDebugDeviceInfoClassifyAdapter = new ToolsDebugDeviceInfoClassifyAdapter();
        toolsDebugDeviceInfoClassifyAdapter.bindToRecyclerView(mRcvToolsDebugDeviceInfoClassify);
        toolsDebugDeviceInfoHistoryAdapter = new ToolsDebugDeviceInfoHistoryAdapter();
        toolsDebugDeviceInfoHistoryAdapter.bindToRecyclerView(mRcvToolsDebugDeviceInfoHistory);
        // The location row starts unselected; onClick flips this flag, and the flag sets the
        // scheduling text's line limit.
        mTvToolsDebugLocation.setSelected(false);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_tools_debug_maintain_setting).setOnClickListener(this);
        mTvToolsDebugLocation.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        itemData = (DebugToolListChildrenContentBean.DataBean) getParcelable("DEBUG_TOOLS_INFO_ITEM_DATA");
        itemId = getString("DEBUG_TOOLS_INFO_ITEM_ID");
        String itemStatus = getString("DEBUG_TOOLS_INFO_ITEM_STATUS");
        // Colour is applied only for non-empty status text; otherwise the layout's own text and
        // colour stay.
        if (TextUtilsX.isNotEmpty(itemStatus)) {
            mTvToolsDeviceInfoState.setText(itemStatus);
            // "闲置" maps to "#0BB143", "使用中" to "#2C8CF0", and any other non-empty status to
            // "#F9751D".
            mTvToolsDeviceInfoState.setTextColor(Color.parseColor(
                    "闲置".equals(itemStatus) ? "#0BB143" : "使用中".equals(itemStatus) ? "#2C8CF0" : "#F9751D"
            ));
        }
        toolsDebugDeviceInfoOperate = new ToolsDebugDeviceInfoOperate(this);
        // Loading is shown before the request; a callback then replaces it with content, the empty
        // state or the error state.
        showLoading();
        toolsDebugDeviceInfoOperate.getToolsDebugDeviceInfoData(itemId);
    }

    @Override
    public void onResultToolsDebugDeviceInfoDataSuccess(DebugToolListChildrenContentDetailsBean result) {
        // A null result, a null data list and an empty list all lead to the empty state. Only the
        // first element of the list is displayed.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            showComplete();
            DebugToolListChildrenContentDetailsBean.DataBean data = result.getData().get(0);
            TextUtilsX.setText(mTvToolsDeviceInfoName, data.getEquipName());
            mMvToolsDeviceInfoDeviceCode.setValueText(data.getEquipCode());
            mMvToolsDeviceInfoBydate.setValueText(data.getPurchaseDate());
            mMvToolsDeviceInfoMaintenanceFrequency.setValueText(String.valueOf(data.getMaintCycle()));
            mMvToolsDeviceInfoScrapDate.setValueText(data.getScrapDate());
            mMvToolsDeviceInfoModel.setValueText(data.getSpeciAndModel());
            int pqnzyzyl = data.getPqnzyzyl();
            // For example, pqnzyzyl of 35 passes the text "35%" with the search string "35" and
            // size 16.
            TextUtilsX.setText(mTvToolsDebugDeviceInfoCurrentUs, StringUtils.matcherSearchTextSize(16, pqnzyzyl + "%", String.valueOf(pqnzyzyl)));
            TextUtilsX.setText(mTvToolsDebugDeviceInfoScheduling, data.getNowwz(), "暂无");
            TextUtilsX.setText(mTvToolsDebugDeviceInfoTime, data.getNowzkdate(), "暂无");
            // Both lists are replaced wholesale with the nested lists of the displayed element.
            toolsDebugDeviceInfoClassifyAdapter.setNewData(data.getXmpddl());
            toolsDebugDeviceInfoHistoryAdapter.setNewData(data.getSyls());
        } else {
            showEmpty();
        }
    }

    @Override
    public void onResultToolsDebugDeviceInfoDataFail(String msg) {
        // The message is not used. The activity passes itself, since it implements the retry
        // listener, so a retry tap reaches onHintLayoutRetryClick.
        showError(this);
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_tools_device_info);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        // Retry repeats the same request with the same itemId and relies on the same callbacks to
        // leave the loading state.
        toolsDebugDeviceInfoOperate.getToolsDebugDeviceInfoData(itemId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_tools_debug_maintain_setting) {
            Bundle bundle = new Bundle();
            // Two ids go out under separate keys: the list item's own id from itemData and the
            // itemId extra this screen was opened with.
            bundle.putString("DEBUG_TOOLS_INFO_ITEM_ID", itemData.getId());
            bundle.putString("DEBUG_TOOLS_OVERALL_PLANNING_ITEM_ID", itemId);
            bundle.putString("DEBUG_TOOLS_INFO_ITEM_EQUIP_NAME", itemData.getEquipName());
            // Edit mode is true only when getIsby returns exactly "1"; null or any other value
            // gives false.
            bundle.putBoolean("DEBUG_TOOLS_INFO_ITEM_EDIT_MODEL", "1".equals(itemData.getIsby()));
            startActivity(ToolsDebugMaintainActivity.class, bundle);
        } else if (v.getId() == R.id.tv_tools_current_location_layout) {
            // The first tap expands the scheduling text to at most 10 lines, and the next tap
            // collapses it back to 1.
            mTvToolsDebugLocation.setSelected(!mTvToolsDebugLocation.isSelected());
            if (mTvToolsDebugLocation.isSelected()) {
                mTvToolsDebugDeviceInfoScheduling.setMaxLines(10);
            } else {
                mTvToolsDebugDeviceInfoScheduling.setMaxLines(1);
            }
        }
    }
}
