/*
 * Binds each list item to a row built from the layout id given to the constructor, putting the
 * item's unit name in the title view and loading its image address into the head view as a
 * circular image through GlideUtils.loadCircle.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords.adapter;

import android.widget.ImageView;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.protection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DebugSystemTravelRecordAdapter extends BaseQuickAdapter<DebugSystemTravelRecordBean.DataBean, BaseViewHolder> {

    public DebugSystemTravelRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugSystemTravelRecordBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getDebugUnitName());
        ImageView imageView = helper.getView(R.id.img_head);
        GlideUtils.loadCircle(mContext, item.getDebugUnitImg(), imageView);
    }

}
