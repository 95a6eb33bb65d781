/*
 * Fills message-notification search results into list rows. It sets the content, project, time and
 * contract number through setViewValue and draws the content in bold.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.MessageNotificationBean;

public class SearchMessageNotificationAdapter extends BtAdapter<MessageNotificationBean> {

    public SearchMessageNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when none is recycled. ViewHolder.get finds the children on both
        // kinds of row.
        if (view == null) {
            view = mInflater.inflate(R.layout.layout_item_message_notification, null);
        }
        TextView tvInformation = ViewHolder.get(view, R.id.tv_information);
        TextView tvDateProjectName = ViewHolder.get(view, R.id.tv_date_project_name);
        TextView tvTime = ViewHolder.get(view, R.id.tv_time);
        TextView tvContractNumber = ViewHolder.get(view, R.id.tv_data_contract_number);
        VerificationUtil.setViewValue(tvInformation, getItem(i).getContent());
        VerificationUtil.setViewValue(tvDateProjectName, getItem(i).getProject());
        VerificationUtil.setViewValue(tvTime, getItem(i).getMess_time());
        VerificationUtil.setViewValue(tvContractNumber, getItem(i).getNumber());
        // Unlike MessageNotificationAdapter, this adapter has no read marker or status colour. It
        // sets the content text itself and draws it in fake bold.
        tvInformation.getPaint().setFakeBoldText(true);
        return view;
    }
}
