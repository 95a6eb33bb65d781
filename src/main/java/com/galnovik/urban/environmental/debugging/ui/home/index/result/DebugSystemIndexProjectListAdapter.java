/*
 * Binds each project's abbreviated name into a header cell of the project-name strip, shading the
 * cells alternately so neighbouring projects can be told apart.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index.result;

import android.graphics.Color;
import android.view.View;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultProjectItemsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DebugSystemIndexProjectListAdapter extends BaseQuickAdapter<DebugSystemIndexResultProjectItemsBean, BaseViewHolder> {


    public DebugSystemIndexProjectListAdapter() {
        super(R.layout.ad_debug_system_index_project_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugSystemIndexResultProjectItemsBean item) {
        helper.setText(R.id.tv_debug_system_index_project_items_name, item.getName());

        View rl_debug_system_index_project_items_bg = helper.getView(R.id.rl_debug_system_index_project_items_bg);

        // Even zero-based positions get the first colour: position 0 gives (0 + 1) % 2 == 1, so
        // "#DAE9F9"; position 1 gives 0, so "#E2F0FF".
        boolean isShowBackground = (helper.getBindingAdapterPosition() + 1) % 2 == 1;
        rl_debug_system_index_project_items_bg.setBackgroundColor(Color.parseColor(isShowBackground ? "#DAE9F9" : "#E2F0FF"));

    }
}
