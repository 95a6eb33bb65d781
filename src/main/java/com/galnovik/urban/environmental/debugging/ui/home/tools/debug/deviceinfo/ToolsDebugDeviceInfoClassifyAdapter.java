/*
 * Binds each Xmpddl entry of the tool details to one row, showing its start date, its nowwz value
 * and its period. The activity fills it by passing the whole list to setNewData after a successful
 * fetch.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.deviceinfo;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentDetailsBean;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 调试工具信息-分类占用
 */

public class ToolsDebugDeviceInfoClassifyAdapter extends BaseQuickAdapter<DebugToolListChildrenContentDetailsBean.DataBean.XmpddlBean, BaseViewHolder> {
    public ToolsDebugDeviceInfoClassifyAdapter() {
        super(R.layout.ad_tools_debug_device_info_classify_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugToolListChildrenContentDetailsBean.DataBean.XmpddlBean item) {
        // The start date appears twice: alone in the date cell and again in the period text built
        // below as "start-end". For example, with start S and end E the period reads "S-E", and a
        // null field shows as "null" through string concatenation.
        helper.setText(R.id.tv_tools_debug_device_info_classify_item_date, item.getStartDate());
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_tools_debug_device_info_classify_item_name)).setValueText(item.getNowwz());
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_tools_debug_device_info_classify_item_available)).setValueText(item.getStartDate() + "-" + item.getEndDate());
    }
}
