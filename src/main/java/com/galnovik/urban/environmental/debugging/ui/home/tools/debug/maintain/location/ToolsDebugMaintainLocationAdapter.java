/*
 * Binds each maintenance address to one row showing contact, phone, both address parts and the
 * default marker. Clicks on the default, edit and delete views are registered here and reach the
 * activity's onItemChildClick, which tells them apart by view id.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.location;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.MaintAddressListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ToolsDebugMaintainLocationAdapter extends BaseQuickAdapter<MaintAddressListBean.DataBean, BaseViewHolder> {
    public ToolsDebugMaintainLocationAdapter() {
        super(R.layout.ad_tools_debug_maintain_location_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintAddressListBean.DataBean item) {
        helper.setText(R.id.tv_tools_debug_aintain_location_item_name, item.getContacts());
        helper.setText(R.id.tv_tools_debug_aintain_location_item_phone, item.getContactNum());
        // The two address parts are joined directly, with no separator.
        helper.setText(R.id.tv_tools_debug_aintain_location_item_location, item.getLogAddress() + item.getLocaAdress());
        // 默认地址：1是  0否
        helper.getView(R.id.tv_tools_debug_aintain_location_item_defult).setSelected(item.getIsCY() == 1);

        // Only these three child views report child clicks; a tap elsewhere on the row goes to
        // onItemClick.
        helper.addOnClickListener(R.id.tv_tools_debug_aintain_location_item_defult, R.id.iv_tools_debug_aintain_location_item_edit, R.id.iv_tools_debug_aintain_location_item_delete);
    }
}
