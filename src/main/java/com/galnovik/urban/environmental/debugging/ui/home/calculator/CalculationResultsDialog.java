/*
 * Builds a modal result message with a title, content text and a confirm button that closes it.
 * The Builder inflates dialog_calculation_result, uses the iOS-style animation and exposes
 * chainable setters for the two texts.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator;

import android.content.Context;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class CalculationResultsDialog {

    public static class Builder extends BaseDialog.Builder<CalculationResultsDialog.Builder>{

        private TextView mTitleView;
        private TextView mContentView;

        public Builder(Context context) {
            super(context);
            // The content view must be set before the findViewById calls below, since those views
            // come from this layout.
            setContentView(R.layout.dialog_calculation_result);
            setAnimStyle(AnimAction.ANIM_IOS);
            mTitleView = findViewById(R.id.tv_dialog_calculation_result_title);
            mContentView = findViewById(R.id.tv_dialog_calculation_result_content);
            // The confirm button only dismisses the dialog and reports nothing back to the caller.
            findViewById(R.id.tv_dialog_calculation_result_confirm).setOnClickListener(listener -> dismiss());
        }

        /**
         * Each setter returns the builder so the title and content calls can be chained.
         */
        public CalculationResultsDialog.Builder setTitle(String title){
            TextUtilsX.setText(mTitleView,title);
            return this;
        }

        public CalculationResultsDialog.Builder setContentText(String content){
            TextUtilsX.setText(mContentView,content);
            return this;
        }
    }
}
