/*
 * Checks one entered value against half of another and, if it passes, shows the formatted result
 * from DebugSystemCalculatorUtils.mainValveValveTightnessQualified; otherwise it shows a fixed
 * hint dialog. Both input views share this activity as their TextWatcher, so any edit wipes the
 * last result. calcHintDialog is null until initData runs, and both the title click and a failed
 * check depend on it.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.mainValveValveTightnessQualifiedCalculation;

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
 * 主阀阀门严密性试验合格要求换算
 */
public class DebugSystemMainValveValveTightnessQualifiedCalculationActivity extends BaseActivity implements TextWatcher {

    /**
     * Built once in initData and reused, so every failed check and every title click shows the
     * same hint.
     */
    private CalculationResultsDialog.Builder calcHintDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_main_valve_valve_tightness_qualified_calculation;
    }

    private CalculatorItemView mCivMainValveValveTightnessQualifiedSysyl;
    private CalculatorItemView mCivMainValveValveTightnessQualifiedEdyl;
    private TextView mTvGasLeakRateCalculationResult;

    @Override
    protected void initView() {
        mCivMainValveValveTightnessQualifiedSysyl = findViewById(R.id.civ_main_valve_valve_tightness_qualified_sysyl);
        mCivMainValveValveTightnessQualifiedEdyl = findViewById(R.id.civ_main_valve_valve_tightness_qualified_edyl);
        mTvGasLeakRateCalculationResult = findViewById(R.id.tv_gas_leak_rate_calculation_result);
    }

    @Override
    protected void initListener() {
        // Edits to either pressure field clear the shown result through onTextChanged.
        mCivMainValveValveTightnessQualifiedEdyl.addTextChangedListener(this);
        mCivMainValveValveTightnessQualifiedSysyl.addTextChangedListener(this);
        mCivMainValveValveTightnessQualifiedSysyl.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calcHintDialog.show();
            }
        });
    }

    @Override
    protected void initData() {
        calcHintDialog = new CalculationResultsDialog.Builder(this)
                .setTitle("试验时压力")
                .setContentText("试验压力应大于50%额定压力");
    }

    public void onStartCalculatorClick(View view) {
        // An empty field ends the calculation silently and leaves any earlier result on screen.
        if (mCivMainValveValveTightnessQualifiedSysyl.isInputEmpty()) return;
        if (mCivMainValveValveTightnessQualifiedEdyl.isInputEmpty()) return;
        double sysylValue = mCivMainValveValveTightnessQualifiedSysyl.getInputValue();
        double edylValue = mCivMainValveValveTightnessQualifiedEdyl.getInputValue();
        // 试验压力须大于50%额定压力，否则弹出提示
        if (sysylValue > edylValue / 2.0) {
            // Reached only on a strict pass: sysylValue 0.6 with edylValue 1.0 gives 0.6 > 0.5 and
            // computes.
            String result = DebugSystemCalculatorUtils.getInstance().mainValveValveTightnessQualified(sysylValue, edylValue);
            TextUtilsX.setText(mTvGasLeakRateCalculationResult, result);
        } else {
            // A value exactly at half, such as 0.5 against 1.0, fails the strict test and lands
            // here instead of computing.
            calcHintDialog.show();
        }
    }

    /**
     * A fresh builder is made on each click, separate from the cached calcHintDialog, and it shows
     * only the formula text.
     */
    public void onCalculatorResultHintClick(View view) {
        new CalculationResultsDialog.Builder(this)
                .setContentText("合格转速v=（P/P0）×1000r/min")
                .show();
    }

    /**
     * No-op kept because TextWatcher requires it; clearing happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clears a stale result so it never sits beside edited inputs; the emptiness check skips
        // needless setText calls.
        if (TextUtilsX.isContentNotEmpty(mTvGasLeakRateCalculationResult))
            mTvGasLeakRateCalculationResult.setText("");
    }

    /**
     * No-op kept because TextWatcher requires it.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }
}
