/*
 * Binds SupplierItemBean rows for a list: the title, a supplier line built from getEquipment, and
 * the arrival date reformatted from yyyy-MM-dd to yyyy/MM/dd. Each row's background and status
 * label are chosen from bu_status first, then from state. The string codes are compared with
 * "3".equals and the like, so a null value falls through to the default branch.
 */
package com.galnovik.urban.environmental.purchase.ui.supplier.item.adapter;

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
import com.galnovik.urban.environmental.purchase.bean.SupplierItemBean;

import java.util.Date;

public class AdItemInfo extends BtAdapter<SupplierItemBean> {
    public AdItemInfo(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every branch below resets both the background and the
        // status visibility, and no styling carries over from an earlier item.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.ad_supplier_item_info, null);
        TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);
        TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
        TextView tv_supplier_name = ViewHolder.get(convertView, R.id.tv_supplier_name);
        TextView tv_anival_date = ViewHolder.get(convertView, R.id.tv_arrival_date);
        VerificationUtil.setViewValue(tv_title, getItem(position).getTitle());
        // verifyDefault turns a null equipment value into an empty string before formatting.
        tv_supplier_name.setText(String.format(context.getString(R.string.ac_item_info_list_item_supplier_tips), VerificationUtil.verifyDefault(getItem(position).getEquipment(), "")));
        tv_anival_date.setText(String.format(context.getString(R.string.ac_item_info_list_item_arrival_date_tips), getFormatDate(getItem(position).getArrival_time())));
        // bu_status "3" overrides state: a row with bu_status "3" and state "1" still gets
        // drawable_supplier_finish and a hidden status.
        if ("3".equals(getItem(position).getBu_status())) {
            convertView.setBackgroundResource(R.drawable.drawable_supplier_finish);
            tv_status.setVisibility(View.GONE);
        } else {
            // States are checked in the order 3, 2, 1; any other state, null included, gets the
            // white selector and no status text.
            if ("3".equals(getItem(position).getState())) {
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
            } else {
                convertView.setBackgroundResource(R.drawable.drawable_white_selector);
                tv_status.setVisibility(View.GONE);
            }
        }


        return convertView;
    }

    /**
     * Returns "" for null or empty input, for a date that parses to null, or when an exception is
     * thrown. Otherwise it returns the same year, month and day joined by slashes instead of
     * dashes.
     */
    private String getFormatDate(String str_date) {
        if (TextUtils.isEmpty(str_date))
            return "";
        try {
            Date date = DateUtils.StrToDate(str_date, "yyyy-MM-dd");
            if (date == null)
                return "";
            return DateUtils.DateToStr(date, "yyyy/MM/dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
