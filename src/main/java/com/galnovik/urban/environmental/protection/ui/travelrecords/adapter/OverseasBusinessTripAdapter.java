/*
 * Lists country names for a single choice: setCheckPos stores the chosen row and redraws the list
 * so only that row shows its check mark, and getCheckPos returns that country's name.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.OverseasBusinessTripBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OverseasBusinessTripAdapter extends BaseQuickAdapter<OverseasBusinessTripBean, BaseViewHolder> {
    /**
     * -1 means no row is chosen. While it holds, convert leaves each check mark as the layout or a
     * recycled row left it.
     */
    private int mPosCheck = -1;

    public OverseasBusinessTripAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverseasBusinessTripBean item) {
        helper.setText(R.id.tv_title, item.getCountries_name());
        ImageView img_right_gou = helper.getView(R.id.img_right_gou);
        if (mPosCheck != -1) {
            if (helper.getLayoutPosition() == (mPosCheck)) {
                img_right_gou.setVisibility(View.VISIBLE);
            } else {
                img_right_gou.setVisibility(View.GONE);
            }
        }

    }

    public void setCheckPos(int pos) {
        this.mPosCheck = pos;
        notifyDataSetChanged();
    }

    public String getCheckPos() {
        if (mPosCheck == -1) {
            return null;
        }
        // The stored index is used as it is, so it must still be valid for the current data.
        return getItem(mPosCheck).getCountries_name();
    }

}
