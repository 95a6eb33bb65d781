/*
 * Shows attachment images for a record, loading each file's URL with Glide, with an optional close
 * icon on every item. isShowDel(boolean) switches that icon for all rows and rebinds them. A tap
 * on the icon reports the row position to the IOnimgDel callback registered with setOnimgDel.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.AttendanceRecordFileBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

public class TravelBaseListDetailsAdapter extends BaseQuickAdapter<AttendanceRecordFileBean, BaseViewHolder> {

    /**
     * Read on every bind. Change it through isShowDel(boolean) so the rows are redrawn.
     */
    public boolean isShowDel = false;
    private IOnimgDel onimgDel;

    public IOnimgDel getOnimgDel() {
        return onimgDel;
    }

    public void setOnimgDel(IOnimgDel onimgDel) {
        this.onimgDel = onimgDel;
    }

    public TravelBaseListDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceRecordFileBean item) {
        SelectableRoundedImageView imgContent = helper.getView(R.id.img_content);
        ImageView imgClose = helper.getView(R.id.img_close);
        if (isShowDel) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
        // helper.getLayoutPosition() is read at tap time, so the index follows the row's current
        // place. With no callback set, the tap does nothing.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onimgDel != null) {
                    onimgDel.click(helper.getLayoutPosition());
                }
            }
        });
        // Loaded as a bitmap with the shared default options. ic_default_adimage shows while
        // loading and when loading fails.
        Glide.with(mContext).asBitmap().load(item.getFile_url()).apply(GlideUtils.getDefaultOptions()
                .placeholder(R.mipmap.ic_default_adimage)
                .error(R.mipmap.ic_default_adimage)).into(imgContent);
    }

    public interface IOnimgDel {
        void click(int position);
    }

    public void isShowDel(boolean isShowDel) {
        this.isShowDel = isShowDel;
        // notifyDataSetChanged rebinds every row, so each close icon picks up the new flag.
        notifyDataSetChanged();
    }
}
