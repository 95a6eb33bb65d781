/*
 * Binds each debug-unit entry of a DebugSystemTravelRecordBean list to one row, showing the unit
 * name as the title and the unit image as a circular head picture.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter;

import android.widget.ImageView;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 调试系统出差记录
 */
public class DebugSystemTravelRecordAdapter extends BaseQuickAdapter<DebugSystemTravelRecordBean.DataBean, BaseViewHolder> {
    /**
     * The layout passed in must contain tv_title and img_head views, because convert looks both up
     * for every row.
     */
    public DebugSystemTravelRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugSystemTravelRecordBean.DataBean item) {

        helper.setText(R.id.tv_title, item.getDebugUnitName());
        ImageView imgHead = helper.getView(R.id.img_head);
        GlideUtils.loadCircle(mContext, item.getDebugUnitImg(), imgHead);


    }
}
