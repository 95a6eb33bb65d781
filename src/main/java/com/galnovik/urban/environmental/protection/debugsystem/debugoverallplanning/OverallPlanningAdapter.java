/*
 * Binds each DebugItemDetailBean.DataBean to a list row: name, unit, text, contact and a 项目进度
 * (project progress) line, plus a progress bar and up to five plan nodes. The bar's fill comes
 * from the item's first current-node entry, and its colour from the status of the matching
 * nodeInfo entry. Nodes one to four are filled from nodeInfo entries zero to three. The fifth node
 * row is hidden unless setItemCount was given more than four. The progress line is registered as a
 * child click target so the adapter's owner can react to taps on it.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugoverallplanning;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.bttenlibrary.view.progress.AnimatedProgressBar;
import com.galnovik.urban.environmental.protection.R;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OverallPlanningAdapter extends BaseQuickAdapter<DebugItemDetailBean.DataBean,BaseViewHolder>{

    OverallPlanningAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Set from outside through setItemCount and shared by every row; it decides whether the fifth
     * node row is hidden, and until it is set it stays 0, which hides that row.
     */
    private int itemCount;

    void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugItemDetailBean.DataBean item) {
        // Rows are not recycled because most views below are changed only on some branches and
        // never reset; a reused holder would otherwise keep another item's colours, texts and
        // backgrounds.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_item_name,item.getItemName());
        //单位名
        TextUtilsX.setText(helper.getView(R.id.tv_item_sort_name),
                item.getDebugUnitName(),"暂无");
        TextUtilsX.setText(helper.getView(R.id.tv_item_text),
                item.getText(),"暂无");
        // 项目进度
        helper.addOnClickListener(R.id.tv_item_planning_remark);
        //调试联系人
        TextUtilsX.setText(helper.getView(R.id.tv_item_debug_name),
                item.getDebugContacts(),"暂无");
        // remarks 备注
        if (!TextUtils.isEmpty(item.getRemarks())){
            // The remarks field is shown as the project progress; null or empty remarks show
            // 项目进度：暂无 ("project progress: none yet") instead.
            TextUtilsX.setText(helper.getView(R.id.tv_item_planning_remark),"项目进度："+item.getRemarks());
        }else {
            TextUtilsX.setText(helper.getView(R.id.tv_item_planning_remark),"项目进度：暂无");
        }
        //当前节点
        int currentNodeType = 0;
        //当前进度
        int progress = 0;
        // Only the first current-node entry is read. Nodes 0, 1 and 2 map to 12, 40 and 60
        // percent, and any other node maps to 99; a null or empty list gives node 0 with 99. For
        // example, a first entry with node 2 fills the bar to 60 of 100.
        if (item.getCurrentNode() != null && item.getCurrentNode().size() > 0) {
            currentNodeType = item.getCurrentNode().get(0).getNode();
            switch (currentNodeType) {
                case 0:
                    progress = 12;
                    break;
                case 1:
                    progress = 40;
                    break;
                case 2:
                    progress = 60;
                    break;
                default:
                    progress = 99;
            }
        }else {
            // currentNodeType also serves as an index into nodeInfo below, so in this fallback the
            // colour comes from the first nodeInfo entry.
            currentNodeType = 0;
            progress = 99;
        }
        AnimatedProgressBar aPB = helper.getView(R.id.apb_planning_list_item_progress);
        // A maximum of 100 makes the progress values above read as percentages.
        aPB.setMax(100);
        ImageView mDotImage =  helper.getView(R.id.iv_planning_list_item_progress_bar_dot);
        View view_planning_list_item_progress =  helper.getView(R.id.view_planning_list_item_progress);
        List<DebugItemDetailBean.DataBean.NodeInfoBean> list = item.getNodeInfo();
        // Colouring happens only when nodeInfo has an entry at index currentNodeType. For example,
        // node 4 with only four entries fails 3 >= 4 and leaves the bar, dot and strip unpainted,
        // and a status outside 0 to 5 matches no case and does the same. getNodeInfo must return a
        // non-null list here.
        if (list.size() - 1 >= currentNodeType){
            // Each status group paints the bar, the strip view and the dot in one colour and sets
            // its own dot drawable: statuses 3 to 5 use #59a5eb with dot5, 0 and 1 use #ff716d
            // with dot1, and 2 uses #39d99b with dot2.
            switch (list.get(currentNodeType).getNodeStatus()) {
                case 3:
                case 4:
                case 5:
                    // When the current node is the fifth, the fifth node row is also coloured
                    // here; the block below applies the same colours again from nodeInfo entry 4's
                    // own status.
                    if (currentNodeType == 4) {
                    helper.setBackgroundColor(R.id.node_5_status,
                            Color.parseColor("#59a5eb"));
                    helper.setTextColor(R.id.node_5_dsc,
                            Color.parseColor("#000000"));
                    helper.setTextColor(R.id.node_5_progress,
                            Color.parseColor("#000000"));
                    helper.setTextColor(R.id.node_5_progress_time,
                            Color.parseColor("#000000"));
                    }
                    aPB.setProgressColor(Color.parseColor("#59a5eb"));
                    aPB.setProgress(progress, mDotImage);
                    mDotImage.setImageResource(R.drawable.shape_progress_dot5);
                    view_planning_list_item_progress.setBackgroundColor(Color.parseColor("#59a5eb"));
                    break;
                case 0:
                case 1:
                    if (currentNodeType == 4) {
                    helper.setBackgroundColor(R.id.node_5,
                            Color.parseColor("#ff716d"));
                    }
                    aPB.setProgressColor(Color.parseColor("#ff716d"));
                    aPB.setProgress(progress, mDotImage);
                    mDotImage.setImageResource(R.drawable.shape_progress_dot1);
                    view_planning_list_item_progress.setBackgroundColor(Color.parseColor("#ff716d"));
                    break;
                case 2:
                    if (currentNodeType == 4) {
                    helper.setBackgroundColor(R.id.node_5,
                            Color.parseColor("#39d99b"));
                    }
                    aPB.setProgressColor(Color.parseColor("#39d99b"));
                    aPB.setProgress(progress, mDotImage);
                    mDotImage.setImageResource(R.drawable.shape_progress_dot2);
                    view_planning_list_item_progress.setBackgroundColor(Color.parseColor("#39d99b"));
                    break;
            }
        }
        // setGone's second argument is the visibility, so four or fewer items hide the fifth node
        // row; otherwise that row is filled only when nodeInfo has a fifth entry with a non-empty
        // description.
        if (itemCount <= 4) {
            helper.setGone(R.id.node_5, false);
        } else {
            if (list.size() > 4 && !TextUtils.isEmpty(list.get(4).getNodeDsc())) {
                helper.setText(R.id.node_5_dsc, list.get(4).getNodeDsc());
                helper.setText(R.id.node_5_progress, list.get(4).getPlanTime());
                // A revised plan time, when present, is written into the time view and given the
                // shape_overall_planning_text_bg background; when absent, the view keeps its
                // layout defaults.
                if(!TextUtils.isEmpty(list.get(4).getPlanTimenew())){
                    TextView textView = helper.getView(R.id.node_5_progress_time);
                    TextUtilsX.setText(textView,list.get(4).getPlanTimenew());
                    textView.setBackground(BtApplication.getApplication().getResources().
                            getDrawable( R.drawable.shape_overall_planning_text_bg));
                }
                // Statuses 3 to 5 colour only the status marker and turn the three texts black,
                // while statuses 0 to 2 colour the whole row's background.
                switch (list.get(4).getNodeStatus()) {
                    case 3:
                    case 4:
                    case 5:
                        helper.setBackgroundColor(R.id.node_5_status,
                                Color.parseColor("#59a5eb"));
                        helper.setTextColor(R.id.node_5_dsc,
                                Color.parseColor("#000000"));
                        helper.setTextColor(R.id.node_5_progress,
                                Color.parseColor("#000000"));
                        helper.setTextColor(R.id.node_5_progress_time,
                                Color.parseColor("#000000"));
                        break;
                    case 0:
                    case 1:
                        helper.setBackgroundColor(R.id.node_5,
                                Color.parseColor("#ff716d"));
                        break;
                    case 2:
                        helper.setBackgroundColor(R.id.node_5,
                                Color.parseColor("#39d99b"));
                        break;
                }
            }
        }
        // Nodes one to four each need at least one entry, so an empty list leaves them as the
        // layout defines them.
        if (list.size() == 0) {
            return;
        }
        // Each of nodes one to four is filled only when its entry's description is non-empty: the
        // planned time goes to the progress text, and a revised time, if any, goes to the time
        // view with the same background. The nested size checks stop at the last entry, so a
        // two-entry list fills only nodes one and two.
        if (!TextUtils.isEmpty(list.get(0).getNodeDsc())) {
            helper.setText(R.id.node_1_dsc, list.get(0).getNodeDsc());
            helper.setText(R.id.node_1_progress, list.get(0).getPlanTime());
            if(!TextUtils.isEmpty(list.get(0).getPlanTimenew())){
                TextView textView = helper.getView(R.id.node_1_progress_time);
                TextUtilsX.setText(textView,list.get(0).getPlanTimenew());
                textView.setBackground(BtApplication.getApplication().getResources().
                        getDrawable( R.drawable.shape_overall_planning_text_bg));
            }

            switch (list.get(0).getNodeStatus()) {
                case 3:
                case 4:
                case 5:
                case 0:
                case 1:
                case 2:
                    break;
            }
        }
        if (list.size() > 1) {
            if (!TextUtils.isEmpty(list.get(1).getNodeDsc())) {
                helper.setText(R.id.node_2_dsc, list.get(1).getNodeDsc());
                helper.setText(R.id.node_2_progress, list.get(1).getPlanTime());
                if(!TextUtils.isEmpty(list.get(1).getPlanTimenew())){
                    TextView textView = helper.getView(R.id.node_2_progress_time);
                    TextUtilsX.setText(textView,list.get(1).getPlanTimenew());
                    textView.setBackground(BtApplication.getApplication().getResources().
                            getDrawable( R.drawable.shape_overall_planning_text_bg));
                }
                switch (list.get(1).getNodeStatus()) {
                    case 3:
                    case 4:
                    case 5:
                    case 2:
                    case 0:
                    case 1:
                        break;
                }
            }
            if (list.size() > 2) {
                if (!TextUtils.isEmpty(list.get(2).getNodeDsc())) {
                    helper.setText(R.id.node_3_dsc, list.get(2).getNodeDsc());
                    helper.setText(R.id.node_3_progress, list.get(2).getPlanTime());
                    if(!TextUtils.isEmpty(list.get(2).getPlanTimenew())){
                        TextView textView = helper.getView(R.id.node_3_progress_time);
                        TextUtilsX.setText(textView,list.get(2).getPlanTimenew());
                        textView.setBackground(BtApplication.getApplication().getResources().
                                getDrawable( R.drawable.shape_overall_planning_text_bg));
                    }

                    switch (list.get(2).getNodeStatus()) {
                        case 3:
                        case 4:
                        case 5:
                        case 2:
                        case 0:
                        case 1: break;
                    }
                }
                if (list.size() > 3) {
                    if (!TextUtils.isEmpty(list.get(3).getNodeDsc())) {
                        helper.setText(R.id.node_4_dsc, list.get(3).getNodeDsc());
                        helper.setText(R.id.node_4_progress, list.get(3).getPlanTime());
                        if(!TextUtils.isEmpty(list.get(3).getPlanTimenew())){
                            TextView textView = helper.getView(R.id.node_4_progress_time);
                            TextUtilsX.setText(textView,list.get(3).getPlanTimenew());
                            textView.setBackground(BtApplication.getApplication().getResources().
                                    getDrawable( R.drawable.shape_overall_planning_text_bg));
                        }
                        switch (list.get(3).getNodeStatus()) {
                            case 3:
                            case 4:
                            case 5:
                            case 2:
                            case 0:
                            case 1: break;
                        }
                    }
                }
            }
        }
    }
}
