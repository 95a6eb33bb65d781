/*
 * Binds each project row of the list response to its item layout: name, current over total display
 * count, journal count, a status icon, a progress bar and a current-stage icon. The closing flag
 * and the item status decide which icon and bar colour show. The display and display-sum strings
 * are parsed as integers for the bar.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.list;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemProjectDebugHomeListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.RoundImageView;

/**
 * 类描述：调试服务项目列表adapter
 */

public class ProjectDebugHomeListAdapter extends BaseQuickAdapter<DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX, BaseViewHolder> {
    public ProjectDebugHomeListAdapter() {
        super(R.layout.ad_debug_system_project_debug_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX item) {
        // Non-recyclable holders are not reused for other positions, so icons and bar state set
        // here stay with this row.
        helper.setIsRecyclable(false);
        helper.getView(R.id.ll_debug_syste_serach_journal).setVisibility(View.VISIBLE);
        TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_title), item.getItemName());
        TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_baseline_current), item.getDisplay());
        // Worked example: display "3" and display sum "10" read as "3" and "/10".
        TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_baseline_total), "/" + item.getDisplaySum());
        TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_journal), item.getJournalSum());

        RoundImageView roundImageView = helper.getView(R.id.riv_debug_syste_serach_head);
        ImageView imageView = helper.getView(R.id.iv_debug_syste_serach_stage_current);

        AppCompatSeekBar progress = helper.getView(R.id.ab_debug_system_project_debug_home_progress);
        // Disabled so the bar only shows progress and cannot be dragged.
        progress.setEnabled(false);
        // The bar is hidden for status 2, for a display of 0, or when the closing flag is "1".
        // Otherwise, with display 3 and sum 10, it gets max 10 and progress 3.
        if (item.getItemStatus() == 2
                || Integer.parseInt(item.getDisplay()) == 0
                || "1".equals(item.getIsClosing())) {
            progress.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.VISIBLE);
            progress.setMax(Integer.parseInt(item.getDisplaySum()));
            progress.setProgress(Integer.parseInt(item.getDisplay()));
            // Status 0 gets the red bar and thumb, and every other status gets green.
            progress.setProgressDrawable(BtApplication.getApplication().getResources().getDrawable(item.getItemStatus() == 0
                    ? R.drawable.seekbar_style_red : R.drawable.seekbar_style_green, null));
            progress.setThumb(BtApplication.getApplication().getResources().getDrawable(item.getItemStatus() == 0
                    ? R.drawable.seekbar_thumb_read : R.drawable.seekbar_thumb_green, null));
        }
        // A closed item always gets the complete icon. Otherwise status 0 gets the alarm icon,
        // statuses 1 to 3 the in-progress icon, and any other status leaves the image as set in
        // the layout.
        if ("1".equals(item.getIsClosing())) {
            roundImageView.setImageResource(R.mipmap.icon_debug_system_pro_debug_state_complete);
        } else {
            switch (item.getItemStatus()) {
                case 0:
                    //预警
                    roundImageView.setImageResource(R.mipmap.icon_debug_system_pro_debug_state_alarm);
                    break;
                case 1:
                case 2:
                case 3:
                    //进行中
                    roundImageView.setImageResource(R.mipmap.icon_debug_system_pro_debug_state_conduct);
                    break;
            }
        }

        // Each non-null node overwrites the stage image, so the last one in the list decides it. A
        // null entry returns at once and keeps whatever earlier nodes set, and node values outside
        // 0 to 3 change nothing.
        for (DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX.CurrentNodeBean currentNodeBean : item.getCurrentNode()) {
            if (currentNodeBean == null) {
                return;
            }
            switch (currentNodeBean.getNode()) {
                case 0:
                    //第一阶段
                    imageView.setImageResource(R.mipmap.icon_debug_search_dsd);
                    break;
                case 1:
                    //第二阶段
                    imageView.setImageResource(R.mipmap.icon_debug_search_dh);
                    break;
                case 2:
                    //第三阶段
                    imageView.setImageResource(R.mipmap.icon_debug_search_bw);
                    break;
                case 3:
                    //第四阶段
                    imageView.setImageResource(R.mipmap.icon_debug_search_ts);
                    break;
            }
        }
    }
}
