/*
 * Fills one project column with value text and score, colouring the score "#E52200" when the cell
 * holds its row's highest score and "#3DB3FF" when it holds the lowest.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index.result;

import android.graphics.Color;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultItemsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DebugSystemIndexValueAdapter extends BaseQuickAdapter<DebugSystemIndexResultItemsBean, BaseViewHolder> {

    public DebugSystemIndexValueAdapter() {
        super(R.layout.ad_debug_system_index_value_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugSystemIndexResultItemsBean item) {
        helper.setText(R.id.tv_debug_system_index_value_items_name, item.getValue());
        helper.setText(R.id.tv_debug_system_index_value_items_score, item.getScore());

        // Rows where all projects tie get no colour. A cell flagged as both max and min takes the
        // max colour, because max is checked first.
        if (!item.isEqulas()) {
            if (item.isMax()) {
                helper.setTextColor(R.id.tv_debug_system_index_value_items_score, Color.parseColor("#E52200"));
            } else if (item.isMin()) {
                helper.setTextColor(R.id.tv_debug_system_index_value_items_score, Color.parseColor("#3DB3FF"));
            }
        }
    }
}
