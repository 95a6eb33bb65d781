/*
 * A quick adapter over strings whose convert does nothing, so each row shows the given layout
 * exactly as inflated.
 */
package com.galnovik.urban.environmental.protection.ui.supplier.item.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewAcitemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public NewAcitemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
