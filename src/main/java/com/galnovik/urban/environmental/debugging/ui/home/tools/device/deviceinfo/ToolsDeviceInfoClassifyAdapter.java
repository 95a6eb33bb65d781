/*
 * Fills one row of the shared device-info item layout from each XmpddlBean. The row shows the
 * start date as a heading, the Nowwz value, and the period as start and end dates joined by a
 * hyphen.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.deviceinfo;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentDetailsBean;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

//工具设备时间分段Adapter
public class ToolsDeviceInfoClassifyAdapter extends BaseQuickAdapter<DebugEquipmentListChildrenContentDetailsBean.DataBean.XmpddlBean, BaseViewHolder> {
    public ToolsDeviceInfoClassifyAdapter() {
        // ToolsDeviceInfoHistoryAdapter uses this same layout, so the view ids below must exist in
        // it for both adapters.
        super(R.layout.ad_tools_debug_device_info_classify_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugEquipmentListChildrenContentDetailsBean.DataBean.XmpddlBean item) {
        helper.setText(R.id.tv_tools_debug_device_info_classify_item_date,item.getStartDate());
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_tools_debug_device_info_classify_item_name)).setValueText(item.getNowwz());
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_tools_debug_device_info_classify_item_available)).setValueText(item.getStartDate()+"-"+item.getEndDate());
    }
}
