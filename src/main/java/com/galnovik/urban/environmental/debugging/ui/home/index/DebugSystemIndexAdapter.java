/*
 * Binds each project bean to a row that shows its name and a selection icon whose selected state
 * mirrors the bean's flag.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index;

import android.widget.ImageView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexSelectProBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DebugSystemIndexAdapter extends BaseQuickAdapter<DebugSystemIndexSelectProBean, BaseViewHolder> {

    public DebugSystemIndexAdapter() {
        super(R.layout.ad_debug_system_index_select_pro_item);
    }

    /**
     * The icon is registered as a child-click target, so a tap on it reaches the
     * OnItemChildClickListener rather than the row's item click.
     */
    @Override
    protected void convert(BaseViewHolder helper, DebugSystemIndexSelectProBean item) {
        helper.setText(R.id.tv_debug_system_index_select_pro_item_name, item.getProjectName());
        ((ImageView) helper.getView(R.id.iv_debug_system_index_select_pro_item)).setSelected(item.isSelected());
        helper.addOnClickListener(R.id.iv_debug_system_index_select_pro_item);
    }
}
