/*
 * RecyclerView adapter over strings that inflates item_briefing_details_list for each row. convert
 * sets nothing, so rows show the layout as inflated.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.debug;

import com.galnovik.urban.environmental.debugging.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DebugSystemBriefingDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DebugSystemBriefingDetailsAdapter() {
        super(R.layout.item_briefing_details_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }

}
