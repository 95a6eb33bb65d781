/*
 * ListView adapter that renders one DeviceBean per row, reusing convertView and filling every
 * field on each call. Text colours and bold follow the read flag, and the status button follows
 * state. The check or cross icon and the extra name line follow bu_status, and the row background
 * follows state again.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemAssitDetail;

/**
 * 新机辅助信息
 */

public class AdAssitMachine extends BtAdapter<ItemAssitDetail.DeviceBean> {
    public AdAssitMachine(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view. Because views are reused, each branch
        // below resets every property it touches.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ad_assit_new_machine, null);
        }
        TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
        tv_title.setText(getItem(position).getName());
        //厂家
        TextView tv_factory = ViewHolder.get(convertView, R.id.tv_factory);
        VerificationUtil.setViewValue(tv_factory, getItem(position).getUsername());
        //偏差日期
        TextView tv_pc = ViewHolder.get(convertView, R.id.tv_pc);
        tv_pc.setText("偏差" + getItem(position).getNumber() + "天   ");
        TextView tv_num = ViewHolder.get(convertView, R.id.tv_num);
        VerificationUtil.setViewValue(tv_num, getItem(position).getNum());
        TextView tv_state_btn = ViewHolder.get(convertView, R.id.tv_state_btn);
        ImageView img_gg = ViewHolder.get(convertView, R.id.img_gg);
        TextView tv_xh = ViewHolder.get(convertView, R.id.tv_xh);
        // Shows a 1-based row number, so position 0 displays 1.
        tv_xh.setText(String.valueOf(position + 1));
        TextView tv_new_name = ViewHolder.get(convertView, R.id.tv_new_name);
        // A read value of "0" gets the highlight colour and a bold title; any other value gets the
        // plain colour with bold turned off.
        if (getItem(position).getRead().equals("0")) {
            tv_num.setTextColor(context.getResources().getColor(R.color.assit_new_machine_center_color));
            tv_title.setTextColor(context.getResources().getColor(R.color.assit_new_machine_center_color));
            tv_title.getPaint().setFakeBoldText(true);
        } else {
            tv_num.setTextColor(context.getResources().getColor(R.color.tralel_chedule_item_address));
            tv_title.setTextColor(context.getResources().getColor(R.color.tralel_chedule_item_address));
            tv_title.getPaint().setFakeBoldText(false);
        }
        // state "0" and "1" hide the status button, and "2" shows an orange 预警 button. Any other
        // value, "7" included, shows a red 报警 button.
        if (getItem(position).getState().equals("0")) {
            tv_state_btn.setVisibility(View.GONE);
            img_gg.setImageResource(R.mipmap.ic_fjcl_gou);
        } else if (getItem(position).getState().equals("1")) {
            tv_state_btn.setVisibility(View.GONE);
            img_gg.setImageResource(R.mipmap.ic_left_xx);
        } else if (getItem(position).getState().equals("2")) {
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
        // This block runs after the state block and sets img_gg in both branches, so the icon
        // shown depends on bu_status alone. A value of "3" gives the check icon and hides
        // tv_new_name; anything else gives the cross icon and shows now_name.
        if (getItem(position).getBu_status().equals("3")) {
            tv_new_name.setVisibility(View.GONE);
            img_gg.setImageResource(R.mipmap.ic_fjcl_gou);
        } else {
            img_gg.setImageResource(R.mipmap.ic_left_xx);
            tv_new_name.setVisibility(View.VISIBLE);
            tv_new_name.setText(getItem(position).getNow_name());
        }
        // Example: state "7" gets the red button from above plus this tinted background. Every
        // other state resets the background to white, so a reused view does not keep the tint.
        if(getItem(position).getState().equals("7")){
            convertView.setBackgroundColor(Color.parseColor("#e6fff8"));
        } else {
            convertView.setBackgroundColor(Color.WHITE);
        }
        return convertView;
    }
}
