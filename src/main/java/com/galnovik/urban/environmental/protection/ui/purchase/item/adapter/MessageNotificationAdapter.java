/*
 * RecyclerView adapter for message notifications, with the row layout id supplied by the caller.
 * convert fills the project, time and contract number and draws tv_information in fake bold. It
 * uses the status to switch between the unread marker img_sign and the read marker view_sign and
 * to pick the text colour.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.MessageNotificationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageNotificationAdapter extends BaseQuickAdapter<MessageNotificationBean, BaseViewHolder> {
    public MessageNotificationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNotificationBean item) {
        TextView tv_information = helper.getView(R.id.tv_information);
        TextView tv_date_project_name = helper.getView(R.id.tv_date_project_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_data_contract_number = helper.getView(R.id.tv_data_contract_number);
        ImageView img_sign = helper.getView(R.id.img_sign);
        View view_sign = helper.getView(R.id.view_sign);
        VerificationUtil.setViewValue(tv_date_project_name, item.getProject());
        VerificationUtil.setViewValue(tv_time, item.getMess_time());
        VerificationUtil.setViewValue(tv_data_contract_number, item.getNumber());


        // Fake bold thickens the glyphs through the paint, without needing a bold typeface.
        tv_information.getPaint().setFakeBoldText(true);

//        0         未读短信
//        1         已读短信
//        (为方便显示，应用中处理，0  为红色*  1  为灰色短横线）

        if (item.getStatus().equals("1")) {
            // Read row: hides the image marker, shows the dash view and uses the muted list
            // colour; both visibilities are set because view holders are reused.
            img_sign.setVisibility(View.GONE);
            view_sign.setVisibility(View.VISIBLE);
            tv_information.setTextColor(mContext.getResources().getColor(R.color.ac_item_info_second_list_content_font));
        } else if (item.getStatus().equals("0")) {
            // Unread row: the reverse of the read case. A status other than "0" or "1" leaves the
            // markers and colour untouched.
            img_sign.setVisibility(View.VISIBLE);
            view_sign.setVisibility(View.GONE);
            tv_information.setTextColor(mContext.getResources().getColor(R.color.picker_item_focus_font));
        }

    }
}
