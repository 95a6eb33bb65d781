/*
 * Backs a single-choice list of strings. currSelect holds the chosen row. getView gives that row
 * selected state, highlight text color and a trailing check mark, and gives every other row the
 * plain style. select stores a new index and refreshes all rows.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;

public class TravalLeavePop extends BtAdapter<String> {

    /**
     * Starts at -1 so no row looks selected until select is called.
     */
    private int currSelect = -1;

    public TravalLeavePop(Context context){
        super(context);
    }

    /**
     * Each call resets color, selection and drawable, so recycled rows never keep an earlier
     * highlight. The inflated layout's root must be a TextView because of the cast.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.ad_item_part_filter_item, null);
        }
        TextView tv = (TextView) convertView;
        VerificationUtil.setViewValue(tv, this.getItem(position));
        tv.setSelected(currSelect == position);
        if(currSelect == position){
            tv.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_font));
        }else{
            tv.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_unselect_font));
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(0,0,currSelect == position ? R.mipmap.ic_select_mark : 0,0);

        return convertView;
    }
    /**
     * A repeated position is ignored, avoiding a needless notifyDataSetChanged.
     */
    public void select(int position){
        if(currSelect == position){
            return;
        }

        currSelect = position;
        notifyDataSetChanged();

    }

    public int getSelect(){
        return currSelect;
    }
}
