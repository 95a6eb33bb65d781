/*
 * Single-choice string list adapter with the same behavior as TravalBusinessPop. getView styles
 * each row from currSelect, select moves the highlight and redraws the list, and getSelect reports
 * the chosen position, or -1 when none is chosen.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;

public class TravalLeavePop extends BtAdapter<String> {

    /**
     * Starts at -1, so no row is highlighted until select is called.
     */
    private int currSelect = -1;
    public TravalLeavePop(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ad_item_part_filter_item, null);
        }
        // The cast requires the inflated row layout to be a single TextView at its root.
        TextView mTv = (TextView) convertView;
        VerificationUtil.setViewValue(mTv, getItem(position));
        // Every styling property is applied in both branches so that recycled row views lose any
        // earlier selection.
        mTv.setSelected(currSelect == position);
        if (currSelect == position) {
            mTv.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_font));
        } else {
            mTv.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_unselect_font));
        }

        mTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, currSelect==position?R.mipmap.ic_select_mark:0, 0);

        return convertView;

    }

    /**
     * Skips notifyDataSetChanged when the position is unchanged; -1 clears the selection.
     */
    public void select(int position) {
        if (this.currSelect != position) {
            this.currSelect = position;
            notifyDataSetChanged();
        }
    }

    public int getSelect() {
        return currSelect;
    }
}
