/*
 * Runs a two-mode gas conversion calculator screen. A radio group chooses the mode, and the mode
 * decides which input container is visible, which inputs onStartCalculatorClick reads, which
 * DebugSystemCalculatorUtils method it calls, and which formula onCalculatorResultHintClick shows.
 * The single result TextView is shared state: a calculation writes the returned string into it,
 * while a mode switch or any edit in one of the three watched inputs clears it, so a shown result
 * always matches the current mode and inputs. initView must run before initListener, because the
 * listeners are attached to the views it looks up.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.gasUnitConversion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.CalculationResultsDialog;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.CalculatorItemView;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.DebugSystemCalculatorUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class DebugSystemGasUnitConversionActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, TextWatcher {

    /**
     * The checked button selects the mode; only button 1 is tested directly, so any state other
     * than button 1 being checked is handled as mode 2.
     */
    private RadioGroup mRgGasUnitConversion;
    private RadioButton mRbGasUnitConversion1;
    private RadioButton mRbGasUnitConversion2;
    private LinearLayoutCompat mLlGasUnitConversionContainer1;
    private CalculatorItemView mCivGasUnitConversionQtwd1;
    private CalculatorItemView mCivGasUnitConversionFbqqk1;
    private LinearLayoutCompat mLlGasUnitConversionContainer2;
    private CalculatorItemView mCivGasUnitConversionFbqqk2;
    /**
     * Shared output for both modes; it is emptied on a mode change and on any input edit.
     */
    private TextView mTvDebugSystemGasUnitConversionResultValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_gas_unit_conversion;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mRgGasUnitConversion = findViewById(R.id.rg_gas_unit_conversion);
        mRbGasUnitConversion1 = findViewById(R.id.rb_gas_unit_conversion1);
        mRbGasUnitConversion2 = findViewById(R.id.rb_gas_unit_conversion2);
        mLlGasUnitConversionContainer1 = findViewById(R.id.ll_gas_unit_conversion_container1);
        mCivGasUnitConversionQtwd1 = findViewById(R.id.civ_gas_unit_conversion_qtwd1);
        mCivGasUnitConversionFbqqk1 = findViewById(R.id.civ_gas_unit_conversion_fbqqk1);
        mLlGasUnitConversionContainer2 = findViewById(R.id.ll_gas_unit_conversion_container2);
        mCivGasUnitConversionFbqqk2 = findViewById(R.id.civ_gas_unit_conversion_fbqqk2);
        mTvDebugSystemGasUnitConversionResultValue = findViewById(R.id.tv_debug_system_gas_unit_conversion_result_value);
    }

    @Override
    protected void initListener() {
        // The activity itself listens to the radio group and to all three inputs, so one
        // onTextChanged handles edits from any field.
        mRgGasUnitConversion.setOnCheckedChangeListener(this);
        mCivGasUnitConversionQtwd1.addTextChangedListener(this);
        mCivGasUnitConversionFbqqk1.addTextChangedListener(this);
        mCivGasUnitConversionFbqqk2.addTextChangedListener(this);
    }

    // 在选中状态改变时
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 设置第一个与第二个radioLayout的显示与隐藏，RadioButton被选中时，跟随该radioButton的radioLayout显示，另一个
        // radioLayout隐藏
        mLlGasUnitConversionContainer1.setVisibility(mRbGasUnitConversion1.isChecked() ? View.VISIBLE : View.GONE);
        // Example: checking button 2 makes container 1 GONE and container 2 VISIBLE; GONE, unlike
        // INVISIBLE, also gives up the hidden container's space.
        mLlGasUnitConversionContainer2.setVisibility(mRbGasUnitConversion2.isChecked() ? View.VISIBLE : View.GONE);
        // 清空计算结果
        TextUtilsX.setText(mTvDebugSystemGasUnitConversionResultValue, "");
    }

    // 点击查看公式按钮
    public void onCalculatorResultHintClick(View view) {
        CalculationResultsDialog.Builder builder = new CalculationResultsDialog.Builder(this);
        // The formula text uses the same test as the calculation, so the hint always matches the
        // mode whose inputs are visible.
        if (mRbGasUnitConversion1.isChecked()) {
            builder.setContentText("V1=P1T2/（P2T1）\n");
        } else {
            builder.setContentText("V2=1000/ρ\n");
        }
        builder.show();
    }

    // 开始计算
    public void onStartCalculatorClick(View view) {
        String calculatorResult;
        if (mRbGasUnitConversion1.isChecked()) {
            // Both mode 1 fields must be filled; the first empty one ends the click with no
            // calculation and no change to the result view.
            if (mCivGasUnitConversionQtwd1.isInputEmpty()) return;
            if (mCivGasUnitConversionFbqqk1.isInputEmpty()) return;
            double gasTemperatureInput = mCivGasUnitConversionQtwd1.getInputValue();
            double gasPressureInput = mCivGasUnitConversionFbqqk1.getInputValue();

            // 开始计算结果
            calculatorResult = DebugSystemCalculatorUtils.getInstance().gasUnitConversion1(gasTemperatureInput,gasPressureInput);

        } else {
            // Mode 2 needs only this one field; values left in the mode 1 fields are ignored.
            if (mCivGasUnitConversionFbqqk2.isInputEmpty()) return;
            double gasRelativeDensityInput = mCivGasUnitConversionFbqqk2.getInputValue();

            // 开始计算结果
            calculatorResult = DebugSystemCalculatorUtils.getInstance().gasUnitConversion2(gasRelativeDensityInput);
        }
        // 设置计算结果
        TextUtilsX.setText(mTvDebugSystemGasUnitConversionResultValue, calculatorResult);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skips the write when the result is already empty; in both modes a keystroke in any
        // watched field removes the shown result until the next calculation.
        if (TextUtilsX.isContentNotEmpty(mTvDebugSystemGasUnitConversionResultValue)) {
            mTvDebugSystemGasUnitConversionResultValue.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
