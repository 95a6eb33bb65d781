/*
 * Binds each list entry into a row: its name, a count prefixed with x, two counts formatted from
 * string resources and coloured, and an icon chosen from the name. The activity fills it with
 * setNewData for a first page and addData for later pages.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.info;

import android.graphics.Color;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListContentTwoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class ToolsDeviceInfoAdapter extends BaseQuickAdapter<DebugEquipmentListContentTwoBean.DataBean, BaseViewHolder> {

    public ToolsDeviceInfoAdapter() {
        super(R.layout.ad_debug_system_tools_device_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugEquipmentListContentTwoBean.DataBean item) {
        helper.setText(R.id.tv_tools_device_items_name, item.getName());
        // For a count of 5 the view shows x5.
        helper.setText(R.id.tv_tools_device_items_tools_count, "x" + item.getZs());
        // The count is formatted into the string resource, then its digits are passed as the
        // search text with the colour, e.g. 3 is searched as 3 within the formatted text.
        helper.setText(R.id.tv_tools_device_items_useing_count, StringUtils.matcherSearchText(Color.parseColor("#3DB3FF"), String.format(BtApplication.getApplication().getResources().getString(R.string.tv_tools_debug_items_useing_count), item.getSyz()), String.valueOf(item.getSyz())));
        helper.setText(R.id.tv_tools_device_items_aside_count, StringUtils.matcherSearchText(Color.parseColor("#40C99F"), String.format(BtApplication.getApplication().getResources().getString(R.string.tv_tools_debug_items_aside_count), item.getXz()), String.valueOf(item.getXz())));
        helper.setImageResource(R.id.iv_tools_device_items_type, getImageResource(item.getName()));
    }

    /**
     * 获取资源图片
     */
    private int getImageResource(String itemName) {
        // Checks run in order and the first match wins; a null or empty name and any unmatched
        // name both give the default image, and the first icon needs both substrings present in
        // the name.
        if (TextUtilsX.isEmpty(itemName)) {
            return R.mipmap.ic_default_adimage;
        } else if (itemName.contains("测试仪") && itemName.contains("电")) {
            return R.mipmap.icon_tools_device_csy;
        } else if (itemName.contains("低压相序表")) {
            return R.mipmap.icon_tools_device_xxb;
        } else if (itemName.contains("核相仪")) {
            return R.mipmap.icon_tools_device_hxy;
        } else {
            return R.mipmap.ic_default_adimage;
        }
    }
}
