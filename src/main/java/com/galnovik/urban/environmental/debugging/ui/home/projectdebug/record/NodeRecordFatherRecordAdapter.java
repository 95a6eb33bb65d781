/*
 * Binds the records held directly on the node info (DebugNodeRecordBean), rather than those of a
 * list item, using the same row layout as NodeRecordChildRecordAdapter. Each row shows content,
 * time, location, a horizontal image strip and a delete button when the record's isdelete is 1.
 * Image taps open ImagePreviewActivity at the tapped index, and delete taps pass this adapter, the
 * row position and the record's node id to NodeRecordActivity.onClickDeleteRecordItem.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.record;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugStepRecordListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试记录列表Father
 */
public class NodeRecordFatherRecordAdapter extends BaseQuickAdapter<DebugStepRecordListBean.DataBean.DebugNodeInfoBean.DebugNodeRecordBean, BaseViewHolder> {
    private final NodeRecordActivity nodeRecordActivity;

    public NodeRecordFatherRecordAdapter(NodeRecordActivity nodeRecordActivity) {
        super(R.layout.ad_debug_system_node_record_child_content_item);
        this.nodeRecordActivity = nodeRecordActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugStepRecordListBean.DataBean.DebugNodeInfoBean.DebugNodeRecordBean item) {
        //记录内容
        TextUtilsX.setText(helper.getView(R.id.tv_debug_system_node_record_child_content_item_content), item.getContent());
        //记录时间
        TextUtilsX.setText(helper.getView(R.id.tv_debug_system_node_record_child_content_item_date), item.getTime());
        //位置
        TextUtilsX.setText(helper.getView(R.id.tv_debug_system_node_record_child_content_item_location), item.getLocation());
        //图片
        RecyclerView recyclerView = helper.getView(R.id.rcv_debug_system_node_record_child_content_item_img);
        // A new horizontal layout manager and image adapter are built per bind so each row shows
        // only its own record's images.
        recyclerView.setLayoutManager(new LinearLayoutManager(nodeRecordActivity, LinearLayoutManager.HORIZONTAL, false));
        NodeRecordChildRecordImgAdapter recordChildAdapter = new NodeRecordChildRecordImgAdapter(nodeRecordActivity);
        recordChildAdapter.bindToRecyclerView(recyclerView);
        recordChildAdapter.setNewData(item.getImgs());
        recordChildAdapter.setOnItemClickListener(onImgItemClickListener);
        // isdelete 1 shows the button; any other value hides it.
        if (item.getIsdelete() == 1) {
            ImageView delectIv = helper.getView(R.id.iv_debug_system_node_record_child_content_item_delete);
            delectIv.setVisibility(View.VISIBLE);
            // The bound position in the tag is the index the listener uses to read the record and
            // report the deletion.
            delectIv.setTag(helper.getBindingAdapterPosition());
            delectIv.setOnClickListener(onDeleteRecordItemClickListener);
        } else {
            // Hiding the button also removes its listener, so a recycled row that once allowed
            // deletion no longer responds to clicks.
            ImageView delectIv = helper.getView(R.id.iv_debug_system_node_record_child_content_item_delete);
            delectIv.setVisibility(View.GONE);
            delectIv.setOnClickListener(null);
        }
    }

    View.OnClickListener onDeleteRecordItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DebugStepRecordListBean.DataBean.DebugNodeInfoBean.DebugNodeRecordBean recordItem = getData().get((Integer) v.getTag());
            // Passing this adapter tells the activity which of the two record lists the index
            // belongs to.
            nodeRecordActivity.onClickDeleteRecordItem(NodeRecordFatherRecordAdapter.this, (Integer) v.getTag(), recordItem.getNodeid());
        }
    };

    /**
     * getData here is the tapped row's image list; the preview starts at position within it.
     */
    BaseQuickAdapter.OnItemClickListener onImgItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<String> imgs = adapter.getData();
            ImagePreviewActivity.start(nodeRecordActivity, (ArrayList<String>) imgs, position);
        }
    };
}
