/*
 * Single-choice list of strings: currSelect holds the chosen row, and getView highlights it with
 * selected state, a colour and a trailing check mark.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;

public class AdFilter extends BtAdapter<String> {

    /**
     * -1 means nothing is chosen, and getSelect returns it until select is called.
     */
    private int currSelect = -1;

    public AdFilter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ad_item_part_filter_item, null);
        }

        TextView textView = (TextView) convertView;
        VerificationUtil.setViewValue(textView, getItem(position));

        textView.setSelected(currSelect == position);
        if (currSelect == position) {
            textView.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_font));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_unselect_font));
        }
        // Resource id 0 clears the right-hand drawable on unselected rows, including recycled
        // ones.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, currSelect == position ? R.mipmap.ic_select_mark : 0, 0);

        return convertView;
    }

    public void select(int position) {
        // Redraws only when the choice changes; selecting the current row again does nothing.
        if (currSelect != position) {
            currSelect = position;
            notifyDataSetChanged();
        }
    }

    public int getSelect() {
        return currSelect;
    }
}
