/*
 * Binds each MultipleChoiceBean to one checkable row: the check mark comes from a selector
 * drawable, the checked state and text come from the bean, and taps on the row are reported as
 * child clicks so the hosting list can toggle the bean.
 */
package com.mcxtzhang.indexlib.ui.choice;

import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.utils.ContextHelper;

public class MultipleChoiceAdapter extends BaseQuickAdapter<MultipleChoiceBean, BaseViewHolder> {
    public MultipleChoiceAdapter() {
        super(R.layout.item_multiple_multiple_choice);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleChoiceBean item) {
        CheckedTextView tvItemMultipleMultiple = helper.getView(R.id.tv_item_multiple_multiple);
        Drawable drawable = ContextHelper.getAppContext().getDrawable(R.drawable.selector_multiple_choice_item);
        tvItemMultipleMultiple.setCheckMarkDrawable(drawable);
        tvItemMultipleMultiple.setChecked(item.isChecked());
        tvItemMultipleMultiple.setText(item.getName());
        helper.addOnClickListener(R.id.tv_item_multiple_multiple);
    }
}
