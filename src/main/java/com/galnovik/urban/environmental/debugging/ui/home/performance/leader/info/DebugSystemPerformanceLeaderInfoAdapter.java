/*
 * Binds each past-quarter record in the leader screen's list to a row that shows the period and
 * four scores. convert builds the title from the year plus the quarter text. It then writes the
 * final, project, personal and leader scores. Each score is formatted into the shared score string
 * resource and passed to StringUtils.matcherSearchText with a color and a size. The final score
 * uses a different color and size from the other three.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.leader.info;

import android.graphics.Color;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ZGDebugPerformanceListHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 *    desc   : 绩效评分二级机构-机构领导评分界面-列表适配器
 */
public class DebugSystemPerformanceLeaderInfoAdapter extends BaseQuickAdapter<ZGDebugPerformanceListHistoryBean.DataBean.DataBeanX, BaseViewHolder> {

    /**
     * The row layout id is passed to the base adapter, which inflates it for each item.
     */
    public DebugSystemPerformanceLeaderInfoAdapter() {
        super(R.layout.ad_performance_personal_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZGDebugPerformanceListHistoryBean.DataBean.DataBeanX item) {
        // The title joins the year value, the character 年 and the quarter string with no separator
        // between them.
        helper.setText(R.id.tv_performance_personal_history_item_title, item.getYear() + "年" + item.getQuarterStr());
        double finalScoreF = item.getFinalScoreF();
        double projXJF = item.getProjXJF();
        double personalXJF = item.getPersonalXJF();
        double threeLeadXJF = item.getThreeLeadXJF();
        // Each score goes through String.valueOf(double), so a whole 85 shows as "85.0" and 92.5
        // as "92.5". That same text is both formatted into the resource string and passed as the
        // text to match. The final score uses #2c8cf0 at size 20, and the three part scores use
        // #333333 at size 16. Resources come from the application object, not from the row's
        // context.
        TextUtilsX.setText(helper.getView(R.id.tv_performance_personal_history_item_score), StringUtils.matcherSearchText(Color.parseColor("#2c8cf0"), 20, String.format(BtApplication.getApplication().getResources().getString(R.string.debug_system_performance_score), String.valueOf(finalScoreF)), String.valueOf(finalScoreF)));
        TextUtilsX.setText(helper.getView(R.id.tv_performance_personal_history_item_project_score), StringUtils.matcherSearchText(Color.parseColor("#333333"), 16, String.format(BtApplication.getApplication().getResources().getString(R.string.debug_system_performance_score), String.valueOf(projXJF)), String.valueOf(projXJF)));
        TextUtilsX.setText(helper.getView(R.id.tv_performance_personal_history_item_my_score), StringUtils.matcherSearchText(Color.parseColor("#333333"), 16, String.format(BtApplication.getApplication().getResources().getString(R.string.debug_system_performance_score), String.valueOf(personalXJF)), String.valueOf(personalXJF)));
        TextUtilsX.setText(helper.getView(R.id.tv_performance_personal_history_item_leader_score), StringUtils.matcherSearchText(Color.parseColor("#333333"), 16, String.format(BtApplication.getApplication().getResources().getString(R.string.debug_system_performance_score), String.valueOf(threeLeadXJF)), String.valueOf(threeLeadXJF)));
    }
}
