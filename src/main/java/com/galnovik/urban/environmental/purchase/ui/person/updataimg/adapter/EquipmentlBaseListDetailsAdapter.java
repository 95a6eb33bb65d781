/*
 * Binds image items to list cells that load each item's picture into a rounded image and show an
 * optional close icon. A single flag controls that icon for every cell. A close tap reports the
 * cell's position to the registered IOnimgDel callback.
 */
package com.galnovik.urban.environmental.purchase.ui.person.updataimg.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.EquipmentImgListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

public class EquipmentlBaseListDetailsAdapter extends BaseQuickAdapter<EquipmentImgListBean, BaseViewHolder> {

    /**
     * Read by convert on each bind. Assigning it directly does not rebind visible cells, but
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

    public EquipmentlBaseListDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, EquipmentImgListBean item) {
        SelectableRoundedImageView imgContent = helper.getView(R.id.img_content);

        ImageView imgClose = helper.getView(R.id.img_close);

        if (isShowDel) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }

        // Reattached on every bind. It reads the layout position when clicked, so it reports the
        // row's position at tap time. Nothing is sent when no callback is set.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onimgDel != null) {
                    onimgDel.click(helper.getLayoutPosition());
                }
            }
        });
        // The same default image is the placeholder while loading and the fallback when the load
        // fails.
        Glide.with(mContext).asBitmap().load(item.getPicture())
                .apply(((RequestOptions) GlideUtils.getDefaultOptions()
                        .placeholder(R.mipmap.ic_default_adimage))
                        .error(R.mipmap.ic_default_adimage))
                .into(imgContent);
    }

    /**
     * Sets the flag and rebinds every cell so all close icons appear or disappear together.
     */
    public void isShowDel(boolean isShowDel) {
        this.isShowDel = isShowDel;
        notifyDataSetChanged();
    }

    public interface IOnimgDel {
        void click(int id);
    }
}
