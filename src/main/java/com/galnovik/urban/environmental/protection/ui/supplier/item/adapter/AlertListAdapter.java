/*
 * Binds each RewardListBean to the caller-supplied row layout, copying its title, content and
 * reward time into three text views through VerificationUtil.setViewValue.
 */
package com.galnovik.urban.environmental.protection.ui.supplier.item.adapter;

import android.widget.TextView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.RewardListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The layout passed to the constructor must contain tv_title, tv_content and tv_timer, because
 * convert looks up all three ids on every row.
 */
public class AlertListAdapter extends BaseQuickAdapter<RewardListBean,BaseViewHolder> {
    public AlertListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardListBean item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        TextView tv_timer = (TextView) helper.getView(R.id.tv_timer);

        VerificationUtil.setViewValue(tv_title,item.getTitle());
        VerificationUtil.setViewValue(tv_content,item.getContent());
        VerificationUtil.setViewValue(tv_timer,item.getReward_time());
    }
}
