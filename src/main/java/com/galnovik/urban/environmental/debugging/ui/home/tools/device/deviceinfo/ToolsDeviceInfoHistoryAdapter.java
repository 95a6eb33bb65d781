/*
 * Fills one row from each SylsBean using the same layout and view ids as
 * ToolsDeviceInfoClassifyAdapter. The row shows the start date as a heading, the Nowwz value, and
 * the start and end dates joined by a hyphen.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.deviceinfo;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentDetailsBean;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

//工具设备历史使用Adapter
public class ToolsDeviceInfoHistoryAdapter extends BaseQuickAdapter<DebugEquipmentListChildrenContentDetailsBean.DataBean.SylsBean, BaseViewHolder> {
    public ToolsDeviceInfoHistoryAdapter() {
        // This layout is shared with the classify adapter, so renaming any of its view ids breaks
        // both lists.
        super(R.layout.ad_tools_debug_device_info_classify_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugEquipmentListChildrenContentDetailsBean.DataBean.SylsBean item) {
        helper.setText(R.id.tv_tools_debug_device_info_classify_item_date, item.getStartDate());
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_tools_debug_device_info_classify_item_name)).setValueText(item.getNowwz());
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_tools_debug_device_info_classify_item_available)).setValueText(item.getStartDate() + "-" + item.getEndDate());
    }
}
