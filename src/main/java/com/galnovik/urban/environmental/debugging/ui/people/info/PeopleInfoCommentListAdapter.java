/*
 * Binds each evaluation entry to a list row showing the reviewer's avatar, star score, name, text,
 * project name and date. The row layout is fixed in the constructor, and convert runs for each row
 * as the list binds it, filling recycled views from that row's item.
 */
package com.galnovik.urban.environmental.debugging.ui.people.info;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PeopleEvaluationBean;
import com.galnovik.urban.environmental.debugging.view.ratingstar.RatingStarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.ts.widget.RoundImageView;

public class PeopleInfoCommentListAdapter extends BaseQuickAdapter<PeopleEvaluationBean.DataBean.DataBeanX, BaseViewHolder> {
    public PeopleInfoCommentListAdapter() {
        super(R.layout.ad_people_info_comment_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleEvaluationBean.DataBean.DataBeanX comment) {
        RoundImageView avatar = helper.getView(R.id.riv_people_info_comment_list_item_head);
        // The avatar image is loaded through GlideUtils into the round image view; the name and
        // the other text fields are set below in one chained call.
        GlideUtils.load(comment.getImg(),avatar);

        RatingStarView score = helper.getView(R.id.rsv_people_info_comment_list_item_score);
        score.setRating(comment.getA1());
        helper.setText(R.id.tv_people_info_comment_list_item_name,comment.getLastUpdHumName())
                .setText(R.id.tv_people_info_comment_list_item_comment,comment.getPJText())
                .setText(R.id.tv_people_info_comment_list_item_prname,comment.getProjectName())
                .setText(R.id.tv_people_info_comment_list_item_date,comment.getLastUpdDate());
    }
}
