/*
 * Binds each scoring-item title into a row of the title list, which the activity keeps scrolled
 * level with the value columns.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index.result;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultScoringItemsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ScoringItemsAdapter extends BaseQuickAdapter<DebugSystemIndexResultScoringItemsBean, BaseViewHolder> {

    public ScoringItemsAdapter() {
        super(R.layout.ad_debug_system_index_scoring_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugSystemIndexResultScoringItemsBean item) {
        helper.setText(R.id.tv_debug_system_index_scoring_items_name, item.getTitle());
    }
}
