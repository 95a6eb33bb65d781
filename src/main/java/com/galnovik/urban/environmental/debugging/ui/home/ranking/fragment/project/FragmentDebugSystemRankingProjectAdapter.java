/*
 * Binds one ranking row. The badge comes from the row's position in the adapter, not from the
 * item. Positions 0 to 2 show an image and hide the number text, and every later row shows its
 * 1-based rank as text. The row then shows the project name, the start and planned end dates, and
 * the day count with the number styled.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.project;

import android.graphics.Color;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugManagementRanking;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class FragmentDebugSystemRankingProjectAdapter extends BaseQuickAdapter<DebugManagementRanking.DataBean.DataBeanX, BaseViewHolder> {
    public FragmentDebugSystemRankingProjectAdapter() {
        super(R.layout.ad_debug_system_ranking_project_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugManagementRanking.DataBean.DataBeanX item) {
        getData();
        // The list must already be in ranking order as received, because rank is read from the
        // binding position.
        switch (helper.getBindingAdapterPosition()) {
            case 0:
                helper.setVisible(R.id.iv_ad_ranking_project_remark, true);
                helper.setVisible(R.id.tv_ad_ranking_project_remark, false);
                helper.setImageResource(R.id.iv_ad_ranking_project_remark, R.mipmap.icon_ranking_one);
                break;
            case 1:
                helper.setVisible(R.id.iv_ad_ranking_project_remark, true);
                helper.setVisible(R.id.tv_ad_ranking_project_remark, false);
                helper.setImageResource(R.id.iv_ad_ranking_project_remark, R.mipmap.icon_ranking_two);
                break;
            case 2:
                helper.setVisible(R.id.iv_ad_ranking_project_remark, true);
                helper.setVisible(R.id.tv_ad_ranking_project_remark, false);
                helper.setImageResource(R.id.iv_ad_ranking_project_remark, R.mipmap.icon_ranking_three);
                break;
            default:
                helper.setVisible(R.id.iv_ad_ranking_project_remark, false);
                helper.setVisible(R.id.tv_ad_ranking_project_remark, true);
                // Turns the zero-based position into a 1-based rank: position 3 shows 4, position
                // 9 shows 10.
                TextUtilsX.setText(helper.getView(R.id.tv_ad_ranking_project_remark), helper.getBindingAdapterPosition() + 1);
                break;
        }
        helper.setText(R.id.tv_ad_ranking_project_name, item.getProjectName());
        // Joins the start date and the planned end date with " 至 ". If a getter returns null, the
        // text reads "null".
        helper.setText(R.id.tv_ad_ranking_project_date, item.getStartTimeNew() + " 至 " + item.getPlanTimeNew());
        String dayCount = item.getDayCount();
        // The full text is the count plus 天. The count itself is passed as the text to find, along
        // with the color and 15. For example, a count of 12 gives "12天" with "12" as the match.
        helper.setText(R.id.tv_ad_ranking_project_days, StringUtils.matcherSearchText(Color.parseColor("#E52200"), 15, dayCount + "天", dayCount));
    }
}
