/*
 * Adapter for a supplier's contact list that binds each contact's job, name and phone to a row and
 * gives the row a mark color that cycles through four colors. Each row has edit and delete
 * buttons. Their clicks reach the caller through the OnOptionClickListener set with
 * setOnOptionClickListener, as a type code (TYPE_EDIT or TYPE_DELETE) plus the row position. With
 * no listener set, the buttons do nothing.
 */
package com.galnovik.urban.environmental.protection.ui.person.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ContactBean;

/**
 * name: 供货商联系人列表 adapter
 */
public class AdSupplierContact extends BtAdapter<ContactBean.LinkBean> {
	/**
	 * Action codes passed as the first argument of OnOptionClickListener.onClick so one callback
	 * can tell edit from delete.
	 */
	public static final int TYPE_EDIT = 0x1;
	public static final int TYPE_DELETE = 0x2;
	/**
	 * Mark colors indexed by position modulo the array length, so adding or removing entries
	 * changes the cycle length.
	 */
	private int[] res = {R.color.ac_supplier_contact_item_mark_first, R.color.ac_supplier_contact_item_mark_second, R.color.ac_supplier_contact_item_mark_third, R.color.ac_supplier_contact_item_mark_fourth};
	/**
	 * Optional; stays null until setOnOptionClickListener is called.
	 */
	private OnOptionClickListener onOptionClickListener;

	public AdSupplierContact(Context context) {
		super(context);
	}

	public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
		this.onOptionClickListener = onOptionClickListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.ad_supplier_contact, null);
		}

		View v_mark = ViewHolder.get(convertView, R.id.v_mark);
		TextView tv_position = ViewHolder.get(convertView, R.id.tv_position);
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		TextView tv_phone = ViewHolder.get(convertView, R.id.tv_phone);
		TextView tv_edit = ViewHolder.get(convertView, R.id.tv_edit);
		TextView tv_delete = ViewHolder.get(convertView, R.id.tv_delete);

		VerificationUtil.setViewValue(tv_position, getItem(position).getJob_name());
		VerificationUtil.setViewValue(tv_name, getItem(position).getUsername());
		// Only when both phone and number are non-empty are they joined through the two-argument
		// phone template. If either is empty, both values are passed to setViewValue instead.
		if (!TextUtils.isEmpty(getItem(position).getPhone()) && !TextUtils.isEmpty(getItem(position).getNumber())) {
			tv_phone.setText(String.format(context.getString(R.string.ac_contact_item_phone_value), getItem(position).getPhone(), getItem(position).getNumber()));
		} else {
			VerificationUtil.setViewValue(tv_phone, getItem(position).getPhone(), getItem(position).getNumber());
		}

		// Worked example: position 5 gives 5 % 4 = 1, so the row gets the second color, and
		// positions 0, 4, 8 share the first.
		v_mark.setBackgroundResource(res[position % res.length]);
		// The position is stored as the view tag and read back in the click handler, so the
		// callback reports the row these buttons were last bound to.
		tv_delete.setTag(position);
		tv_edit.setTag(position);
		tv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener the click is ignored.
				if (onOptionClickListener != null) {
					try {
						// The tag is unboxed from an Object; a missing or non-Integer tag would
						// throw, which is caught and only printed, so no callback fires.
						int pos = (int) v.getTag();
						onOptionClickListener.onClick(TYPE_DELETE, pos);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		tv_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onOptionClickListener != null) {
					try {
						int pos = (int) v.getTag();
						onOptionClickListener.onClick(TYPE_EDIT, pos);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		return convertView;
	}

	/**
	 * Callback for row actions; type is TYPE_EDIT or TYPE_DELETE, and position is the adapter
	 * index of the clicked row.
	 */
	public interface OnOptionClickListener {
		void onClick(int type, int position);
	}
}
