/*
 * Binds each performance history record to one row of a BaseQuickAdapter list, whose row layout is
 * handed to the superclass in the constructor. Each row shows the record title plus four scores:
 * final, project, personal and leader. Every score is formatted into the same score string
 * resource.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.personal;

import android.graphics.Color;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugPerformanceListHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class PerformancePersonalHistoryAdapter extends BaseQuickAdapter<DebugPerformanceListHistoryBean.DataBean, BaseViewHolder> {

    public PerformancePersonalHistoryAdapter() {
        super(R.layout.ad_performance_personal_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugPerformanceListHistoryBean.DataBean item) {
        helper.setText(R.id.tv_performance_personal_history_item_title, item.getTitle());
        // The string is looked up through the application object's resources rather than through
        // the row view's context.
        TextUtilsX.setText(helper.getView(R.id.tv_performance_personal_history_item_score), StringUtils.matcherSearchText(Color.parseColor("#2c8cf0"), 20, String.format(BtApplication.getApplication().getResources().getString(R.string.debug_system_performance_score), item.getFinalScoreF()), item.getFinalScoreF()));
        TextUtilsX.setText(helper.getView(R.id.tv_performance_personal_history_item_project_score), StringUtils.matcherSearchText(Color.parseColor("#333333"), 16, String.format(BtApplication.getApplication().getResources().getString(R.string.debug_system_performance_score), item.getProjXJF()), item.getProjXJF()));
        TextUtilsX.setText(helper.getView(R.id.tv_performance_personal_history_item_my_score), StringUtils.matcherSearchText(Color.parseColor("#333333"), 16, String.format(BtApplication.getApplication().getResources().getString(R.string.debug_system_performance_score), item.getPersonalXJF()), item.getPersonalXJF()));
        TextUtilsX.setText(helper.getView(R.id.tv_performance_personal_history_item_leader_score), StringUtils.matcherSearchText(Color.parseColor("#333333"), 16, String.format(BtApplication.getApplication().getResources().getString(R.string.debug_system_performance_score), item.getThreeLeadXJF()), item.getThreeLeadXJF()));
    }
}
