/*
 * Binds header rows for the debug step list. Each DebugListHeadBean fills two formatted time
 * labels, and the search and sort views are registered as child-click targets, so the host's
 * OnItemChildClickListener receives their taps.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetail;

import com.galnovik.urban.environmental.protection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 调试步骤列表头部适配器
 */

public class DebugListHeadAdapter extends BaseQuickAdapter<DebugListHeadBean, BaseViewHolder> {

    public DebugListHeadAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugListHeadBean item) {
        // Child clicks are dispatched by view id, and DebugTypeFragment switches on exactly these
        // two ids.
        helper.addOnClickListener(R.id.item_detail_search);
        helper.addOnClickListener(R.id.debug_sort_condition);

        helper.setText(R.id.debug_type_in_time, mContext.getString(R.string.item_detail_in_time, item.getInTime()));
        helper.setText(R.id.debug_type_out_time, mContext.getString(R.string.item_detail_out_time, item.getOutTime()));
    }
}
