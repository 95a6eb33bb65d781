/*
 * Shows a record's attached images as a list of rounded thumbnails loaded by Glide, each with an
 * optional close icon. One public flag controls the close icon on every row, and
 * isShowDel(boolean) changes it and rebinds all rows. A tap on a close icon reports the row's
 * position to the registered IOnimgDel callback and does not change the list itself.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map;

import android.view.View;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.AttendanceRecordFileBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

/**
 * 差旅添加详情中的图片上传的适配器
 */
public class TravelBaseListDetailsAdapter extends BaseQuickAdapter<AttendanceRecordFileBean, BaseViewHolder> {

    /**
     * Public, so it can be set directly, but then rows only change on their next bind;
     * isShowDel(boolean) also refreshes the list.
     */
    public boolean isShowDel = false;

    private IOnimgDel onimgDel;

    public IOnimgDel getOnimgDel() {
        return onimgDel;
    }

    public void setOnimgDel(IOnimgDel onimgDel) {
        this.onimgDel = onimgDel;
    }

    public TravelBaseListDetailsAdapter() {
        super(R.layout.upda_travel_list_details_img_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceRecordFileBean item) {
        SelectableRoundedImageView img_content = helper.getView(R.id.img_content);
        ImageView img_close = helper.getView(R.id.img_close);
        if (isShowDel) {
            img_close.setVisibility(View.VISIBLE);
        } else {
            img_close.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one from the recycled holder, and the
        // position is read when the tap happens so it matches the current layout.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered, tapping the close icon does nothing.
                if (onimgDel != null) {
                    onimgDel.click(helper.getLayoutPosition());
                }
            }
        });
        // The same default image is used as placeholder and error image, so a failed or missing
        // URL looks like a row that is still loading.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getFile_url())
                .apply(((RequestOptions) GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_default_adimage)).error(R.mipmap.ic_default_adimage))
                .into(img_content);
    }

    public void isShowDel(boolean show) {
        isShowDel = show;
        // Rebinds every row so all close icons appear or disappear together.
        notifyDataSetChanged();
    }

    /**
     * Gets the layout position of the row whose close icon was tapped; removing the item is left
     * to the implementer.
     */
    public interface IOnimgDel {
        void click(int pos);
    }
}
