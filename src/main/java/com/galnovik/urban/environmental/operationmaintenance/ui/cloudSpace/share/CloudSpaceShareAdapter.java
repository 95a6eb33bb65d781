/*
 * Binds CloudSpaceShareBean items to item_om_cloud_space_share rows. convert is empty, so each row
 * shows its layout unchanged.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.cloudSpace.share;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.CloudSpaceShareBean;

public class CloudSpaceShareAdapter extends BaseQuickAdapter<CloudSpaceShareBean, BaseViewHolder> {

    public CloudSpaceShareAdapter() {
        super(R.layout.item_om_cloud_space_share);
    }

    /**
     * No view in the row is filled from the item here, so every row looks alike whatever bean it
     * holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, CloudSpaceShareBean item) {

    }
}
