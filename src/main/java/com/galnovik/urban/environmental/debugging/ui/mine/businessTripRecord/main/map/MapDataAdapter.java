/*
 * Binds one person entry of a map point to a list row for the point's popup list, showing name,
 * item name and step, and colouring the step text by an exact match on the step string.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map;

import android.text.TextUtils;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.MapDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 地图点位弹框适配器
 */
public class MapDataAdapter extends BaseQuickAdapter<MapDataBean.DataBean.AddressBean.PeopleBean, BaseViewHolder> {
    MapDataAdapter() {
        super(R.layout.df_map_data_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapDataBean.DataBean.AddressBean.PeopleBean item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.itemName,item.getItemName());

        // The step text is set before the empty check, so an empty or null step still clears the
        // text left over from a recycled row.
        String step = item.getStep();
        helper.setText(R.id.nodeName, step);
        // With an empty step the method returns before any setTextColor call, so such a row keeps
        // whatever text colour its recycled view last had.
        if (TextUtils.isEmpty(step)) {
            return;
        }
        //按节点设置文字颜色
        switch (step) {
            // Only these five exact strings get their own colour; any other non-empty step,
            // including one with different spacing or case, falls to the default colour.
            case "点火":
                helper.setTextColor(R.id.nodeName, 0xffeb595a);
                break;
            case "{72+24}h":
                helper.setTextColor(R.id.nodeName, 0xff46c49e);
                break;
            case "倒送电":
                helper.setTextColor(R.id.nodeName, 0xff59a5eb);
                break;
            case "休假":
                helper.setTextColor(R.id.nodeName, 0xffe149ef);
                break;
            case "并网":
                helper.setTextColor(R.id.nodeName, 0xfff8933e);
                break;
            default:
                helper.setTextColor(R.id.nodeName, 0xff7a7a7a);
                break;


        }
    }
}
