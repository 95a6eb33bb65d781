/*
 * Runs a three-mode energy calculator screen. A radio group picks one of three input containers,
 * and onStartCalculatorClick and onCalculatorResultHintClick branch on the same checks of buttons
 * 1 and 2, with the last branch taken for every other state. Each branch reads its own inputs,
 * returns early if any of them is empty, and passes the values to one DebugSystemCalculatorUtils
 * method; the returned string goes into the shared result TextView. That view is cleared whenever
 * the mode changes or any of the six watched inputs is edited. initView must run before
 * initListener, which attaches listeners to the views it finds.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.hoseEnergyCalculation;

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

public class DebugSystemHoseEnergyCalculationActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, TextWatcher {

    /**
     * Drives mode selection. Button 3 is read only for container visibility, while the calculation
     * and the hint treat any state other than button 1 or 2 being checked as mode 3.
     */
    private RadioGroup mRgHoseEnergyCalculation;
    private RadioButton mRbHoseEnergyCalculation1;
    private RadioButton mRbHoseEnergyCalculation2;
    private RadioButton mRbHoseEnergyCalculation3;
    private LinearLayoutCompat mLlHoseEnergyCalculationContainer1;
    private CalculatorItemView mCivHoseEnergyCalculationEdmql;
    private CalculatorItemView mCivHoseEnergyCalculationRsqsl;
    private LinearLayoutCompat mLlHoseEnergyCalculationContainer2;
    private CalculatorItemView mCivHoseEnergyCalculationEdzfl;
    private LinearLayoutCompat mLlHoseEnergyCalculationContainer3;
    private CalculatorItemView mCivHoseEnergyCalculationSfjgl;
    private CalculatorItemView mCivHoseEnergyCalculationYfjgl;
    private CalculatorItemView mCivHoseEnergyCalculationGsbgl;
    /**
     * Single output for all three modes, emptied by onCheckedChanged and onTextChanged.
     */
    private TextView mTvDebugSystemHoseEnergyCalculationResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_hose_energy_calculation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mRgHoseEnergyCalculation = findViewById(R.id.rg_hose_energy_calculation);
        mRbHoseEnergyCalculation1 = findViewById(R.id.rb_hose_energy_calculation1);
        mRbHoseEnergyCalculation2 = findViewById(R.id.rb_hose_energy_calculation2);
        mRbHoseEnergyCalculation3 = findViewById(R.id.rb_hose_energy_calculation3);
        mLlHoseEnergyCalculationContainer1 = findViewById(R.id.ll_hose_energy_calculation_container1);
        mCivHoseEnergyCalculationEdmql = findViewById(R.id.civ_hose_energy_calculation_edmql);
        mCivHoseEnergyCalculationRsqsl = findViewById(R.id.civ_hose_energy_calculation_rsqsl);
        mLlHoseEnergyCalculationContainer2 = findViewById(R.id.ll_hose_energy_calculation_container2);
        mCivHoseEnergyCalculationEdzfl = findViewById(R.id.civ_hose_energy_calculation_edzfl);
        mLlHoseEnergyCalculationContainer3 = findViewById(R.id.ll_hose_energy_calculation_container3);
        mCivHoseEnergyCalculationSfjgl = findViewById(R.id.civ_hose_energy_calculation_sfjgl);
        mCivHoseEnergyCalculationYfjgl = findViewById(R.id.civ_hose_energy_calculation_yfjgl);
        mCivHoseEnergyCalculationGsbgl = findViewById(R.id.civ_hose_energy_calculation_gsbgl);
        mTvDebugSystemHoseEnergyCalculationResult = findViewById(R.id.tv_debug_system_hose_energy_calculation_result);
    }

    @Override
    protected void initListener() {
        // One listener object, this activity, serves the group and all six inputs, so an edit in
        // any of them clears the result.
        mRgHoseEnergyCalculation.setOnCheckedChangeListener(this);
        mCivHoseEnergyCalculationEdmql.addTextChangedListener(this);
        mCivHoseEnergyCalculationRsqsl.addTextChangedListener(this);
        mCivHoseEnergyCalculationEdzfl.addTextChangedListener(this);
        mCivHoseEnergyCalculationSfjgl.addTextChangedListener(this);
        mCivHoseEnergyCalculationYfjgl.addTextChangedListener(this);
        mCivHoseEnergyCalculationGsbgl.addTextChangedListener(this);
    }

    // 开始计算
    public void onStartCalculatorClick(View view) {
        String result;
        // Branch order matters: button 1 is tested first, then button 2, and the else branch
        // covers button 3 as well as a group with nothing checked.
        if (mRbHoseEnergyCalculation1.isChecked()) {
            // Both mode 1 fields must be filled; the first empty one ends the click and leaves the
            // result view as it is.
            if (mCivHoseEnergyCalculationEdmql.isInputEmpty()) return;
            if (mCivHoseEnergyCalculationRsqsl.isInputEmpty()) return;
            double ratedGasVolumeInput = mCivHoseEnergyCalculationEdmql.getInputValue();
            double burnerCountInput = mCivHoseEnergyCalculationRsqsl.getInputValue();

            result = DebugSystemCalculatorUtils.getInstance().blowpipeEnergyGasVolume(ratedGasVolumeInput,burnerCountInput);
        } else if (mRbHoseEnergyCalculation2.isChecked()) {
            // Mode 2 reads only this field; values left in the other containers are not used.
            if (mCivHoseEnergyCalculationEdzfl.isInputEmpty()) return;
            double ratedEvaporationInput = mCivHoseEnergyCalculationEdzfl.getInputValue();

            result = DebugSystemCalculatorUtils.getInstance().blowpipeEnergyBrineVolume(ratedEvaporationInput);
        } else {
            // All three mode 3 inputs are required and are checked in order; any empty one stops
            // the calculation before a value is read.
            if (mCivHoseEnergyCalculationSfjgl.isInputEmpty()) return;
            if (mCivHoseEnergyCalculationYfjgl.isInputEmpty()) return;
            if (mCivHoseEnergyCalculationGsbgl.isInputEmpty()) return;
            double forcedDraftFanPowerInput = mCivHoseEnergyCalculationSfjgl.getInputValue();
            double inducedDraftFanPowerInput = mCivHoseEnergyCalculationYfjgl.getInputValue();
            double waterPumpPowerInput = mCivHoseEnergyCalculationGsbgl.getInputValue();
            // 开始计算结果
            result = DebugSystemCalculatorUtils.getInstance().blowpipeEnergyElectricity(
                    forcedDraftFanPowerInput, inducedDraftFanPowerInput, waterPumpPowerInput);
        }
        // Reached only when every required field of the chosen mode is filled, so result has been
        // assigned by one of the three branches.
        TextUtilsX.setText(mTvDebugSystemHoseEnergyCalculationResult, result);
    }

    // 查看公式提示
    public void onCalculatorResultHintClick(View view) {
        CalculationResultsDialog.Builder builder = new CalculationResultsDialog.Builder(this);
        // Uses the same branch order as onStartCalculatorClick, so the shown formula matches the
        // calculation that would run.
        if (mRbHoseEnergyCalculation1.isChecked()) {
            builder.setContentText("煤气量h=额定煤气量/燃烧器数量*30%*6");
        } else if (mRbHoseEnergyCalculation2.isChecked()) {
            builder.setContentText("除盐水量h=额定蒸发量*15%");
        } else {
            builder.setContentText("电量h=送风机功率*2*60%+引风机功率*2*60%+给水泵功率*85%");
        }
        builder.show();
    }

    // 选择RadioButton
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 设置三个radioLayout的显示与隐藏，RadioButton被选中时，跟随该radioButton的radioLayout显示，其他
        // radioLayout隐藏
        mLlHoseEnergyCalculationContainer1.setVisibility(mRbHoseEnergyCalculation1.isChecked() ? View.VISIBLE : View.GONE);
        // Each container follows only its own button. With button 3 checked, containers 1 and 2
        // become GONE and container 3 VISIBLE; with nothing checked, all three are hidden.
        mLlHoseEnergyCalculationContainer2.setVisibility(mRbHoseEnergyCalculation2.isChecked() ? View.VISIBLE : View.GONE);
        mLlHoseEnergyCalculationContainer3.setVisibility(mRbHoseEnergyCalculation3.isChecked() ? View.VISIBLE : View.GONE);
        // 清空计算结果
        TextUtilsX.setText(mTvDebugSystemHoseEnergyCalculationResult, "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 清空计算结果
        if (TextUtilsX.isContentNotEmpty(mTvDebugSystemHoseEnergyCalculationResult)) {
            // Runs only while a result is shown, so keystrokes after the first one make no extra
            // write.
            mTvDebugSystemHoseEnergyCalculationResult.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
