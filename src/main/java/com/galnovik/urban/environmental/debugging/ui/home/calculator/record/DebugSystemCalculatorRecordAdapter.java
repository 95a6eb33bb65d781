/*
 * Fills one calculation-record row per item. For each CalculatorRecordBean.DataBean, the
 * registration date, title and result strings go into the row's time, name and result text views.
 * The rows are supplied through setNewData and addData by DebugSystemCalculatorRecordActivity as
 * pages arrive.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.record;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.CalculatorRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class DebugSystemCalculatorRecordAdapter extends BaseQuickAdapter<CalculatorRecordBean.DataBean, BaseViewHolder> {
    public DebugSystemCalculatorRecordAdapter() {
        super(R.layout.item_calculator_record);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CalculatorRecordBean.DataBean dataBean) {
        TextUtilsX.setText(baseViewHolder.getView(R.id.tv_calculator_record_time), dataBean.getRegDate());
        TextUtilsX.setText(baseViewHolder.getView(R.id.tv_calculator_record_name), dataBean.getTitle());
        TextUtilsX.setText(baseViewHolder.getView(R.id.tv_calculator_record_result), dataBean.getResult());
    }
}
