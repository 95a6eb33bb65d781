/*
 * Binds one project row of a list. Each ItemBean fills a recycled row with a status icon, a title,
 * a contract count line and an alarm count line. The icon and the wording of the alarm line are
 * chosen together from the bean's status and alarm level. The counts are put into format templates
 * taken from string resources.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemBean;

public class AdItemInfo extends BtAdapter<ItemBean> {
    public AdItemInfo(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled row is passed in. ViewHolder.get then finds the
        // children on new and reused rows alike.
        if (view == null) {
            view = mInflater.inflate(R.layout.ad_purchase_item_info, null);
        }
        ImageView img = ViewHolder.get(view, R.id.img_status);
        TextView tvTitle = ViewHolder.get(view, R.id.tv_title);
        TextView tvContractCount = ViewHolder.get(view, R.id.tv_contract_count);
        TextView tvAlarmCount = ViewHolder.get(view, R.id.tv_alarm_count);
        // Status "1" is checked before the alarm level, so it wins over any level and always
        // prints a count of "0" instead of the bean's alarm count.
        if ("1".equals(getItem(i).getStatuse())) {
            img.setImageResource(R.mipmap.ic_early_wrong_third);
            tvAlarmCount.setText(String.format(context.getString(R.string.ac_item_info_list_item_track_count_tips), "0"));
        } else if ("3".equals(getItem(i).getAlarm_level())) {
            img.setImageResource(R.mipmap.ic_early_wrong_first);
            tvAlarmCount.setText(String.format(context.getString(R.string.ac_item_info_list_item_alarm_count_tips), VerificationUtil.verifyDefault(getItem(i).getAlarm_count(), "")));
        } else if ("2".equals(getItem(i).getAlarm_level())) {
            img.setImageResource(R.mipmap.ic_early_wrong_second);
            tvAlarmCount.setText(String.format(context.getString(R.string.ac_item_info_list_item_wrong_count_tips), VerificationUtil.verifyDefault(getItem(i).getAlarm_count(), "")));
        } else {
            img.setImageResource(R.mipmap.ic_early_wrong_third);
            tvAlarmCount.setText(String.format(context.getString(R.string.ac_item_info_list_item_track_count_tips), VerificationUtil.verifyDefault(getItem(i).getAlarm_count(), "")));
        }
        VerificationUtil.setViewValue(tvTitle, getItem(i).getProject_name());
        tvContractCount.setText(String.format(context.getString(R.string.ac_item_info_list_item_contract_count_tips), VerificationUtil.verifyDefault(getItem(i).getContract_count(), "")));
        return view;
    }
}
