/*
 * List adapter for contract items. Each row shows the project name plus the count, type and date
 * filled into format strings, and a side mark whose drawable alternates from row to row. A row is
 * inflated only when the list passes no recycled view; otherwise the recycled one is reused.
 */
package com.galnovik.urban.environmental.purchase.ui.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ContractBean;

public class AdSignContract extends BtAdapter<ContractBean.DataBean> {

    public AdSignContract(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // rootView and view always end up as the same row view, so whichever is returned is the
        // row just filled.
        View rootView=null;
        if (view == null) {
            rootView=mInflater.inflate(R.layout.ad_sign_contract, null);
            view=rootView;
        } else {
            rootView=view;
        }

        View markView= ViewHolder.get(rootView, R.id.v_mark);
        TextView nameTextView= ViewHolder.get(rootView, R.id.tv_contract_name);
        TextView countTextView= ViewHolder.get(rootView, R.id.tv_contract_count);
        TextView typeTextView= ViewHolder.get(rootView, R.id.tv_contract_type);
        TextView dateTextView= ViewHolder.get(rootView, R.id.tv_contract_date);

        // The name goes through VerificationUtil.setViewValue, while the other three fields are
        // formatted from string resources with their raw values.
        VerificationUtil.setViewValue(nameTextView, getItem(position).getProject_name());
        countTextView.setText(String.format(context.getString(R.string.ac_sign_contract_item_count),
                getItem(position).getContract_count()));
        typeTextView.setText(String.format(context.getString(R.string.ac_sign_contract_item_type),
                getItem(position).getProject_type()));
        dateTextView.setText(String.format(context.getString(R.string.ac_sign_contract_item_date),
                getItem(position).getProject_time()));

        // Even positions get the single mark and odd ones the double mark. For example, row 0 is
        // single, row 1 is double and row 2 is single again.
        if (position % 2 == 0) {
            //双数
            markView.setBackgroundResource(R.drawable.drawable_sign_contract_mark_single);
        } else {
            markView.setBackgroundResource(R.drawable.drawable_sign_contract_mark_double);
        }

        return view;
    }
}
