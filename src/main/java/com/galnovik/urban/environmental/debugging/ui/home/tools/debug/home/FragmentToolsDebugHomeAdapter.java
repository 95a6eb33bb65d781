/*
 * Binds each list row to one item. It sets the name, three counts, each formatted into a string
 * resource with the count's digits colored, and an icon chosen by keywords in the name.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.home;

import android.graphics.Color;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class FragmentToolsDebugHomeAdapter extends BaseQuickAdapter<DebugToolListContentBean.DataBean, BaseViewHolder> {

    public FragmentToolsDebugHomeAdapter() {
        super(R.layout.ad_debug_system_tools_debug_items);

    }

    @Override
    protected void convert(BaseViewHolder helper, DebugToolListContentBean.DataBean item) {
        helper.setText(R.id.tv_tools_debug_items_name, item.getName());
        // The count is formatted into the resource string, and then its text form is passed as the
        // substring to color. For syz = 3, the "3" inside the formatted sentence gets the color.
        helper.setText(R.id.tv_tools_debug_items_useing_count,
                StringUtils.matcherSearchText(Color.parseColor("#3DB3FF"), String.format(BtApplication.getApplication().getResources().getString(R.string.tv_tools_debug_items_useing_count), item.getSyz()), String.valueOf(item.getSyz())));
        helper.setText(R.id.tv_tools_debug_items_maintain_count,
                StringUtils.matcherSearchText(Color.parseColor("#FF9948"), String.format(BtApplication.getApplication().getResources().getString(R.string.tv_tools_debug_items_maintain_count), item.getWhz()), String.valueOf(item.getWhz())));
        helper.setText(R.id.tv_tools_debug_items_aside_count,
                StringUtils.matcherSearchText(Color.parseColor("#40C99F"), String.format(BtApplication.getApplication().getResources().getString(R.string.tv_tools_debug_items_aside_count), item.getXz()), String.valueOf(item.getXz())));
        helper.setImageResource(R.id.iv_tools_debug_items_type, getImageResource(item.getName()));
    }
    
    /**
     * Keywords are tested in a fixed order and the first match wins, so a name containing two
     * keywords gets the icon of the earlier one. A name that TextUtilsX.isEmpty reports as empty,
     * or one with no keyword, gets the default image.
     */
    private int getImageResource(String name) {
        if (TextUtilsX.isEmpty(name)) {
            return R.mipmap.ic_default_adimage;
        }
        if (name.contains("吹扫阀")) {
            return R.mipmap.icon_tools_csf;
        }
        if (name.contains("板式滤油机")) {
            return R.mipmap.icon_tools_bslyj;
        }
        if (name.contains("冲洗装置")) {
            return R.mipmap.icon_tools_dllcxzz;
        }
        if (name.contains("消音")) {
            return R.mipmap.icon_tools_xyq;
        }
        if (name.contains("集粒器")) {
            return R.mipmap.icon_tools_jlq;
        }
        if (name.contains("抗燃油滤油机")) {
            return R.mipmap.icon_tools_krylyj;
        }
        return R.mipmap.ic_default_adimage;
    }
}
