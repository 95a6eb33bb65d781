/*
 * Binds each point record row into item_om_points_details, showing its content, its creation time
 * and a signed point amount.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.pointsDetails;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmPointsDetailInfoBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmPointsDetailsAdapter extends BaseQuickAdapter<OmPointsDetailInfoBean.DataBean.RowsBean, BaseViewHolder> {

    public OmPointsDetailsAdapter() {
        super(R.layout.item_om_points_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmPointsDetailInfoBean.DataBean.RowsBean item) {
        TextUtilsX.setText(helper.getView(R.id.tv_om_points_details_item_name), item.getPointContent());
        TextUtilsX.setText(helper.getView(R.id.tv_om_points_details_item_time), item.getCreateTime());

        // Only a pointType of "0" gets "+", and any other value, null included, gets "-". So type
        // "0" with point 5 shows "+5", and type "1" with point 5 shows "-5".
        String num = "0".equals(item.getPointType()) ? "+" : "-";
        TextUtilsX.setText(helper.getView(R.id.tv_om_points_details_item_num), num + item.getPoint());
    }
}
