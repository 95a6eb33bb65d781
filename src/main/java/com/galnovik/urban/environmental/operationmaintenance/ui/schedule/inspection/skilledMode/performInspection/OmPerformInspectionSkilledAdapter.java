/*
 * Binds OmPerformInspectionSkilledBean.DataBean items to list rows that BaseQuickAdapter inflates
 * from item_om_perform_inspection_skilled.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.skilledMode.performInspection;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmPerformInspectionSkilledBean;

public class OmPerformInspectionSkilledAdapter extends BaseQuickAdapter<OmPerformInspectionSkilledBean.DataBean, BaseViewHolder> {

    public OmPerformInspectionSkilledAdapter() {
        super(R.layout.item_om_perform_inspection_skilled);
    }

    @Override
    protected void convert(BaseViewHolder holder, OmPerformInspectionSkilledBean.DataBean item) {
    }
}
