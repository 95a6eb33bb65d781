/*
 * Adapter that fills one list row per signed-contract item, showing the project name, then the
 * contract count, project type and project time, each placed into its own formatted string
 * resource. It also alternates the row's mark background by position.
 */
package com.galnovik.urban.environmental.protection.ui.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ContractBean;

/**
 * name: 签收已签合同 adapter
 */
public class AdSignContract extends BtAdapter<ContractBean.DataBean> {

	public AdSignContract(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row layout is inflated only when the list has no recycled view to pass in; otherwise
		// the old row is rebound with this position's data.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.ad_sign_contract, null);
		}

		View v_mark = ViewHolder.get(convertView, R.id.v_mark);
		TextView tv_contract_name = ViewHolder.get(convertView, R.id.tv_contract_name);
		TextView tv_contract_count = ViewHolder.get(convertView, R.id.tv_contract_count);
		TextView tv_contract_type = ViewHolder.get(convertView, R.id.tv_contract_type);
		TextView tv_contract_date = ViewHolder.get(convertView, R.id.tv_contract_date);

		// The name goes through VerificationUtil.setViewValue, while count, type and date are
		// substituted into string templates with String.format.
		VerificationUtil.setViewValue(tv_contract_name, getItem(position).getProject_name());
		tv_contract_count.setText(String.format(context.getString(R.string.ac_sign_contract_item_count), getItem(position).getContract_count()));
		tv_contract_type.setText(String.format(context.getString(R.string.ac_sign_contract_item_type), getItem(position).getProject_type()));
		tv_contract_date.setText(String.format(context.getString(R.string.ac_sign_contract_item_date), getItem(position).getProject_time()));
		// Even positions take the single mark and odd positions the double one, so position 0 gets
		// single and position 3 gets double; adjacent rows always differ.
		if (position % 2 == 0) {
			v_mark.setBackgroundResource(R.drawable.drawable_sign_contract_mark_single);
		} else {
			v_mark.setBackgroundResource(R.drawable.drawable_sign_contract_mark_double);
		}

		return convertView;
	}
}
