/*
 * Binds each debug step to a list row showing its 1-based number, name, optional source node,
 * record count and planned and actual end times.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info;

import android.view.View;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectItemDetailsListBean;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class ProjectDebugInfoAdapter extends BaseQuickAdapter<ProjectItemDetailsListBean.DataBean, BaseViewHolder> {

    public ProjectDebugInfoAdapter() {
        super(R.layout.ad_debug_system_project_debug_info_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProjectItemDetailsListBean.DataBean item) {
        // The row number is the holder's adapter position plus one, so the first row shows 1.
        TextUtilsX.setText(holder.getView(R.id.tv_project_debug_info_item_index), holder.getBindingAdapterPosition() + 1);
        TextUtilsX.setText(holder.getView(R.id.tv_project_debug_info_item_name), item.getDebugName());
        View sourceView = holder.getView(R.id.tv_project_debug_info_item_source);
        // Both branches set the visibility, so a reused row whose previous item had a source does
        // not keep showing it when the new item has none.
        if (TextUtilsX.isNotEmpty(item.getDebugNode())) {
            sourceView.setVisibility(View.VISIBLE);
            TextUtilsX.setText(sourceView, item.getDebugNode());
        } else {
            sourceView.setVisibility(View.GONE);
        }
        TextUtilsX.setText(holder.getView(R.id.tv_project_debug_info_item_count), item.getDebugRecordCount());
        ProjectDebugInfoNewsView planTimeView = holder.getView(R.id.pdinv_debug_system_project_info_plan_time);
        ProjectDebugInfoNewsView realTimeView = holder.getView(R.id.pdinv_debug_system_project_info_real_time);
        planTimeView.setValueText(item.getPlanEndTime());
        realTimeView.setValueText(item.getRealEndTime());
    }
}
