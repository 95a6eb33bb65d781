/*
 * Shows each attachment in an AttendanceRecordFileBean list as a rounded image, loaded by Glide
 * from its file URL.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.AttendanceRecordFileBean;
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
        // Glide decodes the file as a bitmap with the shared default options. The default ad image
        // covers both the loading phase and a failed or missing URL, and loading into the view
        // replaces any request left over from a recycled row.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getFile_url())
                .apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_default_adimage).error(R.mipmap.ic_default_adimage))
                .into(img_content);
    }


}
