/*
 * Shows a list of equipment images, loading each item's picture with Glide into a rounded image
 * and showing a close icon on every row only while delete mode is on. Calling isShowDel(boolean)
 * stores the flag and redraws every row, so all icons appear or vanish together. A tap on a close
 * icon passes that row's layout position to the registered IOnimgDel callback. The callback does
 * the actual removal, and with no callback set the tap does nothing.
 */
package com.galnovik.urban.environmental.protection.ui.person.updataimg.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.EquipmentImgListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

public class EquipmentlBaseListDetailsAdapter extends BaseQuickAdapter<EquipmentImgListBean,BaseViewHolder>{


    /**
     * Read by convert on each bind; assigning this public field directly does not rebind rows
     * already on screen, unlike isShowDel(boolean), which calls notifyDataSetChanged.
     */
    public boolean isShowDel = false;
    private IOnimgDel onimgDel;

    public EquipmentlBaseListDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public IOnimgDel getOnimgDel() {
        return onimgDel;
    }

    public void setOnimgDel(IOnimgDel onimgDel) {
        this.onimgDel = onimgDel;
    }

    @Override
    protected void convert(final BaseViewHolder helper, EquipmentImgListBean item) {
        SelectableRoundedImageView img_content = helper.getView(R.id.img_content);
        ImageView img_close = helper.getView(R.id.img_close);
        // Both branches set visibility because recycled row views keep whatever state their
        // previous item left.
        if (isShowDel){
            img_close.setVisibility(View.VISIBLE);
        }else{
            img_close.setVisibility(View.GONE);
        }
        // The position is read when the click happens, not when the row is bound, so it stays
        // correct after rows above it are added or removed.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onimgDel != null){
                    onimgDel.click(helper.getLayoutPosition());
                }
            }
        });

        // Placeholder and error use the same image, so a picture that is still loading looks the
        // same as one that failed.
        Glide.with(mContext).asBitmap().load(item.getPicture())
                .apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_default_adimage)
                        .error(R.mipmap.ic_default_adimage)).into(img_content);
    }

    public void isShowDel(boolean isShowDel){
        this.isShowDel = isShowDel;
        notifyDataSetChanged();
    }

    /**
     * Receives the adapter layout position of the tapped row; the implementer decides what removal
     * means.
     */
    public interface IOnimgDel{
        public void click(int pos);
    }
}
