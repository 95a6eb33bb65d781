/*
 * Binds a section's progress records as rows for the nested list in AdDeviceDetail. Each record's
 * type picks a description template: "1" shows the user and the new expected time from ytime, "2"
 * shows the user and the finish time from addtime, and any other type shows only the user. The
 * remark comes from texts, and the date line always shows addtime. Dates are turned from
 * yyyy-MM-dd into yyyy/MM/dd by getFormatDate.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemHostPartDetail;

import java.util.Date;

public class AdDeviceSectionRecord extends BtAdapter<ItemHostPartDetail.RecordBean> {

    public AdDeviceSectionRecord(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse their inflated layout; every field is rewritten below, so no stale
        // text stays.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ad_item_host_part_detail, null);
        }
        TextView tv_des = ViewHolder.get(convertView, R.id.tv_des);
        TextView tv_date = ViewHolder.get(convertView, R.id.tv_date);
        TextView tv_des_remark = ViewHolder.get(convertView, R.id.tv_des_remark);
        // Type "1" formats ytime, not addtime, into the delay template; a null username becomes
        // "".
        if ("1".equals(getItem(position).getType())) {//修改预计时间
            tv_des.setText(String.format(context.getResources().getString(R.string.ac_item_host_part_item_record_delay),
                    VerificationUtil.verifyDefault(getItem(position).getUsername(), ""), getFormatDate(getItem(position).getYtime())));
        } else if ("2".equals(getItem(position).getType())) {//完结
            tv_des.setText(String.format(context.getResources().getString(R.string.ac_item_host_part_item_record_finish),
                    VerificationUtil.verifyDefault(getItem(position).getUsername(), ""), getFormatDate(getItem(position).getAddtime())));
        } else {//默认
            // The default template gets only the username, so it must not expect a date argument.
            tv_des.setText(String.format(context.getResources().getString(R.string.ac_item_host_part_item_record_add),
                    VerificationUtil.verifyDefault(getItem(position).getUsername(), "")));
        }
        VerificationUtil.setViewValue(tv_des_remark, getItem(position).getTexts());
        // The date column uses addtime for every type, including type "1", whose description shows
        // ytime.
        tv_date.setText(getFormatDate(getItem(position).getAddtime()));
        return convertView;
    }

    /**
     * Strings with "/" pass through unchanged; yyyy-MM-dd becomes yyyy/MM/dd; empty input, a
     * failed parse or an exception yields "".
     */
    private String getFormatDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            if (time.contains("/")) {
                return time;
            }
            Date date = DateUtils.StrToDate(time, "yyyy-MM-dd");
            if (date == null) {
                return "";
            }
            return DateUtils.DateToStr(date, "yyyy/MM/dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
