/*
 * Fills each person row with name, item name and step text, and colours the step text by matching
 * it against a fixed set of step values.
 */
package com.galnovik.urban.environmental.purchase.ui.personnelrecord;

import android.text.TextUtils;

import com.galnovik.urban.environmental.purchase.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MapDataAdapter extends BaseQuickAdapter<MapDataBean.DataBean.AddressBean.PeopleBean, BaseViewHolder> {

    MapDataAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapDataBean.DataBean.AddressBean.PeopleBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.itemName, item.getItemName());
        String step = item.getStep();
        helper.setText(R.id.nodeName, step);
        // An empty or null step skips the switch, so the text colour stays as the layout or an
        // earlier bind left it.
        if (!TextUtils.isEmpty(step)) {
            switch (step) {
                case "并网":
                    helper.setTextColor(R.id.nodeName, 0xFFF8933E);
                    break;
                case "休假":
                    helper.setTextColor(R.id.nodeName, 0xFFE149EF);
                    break;
                case "{72+24}h":
                    helper.setTextColor(R.id.nodeName, 0xFF46C49E);
                    break;
                case "倒送电":
                    helper.setTextColor(R.id.nodeName, 0xFF59A5EB);
                    break;
                case "点火":
                    helper.setTextColor(R.id.nodeName, 0xFFEB595A);
                    break;
                // A non-empty step that differs from every case above, even by one extra space,
                // gets grey 0xFF7A7A7A, because matching uses exact string equality.
                default:
                    helper.setTextColor(R.id.nodeName, 0xFF7A7A7A);
                    break;
            }
        }
    }
}
