/*
 * Shows one debug step: header figures, then a scrolling list of its nodes with their records,
 * loaded from the DebugRecordList request. initView reads the intent extras and builds views,
 * adapter and picker; initData then calls getData, whose success fills the header through
 * setBaseInfo and the list through setListData. setListData flattens each node into a node row,
 * its record rows and, while the node is unfinished, an add-record row; row taps open AcRecord to
 * view or add a record. A status change goes through the picker to updateDebugStepNodeStatus and
 * then reloads, and a successful add-record result reloads too. Fields debugStepNodeId,
 * debugStepNodeIdMarker, index and move carry state between these callbacks.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugstepdetail;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.purchase.http.HttpUtil;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.purchase.ui.purchase.person.NewAcContact;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord.AcRecord;
import com.galnovik.urban.environmental.debugging.bean.DebugStepMultiItemBean2;
import com.galnovik.urban.environmental.debugging.view.wheel.picker.OptionPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebugStepDetailActivity extends ToolbarActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.ac_debug_step_detail;
    }

    @Override
    protected void initView() {
        // Must run first, because the title, unit name and level image below read the fields it
        // sets.
        getIntentData();
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(debugStepName);

        debugStepDetailHead = findViewById(R.id.debug_step_detail_head);
        debugUnitName = findViewById(R.id.debug_unit_name);
        debugUnitName.setText(debugUnitNameString);
        ImageView debugUnitLevelImage = findViewById(R.id.debug_unit_level);
        // Levels 1 to 4 pick a badge; any other value leaves the image as the layout defines it.
        switch (debugUnitLevel) {
            case 1:
                debugUnitLevelImage.setImageResource(R.mipmap.ic_level_mark_normal);
                break;
            case 2:
                debugUnitLevelImage.setImageResource(R.mipmap.ic_level_mark_star);
                break;
            case 3:
                debugUnitLevelImage.setImageResource(R.mipmap.ic_level_mark_diamon);
                break;
            case 4:
                debugUnitLevelImage.setImageResource(R.mipmap.ic_level_mark_crown);
                break;
        }

        debugStepNodeCount = findViewById(R.id.debug_step_node_count);
        debugStepCurrentNode = findViewById(R.id.debug_step_current_node_name);
        debugStepNodeRecordNum = findViewById(R.id.debug_step_node_record_num_count);
        startTime = findViewById(R.id.start_time_content);
        endTime = findViewById(R.id.end_time_content);
        refresh = findViewById(R.id.debug_detail_list_refresh);
        debugStepNodeList = findViewById(R.id.debug_detail_list);
        debugStepNodeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts empty; setListData or setNewData(null) replace its contents on every load.
        adapter = new DebugStepNodeListAdapter(null);
        debugStepNodeList.setAdapter(adapter);

        // Wraps the root view to switch between the content, empty and failure states used in
        // getData.
        loadManager = new LoadManager(debugUnitName.getRootView());
        // Built once here so the picker exists before any status row can be tapped.
        initPicker();
    }

    @Override
    protected void initListener() {
        debugUnitName.setOnClickListener(this);
        findViewById(R.id.debug_step_current_node).setOnClickListener(this);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the flattened list, which mixes node, record and add-record
                // rows.
                MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getData().get(position);
                //查看记录
                if (multiItemEntity instanceof DebugStepMultiItemBean2) {
                    // Only record rows respond; they open AcRecord in view mode with the row item
                    // passed as a parcelable.
                    DebugStepMultiItemBean2 debugStepMultiItemBean2 = (DebugStepMultiItemBean2) multiItemEntity;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("lookRecord", true);
                    bundle.putParcelable("debugStepRecordBean", debugStepMultiItemBean2);
                    jump(AcRecord.class, bundle, false);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    //修改节点状态
                    case R.id.content_area_debug_step_modify_status:
                        // lastDebugNodeStatus holds the previous node's status, copied in
                        // setListData; the first node never has it set there. A node can only be
                        // changed once the node before it is finished, and only while it is itself
                        // still 0.
                        if (multiItemEntity instanceof DebugStepMultiItemBean1) {
                            DebugStepMultiItemBean1 debugStepMultiItemBean1 = (DebugStepMultiItemBean1) multiItemEntity;
                            if (debugStepMultiItemBean1.getLastDebugNodeStatus() == 0) {
                                ShowToast.showToast(getString(R.string.debug_step_detail_tip));
                            } else {
                                if (debugStepMultiItemBean1.getDebugNodeStatus() == 0) {
                                    // The picker listener is created once in initPicker, so the
                                    // chosen node is handed to it through this field.
                                    debugStepNodeIdMarker = debugStepMultiItemBean1.getDebugNodeId();
                                    picker.show();
                                } else {
                                    ShowToast.showToast("该节点已处于已完成状态");
                                }
                            }

                        }
                        break;
                    case R.id.add_record:
                        // Add-record rows pass the item, step and node ids plus plan times, and
                        // start AcRecord with request code ADD_RECORD so onActivityResult can
                        // reload.
                        if (multiItemEntity instanceof DebugStepMultiItemBean3) {
                            DebugStepMultiItemBean3 debugStepMultiItemBean3 = (DebugStepMultiItemBean3) multiItemEntity;
                            Bundle bundle = new Bundle();
                            bundle.putString("itemId", itemId);
                            bundle.putString("debugStepId", debugStepId);
                            bundle.putString("debugStepNodeId", debugStepMultiItemBean3.getDebugNodeId());
                            // currPlanTime is this node's finish time; nextPartPlanTime is the
                            // next node's finish time, or this node's own when it is the last
                            // node.
                            bundle.putString("key_host_to_part_curr_part_etime", debugStepMultiItemBean3.getCurrPlanTime());
                            bundle.putString("key_host_to_part_next_part_etime", debugStepMultiItemBean3.getNextPartPlanTime());
                            bundle.putString("key_host_to_part_delay_isfirst", debugStepMultiItemBean3.getNewestExtension());
                            jump(AcRecord.class, bundle, ADD_RECORD);
                        }
                        break;
                }
            }
        });
        // Second stage of scrollToCurrentPosition: once a far target has been brought on screen,
        // the next scroll event lines it up with the top. Example: index 12 and first visible 9
        // give n = 3, and the list scrolls by the top of child 3.
        debugStepNodeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    // Cleared first so the alignment runs once per request, not on every later
                    // scroll.
                    move = false;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) debugStepNodeList.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    int n = index - layoutManager.findFirstVisibleItemPosition();
                    // The target may not be an attached child yet; out-of-range offsets skip the
                    // alignment.
                    if (n >= 0 && n < debugStepNodeList.getChildCount()) {
                        int top = debugStepNodeList.getChildAt(n).getTop();
                        debugStepNodeList.smoothScrollBy(0, top);
                    }
                }
            }
        });
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // Closes the screen after the base class handles the left toolbar button.
        finish();
    }

    @Override
    protected void initData() {
        // First load; later loads come from pull-to-refresh, the reload button, status changes and
        // add-record results.
        getData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The unit name opens the contact screen for this unit.
            case R.id.debug_unit_name:
                Bundle bundle = new Bundle();
                bundle.putString("debugUnitId", debugUnitId);
                jump(NewAcContact.class, bundle, false);
                break;
            // The current-node header area scrolls the list to the current node's row.
            case R.id.debug_step_current_node:
                scrollToCurrentPosition();
                break;
        }
    }

    /**
     * 动态申请权限
     */
    @Override
    protected String[] getPermissionArrays() {
        // No runtime permissions are requested, so both arrays are empty.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful add-record return reloads; the spinner is shown by hand here and
        // cleared by getData's callbacks.
        if (requestCode == ADD_RECORD && resultCode == RESULT_OK) {
            refresh.setRefreshing(true);
            getData();
        }
    }

    /**
     * index is the adapter position of the current node row, and move flags a pending alignment;
     * both are shared with the scroll listener.
     */
    private int index;
    private boolean move;

    private void scrollToCurrentPosition() {

        // Null until a successful load has run setBaseInfo, so the tap does nothing before then.
        if (debugStepNodeId != null) {
            // -1 means no node row has the current node id, and nothing is scrolled.
            index = -1;
            List<MultiItemEntity> multiItemEntities = adapter.getData();
            for (MultiItemEntity multiItemEntity : multiItemEntities) {
                if (!(multiItemEntity instanceof DebugStepMultiItemBean1)) {
                    continue;
                }
                DebugStepMultiItemBean1 debugStepMultiItemBean1 = (DebugStepMultiItemBean1) multiItemEntity;
                if (debugStepNodeId.equals(debugStepMultiItemBean1.getDebugNodeId())) {
                    // The position counts record and add-record rows too, as it indexes the whole
                    // flattened list.
                    index = multiItemEntities.indexOf(multiItemEntity);
                    break;
                }
            }

            if (index != -1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) debugStepNodeList.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                // Example with rows 5 to 10 visible: index 3 scrolls to the position, index 7
                // scrolls by child 2's top, and index 15 scrolls into view first and is aligned
                // later by the listener.
                if (index <= firstItem) {
                    //如果跳转位置在第一个可见位置之前，使用smoothScrollToPosition, 其滑动的位置在最前面
                    debugStepNodeList.smoothScrollToPosition(index);
                } else if (index <= lastItem) {
                    // Child views are numbered from the first visible row, so the offset from
                    // firstItem picks the target's view.
                    int top = debugStepNodeList.getChildAt(index - firstItem).getTop();
                    //如果跳转位置在第一个可见项之后，且已经显示在了可见区域内，则使用smoothScrollBy来滑动到指定位置
                    debugStepNodeList.smoothScrollBy(0, top);
                } else {
                    // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
                    debugStepNodeList.smoothScrollToPosition(index);
                    // Picked up by the scroll listener, which finishes the alignment once the
                    // target is laid out.
                    move = true;
                }
            }
        }
    }

    /**
     * 选择器初始化
     */
    private void initPicker() {
        // Options come from a string array resource; the picked position and text are not used, so
        // only a confirmation matters.
        picker = new OptionPicker(this, getResources().getStringArray(R.array.debug_step_node_status));
        picker.setCancelVisible(true);
        // Cancel and title texts are blanked on purpose, with the cancel button kept visible.
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                playDi();
                // Sends the status change for the node stored when the picker was opened.
                updateDebugStepNodeStatus(debugStepNodeIdMarker);
            }
        });
    }

    /**
     * Request code matched in onActivityResult to reload after a record is added.
     */
    private static final int ADD_RECORD = 1;
    private ConstraintLayout debugStepDetailHead;
    private TextView debugUnitName;
    private TextView debugStepNodeCount;
    private TextView debugStepCurrentNode;
    private TextView debugStepNodeRecordNum;
    private TextView startTime;
    private TextView endTime;
    private SwipeRefreshLayout refresh;
    private RecyclerView debugStepNodeList;

    private DebugStepNodeListAdapter adapter;

    private LoadManager loadManager;

    /**
     * itemId, debugType and debugStepId are sent with every request; all come from the intent.
     */
    private String itemId;
    private int debugType;
    private String debugStepId;
    private String debugStepName;

    private String debugUnitNameString;
    private int debugUnitLevel;
    private String debugUnitId;
    /**
     * Current node from the last load, used for scrolling; debugStepNodeIdMarker is the node
     * chosen for a status change.
     */
    private String debugStepNodeId;
    private String debugStepNodeIdMarker;


    private OptionPicker picker;

    /**
     * 获取Intent参数
     */
    private void getIntentData() {
        // Without extras, every field keeps null or 0, and debugType is then sent as "0".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            itemId = bundle.getString("itemId");
            debugType = bundle.getInt("debugType");
            debugStepId = bundle.getString("debugStepId");
            debugStepName = bundle.getString("debugStepName");
            debugUnitNameString = bundle.getString("debugUnitName");
            debugUnitLevel = bundle.getInt("debugUnitLevel");
            debugUnitId = bundle.getString("debugUnitId");
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("itemId", this.itemId);
        map.put("debugType", String.valueOf(this.debugType));
        map.put("debugId", this.debugStepId);
        // GET request parsed into DebugStepBean, with callbacks that may arrive after the user
        // leaves.
        HttpUtil.doGet(DebugStepBean.class, "DebugRecordList", map, new ICallBackData<DebugStepBean>() {
            @Override
            public void onSuccess(DebugStepBean body) {
                // Views are not touched once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                refresh.setRefreshing(false);
                // Re-enabled because onError disables pull-to-refresh.
                refresh.setEnabled(true);
                // Content needs at least one step and at least one node in the first step;
                // anything else gives the empty state.
                if (VerificationUtil.getSize(body.getData()) > 0 && VerificationUtil.getSize(body.getData().get(0).getDebugNodeInfo()) > 0) {
                    debugStepDetailHead.setVisibility(View.VISIBLE);
                    setBaseInfo(body.getData().get(0));
                    setListData(body.getData().get(0));
                    loadManager.loadSuccess();
                    // Ends any load-more state the adapter may show; no paging request is made
                    // here.
                    adapter.loadMoreComplete();
                } else {
                    debugStepDetailHead.setVisibility(View.GONE);
                    adapter.setNewData(null);
                    loadManager.loadEmpty("暂无调试步骤详细信息", R.mipmap.ic_empty_item);
                }
            }

            @Override
            public void onError(String err) {
                if (isFinishing()) {
                    return;
                }
                refresh.setRefreshing(false);
                // After a failure the only retry path is the reload action of the load manager,
                // which calls getData again.
                refresh.setEnabled(false);
                debugStepDetailHead.setVisibility(View.GONE);
                adapter.setNewData(null);
                loadManager.loadFail(err, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        getData();
                    }
                });
            }
        });
    }

    /**
     * 更新调试步骤节点状态
     */
    private void updateDebugStepNodeStatus(String debugStepNodeId) {
        // The dialog is dismissed in both callbacks.
        ShowDialogUtils.getInstance().showProgressDialog(this, "请稍候...");
        HashMap<String, String> map = new HashMap<>();
        map.put("itemId", this.itemId);
        map.put("debugType", String.valueOf(this.debugType));
        map.put("debugId", this.debugStepId);
        map.put("debugNodeId", debugStepNodeId);
        // The user id is read from shared preferences under debugSystemUId.
        map.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        // Always sends 1, whatever option was picked.
        map.put("modifyStatus", String.valueOf(1));
        HttpUtil.doPost(ResponseBean.class, "updateDebugStepStatus", map, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean body) {
                ShowDialogUtils.getInstance().dismiss();
                // Shows the server message, then reloads so the rows show the new status.
                ShowToast.showToast(body.getMsg());
                getData();
            }

            @Override
            public void onError(String err) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(err);
            }
        });
    }

    /**
     * 设置基本信息
     */
    private void setBaseInfo(DebugStepBean.DataBean model) {
        // The format takes finished and total, for example 2 and 5 nodes.
        debugStepNodeCount.setText(getString(R.string.debug_step_detail_step_node_format, model.getFinishDebugNodeCount(), model.getDebugNodeCount()));
        debugStepCurrentNode.setText(model.getCurrentDebugNodeName());
        debugStepNodeRecordNum.setText(String.valueOf(model.getDebugNodeRecordCount()));
        startTime.setText(model.getStartTime());
        endTime.setText(model.getEndTime());
        // Kept for scrollToCurrentPosition; it is replaced on each successful load.
        debugStepNodeId = model.getCurrentDebugNodeId();
    }

    /**
     * 设置列表数据：每个节点后跟其记录，未完成的节点再加一个添加记录项
     */
    private void setListData(DebugStepBean.DataBean model) {
        // Flattening example: A (status 1, two records), B (status 0, none) and C (status 0, one
        // record) give A, rA1, rA2, B, add-B (B's time, C's time), C, rC1, add-C (C's time, C's
        // time).
        List<DebugStepBean.DataBean.DebugNodeInfoBean> list = model.getDebugNodeInfo();
        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
        DebugStepMultiItemBean1 debugStepMultiItemBean1 = null;
        for (int i = 0; i < list.size(); i++) {
            DebugStepBean.DataBean.DebugNodeInfoBean debugNodeInfoBean = list.get(i);
            DebugStepMultiItemBean1 temp = new DebugStepMultiItemBean1(debugNodeInfoBean.getDebugNodeId(),
                    debugNodeInfoBean.getDebugNodeStatus(),
                    debugNodeInfoBean.getDebugNodeName(),
                    debugNodeInfoBean.getDebugNodeFinishTime(),
                    debugNodeInfoBean.getIsDisplay()
            );
            // Copies the previous node's status so the status rule in onItemChildClick can check
            // order.
            if (debugStepMultiItemBean1 != null) {
                temp.setLastDebugNodeStatus(debugStepMultiItemBean1.getDebugNodeStatus());
            }
            debugStepMultiItemBean1 = temp;
            multiItemEntities.add(temp);
            List<DebugStepBean.DataBean.DebugNodeInfoBean.DebugNodeRecordBean> debugNodeRecordBeans = debugNodeInfoBean.getDebugNodeRecord();
            for (DebugStepBean.DataBean.DebugNodeInfoBean.DebugNodeRecordBean debugNodeRecordBean : debugNodeRecordBeans) {
                DebugStepMultiItemBean2 debugStepMultiItemBean2 = new DebugStepMultiItemBean2(debugNodeInfoBean.getDebugNodeId(),
                        debugNodeRecordBean.getLocation(),
                        debugNodeRecordBean.getTime(),
                        debugNodeRecordBean.getContent(),
                        debugNodeRecordBean.getImgs(),
                        debugNodeRecordBean.getExtension(),
                        debugNodeRecordBean.getSubmiter());
                multiItemEntities.add(debugStepMultiItemBean2);
            }

            // Only unfinished nodes get an add-record row.
            if (debugStepMultiItemBean1.getDebugNodeStatus() == 0) {
                String nextPlanTime;
                // The last node has no successor, so its own finish time also serves as the next
                // plan time.
                if (i == list.size() - 1) {
                    nextPlanTime = debugNodeInfoBean.getDebugNodeFinishTime();
                } else {
                    nextPlanTime = list.get(i + 1).getDebugNodeFinishTime();
                }
                DebugStepMultiItemBean3 debugStepMultiItemBean3 = new DebugStepMultiItemBean3(
                        debugNodeInfoBean.getDebugNodeId(),
                        debugNodeInfoBean.getNewestExtension(),
                        debugNodeInfoBean.getDebugNodeFinishTime(),
                        nextPlanTime
                );
                multiItemEntities.add(debugStepMultiItemBean3);
            }
        }

        // Replaces the whole list on each load rather than merging rows.
        adapter.setNewData(multiItemEntities);
    }

}
