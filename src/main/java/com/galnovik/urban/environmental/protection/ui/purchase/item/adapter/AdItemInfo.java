/*
 * Fills one list row per ItemBean with a status icon, the project name, a contract-count line and
 * a count line whose wording depends on the item's state. getView picks one of four branches.
 * Status "1" is checked before alarm_level, so an item with status "1" always gets the third icon
 * and a count of "0", whatever its alarm level or alarm_count. Otherwise alarm_level "3" and "2"
 * each select their own icon and string, and any other level falls to the third icon with the real
 * count.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemBean;

public class AdItemInfo extends BtAdapter<ItemBean> {
    public AdItemInfo(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows arrive still showing the previous item's values, which is why every branch
        // below sets both the icon and the count text.
        if (convertView == null) convertView = mInflater.inflate(R.layout.ad_purchase_item_info, null);
        ImageView img_status = ViewHolder.get(convertView, R.id.img_status);
        TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
        TextView tv_contract_count = ViewHolder.get(convertView, R.id.tv_contract_count);
        TextView tv_alarm_count = ViewHolder.get(convertView, R.id.tv_alarm_count);

        // Example: getStatuse "1", alarm_level "3" and alarm_count "5" take this branch and show
        // "0", not 5.
        if ("1".equals(getItem(position).getStatuse())) {
            img_status.setImageResource(R.mipmap.ic_early_wrong_third);
            tv_alarm_count.setText(String.format(context.getString(R.string.ac_item_info_list_item_track_count_tips), "0"));
        } else if ("3".equals(getItem(position).getAlarm_level())) {
            img_status.setImageResource(R.mipmap.ic_early_wrong_first);
            tv_alarm_count.setText(String.format(context.getString(R.string.ac_item_info_list_item_alarm_count_tips),
                    VerificationUtil.verifyDefault(getItem(position).getAlarm_count(), "")));
        } else if ("2".equals(getItem(position).getAlarm_level())) {
            img_status.setImageResource(R.mipmap.ic_early_wrong_second);
            tv_alarm_count.setText(String.format(context.getString(R.string.ac_item_info_list_item_wrong_count_tips),
                    VerificationUtil.verifyDefault(getItem(position).getAlarm_count(), "")));
        } else {
            img_status.setImageResource(R.mipmap.ic_early_wrong_third);
            tv_alarm_count.setText(String.format(context.getString(R.string.ac_item_info_list_item_track_count_tips),
                    VerificationUtil.verifyDefault(getItem(position).getAlarm_count(), "")));
        }

        // The title and contract count are set on every call, outside the branch, so a recycled
        // row does not keep the old values.
        VerificationUtil.setViewValue(tv_title, getItem(position).getProject_name());
        tv_contract_count.setText(String.format(context.getString(R.string.ac_item_info_list_item_contract_count_tips),
                VerificationUtil.verifyDefault(getItem(position).getContract_count(), "")));

        return convertView;
    }
}
