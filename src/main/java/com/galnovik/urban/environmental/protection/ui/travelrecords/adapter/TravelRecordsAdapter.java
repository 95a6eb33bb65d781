/*
 * Binds each travel record row: a supplier image, the user name as title with a trailing icon
 * chosen by the record type, and a caption taken from the same type. Taps on the image and on the
 * details view go to the onClickType callback with the row position and a code of 0 or 1, which
 * match TYPE_IMG and TYPE_DETAILS.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TraveRecordsbean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

public class TravelRecordsAdapter  extends BaseQuickAdapter<TraveRecordsbean, BaseViewHolder> {
    /**
     * Codes passed to onClickType.onClick: TYPE_IMG for a tap on the head image, TYPE_DETAILS for
     * a tap on the details view.
     */
    public static final int TYPE_IMG = 0;
    public static final int TYPE_DETAILS = 1;
    private TravelRecordsAdapter.onClickType onClickType;



    public void setOnClickType(TravelRecordsAdapter.onClickType onClickType) {
        this.onClickType = onClickType;
    }

    public TravelRecordsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraveRecordsbean item) {
        // Both icons are loaded on every bind, one for type "0" and one for any other type.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_traval_small_v);
        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.ic_traval_putong);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        // setCompoundDrawables draws with the bounds set here, so each drawable needs its own
        // bounds, or the icon has zero size.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2
                .getMinimumHeight());
        SelectableRoundedImageView img_head = helper.getView(R.id.img_head);
        TextView tv_details = helper.getView(R.id.tv_details);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_contnet = helper.getView(R.id.tv_contnet);
        // Only the exact string "0" picks the small V icon. Null or any other type gets the plain
        // one, and getContent splits the caption the same way.
        if ("0".equals(item.getType())) {
            tv_title.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_title.setCompoundDrawables(null, null, drawable2, null);
        }
        Glide.with(mContext).asBitmap().load(item.getImg())
                .apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default)
                        .error(R.mipmap.ic_supplier_default)).into(img_head);
        VerificationUtil.setViewValue(tv_title, item.getUsername());
        VerificationUtil.setViewValue(tv_contnet,getContent(item.getType()));

        // getLayoutPosition is read when the tap happens, so the reported position matches the
        // row's place at that moment even if rows have moved since binding.
        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickType != null) {
                    onClickType.onClick(helper.getLayoutPosition(), 0);
                }
            }
        });
        tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickType != null) {
                    onClickType.onClick(helper.getLayoutPosition(), 1);
                }
            }
        });
    }

    /**
     * Type "0" gives the qualified equipment supplier caption, and any other value, null included,
     * gives the caption for a supplier waiting to be shortlisted.
     */
    public String  getContent(String type) {
        return "0".equals(type) ? "合格设备供应商" : "待入围设备供应商";
    }

    /**
     * The host screen gets the row position and a type code, 0 for the image and 1 for details.
     */
    public interface onClickType {
        void onClick(int pos, int type);
    }
}
