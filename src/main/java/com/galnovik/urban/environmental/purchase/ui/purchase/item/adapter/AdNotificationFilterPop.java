/*
 * Lists notification types in a filter popup, with row 0 always labelled as the all-types choice,
 * and marks one row as chosen. select stores the chosen position and refreshes the list. getView
 * then compares each row with that position to set its selected state, text colour and trailing
 * check mark.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemNotificationTypeBean;

@SuppressWarnings("unused")
public class AdNotificationFilterPop extends BtAdapter<ItemNotificationTypeBean> {

    public AdNotificationFilterPop(Context context) {
        super(context);
    }

    /**
     * -1 means no row is chosen, so no row shows the mark.
     */
    private int currSelect = -1;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.ad_item_part_filter_item, null);
        }
        TextView tv = (TextView) view;
        // Row 0 ignores its item, so the type stored at index 0 is never shown by name.
        if (i == 0) {
            VerificationUtil.setViewValue(tv, "全部");
        } else {
            VerificationUtil.setViewValue(tv, getItem(i).getName());
        }
        tv.setSelected(currSelect == i);
        // The colour, selected state and drawable are each set in both branches, so a recycled row
        // loses any earlier selection.
        if (currSelect == i) {
            tv.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_font));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_unselect_font));
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, currSelect == i ? R.mipmap.ic_select_mark : 0, 0);
        return view;
    }

    public void select(int index) {
        // Selecting the current row again returns early and skips the list refresh.
        if (currSelect == index) {
            return;
        }
        currSelect = index;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return currSelect;
    }
}
