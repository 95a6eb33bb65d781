/*
 * Quick adapter that binds each RewardListBean to a row of the layout passed to the constructor.
 * It fills the title, content and reward time through VerificationUtil.setViewValue. That layout
 * must contain tv_title, tv_content and tv_timer so the helper can find each view.
 */
package com.galnovik.urban.environmental.purchase.ui.supplier.item.adapter;

import android.widget.TextView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.RewardListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * des:预警列表
 */
public class AlertListAdapter extends BaseQuickAdapter<RewardListBean,BaseViewHolder> {

    public AlertListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_timer = helper.getView(R.id.tv_timer);
        VerificationUtil.setViewValue(tv_title, item.getTitle());
        VerificationUtil.setViewValue(tv_content, item.getContent());
        VerificationUtil.setViewValue(tv_timer, item.getReward_time());
    }
}
