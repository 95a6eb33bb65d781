/*
 * Lists MessageNotificationBean rows through BtAdapter, inflating layout_item_message_notification
 * and filling the content, project, time and contract number. Unlike MessageNotificationAdapter,
 * it puts the message content into tv_information and sets no read or unread marker.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.MessageNotificationBean;

public class SearchMessageNotificationAdapter extends BtAdapter<MessageNotificationBean> {

    public SearchMessageNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; all four text views are rewritten below, so none
        // keeps a previous message's value.
        if (null == convertView)
            convertView = mInflater.inflate(R.layout.layout_item_message_notification, null);

        TextView tv_information = ViewHolder.get(convertView, R.id.tv_information);
        TextView tv_date_project_name = ViewHolder.get(convertView, R.id.tv_date_project_name);
        TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
        TextView tv_data_contract_number = ViewHolder.get(convertView, R.id.tv_data_contract_number);

        VerificationUtil.setViewValue(tv_information, getItem(position).getContent());
        VerificationUtil.setViewValue(tv_date_project_name, getItem(position).getProject());
        VerificationUtil.setViewValue(tv_time, getItem(position).getMess_time());
        VerificationUtil.setViewValue(tv_data_contract_number, getItem(position).getNumber());

        // Bold is set on the paint at each bind, matching the row styling of
        // MessageNotificationAdapter.
        tv_information.getPaint().setFakeBoldText(true);
        return convertView;
    }
}
