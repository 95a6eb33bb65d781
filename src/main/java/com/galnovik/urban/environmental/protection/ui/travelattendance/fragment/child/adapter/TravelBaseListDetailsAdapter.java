/*
 * Shows one image per AttendanceRecordFileBean, loaded with Glide from its file_url, with a close
 * icon whose visibility follows isShowDel and whose taps report the row position through
 * IOnimgDel.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.AttendanceRecordFileBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

public class TravelBaseListDetailsAdapter extends BaseQuickAdapter<AttendanceRecordFileBean, BaseViewHolder> {
    public boolean isShowDel = false;

    public TravelBaseListDetailsAdapter(int resId) {
        super(resId);
    }

    private IOnimgDel onimgDel;

    public IOnimgDel getOnimgDel() {
        return onimgDel;
    }

    public void setOnimgDel(IOnimgDel onimgDel) {
        this.onimgDel = onimgDel;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AttendanceRecordFileBean item) {

        SelectableRoundedImageView img_content = helper.getView(R.id.img_content);
        ImageView img_close = helper.getView(R.id.img_close);

        if (isShowDel) {
            img_close.setVisibility(View.VISIBLE);
        }else {
            img_close.setVisibility(View.GONE);
        }
        // The position is read at tap time with getLayoutPosition, so it stays correct after rows
        // shift; with no listener set, a tap does nothing.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onimgDel != null) {
                    onimgDel.click(helper.getLayoutPosition());
                }
            }
        });

        // The same default image is shown while loading and when loading fails.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getFile_url())
                .apply(GlideUtils.getDefaultOptions()
                        .placeholder(R.mipmap.ic_default_adimage)
                        .error(R.mipmap.ic_default_adimage))
                .into(img_content);
    }

    /**
     * Rebinds every row so all close icons appear or disappear together.
     */
    public void isShowDel(boolean isShowDel) {
        this.isShowDel = isShowDel;
        notifyDataSetChanged();
    }

    /**
     * Receives the layout position of the row whose close icon was tapped.
     */
    public interface IOnimgDel {
        void click(int pos);
    }
}
