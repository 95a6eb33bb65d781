/*
 * Binds each performance record to a list row that shows the name and the project, personal,
 * leader and final scores.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.leader;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ZgDebugPerformanceListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class PerformanceLeaderAdapter extends BaseQuickAdapter<ZgDebugPerformanceListBean.DataBean, BaseViewHolder> {
    public PerformanceLeaderAdapter() {
        super(R.layout.ad_debug_system_perrformance_leader_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZgDebugPerformanceListBean.DataBean item) {
        helper.setText(R.id.tv_perrformance_leader_item_name, item.getHumanName());
        // The leader score, parsed as a number, decides which view shows. A nonzero score shows
        // the text, while zero, such as "0" or "0.0", shows the icon in its place.
        helper.setVisible(R.id.tv_perrformance_leader_item_leaderscore, Double.parseDouble(item.getThreeLeadXJF()) != 0);
        helper.setVisible(R.id.iv_perrformance_leader_item_leaderscore, Double.parseDouble(item.getThreeLeadXJF()) == 0);
        TextUtilsX.setText(helper.getView(R.id.tv_perrformance_leader_item_projectscore), item.getProjXJF());
        TextUtilsX.setText(helper.getView(R.id.tv_perrformance_leader_item_myscore), item.getPersonalXJF());
        TextUtilsX.setText(helper.getView(R.id.tv_perrformance_leader_item_leaderscore), item.getThreeLeadXJF());
        TextUtilsX.setText(helper.getView(R.id.tv_perrformance_leader_item_score), item.getFinalScoreF());
        // The icon is the row's one registered child click, and the activity opens the scoring
        // dialog from it. So scoring is offered only on rows whose leader score is zero.
        helper.addOnClickListener(R.id.iv_perrformance_leader_item_leaderscore);
    }
}
