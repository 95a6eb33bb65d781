/*
 * Shows the node records of one debug step: a header with the unit, node progress, times and
 * record count, and a list of parent nodes with their child nodes and records. Data is fetched by
 * stepId through NodeRecordOperate, which is given this activity as a NodeRecordCallback; the
 * success result fills the header through setBaseInfo and the list through NodeRecordAdapter. The
 * adapter calls back into the public click and state-change methods, which open
 * AddNodeRecordActivity or send a status update or a delete. Successful adds and status updates
 * call onRefresh and fetch the whole list again, while deletes only remove the row locally.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugStepRecordListBean;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord.AddNodeRecordActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.debugUnitDetail.DebugSystemDebugUnitDetailActivity;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.ArrayList;

/**
 * 节点记录的列表界面
 */
public class NodeRecordActivity extends BaseActivity implements
        NodeRecordCallback, StatusAction, HintLayout.OnRetryListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private TextView mTvProjectDebugNodeRecordCompany, mTvProjectDebugNodeRecordNodepro;
    private TextView mTvProjectDebugNodeRecordNownode, mTvProjectDebugNodeRecordNodecount;
    /**
     * Header value rows for start time, end time, Ldays and Sdays, all taken from the first
     * DataBean of the result.
     */
    private ProjectDebugInfoNewsView mMvProjectDebugNodeRecordStarttime, mMvProjectDebugNodeRecordEndtime,
            mMvProjectDebugNodeRecordTheorytime, mMvProjectDebugNodeRecordRealtime;
    private RecyclerView mRcvProjectDebugNodeRecord;
    private NodeRecordAdapter nodeRecordAdapter;
    private HintLayout mHintLayout;
    private NodeRecordOperate nodeRecordOperate;
    private SwipeRefreshLayout mSwipeRefreshView;
    /**
     * stepId selects the list to fetch; itemId and debugStepId go into status updates and new
     * records; debugUnitId opens the unit detail screen.
     */
    private String stepId, itemId, debugStepId, debugUnitId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_record;
    }

    @Override
    protected void initView() {
        mTvProjectDebugNodeRecordCompany = findViewById(R.id.tv_project_debug_node_record_company);
        mTvProjectDebugNodeRecordNodepro = findViewById(R.id.tv_project_debug_node_record_nodepro);
        mTvProjectDebugNodeRecordNownode = findViewById(R.id.tv_project_debug_node_record_nownode);
        mTvProjectDebugNodeRecordNodecount = findViewById(R.id.tv_project_debug_node_record_nodecount);

        mMvProjectDebugNodeRecordStarttime = findViewById(R.id.mv_project_debug_node_record_starttime);
        mMvProjectDebugNodeRecordEndtime = findViewById(R.id.mv_project_debug_node_record_endtime);
        mMvProjectDebugNodeRecordTheorytime = findViewById(R.id.mv_project_debug_node_record_theorytime);
        mMvProjectDebugNodeRecordRealtime = findViewById(R.id.mv_project_debug_node_record_realtime);

        mRcvProjectDebugNodeRecord = findViewById(R.id.rcv_project_debug_node_record);
        mRcvProjectDebugNodeRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this activity so its rows can call the click and state-change methods
        // below.
        nodeRecordAdapter = new NodeRecordAdapter(this);
        nodeRecordAdapter.bindToRecyclerView(mRcvProjectDebugNodeRecord);
        mHintLayout = findViewById(R.id.hl_project_debug_node_record);
        mSwipeRefreshView = findViewById(R.id.srl_debug_system_node_record);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh calls onRefresh; only the company label is clickable, and onClick
        // handles it.
        mSwipeRefreshView.setOnRefreshListener(this);
        mTvProjectDebugNodeRecordCompany.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Created first because onRefresh, called at the end of this method, relies on it.
        nodeRecordOperate = new NodeRecordOperate(this, this);
        stepId = getString("DEBUG_STEP_ID");
        itemId = getString("itemId");
        debugStepId = getString("debugStepId");
        String stepName = getString("debugStepName");
        String unitName = getString("debugUnitName");
        int unitLevel = getInt("debugUnitLevel");
        debugUnitId = getString("debugUnitId");
        setTitle(stepName);
        TextUtilsX.setText(mTvProjectDebugNodeRecordCompany, unitName);
        // Levels 1 to 4 each pick an end drawable for the company label, e.g. level 2 shows the
        // star mark; any other value leaves the label's drawables as they are.
        switch (unitLevel) {
            case 1:
                mTvProjectDebugNodeRecordCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_level_mark_normal), null);
                break;
            case 2:
                mTvProjectDebugNodeRecordCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_level_mark_star), null);
                break;
            case 3:
                mTvProjectDebugNodeRecordCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_level_mark_diamon), null);
                break;
            case 4:
                mTvProjectDebugNodeRecordCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_level_mark_crown), null);
                break;
        }
        // The first load shows the loading state, which the success or fail callback then
        // replaces.
        showLoading();
        onRefresh();
    }

    /**
     * Parent and child updates share one request and differ only in the flag: "0" here with a
     * parent node id, "1" below with a child list id; the outcome arrives in
     * onResultUpdateDebugStepNodeStatus.
     */
    public void onFatherNodeStateChange(String debugNodeId) {
        nodeRecordOperate.updateDebugStepNodeStatus(itemId, debugNodeId, "0", debugStepId);
    }

    public void onChildNodeStateChange(String debugNodeListId) {
        nodeRecordOperate.updateDebugStepNodeStatus(itemId, debugNodeListId, "1", debugStepId);
    }

    /**
     * Builds the extras for a new record; parent and child items fill the same keys from their own
     * getters.
     */
    public void onAddFatherRecordClick(DebugStepRecordListBean.DataBean.DebugNodeInfoBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("debugStepId", debugStepId);
        bundle.putString("debugStepNodeId", item.getDebugNodeId());
        bundle.putString("DEBUG_FATHER_NODE_NAME", item.getDebugNodeName());
        bundle.putString("DEBUG_NODE_FINISH_TIME", item.getDebugNodeFinishTime());
        jumpAddNodeRecordActivity(bundle);
    }

    public void onAddChildRecordClick(DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("debugStepId", debugStepId);
        bundle.putString("debugStepNodeId", item.getDebugNodeListId());
        bundle.putString("DEBUG_FATHER_NODE_NAME", item.getDebugNodeListName());
        bundle.putString("DEBUG_NODE_FINISH_TIME", item.getDebugNodeListFinishTime());
        jumpAddNodeRecordActivity(bundle);
    }

    /**
     * Only a RESULT_OK return fetches the list again; a cancelled add leaves the current data on
     * screen.
     */
    private void jumpAddNodeRecordActivity(Bundle bundle) {
        Intent intent = new Intent(this, AddNodeRecordActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    //同步数据
                    onRefresh();
                }
            }
        });
    }

    //删除记录
    public void onClickDeleteRecordItem(BaseQuickAdapter baseDebugSystemDebugRecordAdapter, int position, String debugNodeRecordId) {
        // The adapter and position pass through the operate object and come back in
        // onResultDeleteDebugNodeRecord, so the right row in the right list can be removed.
        nodeRecordOperate.deleteDebugNodeRecord(baseDebugSystemDebugRecordAdapter, position, debugNodeRecordId);
    }

    /**
     * The images are copied into an ArrayList because Bundle.putStringArrayList needs one; the
     * copy constructor throws if getImgs() returns null.
     */
    public void onRecordFatherItemClick(DebugStepRecordListBean.DataBean.DebugNodeInfoBean.DebugNodeRecordBean item) {
        ArrayList<String> imgs = new ArrayList<>(item.getImgs());
        jumpLookNodeRecordActivity(item.getContent(), item.getLocation(), imgs);
    }

    public void onRecordChildItemClick(DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean.DebugNodeListRecordBean item) {
        ArrayList<String> imgs = new ArrayList<>(item.getImgs());
        jumpLookNodeRecordActivity(item.getContent(), item.getLocation(), imgs);
    }

    /**
     * Opens AddNodeRecordActivity with lookRecord set to true plus the record's content, location
     * and images; it is started without a result callback, so nothing is refreshed on return.
     */
    private void jumpLookNodeRecordActivity(String remark, String location, ArrayList<String> imgs) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("lookRecord", true);
        bundle.putString("DEBUG_NODE_RECORD_REMARK", remark);
        bundle.putString("DEBUG_NODE_RECORD_LOCATION", location);
        bundle.putStringArrayList("DEBUG_NODE_RECORD_IMGS", imgs);
        startActivity(AddNodeRecordActivity.class, bundle);
    }

    @Override
    public void onResultNodeRecordListSuccess(DebugStepRecordListBean debugStepRecordListBean) {
        // showComplete clears the loading state, and the swipe spinner is stopped on both the
        // success and the fail path.
        showComplete();
        mSwipeRefreshView.setRefreshing(false);
        // Only the first DataBean is shown; a null response, null data or an empty list shows the
        // empty state instead.
        if (null != debugStepRecordListBean && null != debugStepRecordListBean.getData()
                && debugStepRecordListBean.getData().size() > 0) {
            DebugStepRecordListBean.DataBean dataBean = debugStepRecordListBean.getData().get(0);
            setBaseInfo(dataBean);
            nodeRecordAdapter.setNewData(dataBean.getDebugNodeInfo());
        } else {
            showEmpty();
        }
    }

    @Override
    public void onResultNodeRecordListFail(String err) {
        mSwipeRefreshView.setRefreshing(false);
        // The error layout gets this activity, which implements HintLayout.OnRetryListener, so a
        // retry tap reaches onHintLayoutRetryClick.
        showError(this);
    }

    @Override
    public void onResultUpdateDebugStepNodeStatus(boolean result) {
        // A failed update changes nothing on screen; a successful one fetches again so node states
        // and counts match the new status.
        if (result) {
            //刷新数据
            onRefresh();
        }
    }

    @Override
    public void onResultDeleteDebugNodeRecord(BaseQuickAdapter baseQuickAdapter, int position, boolean result) {
        // Removes the row from whichever adapter started the delete; the header record count set
        // in setBaseInfo stays as it was until the next refresh.
        if (result) {
            baseQuickAdapter.remove(position);
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    private void setBaseInfo(DebugStepRecordListBean.DataBean dataBean) {
        // The step node format gets the finished count and then the total, e.g. 3 and 5 when three
        // of five nodes are done.
        TextUtilsX.setText(mTvProjectDebugNodeRecordNodepro,
                getString(R.string.debug_step_detail_step_node_format,
                        dataBean.getFinishDebugNodeCount(), dataBean.getDebugNodeCount()));
        TextUtilsX.setText(mTvProjectDebugNodeRecordNownode, dataBean.getCurrentDebugNodeName());
        TextUtilsX.setText(mTvProjectDebugNodeRecordNodecount, String.valueOf(dataBean.getDebugNodeRecordCount()));
        mMvProjectDebugNodeRecordStarttime.setValueText(dataBean.getStartTime());
        mMvProjectDebugNodeRecordEndtime.setValueText(dataBean.getEndTime());
        mMvProjectDebugNodeRecordTheorytime.setValueText(dataBean.getLdays());
        mMvProjectDebugNodeRecordRealtime.setValueText(dataBean.getSdays());
    }

    @Override
    public void onRefresh() {
        // Every reload (first load, pull, retry, after an add or a status change) ends here and
        // fetches by stepId, not debugStepId.
        nodeRecordOperate.getNodeRecordList(stepId);
    }

    @Override
    public void onClick(View v) {
        // Only the company label is registered, so no other view reaches this branch.
        if (v == mTvProjectDebugNodeRecordCompany) {
            Bundle bundle = new Bundle();
            bundle.putString("debugUnitId", debugUnitId);
            startActivity(DebugSystemDebugUnitDetailActivity.class, bundle);
        }
    }
}
