/*
 * Binds overseas trip destinations as single-choice rows, each showing the bean's country name and
 * a check-mark image. setCheckPos stores the chosen layout position and rebinds every row so only
 * that row shows the mark. getCheckPos then returns the chosen country name, or null.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.OverseasBusinessTripBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 海外出差的adapter
 */
public class OverseasBusinessTripAdapter extends BaseQuickAdapter<OverseasBusinessTripBean, BaseViewHolder> {

    /**
     * Layout position of the chosen row, or -1 for none; while it is -1, convert leaves the check
     * mark's visibility unchanged.
     */
    private int mPosCheck = -1;

    public OverseasBusinessTripAdapter() {
        super(R.layout.project_name_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverseasBusinessTripBean item) {
        helper.setText(R.id.tv_title, item.getCountries_name());
        ImageView itemView = helper.getView(R.id.img_right_gou);
        if (mPosCheck != -1) {
            if (helper.getLayoutPosition() == mPosCheck) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置选中位置
     */
    public void setCheckPos(int checkPos) {
        mPosCheck = checkPos;
        notifyDataSetChanged();
    }

    /**
     * 获取选中项的国家名称
     */
    public String getCheckPos() {
        if (mPosCheck == -1) {
            return null;
        } else {
            // The stored position indexes the data directly, so it must still lie inside the
            // current list.
            return getItem(mPosCheck).getCountries_name();
        }
    }

}
