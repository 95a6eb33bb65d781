/*
 * Binds each device record to a list row: the name, the validity date and the model in single-line
 * fields, the state text tinted by its value, and the image loaded through GlideUtils.
 * BaseQuickAdapter builds every row from the layout given in the constructor. The activity
 * supplies the rows through setNewData and addData and reads them back with getItem on a click.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.list;

import android.graphics.Color;
import android.widget.ImageView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.GlideUtils;

/**
 * 描述： 工具设备信息列表项适配器
 */

public class ToolsDeviceInfoListAdapter extends BaseQuickAdapter<DebugEquipmentListChildrenContentBean.DataBean, BaseViewHolder> {

    private final ToolsDeviceInfoListActivity toolsDeviceInfoListActivity;

    public ToolsDeviceInfoListAdapter(ToolsDeviceInfoListActivity toolsDeviceInfoListActivity) {
        // Every row inflates this one layout.
        super(R.layout.ad_tools_device_info_list_item);
        this.toolsDeviceInfoListActivity = toolsDeviceInfoListActivity;
    }

    /**
     * convert runs each time a row is bound. Every field, including the state color, is set again
     * on every call, so a reused view keeps nothing from its previous record.
     */
    @Override
    protected void convert(BaseViewHolder helper, DebugEquipmentListChildrenContentBean.DataBean item) {
        //列表项设备名称文本
        helper.setText(R.id.tv_tools_device_info_list_item_name, item.getName());
        //列表项有效期自定义控件
        ProjectDebugInfoNewsView validityDayPddiv = helper.getView(R.id.mv_tools_device_info_list_item_validitydate);
        //设置有效期值最大行数
        validityDayPddiv.setValueLines(1);
        //设置有效期字符串
        validityDayPddiv.setValueText(item.getEffectiveDate());
        //列表项型号自定义控件
        ProjectDebugInfoNewsView modlePddiv = helper.getView(R.id.mv_tools_device_info_list_item_modle);
        //设置型号值最大行数
        modlePddiv.setValueLines(1);
        //设置型号字符串
        modlePddiv.setValueText(item.getExplain());
        //状态区块字符串
        String state = item.getState();
        helper.setText(R.id.tv_tools_device_info_list_item_state, state);
        //状态颜色
        int stateColor;
        // The color is chosen by exact string match. "闲置" gives green #0BB143 and "使用中" gives blue
        // #2C8CF0. Any other value, including null, falls through to orange #F9751D.
        if ("闲置".equals(state)) {
            stateColor = Color.parseColor("#0BB143");
        } else if ("使用中".equals(state)) {
            stateColor = Color.parseColor("#2C8CF0");
        } else {
            stateColor = Color.parseColor("#F9751D");
        }
        //设置状态颜色
        helper.setTextColor(R.id.tv_tools_device_info_list_item_state, stateColor);
        //列表项图片区块
        GlideUtils.load(item.getImg(), (ImageView) helper.getView(R.id.riv_tools_device_info_list_item));
    }
}
