/*
 * Renders each contact link entry as a list row showing job name, username and phone, and hands
 * the row's position to a caller-supplied listener on the call icon. A caller registers that one
 * listener with setOnClickListener and reads the tapped row back from the icon's tag. The nested
 * Data class holds name, phone and position strings, but getView does not use it.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.person.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ContactBean;

public class AdContact extends BtAdapter<ContactBean.LinkBean> {

	/**
	 * One listener shared by every row's call icon; rows rendered before it is set get no listener
	 * attached.
	 */
	private View.OnClickListener onClickListener;

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public AdContact(Context context){
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A non-null convertView is a recycled row and is reused as is; only a null one inflates a
		// fresh layout.
		if(convertView == null)
			convertView = mInflater.inflate(R.layout.new_ad_contact_item, null);
		TextView tv_position = ViewHolder.get(convertView, R.id.tv_position);
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		TextView tv_phone = ViewHolder.get(convertView, R.id.tv_phone);
		ImageView mImgCall = ViewHolder.get(convertView, R.id.img_call);
		VerificationUtil.setViewValue(tv_name,getItem(position).getUsername());
		// With both phone and number non-empty they are merged by the format string, phone first
		// and number second; if either is empty, both go to VerificationUtil instead.
		if(!TextUtils.isEmpty(getItem(position).getPhone()) && !TextUtils.isEmpty(getItem(position).getNumber())){
			tv_phone.setText(String.format(context.getString(R.string.ac_contact_item_phone_value),getItem(position).getPhone(),getItem(position).getNumber()));
		}else{
			VerificationUtil.setViewValue(tv_phone,getItem(position).getPhone(),getItem(position).getNumber());
		}
		VerificationUtil.setViewValue(tv_position,getItem(position).getJob_name());
		if (onClickListener != null) {
			// The tag carries the row index so the shared listener can tell which icon was tapped,
			// e.g. tag 3 for the fourth row.
			mImgCall.setTag(position);
			mImgCall.setOnClickListener(onClickListener);
		}
		return convertView;
	}
	public static class Data {
		private String name;
		private String phone;
		private String position;
		public Data(String name, String phone, String position) {
			this.name = name;
			this.phone = phone;
			this.position = position;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getPosition() {
			return position;
		}

		public void setPosition(String position) {
			this.position = position;
		}
	}
}
