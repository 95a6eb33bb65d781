/*
 * Calculates the plant electricity rate from two numeric inputs and shows the result text. The
 * value read from the first input (Wd) and the value from the second (Wf) are passed to
 * DebugSystemCalculatorUtils.plantElectricityRate, and its result is written into the result view.
 * The activity listens to edits on both inputs and clears the result view on any change, so a
 * shown result is not left next to inputs it was not computed from. The hint button opens a dialog
 * with the formula text L=Wd/Wf.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.plantElectricityRateCalculation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.CalculationResultsDialog;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.CalculatorItemView;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.DebugSystemCalculatorUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * @describe：厂用电率计算
 */
public class DebugSystemPlantElectricityRateCalculationActivity extends BaseActivity
        implements TextWatcher {
    private CalculatorItemView mCivSystemPlantElectricityRateCyfdl;
    private CalculatorItemView mCivSystemPlantElectricityRateFdl;
    /**
     * Result view for this screen, despite its name: filled by onStartCalculatorClick and emptied
     * by onTextChanged.
     */
    private TextView mTvGasLeakRateCalculationResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_plant_electricity_rate_calculation;
    }

    @Override
    protected void initView() {
        mCivSystemPlantElectricityRateCyfdl = findViewById(R.id.civ_system_plant_electricity_rate_cyfdl);
        mCivSystemPlantElectricityRateFdl = findViewById(R.id.civ_system_plant_electricity_rate_fdl);
        mTvGasLeakRateCalculationResult = findViewById(R.id.tv_gas_leak_rate_calculation_result);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        /**
         * 监听所有输入变化
         */
        mCivSystemPlantElectricityRateCyfdl.addTextChangedListener(this);
        // Both inputs share this activity as their TextWatcher, so an edit in either one goes
        // through onTextChanged.
        mCivSystemPlantElectricityRateFdl.addTextChangedListener(this);
    }

    /**
     * 开始计算
     *
     * @param mView
     */
    public void onStartCalculatorClick(View mView) {
        // An empty input stops the calculation without any message, and the result view keeps its
        // current text, which is empty after any edit.
        if (mCivSystemPlantElectricityRateCyfdl.isInputEmpty()) {
            return;
        }
        if (mCivSystemPlantElectricityRateFdl.isInputEmpty()) {
            return;
        }
        // Wd comes from the first input and Wf from the second, and they are passed in that order,
        // matching the L=Wd/Wf shown by the hint dialog.
        double Wd = mCivSystemPlantElectricityRateCyfdl.getInputValue();
        double Wf = mCivSystemPlantElectricityRateFdl.getInputValue();
        TextUtilsX.setText(mTvGasLeakRateCalculationResult, DebugSystemCalculatorUtils.getInstance().plantElectricityRate(Wd, Wf));
    }

    /**
     * 计算公式提示dialog
     *
     * @param mView
     */
    public void onCalculatorResultHintClick(View mView) {
        new CalculationResultsDialog.Builder(this).setContentText("厂用电率L=Wd/Wf").show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clears the result only when it holds text, so typing into inputs while the result is
        // already empty does not reset the view on every keystroke.
        if (TextUtilsX.isContentNotEmpty(mTvGasLeakRateCalculationResult)) {
            mTvGasLeakRateCalculationResult.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
