/*
 * Binds inspection records into list rows showing a 1-based position, a name and a count. The name
 * field depends on the type passed to setType, so setType must be called before rows are bound:
 * type "1" shows areaName, any other type shows value.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmDeviceListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmDeviceListAdapter extends BaseQuickAdapter<OmDeviceListBean.DataBean.RecordsBean, BaseViewHolder> {

    private String type;

    public OmDeviceListAdapter() {
        super(R.layout.item_om_device_list);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OmDeviceListBean.DataBean.RecordsBean item) {
        // The absolute adapter position is 0-based, so the first row shows 1.
        TextUtilsX.setText(helper.getView(R.id.tv_om_device_list_position), helper.getAbsoluteAdapterPosition() + 1);
        TextUtilsX.setText(helper.getView(R.id.tv_om_device_list_name), "1".equals(type) ? item.getAreaName() : item.getValue());
        TextUtilsX.setText(helper.getView(R.id.tv_om_device_list_num), item.getCount());
    }

}
