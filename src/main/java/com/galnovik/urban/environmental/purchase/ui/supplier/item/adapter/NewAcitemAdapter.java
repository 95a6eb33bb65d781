/*
 * Quick adapter over plain String items; the caller supplies the row layout at construction, and
 * the adapter passes it straight to BaseQuickAdapter.
 */
package com.galnovik.urban.environmental.purchase.ui.supplier.item.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewAcitemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public NewAcitemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
