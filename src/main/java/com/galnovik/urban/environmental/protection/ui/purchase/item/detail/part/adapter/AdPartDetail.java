/*
 * Renders a record row exactly as AdDeviceSectionRecord does, with the same layout, the same three
 * type-dependent sentences and the same date rules. Wording or date changes made in one of the two
 * are not picked up by the other.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemHostPartDetail;

import java.util.Date;

public class AdPartDetail extends BtAdapter<ItemHostPartDetail.RecordBean> {
    public AdPartDetail(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.ad_item_host_part_detail, null);
        }
        TextView tv_des = ViewHolder.get(convertView, R.id.tv_des);
        TextView tv_date = ViewHolder.get(convertView, R.id.tv_date);
        TextView tv_des_remark = ViewHolder.get(convertView, R.id.tv_des_remark);
        // Type "1" formats the delay text with the user name and ytime, and type "2" the finish
        // text with addtime. Every other type, null included, uses the add text with the name
        // alone, and a missing name becomes "".
        if ("1".equals(getItem(position).getType())) {
            tv_des.setText(String.format(context.getResources().getString(R.string.ac_item_host_part_item_record_delay),
                    VerificationUtil.verifyDefault(getItem(position).getUsername(), ""),
                    getFormatDate(getItem(position).getYtime())));
        } else if ("2".equals(getItem(position).getType())) {
            tv_des.setText(String.format(context.getResources().getString(R.string.ac_item_host_part_item_record_finish),
                    VerificationUtil.verifyDefault(getItem(position).getUsername(), ""),
                    getFormatDate(getItem(position).getAddtime())));
        } else {
            tv_des.setText(String.format(context.getResources().getString(R.string.ac_item_host_part_item_record_add),
                    VerificationUtil.verifyDefault(getItem(position).getUsername(), "")));
        }
        // The remark comes from texts. The date line uses addtime whatever the record type.
        VerificationUtil.setViewValue(tv_des_remark, getItem(position).getTexts());
        tv_date.setText(getFormatDate(getItem(position).getAddtime()));
        return convertView;
    }

    /**
     * Returns "" for null or empty input and passes through a value already holding "/". It turns
     * yyyy-MM-dd into yyyy/MM/dd, and any failed or null parse gives "".
     */
    private String getFormatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            if (date.contains("/")) {
                return date;
            }
            Date date1 = DateUtils.StrToDate(date, "yyyy-MM-dd");
            return null == date1 ? "" : DateUtils.DateToStr(date1, "yyyy/MM/dd");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
