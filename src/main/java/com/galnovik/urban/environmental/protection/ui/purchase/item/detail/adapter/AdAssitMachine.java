/*
 * Fills each ListView row with one ItemAssitDetail.DeviceBean: name, username, a day-deviation
 * label, num and a 1-based index. The read flag sets the title and count colour and bold. The
 * state code picks the badge text and colours, and bu_status last decides the check or cross image
 * and whether now_name shows. The conditions set both outcomes of each property they touch, so a
 * recycled row keeps nothing from its previous item.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemAssitDetail;

public class AdAssitMachine extends BtAdapter<ItemAssitDetail.DeviceBean> {

    public AdAssitMachine(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled view is offered; otherwise the old view is refilled
            // below.
            convertView = mInflater.inflate(R.layout.ad_assit_new_machine, null);
        }

        TextView tv_title = (TextView) ViewHolder.get(convertView, R.id.tv_title);
        tv_title.setText(this.getItem(position).getName());
        TextView tv_factory = (TextView) ViewHolder.get(convertView, R.id.tv_factory);
        VerificationUtil.setViewValue(tv_factory, this.getItem(position).getUsername());
        TextView tv_pc = (TextView) ViewHolder.get(convertView, R.id.tv_pc);
        // Example: a number of 3 gives "偏差3天" followed by three spaces.
        tv_pc.setText("偏差" + this.getItem(position).getNumber() + "天   ");
        TextView tv_num = (TextView) ViewHolder.get(convertView, R.id.tv_num);
        VerificationUtil.setViewValue(tv_num, this.getItem(position).getNum());
        TextView tv_state_btn = (TextView) ViewHolder.get(convertView, R.id.tv_state_btn);
        ImageView img_gg = (ImageView) ViewHolder.get(convertView, R.id.img_gg);
        TextView tv_xh = (TextView) ViewHolder.get(convertView, R.id.tv_xh);
        // Position 0 shows "1".
        tv_xh.setText(String.valueOf(position + 1));
        TextView tv_new_name = (TextView) ViewHolder.get(convertView, R.id.tv_new_name);
        // Read equal to "0" uses the center colour and fake bold on title and count; any other
        // value uses the address colour without bold.
        if (getItem(position).getRead().equals("0")) {
            tv_num.setTextColor(context.getResources().getColor(R.color.assit_new_machine_center_color));
            tv_title.setTextColor(context.getResources().getColor(R.color.assit_new_machine_center_color));
            tv_title.getPaint().setFakeBoldText(true);
        } else {
            tv_num.setTextColor(context.getResources().getColor(R.color.tralel_chedule_item_address));
            tv_title.setTextColor(context.getResources().getColor(R.color.tralel_chedule_item_address));
            tv_title.getPaint().setFakeBoldText(false);
        }
        // "0" and "1" hide the badge; "2" shows the orange "预警" badge; any other value shows the
        // red "报警" badge.
        if (this.getItem(position).getState().equals("0")) {
            tv_state_btn.setVisibility(View.GONE);
            img_gg.setImageResource(R.mipmap.ic_fjcl_gou);
        } else if (this.getItem(position).getState().equals("1")) {
            tv_state_btn.setVisibility(View.GONE);
            img_gg.setImageResource(R.mipmap.ic_left_xx);
        } else if (this.getItem(position).getState().equals("2")) {
            tv_state_btn.setVisibility(View.VISIBLE);
            tv_state_btn.setText("预警");
            tv_state_btn.setBackgroundResource(R.drawable.drawable_new_assct_machine_orange_sharp);
            tv_state_btn.setTextColor(context.getResources().getColor(R.color.assit_new_machine_orange_color));
            img_gg.setImageResource(R.mipmap.ic_left_xx);
        } else {
            tv_state_btn.setVisibility(View.VISIBLE);
            tv_state_btn.setText("报警");
            tv_state_btn.setBackgroundResource(R.drawable.drawable_new_assct_machine_red_sharp);
            tv_state_btn.setTextColor(context.getResources().getColor(R.color.assit_new_machine_red_color));
            img_gg.setImageResource(R.mipmap.ic_left_xx);
        }

        // Runs after the state chain, so img_gg ends as the check only for bu_status "3" and the
        // cross for every other value; "3" also hides tv_new_name, while other values show
        // now_name in it.
        if (getItem(position).getBu_status().equals("3")) {
            tv_new_name.setVisibility(View.GONE);
            img_gg.setImageResource(R.mipmap.ic_fjcl_gou);
        } else {
            img_gg.setImageResource(R.mipmap.ic_left_xx);
            tv_new_name.setVisibility(View.VISIBLE);
            tv_new_name.setText(getItem(position).getNow_name());
        }

        return convertView;
    }

}
