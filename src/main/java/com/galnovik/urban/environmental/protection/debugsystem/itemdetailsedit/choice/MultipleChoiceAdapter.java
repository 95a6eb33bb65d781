/*
 * Binds each MultipleChoiceBean to a row of the platform multiple-choice list layout, showing its
 * name and checked state with the app's own check-mark drawable, and routes taps on the row text
 * to the item-child click listener.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetailsedit.choice;

import android.support.annotation.NonNull;
import android.widget.CheckedTextView;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.urban.environmental.protection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MultipleChoiceAdapter extends BaseQuickAdapter<MultipleChoiceBean,BaseViewHolder>{
    public MultipleChoiceAdapter() {
        super(android.R.layout.simple_list_item_multiple_choice);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleChoiceBean item) {
        CheckedTextView view = helper.getView(android.R.id.text1);
        view.setCheckMarkDrawable(BtApplication.getApplication().getResources().getDrawable(R.drawable.selector_multiple_choice_item));
        view.setChecked(item.isChecked());
        view.setText(item.getName());
        // Registering text1 as a child click target is what delivers row taps to the dialog's
        // onItemChildClick, where checked flags are flipped.
        helper.addOnClickListener(android.R.id.text1);
    }
}
