/*
 * Single-choice list of notification types for a filter popup. Its first row always reads "全部"
 * instead of item 0's name, so the data list needs a placeholder at index 0. currSelect holds the
 * chosen row, or -1 for none; select stores a new value and calls notifyDataSetChanged so every
 * row redraws its highlight.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemNotificationTypeBean;

public class AdNotificationFilterPop extends BtAdapter<ItemNotificationTypeBean> {

    /**
     * -1 matches no row, so nothing is highlighted until select is called, and getSelect returns
     * -1 until then.
     */
    private int currSelect = -1;

    public AdNotificationFilterPop(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) convertView = mInflater.inflate(R.layout.ad_item_part_filter_item, null);

        TextView textView = (TextView) convertView;
        if (position == 0) {
            VerificationUtil.setViewValue(textView, "全部");
        } else {
            VerificationUtil.setViewValue(textView, getItem(position).getName());
        }
        textView.setSelected(currSelect == position);
        if (currSelect == position) {
            textView.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_font));
        } else
            textView.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_unselect_font));
        // Passing 0 for the right drawable clears the check mark, which matters on recycled rows.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, currSelect == position ? R.mipmap.ic_select_mark : 0, 0);

        return convertView;
    }

    public void select(int position) {
        if (currSelect != position) {
            currSelect = position;
            notifyDataSetChanged();
        }
    }

    public int getSelect() {
        return currSelect;
    }
}
