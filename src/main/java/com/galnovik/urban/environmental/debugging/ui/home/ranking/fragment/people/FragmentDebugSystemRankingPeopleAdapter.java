/*
 * Binds each ranked person's row. The first three positions get a medal image in place of a
 * number, and every other position shows its 1-based rank as text. Each row also shows the
 * person's name, department and post, a day count with the number colored, and an avatar loaded
 * through Glide with the context given to the constructor.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.people;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.RankingPeople;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * 人员排行榜Adapter
 */
public class FragmentDebugSystemRankingPeopleAdapter extends BaseQuickAdapter<RankingPeople.DataBean.DataBeanX, BaseViewHolder> {
    /**
     * Kept for the Glide avatar load in convert.
     */
    private Context context;

    public FragmentDebugSystemRankingPeopleAdapter(Context context) {
        super(R.layout.ad_debug_system_ranking_people_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingPeople.DataBean.DataBeanX item) {
        getData();
        // The rank comes from the row's position in the adapter, not from any field of the item,
        // so the order of the list the server returns decides the medals.
        switch (helper.getBindingAdapterPosition()) {
            case 0:
                helper.setVisible(R.id.iv_ad_ranking_people_remark,true);
                helper.setVisible(R.id.tv_ad_ranking_people_remark,false);
                helper.setImageResource(R.id.iv_ad_ranking_people_remark,R.mipmap.icon_ranking_one);
                break;
            case 1:
                helper.setVisible(R.id.iv_ad_ranking_people_remark,true);
                helper.setVisible(R.id.tv_ad_ranking_people_remark,false);
                helper.setImageResource(R.id.iv_ad_ranking_people_remark,R.mipmap.icon_ranking_two);
                break;
            case 2:
                helper.setVisible(R.id.iv_ad_ranking_people_remark,true);
                helper.setVisible(R.id.tv_ad_ranking_people_remark,false);
                helper.setImageResource(R.id.iv_ad_ranking_people_remark,R.mipmap.icon_ranking_three);
                break;
            default:
                helper.setVisible(R.id.iv_ad_ranking_people_remark,false);
                helper.setVisible(R.id.tv_ad_ranking_people_remark,true);
                // Every position after the first three shows position plus one. For example,
                // position 3 shows 4.
                TextUtilsX.setText(helper.getView(R.id.tv_ad_ranking_people_remark), (helper.getBindingAdapterPosition()+1));
                break;
        }

        //人员名字
        helper.setText(R.id.tv_ad_ranking_people_name, item.getRegHumName());
        //人员部门职务
        helper.setText(R.id.tv_ad_ranking_people_atitle, item.getDeptpost());
        //出差天数
        helper.setText(R.id.tv_ad_ranking_people_days, StringUtils.matcherSearchText(Color.parseColor("#E52200"),15,item.getDayCount()+"天", item.getDayCount()));
        //人员头像
        GlideUtils.loadAsBitmap(context, item.getImg(),(ImageView) helper.getView(R.id.riv_ad_ranking_people_head));
    }
}
