/*
 * Backs a single-choice popup list of strings with the same code as TravalBusinessPop. getView
 * renders each entry in a reused TextView, and the entry at currSelect gets the selected state,
 * highlight color and check icon. select changes the marked index, where -1 means none, and
 * redraws the list.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;

public class TravalLeavePop  extends BtAdapter<String> {

    private int currSelect = -1;

    public TravalLeavePop(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // The layout root must be a TextView for the cast below. A null parent means the
            // root's XML layout params are not applied.
            convertView = mInflater.inflate(R.layout.pad_item_part_filter_item, null);
        }
        TextView text = (TextView) convertView;
        VerificationUtil.setViewValue(text, getItem(position));

        text.setSelected(currSelect == position);

        if (currSelect == position) {
            text.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_font));
        } else {
            text.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_unselect_font));
        }
        // The right drawable is always set, either the mark or 0, so recycled rows drop an old
        // mark.
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, currSelect == position
                ? R.mipmap.ic_select_mark : 0, 0);
        return convertView;
    }

    public void select(int currSelect) {
        // An unchanged index skips notifyDataSetChanged. Out-of-range indexes are stored as given
        // and mark no row.
        if (this.currSelect == currSelect) {
            return;
        }
        this.currSelect = currSelect;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return currSelect;
    }
}
