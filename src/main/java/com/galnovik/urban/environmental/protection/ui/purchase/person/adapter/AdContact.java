/*
 * Binds one contact per list row: the name, job name and a phone line go into text views, and
 * every row's call icon shares one click listener supplied from outside. Rows are recycled through
 * convertView, and each bind re-tags the call icon with the current position. Data is a separate
 * holder for a name, phone and position, while getView reads ContactBean.LinkBean items instead.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.person.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ContactBean;

public class AdContact extends BtAdapter<ContactBean.LinkBean> {
    /**
     * Shared by every row's call icon; when it is null, getView leaves the icon's tag and listener
     * as they were.
     */
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public AdContact(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflated only when the list passes in no recycled row; otherwise the old row is
            // rebound in place.
            convertView = mInflater.inflate(R.layout.new_ad_contact_item, null);
        }
        TextView tv_position = ViewHolder.get(convertView, R.id.tv_position);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_phone = ViewHolder.get(convertView, R.id.tv_phone);
        ImageView img_call = ViewHolder.get(convertView, R.id.img_call);
        //姓名
        VerificationUtil.setViewValue(tv_name, getItem(position).getUsername());

//        直拨电话号码和总机号码都不为空的时候
        if (!TextUtils.isEmpty(getItem(position).getPhone()) && !TextUtils.isEmpty(getItem(position).getNumber())) {
            // Phone fills the template's first argument and number the second; when either is
            // empty, both go to VerificationUtil.setViewValue instead.
            tv_phone.setText(String.format(context.getString(R.string.ac_contact_item_phone_value), getItem(position).getPhone(), getItem(position).getNumber()));
        } else {
            VerificationUtil.setViewValue(tv_phone, getItem(position).getPhone(), getItem(position).getNumber());
        }
        //职位
        VerificationUtil.setViewValue(tv_position, getItem(position).getJob_name());
        if (null != onClickListener) {
            // The listener reads this tag to learn which row was tapped, and it is reset on each
            // bind because a recycled view may now show another position.
            img_call.setTag(position);
            img_call.setOnClickListener(onClickListener);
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
