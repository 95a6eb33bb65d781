/*
 * Binds each detail row to its title and sets the state of two marker icons from the item's is_img
 * and is_file flags.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords.adapter;

import android.widget.TextView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TableVacationDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TravelRecordsListAdapter extends BaseQuickAdapter<TableVacationDetailsBean.DataBean, BaseViewHolder> {
    public TravelRecordsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableVacationDetailsBean.DataBean item) {
        // A flag of exactly 1 passes true to setGone and any other value passes false, so is_img
        // values 1 and 0 put the image icon in opposite states. is_file drives img_file the same
        // way.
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
        TextView tv_content = helper.getView(R.id.tv_content);
        VerificationUtil.setViewValue(tv_content,item.getTitle());

    }
}
