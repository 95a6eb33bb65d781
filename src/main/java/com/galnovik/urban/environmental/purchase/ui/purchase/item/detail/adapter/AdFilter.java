/*
 * List adapter for single-choice filter options, where only the row at currSelect is drawn as
 * selected.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;

public class AdFilter extends BtAdapter<String> {
    public AdFilter(Context context) {
        super(context);
    }

    /**
     * -1 means nothing is selected, and getSelect returns -1 until select is called.
     */
    private int currSelect=-1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.ad_item_part_filter_item,null);
        }
        // The item layout's root must itself be a TextView, or this cast throws.
        TextView textView= (TextView) convertView;
        VerificationUtil.setViewValue(textView,getItem(position));
        textView.setSelected(currSelect==position);
        if (currSelect==position){
            textView.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_font));
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.ac_item_info_second_title_filter_unselect_font));
        }
        // Resource id 0 removes the icon, so only the selected row shows the mark. Example: after
        // select(2), row 2 gets the mark and the selected colour, and all other rows are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(0,0,currSelect==position?R.mipmap.ic_select_mark:0,0);
        return convertView;
    }

    public void select(int position){
        // Reselecting the current row returns early and skips the redraw.
        if(this.currSelect==position)return;
        this.currSelect=position;
        notifyDataSetChanged();
    }

    public int getSelect(){
        return currSelect;
    }
}
