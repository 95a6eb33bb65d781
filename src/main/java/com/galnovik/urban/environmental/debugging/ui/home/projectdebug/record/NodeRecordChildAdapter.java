/*
 * Binds each node of a debug record into a row showing its completion state, name, deadline and a
 * nested list of its own records. Padding and the connector lines above and below are reset on
 * every bind, then hidden at the first and last positions using the size cached by setNewData.
 * Clicks on the state label and the add-record button carry the row position in the view tag, and
 * the listeners look the node up by that position before calling NodeRecordActivity. Each bind
 * builds a fresh NodeRecordChildRecordAdapter for the nested records, whose clicks also go to the
 * activity.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugStepRecordListBean;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;
import com.ts.toast.ToastUtils;

import java.util.List;

/**
 * 主节点列表Adapter
 */
public class NodeRecordChildAdapter extends BaseQuickAdapter<DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean, BaseViewHolder> {
    private final NodeRecordActivity nodeRecordActivity;
    private final int fatherNodeIndex;
    /**
     * Item count as of the last setNewData call; only that method updates it, and convert compares
     * positions against it to find the last row.
     */
    private int size;

    public NodeRecordChildAdapter(NodeRecordActivity nodeRecordActivity, int fatherNodeIndex) {
        super(R.layout.ad_debug_system_node_record_item);
        this.nodeRecordActivity = nodeRecordActivity;
        this.fatherNodeIndex = fatherNodeIndex;
    }

    @Override
    public void setNewData(List<DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean> data) {
        super.setNewData(data);
        // A null list counts as 0, so size - 1 is -1 and no bound position matches the last-row
        // branch.
        size = data != null ? data.size() : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean item) {
        // Row position captured at bind time; it is stored in view tags below and read back by the
        // click listeners.
        int indexPostion = helper.getBindingAdapterPosition();
        LinearLayout linearLayout = helper.getView(R.id.rl_ad_node_record_item);
        // Defaults are restored first because rows are recycled: a view reused from position 0
        // would otherwise keep its top padding and hidden top line.
        linearLayout.setPadding(0, 0, 0, 0);
        helper.getView(R.id.iv_ad_node_record_item_line_top).setVisibility(View.VISIBLE);
        helper.getView(R.id.iv_ad_node_record_item_line).setVisibility(View.VISIBLE);
        // With 3 items, position 0 gets 12dp top padding and no top line, position 2 loses its
        // bottom line, and position 1 keeps both; with 1 item, position 0 loses both lines.
        if (indexPostion == 0) {
            linearLayout.setPadding(0, ConvertUtils.dp2px(12), 0, 0);
            helper.getView(R.id.iv_ad_node_record_item_line_top).setVisibility(View.INVISIBLE);
            if (size - 1 == 0) {
                helper.getView(R.id.iv_ad_node_record_item_line).setVisibility(View.INVISIBLE);
            }
        } else if (indexPostion == size - 1) {
            helper.getView(R.id.iv_ad_node_record_item_line).setVisibility(View.INVISIBLE);
        }
        int status = item.getDebugNodeListStatus();
        //状态标记
        helper.getView(R.id.iv_ad_node_record_item_state).setSelected(status == 1);
        //节点名称
        TextUtilsX.setText(helper.getView(R.id.tv_ad_node_record_item_nodename), item.getDebugNodeListName());
        //规定完成日期
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_ad_node_record_item_node_regulationsdate)).setValueText(item.getDebugNodeListFinishTime());
        //状态切换
        TextView stateTv = helper.getView(R.id.tv_ad_node_record_item_state);
        // Status 0 shows 未完成; any other value shows 已完成.
        TextUtilsX.setText(stateTv, status == 0 ? "未完成" : "已完成");
        stateTv.setTag(indexPostion);
        stateTv.setOnClickListener(onStateChangeClickListener);
        //添加记录
        View addRecordTv = helper.getView(R.id.iv_ad_node_record_item_addrecord);
        // The add-record button appears only for status 0 and is otherwise GONE.
        if (status == 0) {
            addRecordTv.setVisibility(View.VISIBLE);
            addRecordTv.setTag(indexPostion);
            addRecordTv.setOnClickListener(onAddRecordClickListener);
        } else {
            addRecordTv.setVisibility(View.GONE);
        }
        //调试条目列表
        RecyclerView recyclerView = helper.getView(R.id.rcv_ad_node_record_item_child);
        // A new layout manager and adapter are created on every bind, so the nested list always
        // shows the current item's records.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(nodeRecordActivity));
        NodeRecordChildRecordAdapter recordChildAdapter = new NodeRecordChildRecordAdapter(nodeRecordActivity);
        recordChildAdapter.bindToRecyclerView(recyclerView);
        recordChildAdapter.setNewData(item.getDebugNodeListRecord());
        recordChildAdapter.setOnItemClickListener(onRecordChildItemClickListener);
    }

    /**
     * Status 1 stops with a toast; any other status opens a confirmation dialog.
     */
    View.OnClickListener onStateChangeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int indexPosition = (int) v.getTag();
            DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean itemNode = getItem(indexPosition);
            int status = itemNode.getDebugNodeListStatus();
            if (status == 1) {
                ToastUtils.show("该节点已处于已完成状态");
                return;
            }
            if (indexPosition > 0) {//不是第一个
                itemNode = getItem(indexPosition - 1);
            }
            // When confirmed, the node at the tagged position is read again and its id is passed
            // to onChildNodeStateChange.
            MessageDialog.Builder builder = new MessageDialog.Builder(nodeRecordActivity);
            builder.setMessage("确定完成此节点吗？")
                    .setListener(dialog -> nodeRecordActivity.onChildNodeStateChange(getItem(indexPosition).getDebugNodeListId()))
                    .show();
        }
    };
    /**
     * Passes the whole node, not just its id, to the activity.
     */
    View.OnClickListener onAddRecordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int indexPosition = (int) v.getTag();
            DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean itemNode = getItem(indexPosition);
            nodeRecordActivity.onAddChildRecordClick(itemNode);
        }
    };

    /**
     * The adapter here is the nested record adapter, so position indexes that node's record list,
     * not this adapter's nodes.
     */
    BaseQuickAdapter.OnItemClickListener onRecordChildItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean.DebugNodeListRecordBean childItem = (DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean.DebugNodeListRecordBean) adapter.getData().get(position);
            nodeRecordActivity.onRecordChildItemClick(childItem);
        }
    };
}
