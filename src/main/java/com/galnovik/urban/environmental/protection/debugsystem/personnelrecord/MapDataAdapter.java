/*
 * Binds one person row for the map dialog with name, item name and step. The step's text colour is
 * chosen from five fixed step names, with grey for any other step.
 */
package com.galnovik.urban.environmental.protection.debugsystem.personnelrecord;

import android.text.TextUtils;

import com.galnovik.urban.environmental.protection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MapDataAdapter extends BaseQuickAdapter<MapDataBean.DataBean.AddressBean.PeopleBean, BaseViewHolder> {
    MapDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapDataBean.DataBean.AddressBean.PeopleBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.itemName, item.getItemName());
        String step = item.getStep();
        helper.setText(R.id.nodeName, step);


        // For an empty or null step, setTextColor is not called, so the text keeps the colour it
        // already had.
        if (!TextUtils.isEmpty(step)) {
            switch (step) {
                case "点火":
                    helper.setTextColor(R.id.nodeName, 0xffeb595a);
                    break;
                // This matches only the exact literal string "{72+24}h".
                case "{72+24}h":
                    helper.setTextColor(R.id.nodeName, 0xff46c49e);
                    break;
                case "倒送电":
                    helper.setTextColor(R.id.nodeName, 0xff59a5eb);
                    break;
                case "并网":
                    helper.setTextColor(R.id.nodeName, 0xfff8933e);
                    break;
                case "休假":
                    helper.setTextColor(R.id.nodeName, 0xffe149ef);
                    break;
                default:
                    helper.setTextColor(R.id.nodeName, 0xff7a7a7a);
                    break;
            }
        }
    }
}
