/*
 * Supplies rows inflated from the item_briefing_details_list layout for a list of strings, with
 * view holders and inflation handled by BaseQuickAdapter.
 */
package com.galnovik.urban.environmental.protection.debugsystem.briefingdetails;

import com.galnovik.urban.environmental.protection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BriefingDetailsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public BriefingDetailsAdapter() {
        super(R.layout.item_briefing_details_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
