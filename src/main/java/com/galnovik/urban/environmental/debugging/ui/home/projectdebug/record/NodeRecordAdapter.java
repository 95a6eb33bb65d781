/*
 * Binds each parent debug node to a row with timeline connectors, a status label, an add-record
 * button, a nested child-node list and a nested record list. Row positions are stored as view tags
 * at bind time and read back by shared listeners, which forward to NodeRecordActivity. Marking a
 * node complete is allowed only when it is incomplete and all its child nodes are complete, and it
 * goes through a confirmation dialog first.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.mvparm.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugStepRecordListBean;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;
import com.ts.toast.ToastUtils;

import java.util.List;

//节点记录的列表
public class NodeRecordAdapter extends BaseQuickAdapter<DebugStepRecordListBean.DataBean.DebugNodeInfoBean, BaseViewHolder> {

    /**
     * Cached item count from setNewData, which convert uses to find the last row.
     */
    private int size;
    private final NodeRecordActivity nodeRecordActivity;

    public NodeRecordAdapter(NodeRecordActivity nodeRecordActivity) {
        super(R.layout.ad_debug_system_node_record_item);
        this.nodeRecordActivity = nodeRecordActivity;
    }

    @Override
    public void setNewData(List<DebugStepRecordListBean.DataBean.DebugNodeInfoBean> data) {
        super.setNewData(data);
        // A null list counts as zero rows.
        size = data == null ? 0 : data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugStepRecordListBean.DataBean.DebugNodeInfoBean item) {
        int adapterPosition = helper.getBindingAdapterPosition();
        //第一个  最后一个 处理
        helper.getView(R.id.iv_ad_node_record_item_line_top).setVisibility(View.VISIBLE);
        // Both connectors are reset to visible first because rows are recycled; then with size 3,
        // row 0 hides its top line, row 2 hides its bottom line and row 1 keeps both, while a
        // single row hides both.
        helper.getView(R.id.iv_ad_node_record_item_line).setVisibility(View.VISIBLE);
        if (adapterPosition == 0) {
            helper.getView(R.id.iv_ad_node_record_item_line_top).setVisibility(View.INVISIBLE);
            if (size - 1 == 0) {
                helper.getView(R.id.iv_ad_node_record_item_line).setVisibility(View.INVISIBLE);
            }
        } else if (adapterPosition == size - 1) {
            helper.getView(R.id.iv_ad_node_record_item_line).setVisibility(View.INVISIBLE);
        }
        int debugNodeStatus = item.getDebugNodeStatus();
        ImageView addRecordView = helper.getView(R.id.iv_ad_node_record_item_addrecord);
        // Status 0 means incomplete and is the only state that allows adding records; any other
        // value hides the button and counts as complete.
        if (debugNodeStatus == 0) {
            addRecordView.setVisibility(View.VISIBLE);
            addRecordView.setTag(adapterPosition);
            addRecordView.setOnClickListener(onAddRecordClickListener);
        } else {
            addRecordView.setVisibility(View.GONE);
        }
        // The state icon is selected only for status 1.
        helper.getView(R.id.iv_ad_node_record_item_state).setSelected(debugNodeStatus == 1);
        TextUtilsX.setText(helper.getView(R.id.tv_ad_node_record_item_nodename), item.getDebugNodeName());
        ProjectDebugInfoNewsView regulationsDateView = helper.getView(R.id.mv_ad_node_record_item_node_regulationsdate);
        regulationsDateView.setValueText(item.getDebugNodeFinishTime());
        //节点状态
        TextView stateView = helper.getView(R.id.tv_ad_node_record_item_state);
        TextUtilsX.setText(stateView, debugNodeStatus == 0 ? "未完成" : "已完成");
        // The tag carries the row position for the shared listener, so no listener is created per
        // row.
        stateView.setTag(adapterPosition);
        stateView.setOnClickListener(onStateChangeClickListener);
        RecyclerView rcvChild = helper.getView(R.id.rcv_ad_node_record_item_child);
        rcvChild.setLayoutManager(new CustomLinearLayoutManager(nodeRecordActivity));
        // Nested adapters are created again on every bind; the child adapter also receives the
        // parent position.
        NodeRecordChildAdapter mNodeRecordChildAdapter = new NodeRecordChildAdapter(nodeRecordActivity, adapterPosition);
        mNodeRecordChildAdapter.bindToRecyclerView(rcvChild);
        mNodeRecordChildAdapter.setNewData(item.getNodeList());
        //单据记录列表
        RecyclerView rcvList = helper.getView(R.id.rcv_ad_node_record_item_list);
        rcvList.setLayoutManager(new CustomLinearLayoutManager(nodeRecordActivity));
        NodeRecordFatherRecordAdapter mNodeRecordFatherRecordAdapter = new NodeRecordFatherRecordAdapter(nodeRecordActivity);
        mNodeRecordFatherRecordAdapter.bindToRecyclerView(rcvList);
        mNodeRecordFatherRecordAdapter.setNewData(item.getDebugNodeRecord());
        mNodeRecordFatherRecordAdapter.setOnItemClickListener(onRecordFatherItemClickListener);
    }

    /**
     * Looks up the tapped record in the nested adapter's own data and hands it to the activity for
     * viewing.
     */
    BaseQuickAdapter.OnItemClickListener onRecordFatherItemClickListener = (baseQuickAdapter, view, position) -> {
        DebugStepRecordListBean.DataBean.DebugNodeInfoBean.DebugNodeRecordBean debugNodeRecordBean = (DebugStepRecordListBean.DataBean.DebugNodeInfoBean.DebugNodeRecordBean) baseQuickAdapter.getData().get(position);
        NodeRecordAdapter.this.nodeRecordActivity.onRecordFatherItemClick(debugNodeRecordBean);
    };

    private final View.OnClickListener onAddRecordClickListener = v -> {
        int position = (int) v.getTag();
        // The tag set in convert picks the parent node the new record belongs to.
        NodeRecordAdapter.this.nodeRecordActivity.onAddFatherRecordClick(getItem(position));
    };

    private final View.OnClickListener onStateChangeClickListener = v -> {
        int position = (int) v.getTag();
        // A node that is already complete is refused with a toast.
        if (getItem(position).getDebugNodeStatus() == 1) {
            ToastUtils.show("该节点已处于已完成状态");
            return;
        }
        if (position > 0) {
            DebugStepRecordListBean.DataBean.DebugNodeInfoBean data = getItem(position - 1);
        }
        List<DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean> nodeList = getItem(position).getNodeList();
        // Any child with status 0 blocks the change, e.g. children with statuses 1, 0, 1 stop at
        // the second one.
        if (VerificationUtil.getSize(nodeList) > 0) {
            for (DebugStepRecordListBean.DataBean.DebugNodeInfoBean.NodeListBean nodeListBean : nodeList) {
                if (nodeListBean.getDebugNodeListStatus() == 0) {
                    ToastUtils.show("子节点未完成,不可更改父节点状态");
                    return;
                }
            }
        }
        // After confirmation the activity sends the update with the parent flag and fetches the
        // list again on success.
        new MessageDialog.Builder(NodeRecordAdapter.this.nodeRecordActivity)
                .setMessage("确定完成此节点吗？")
                .setListener(dialog -> {
                    DebugStepRecordListBean.DataBean.DebugNodeInfoBean data = getItem(position);
                    NodeRecordAdapter.this.nodeRecordActivity.onFatherNodeStateChange(data.getDebugNodeId());
                }).show();
    };
}
