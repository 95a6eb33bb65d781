/*
 * Binds String items to the check-result row layout. convert leaves each row exactly as inflated,
 * so no item text is written into it.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.checkResultDialog;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OmPerformInspectionCheckResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OmPerformInspectionCheckResultAdapter() {
        super(R.layout.item_om_inspection_check_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
