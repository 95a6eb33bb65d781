/*
 * Binds each debug tool row: the name, the state text coloured by state, a maintenance button
 * keyed on isby, the code and texts values, and an icon picked from keywords in the equipment
 * name. The button is a child click target, which ToolsDebugInfoActivity handles by opening the
 * maintenance screen.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.info;

import android.graphics.Color;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * @Description: 调试工具列表adapter
 */
public class ToolsDebugInfoAdapter extends BaseQuickAdapter<DebugToolListChildrenContentBean.DataBean, BaseViewHolder> {

    public ToolsDebugInfoAdapter() {
        super(R.layout.ad_tools_debug_info_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugToolListChildrenContentBean.DataBean item) {
        // 设置name
        helper.setText(R.id.tv_tools_debug_info_item_name, item.getEquipName());
        // 设置状态
        String state = item.getState();
        helper.setText(R.id.tv_tools_debug_info_item_state, state);
        // "闲置" and "使用中" each get their own colour; every other state, including "维护中" and null,
        // gets the third colour.
        helper.setTextColor(R.id.tv_tools_debug_info_item_state, Color.parseColor(
                "闲置".equals(state) ? "#0BB143" : "使用中".equals(state) ? "#2C8CF0" : "#F9751D"));
        // 设置操作
        helper.setText(R.id.tv_tools_debug_info_item_control, "0".equals(item.getIsby()) ? "保养配置" : "查看保养");
        // Registering the button routes a tap on it to onItemChildClick.
        helper.addOnClickListener(R.id.tv_tools_debug_info_item_control);
        // Both the label and the selected state depend on isby. "0" gives "保养配置" and not selected;
        // any other value, including null, gives "查看保养" and selected.
        helper.getView(R.id.tv_tools_debug_info_item_control).setSelected(!"0".equals(item.getIsby()));
        // 设置编码
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_tools_debug_info_item_code))
                .setValueText(item.getEquipCode());
        // 设置保养信息
        ((ProjectDebugInfoNewsView) helper.getView(R.id.mv_tools_debug_info_item_nextpro))
                .setValueText(item.getTexts());
        // 设置类型图标
        helper.setImageResource(R.id.iv_tools_debug_info_item_type, getImageResource(item.getEquipName()));
    }

    /**
     * Checks keyword substrings in a fixed order and returns the icon for the first match. A null
     * or empty name, or one that matches no keyword, gives the default image. For example,
     * "抗燃油滤油机" does not contain "板式滤油机", so it reaches its own branch.
     */
    private int getImageResource(String type) {
        if (TextUtilsX.isEmpty(type)) {
            return R.mipmap.ic_default_adimage;
        }
        // 吹扫阀：csf,icon_tools_csf
        if (type.contains("吹扫阀")) {
            return R.mipmap.icon_tools_csf;
        }
        // 板式滤油机：bslyj,icon_tools_bslyj
        if (type.contains("板式滤油机")) {
            return R.mipmap.icon_tools_bslyj;
        }
        // 冲洗装置：dllcxzz,icon_tools_dllcxzz
        if (type.contains("冲洗装置")) {
            return R.mipmap.icon_tools_dllcxzz;
        }
        // 消音：xyq,icon_tools_xyq
        if (type.contains("消音")) {
            return R.mipmap.icon_tools_xyq;
        }
        // 集粒器：jlq,icon_tools_jlq
        if (type.contains("集粒器")) {
            return R.mipmap.icon_tools_jlq;
        }
        // 抗燃油滤油机：krylyj,icon_tools_krylyj
        if (type.contains("抗燃油滤油机")) {
            return R.mipmap.icon_tools_krylyj;
        }
        return R.mipmap.ic_default_adimage;
    }
}
