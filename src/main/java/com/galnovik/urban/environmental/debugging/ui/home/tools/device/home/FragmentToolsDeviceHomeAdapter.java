/*
 * Fills each row of the equipment list from a DataBean: the name, the zs count after an "x", the
 * syz and xz counts placed into string resources with the number colored, and an icon picked from
 * words in the name.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.home;

import android.graphics.Color;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * 调试设备首页adapter
 */

public class FragmentToolsDeviceHomeAdapter extends BaseQuickAdapter<DebugEquipmentListContentBean.DataBean,
        BaseViewHolder> {
    public FragmentToolsDeviceHomeAdapter() {
        super(R.layout.ad_debug_system_tools_device_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugEquipmentListContentBean.DataBean item) {
        helper.setText(R.id.tv_tools_device_items_name, item.getName());
        helper.setText(R.id.tv_tools_device_items_tools_count, "x" + item.getZs());
        // The format string gets syz, and String.valueOf(syz) is passed as the text to match with
        // the color. For example, syz=4 passes "4".
        helper.setText(R.id.tv_tools_device_items_useing_count, StringUtils.matcherSearchText(Color.parseColor("#3DB3FF"),
                String.format(BtApplication.getApplication().getResources().getString(R.string.tv_tools_debug_items_useing_count), item.getSyz()),
                String.valueOf(item.getSyz())));
        helper.setText(R.id.tv_tools_device_items_aside_count, StringUtils.matcherSearchText(Color.parseColor("#40C99F"),
                String.format(BtApplication.getApplication().getResources().getString(R.string.tv_tools_debug_items_aside_count), item.getXz()),
                String.valueOf(item.getXz())));
        // The icon depends only on the name, so rows with equal names share an icon.
        helper.setImageResource(R.id.iv_tools_device_items_type, getImageResource(item.getName()));
    }

    /**
     * Checks run in a fixed order and the first word found wins. For example, a name holding both
     * "安全" and "电气" gets the aq icon.
     */
    private int getImageResource(String name) {
        // An empty name returns the default image before any contains call.
        if (TextUtilsX.isEmpty(name)) {
            return R.mipmap.ic_default_adimage;
        }
        if (name.contains("安全")) {
            return R.mipmap.icon_tools_device_aq;
        }
        if (name.contains("电气")) {
            return R.mipmap.icon_tools_device_dq;
        }
        if (name.contains("公用")) {
            return R.mipmap.icon_tools_device_gy;
        }
        if (name.contains("锅炉")) {
            return R.mipmap.icon_tools_device_gl;
        }
        if (name.contains("检修")) {
            return R.mipmap.icon_tools_device_jx;
        }
        if (name.contains("汽机")) {
            return R.mipmap.icon_tools_device_qj;
        }
        if (name.contains("热控")) {
            return R.mipmap.icon_tools_device_qk;
        }
        if (name.contains("运维")) {
            return R.mipmap.icon_tools_device_yw;
        }
        // A name with none of the listed words falls back to the same default image as an empty
        // name.
        return R.mipmap.ic_default_adimage;
    }
}
