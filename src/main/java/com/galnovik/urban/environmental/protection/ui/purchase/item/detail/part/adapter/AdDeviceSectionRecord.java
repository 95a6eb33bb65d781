/*
 * Draws one line per record, choosing the sentence by record type and filling it with the user
 * name and a reformatted date, then adds the record's remark and its add time. AdDeviceDetail
 * builds one of these for every section row it binds and loads it with that section's record list.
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

public class AdDeviceSectionRecord extends BtAdapter<ItemHostPartDetail.RecordBean> {

    public AdDeviceSectionRecord(Context context) {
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
        // Type "1" uses the delay text with ytime, and type "2" the finish text with addtime. Any
        // other type, null included, uses the add text with the user name only. A missing user
        // name becomes "".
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
        // The separate date line always shows addtime, even for delay records whose sentence shows
        // ytime.
        VerificationUtil.setViewValue(tv_des_remark, getItem(position).getTexts());
        tv_date.setText(getFormatDate(getItem(position).getAddtime()));
        return convertView;
    }

    /**
     * Empty input gives "", and a value containing "/" passes through as is. A yyyy-MM-dd value is
     * rewritten with slashes, and a null parse result or any exception gives "".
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
