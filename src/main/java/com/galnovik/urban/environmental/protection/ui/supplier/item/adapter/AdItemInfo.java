/*
 * Binds SupplierItemBean rows to a ListView. Each row shows a title, an equipment line and an
 * arrival date, plus a background and status label chosen from the bean's status strings. getView
 * reuses convertView and fills the date through getFormatDate, which rewrites a yyyy-MM-dd string
 * as yyyy/MM/dd or returns an empty string.
 */
package com.galnovik.urban.environmental.protection.ui.supplier.item.adapter;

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
import com.galnovik.urban.environmental.protection.bean.SupplierItemBean;

import java.util.Date;

public class AdItemInfo extends BtAdapter<SupplierItemBean> {
    public AdItemInfo(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When convertView is recycled, every branch below sets both the background and the status
        // visibility, so a reused row never keeps the previous item's look.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.ad_supplier_item_info, null);
        TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);
        TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
        TextView tv_supplier_name = ViewHolder.get(convertView, R.id.tv_supplier_name);
        TextView tv_arrival_date = ViewHolder.get(convertView, R.id.tv_arrival_date);

        VerificationUtil.setViewValue(tv_title, getItem(position).getTitle());
        // Both text lines are built by String.format on resource templates; the equipment value is
        // passed through verifyDefault with an empty-string fallback.
        tv_supplier_name.setText(String.format(context.getString(R.string.ac_item_info_list_item_supplier_tips),
                VerificationUtil.verifyDefault(getItem(position).getEquipment(), "")));
        tv_arrival_date.setText(String.format(context.getString(R.string.ac_item_info_list_item_arrival_date_tips), getFormatDate(getItem(position).getArrival_time())));
        // bu_status "3" takes priority over state. For example, bu_status "3" with state "3" gets
        // the finish background and a hidden label, not the alarm one. Otherwise state "3", "2"
        // and "1" pick the alarm, early-warning and tracking styles in that order.
        if ("3".equals(getItem(position).getBu_status())) {
            convertView.setBackgroundResource(R.drawable.drawable_supplier_finish);
            tv_status.setVisibility(View.GONE);
        } else if ("3".equals(getItem(position).getState())) {
            convertView.setBackgroundResource(R.drawable.drawable_supplier_alarm);
            tv_status.setText(R.string.ac_item_info_list_item_status_alarm);
            tv_status.setVisibility(View.VISIBLE);
        } else if ("2".equals(getItem(position).getState())) {
            convertView.setBackgroundResource(R.drawable.drawable_supplier_early_wrong);
            tv_status.setText(R.string.ac_item_info_list_item_status_wrong_early);
            tv_status.setVisibility(View.VISIBLE);
        } else if ("1".equals(getItem(position).getState())) {
            convertView.setBackgroundResource(R.drawable.drawable_supplier_track);
            tv_status.setText(R.string.ac_item_info_list_item_status_track);
            tv_status.setVisibility(View.VISIBLE);
        }else {
            convertView.setBackgroundResource(R.drawable.drawable_white_selector);
            tv_status.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * An empty or null input returns "". So does an input that parses to null or throws, because
     * dateF is still "" when the catch block finishes.
     */
    private String getFormatDate(String dateStr) {
        String dateF = "";
        if (TextUtils.isEmpty(dateStr))
            return dateF;
        try {
            Date date = DateUtils.StrToDate(dateStr, "yyyy-MM-dd");
            if (date == null)
                return dateF;

            dateF = DateUtils.DateToStr(date, "yyyy/MM/dd");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateF;
    }
}
