/*
 * Lists supplier records as rows with a head image, a user name, a marker icon after the name and
 * a status line, both chosen from the record's type. Type "0" gives the small-v icon and the
 * qualified-supplier text. Any other value, null included, gives the ordinary icon and the text
 * for a supplier awaiting shortlisting. Taps on the head image or the details label go to the
 * onClickType listener with the row position and TYPE_IMG or TYPE_DETAILS.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TraveRecordsbean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

public class TravelRecordsAdapter extends BaseQuickAdapter<TraveRecordsbean, BaseViewHolder> {


    //图片
    public static final int TYPE_IMG = 0;
    //信息
    public static final int TYPE_DETAILS = 1;

    public TravelRecordsAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * May remain null, in which case taps do nothing.
     */
    private onClickType onClickType;

    public void setOnClickType(TravelRecordsAdapter.onClickType onClickType) {
        this.onClickType = onClickType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TraveRecordsbean item) {
        // Both drawables are loaded again on every bind and given bounds at their minimum size.
        // setCompoundDrawables draws with whatever bounds are already set, and a drawable with
        // zero-size bounds would not appear.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_traval_small_v);
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.ic_traval_putong);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        SelectableRoundedImageView img_head = helper.getView(R.id.img_head);
        TextView tv_details = helper.getView(R.id.tv_details);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_contnet = helper.getView(R.id.tv_contnet);
        // Putting the constant first means a null type does not throw and falls through to the
        // else branch.
        if ("0".equals(item.getType())) {
            tv_title.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_title.setCompoundDrawables(null, null, drawable1, null);
        }
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImg())
                .apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default))
                .into(img_head);
        VerificationUtil.setViewValue(tv_title, item.getUsername());
        VerificationUtil.setViewValue(tv_contnet, getContent(item.getType()));
        // getLayoutPosition is read when the tap happens, so the reported position matches the
        // row's current place even after items have shifted.
        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickType) {
                    onClickType.onClick(helper.getLayoutPosition(), TYPE_IMG);
                }
            }
        });
        tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickType) {
                    onClickType.onClick(helper.getLayoutPosition(), TYPE_DETAILS);
                }
            }
        });
    }

    public String getContent(String type) {

        if ("0".equals(type)) {
            return "合格设备供应商";
        }
        return "待入围设备供应商";
    }

    /**
     * type carries TYPE_IMG for a tap on the head image or TYPE_DETAILS for a tap on the details
     * label.
     */
    public interface onClickType {
        void onClick(int position, int type);
    }
}
