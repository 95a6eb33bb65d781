/*
 * Fills each row with the image at the item's file URL, loaded as a bitmap into a rounded image
 * view.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords.adapter;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.AttendanceRecordFileBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

public class TravelListDetailsAdapter extends BaseQuickAdapter<AttendanceRecordFileBean, BaseViewHolder> {
    public TravelListDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceRecordFileBean item) {
        SelectableRoundedImageView img_content = helper.getView(R.id.img_content);
        // The default image is shown both while the load runs and after a failed load.
        Glide.with(mContext).asBitmap().load(item.getFile_url())
                .apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_default_adimage).error(R.mipmap.ic_default_adimage)).into(img_content);

    }
}
