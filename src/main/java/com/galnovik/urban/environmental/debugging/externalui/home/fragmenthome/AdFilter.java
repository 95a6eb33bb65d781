/*
 * List adapter of strings that draws each row as one TextView and tracks a single selected
 * position. The selected row gets the selected state, a different text colour and a trailing check
 * icon. select changes the position and redraws the list, and getSelect reads it; -1 means no row
 * is selected.
 */
package com.galnovik.urban.environmental.debugging.externalui.home.fragmenthome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;

public class AdFilter extends BtAdapter<String> {

    private int currSelect = -1;

    public AdFilter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, because the view is cast to one below.
        // Recycled views are reused without inflating again.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.ad_item_part_filter_item, null);

        TextView tvfilterItem = (TextView) convertView;
        VerificationUtil.setViewValue(tvfilterItem, getItem(position));
        tvfilterItem.setSelected(currSelect == position);
        if (currSelect == position) {
            tvfilterItem.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_font));
        } else {
            tvfilterItem.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_unselect_font));
        }
        // Resource 0 clears the end drawable, so a recycled row that showed the mark loses it when
        // it is not selected.
        tvfilterItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, currSelect == position ? R.mipmap.ic_select_mark : 0, 0);
        return convertView;
    }

    public void select(int position) {
        // Selecting the current position again skips the redraw.
        if (currSelect == position) {
            return;
        }
        currSelect = position;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return currSelect;
    }
}
