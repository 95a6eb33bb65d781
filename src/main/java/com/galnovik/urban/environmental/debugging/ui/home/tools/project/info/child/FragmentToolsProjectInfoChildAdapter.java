/*
 * Binds each schedule-detail row with its name, an icon chosen from that name, and a state line
 * and action button whose text depends on whether the item is done. The type given at construction
 * decides which flag counts as done: the end flag for the two issue lists and the receive flag for
 * the two receive lists.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.child;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ResourceSchedDetailsByResourceSchedIdBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class FragmentToolsProjectInfoChildAdapter extends BaseQuickAdapter<ResourceSchedDetailsByResourceSchedIdBean.DataBean, BaseViewHolder> {

    private final int type;

    public FragmentToolsProjectInfoChildAdapter(final int type) {
        super(R.layout.ad_tools_project_info_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceSchedDetailsByResourceSchedIdBean.DataBean item) {
        helper.setText(R.id.tv_tools_project_info_items_name, item.getEquipName());
        // Registers the action button so its clicks reach the fragment's item-child listener
        // rather than acting as a whole-row click.
        helper.addOnClickListener(R.id.tv_tools_project_info_items_control);
        helper.setImageResource(R.id.iv_tools_project_info_items_type, getImageResource(item.getEquipName()));
        switch (type) {
            case ToolsProjectInfoChildType.TOOLS_ISSUE_TYPE:
            case ToolsProjectInfoChildType.DEVICE_ISSUE_TYPE:
                // Only a flag of exactly 1 counts as done and shows the state with its date after
                // two spaces, and any other value shows the pending text.
                helper.setText(R.id.tv_tools_project_info_items_state, (item.getIsEnd() == 1) ? ("已寄出  " + item.getIsEndDate()) : "待寄出");
                helper.setText(R.id.tv_tools_project_info_items_control, (item.getIsEnd() == 1) ? "查看凭证与拍照" : "寄出");
                // Selected marks done rows, and because row holders are reused, it is set to true
                // or false on every bind.
                helper.getView(R.id.tv_tools_project_info_items_control).setSelected((item.getIsEnd() == 1));
                break;
            case ToolsProjectInfoChildType.TOOLS_RECEIVE_TYPE:
            case ToolsProjectInfoChildType.DEVICE_RECEIVE_TYPE:
                helper.setText(R.id.tv_tools_project_info_items_state, (item.getIsReceive() == 1) ? ("已接收  " + item.getIsReceiveDate()) : "待接收");
                helper.setText(R.id.tv_tools_project_info_items_control, (item.getIsReceive() == 1) ? "查看凭证与拍照" : "接收");
                helper.getView(R.id.tv_tools_project_info_items_control).setSelected((item.getIsReceive() == 1));
                break;
        }
    }

    /**
     * Tests the keywords in order and returns the first match, so a name with two keywords gets
     * the icon of the earlier one. An empty name, or one with no keyword, gets the default image.
     */
    private int getImageResource(String equipName) {
        if (TextUtilsX.isEmpty(equipName)) {
            return R.mipmap.ic_default_adimage;
        } else if (equipName.contains("吹扫阀")) {
            return R.mipmap.icon_tools_csf;
        } else if (equipName.contains("板式滤油机")) {
            return R.mipmap.icon_tools_bslyj;
        } else if (equipName.contains("冲洗装置")) {
            return R.mipmap.icon_tools_dllcxzz;
        } else if (equipName.contains("消音")) {
            return R.mipmap.icon_tools_xyq;
        } else if (equipName.contains("集粒器")) {
            return R.mipmap.icon_tools_jlq;
        } else if (equipName.contains("抗燃油滤油机")) {
            return R.mipmap.icon_tools_krylyj;
        } else if (equipName.contains("测试仪") && equipName.contains("电")) {
            return R.mipmap.icon_tools_device_csy;
        } else if (equipName.contains("低压相序表")) {
            return R.mipmap.icon_tools_device_xxb;
        } else if (equipName.contains("核相仪")) {
            return R.mipmap.icon_tools_device_hxy;
        }
        return R.mipmap.ic_default_adimage;
    }
}
