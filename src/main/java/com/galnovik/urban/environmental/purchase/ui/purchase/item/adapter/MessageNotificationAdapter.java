/*
 * Binds message notifications to rows of a layout that the caller supplies. It fills in the
 * project, time and contract number, and switches the read marker by status.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.MessageNotificationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageNotificationAdapter extends BaseQuickAdapter<MessageNotificationBean, BaseViewHolder> {

    public MessageNotificationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNotificationBean item) {
        TextView tvInformation = helper.getView(R.id.tv_information);
        TextView tvDateProjectName = helper.getView(R.id.tv_date_project_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContractNumber = helper.getView(R.id.tv_data_contract_number);
        ImageView imgReadState = helper.getView(R.id.img_sign);
        View readView = helper.getView(R.id.view_sign);

        VerificationUtil.setViewValue(tvDateProjectName, item.getProject());
        VerificationUtil.setViewValue(tvTime, item.getMess_time());
        VerificationUtil.setViewValue(tvContractNumber, item.getNumber());
        // Only the bold paint and the colour of tvInformation are set here; its text is not set in
        // this method.
        tvInformation.getPaint().setFakeBoldText(true);
        // Status "1" hides the image marker, shows the plain marker view and uses the list content
        // colour; "0" reverses both. Any other value changes neither, so a recycled holder keeps
        // its previous marker and colour.
        if (item.getStatus().equals("1")){
            imgReadState.setVisibility(View.GONE);
            readView.setVisibility(View.VISIBLE);
            tvInformation.setTextColor(mContext.getResources().getColor(R.color.ac_item_info_second_list_content_font));
        }else if (item.getStatus().equals("0")){
            imgReadState.setVisibility(View.VISIBLE);
            readView.setVisibility(View.GONE);
            tvInformation.setTextColor(mContext.getResources().getColor(R.color.picker_item_focus_font));
        }
    }
}
