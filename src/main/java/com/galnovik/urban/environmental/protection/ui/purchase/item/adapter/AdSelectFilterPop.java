/*
 * Single-choice list of item types for a filter popup, with each row showing getType_name.
 * currSelect keeps the chosen position, or -1 for none, and getView gives that row the selected
 * state, the focus colour and a check mark on the right.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemTypeBean;

public class AdSelectFilterPop extends BtAdapter<ItemTypeBean> {

    private int currSelect = -1;

    public AdSelectFilterPop(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) convertView = mInflater.inflate(R.layout.ad_item_part_filter_item, null);

        TextView textView = (TextView) convertView;
        VerificationUtil.setViewValue(textView, getItem(position).getType_name());
        // The selected state, colour and mark are set in both cases because a recycled row may
        // have been the selected one.
        textView.setSelected(currSelect == position);
        if (currSelect == position) {
            textView.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_font));
        } else
            textView.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_unselect_font));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, currSelect == position ? R.mipmap.ic_select_mark : 0, 0);

        return convertView;
    }

    public void select(int position) {
        // Selecting the current position again skips the refresh; a change redraws all rows so the
        // old choice loses its mark.
        if (currSelect != position) {
            currSelect = position;
            notifyDataSetChanged();
        }
    }

    public int getSelect() {
        return currSelect;
    }
}
