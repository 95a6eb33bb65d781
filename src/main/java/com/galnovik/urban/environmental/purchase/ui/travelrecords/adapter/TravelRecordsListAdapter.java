/*
 * Lists detail entries by title, with an image marker and a file marker that each show only when
 * the entry's is_img or is_file flag equals 1.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter;

import android.widget.TextView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TableVacationDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TravelRecordsListAdapter extends BaseQuickAdapter<TableVacationDetailsBean.DataBean, BaseViewHolder> {
    public TravelRecordsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableVacationDetailsBean.DataBean item) {
        // setGone with true makes the view visible and with false removes it from the layout, so
        // any flag value other than 1, such as 0 or 2, hides the marker.
        if (item.getIs_img() == 1) {
            helper.setGone(R.id.img, true);
        } else {
            helper.setGone(R.id.img, false);
        }
        if (item.getIs_file() == 1) {
            helper.setGone(R.id.img_file, true);
        } else {
            helper.setGone(R.id.img_file, false);
        }
        VerificationUtil.setViewValue((TextView) helper.getView(R.id.tv_content), item.getTitle());
    }
}
