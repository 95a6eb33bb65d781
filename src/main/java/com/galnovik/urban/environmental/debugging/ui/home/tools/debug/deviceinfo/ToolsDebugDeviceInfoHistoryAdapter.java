/*
 * Binds each Syls entry of the tool details to one row, showing its start date, its nowwz value
 * and its "start-end" period. The activity replaces its contents with the usage list after a
 * successful fetch.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.deviceinfo;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentDetailsBean;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 调试工具信息-使用历史
 */

public class ToolsDebugDeviceInfoHistoryAdapter extends BaseQuickAdapter<DebugToolListChildrenContentDetailsBean.DataBean.SylsBean, BaseViewHolder> {
    public ToolsDebugDeviceInfoHistoryAdapter() {
        // Uses the same item layout as ToolsDebugDeviceInfoClassifyAdapter, so both lists look
        // identical and share the view ids used in convert.
        super(R.layout.ad_tools_debug_device_info_classify_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugToolListChildrenContentDetailsBean.DataBean.SylsBean item) {
        // The period below joins the start and end date with "-", and a null date shows as "null"
        // through string concatenation.
        helper.setText(R.id.tv_tools_debug_device_info_classify_item_date, item.getStartDate());
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_tools_debug_device_info_classify_item_name)).setValueText(item.getNowwz());
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_tools_debug_device_info_classify_item_available)).setValueText(item.getStartDate() + "-" + item.getEndDate());
    }
}
