/*
 * Offers three calculations, one per radio button, each with its own container of
 * CalculatorItemView inputs. Changing the checked button shows only that mode's container and
 * clears the result. onStartCalculatorClick reads only the checked mode's fields, passes them to
 * the matching DebugSystemCalculatorUtils method and writes the returned string into the single
 * result view. onCalculatorResultHintClick shows the formula text for the same mode. Any edit in
 * any of the six inputs clears the result, so a shown value always matches the current inputs.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.ovenEnergyCalculation;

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

/**
 * 描述：烤箱能源消耗量计算
 */
public class DebugSystemOvenEnergyCalculationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TextWatcher {

    /**
     * The mode is read from the isChecked state of the radio buttons, not from this group's
     * checked id.
     */
    private RadioGroup mRgOvenEnergyCalculation;
    private RadioButton mRbOvenEnergyCalculation1;
    private RadioButton mRbOvenEnergyCalculation2;
    private RadioButton mRbOvenEnergyCalculation3;
    /**
     * One container per mode; onCheckedChanged keeps only the checked mode's container visible.
     */
    private LinearLayoutCompat mLlOvenEnergyCalculationContainer1;
    private LinearLayoutCompat mLlOvenEnergyCalculationContainer2;
    private LinearLayoutCompat mLlOvenEnergyCalculationContainer3;
    /**
     * Mode 1 reads Edmql and Rsqsl, mode 2 reads Edzfl, and mode 3 reads Sfjgl, Yfjgl and Gsbgl.
     */
    private CalculatorItemView mCivOvenEnergyCalculationEdmql;
    private CalculatorItemView mCivOvenEnergyCalculationRsqsl;
    private CalculatorItemView mCivOvenEnergyCalculationEdzfl;
    private CalculatorItemView mCivOvenEnergyCalculationSfjgl;
    private CalculatorItemView mCivOvenEnergyCalculationYfjgl;
    private CalculatorItemView mCivOvenEnergyCalculationGsbgl;
    /**
     * Shared by all three modes, so it must be cleared whenever the mode or any input changes.
     */
    private TextView mTvDebugSystemOvenEnergyCalculationResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_oven_energy_calculation;
    }

    @Override
    protected void initView() {
        mRgOvenEnergyCalculation = findViewById(R.id.rg_oven_energy_calculation);
        mRbOvenEnergyCalculation1 = findViewById(R.id.rb_oven_energy_calculation1);
        mRbOvenEnergyCalculation2 = findViewById(R.id.rb_oven_energy_calculation2);
        mRbOvenEnergyCalculation3 = findViewById(R.id.rb_oven_energy_calculation3);
        mLlOvenEnergyCalculationContainer1 = findViewById(R.id.ll_oven_energy_calculation_container1);
        mCivOvenEnergyCalculationEdmql = findViewById(R.id.civ_oven_energy_calculation_edmql);
        mCivOvenEnergyCalculationRsqsl = findViewById(R.id.civ_oven_energy_calculation_rsqsl);
        mLlOvenEnergyCalculationContainer2 = findViewById(R.id.ll_oven_energy_calculation_container2);
        mCivOvenEnergyCalculationEdzfl = findViewById(R.id.civ_oven_energy_calculation_edzfl);
        mLlOvenEnergyCalculationContainer3 = findViewById(R.id.ll_oven_energy_calculation_container3);
        mCivOvenEnergyCalculationSfjgl = findViewById(R.id.civ_oven_energy_calculation_sfjgl);
        mCivOvenEnergyCalculationYfjgl = findViewById(R.id.civ_oven_energy_calculation_yfjgl);
        mCivOvenEnergyCalculationGsbgl = findViewById(R.id.civ_oven_energy_calculation_gsbgl);
        mTvDebugSystemOvenEnergyCalculationResult = findViewById(R.id.tv_debug_system_oven_energy_calculation_result);
    }

    @Override
    protected void initListener() {
        // The same watcher sits on all six inputs, so an edit in a hidden mode's field also clears
        // the result.
        mRgOvenEnergyCalculation.setOnCheckedChangeListener(this);
        mCivOvenEnergyCalculationEdmql.addTextChangedListener(this);
        mCivOvenEnergyCalculationRsqsl.addTextChangedListener(this);
        mCivOvenEnergyCalculationEdzfl.addTextChangedListener(this);
        mCivOvenEnergyCalculationSfjgl.addTextChangedListener(this);
        mCivOvenEnergyCalculationYfjgl.addTextChangedListener(this);
        mCivOvenEnergyCalculationGsbgl.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    public void onStartCalculatorClick(View view) {
        // Every branch below either returns early or assigns this, so the empty start value never
        // reaches the view.
        String result = "";
        // Only the checked mode's fields are validated; fields of the other modes may stay empty.
        if (mRbOvenEnergyCalculation1.isChecked()) {
            if (mCivOvenEnergyCalculationEdmql.isInputEmpty()) return;
            if (mCivOvenEnergyCalculationRsqsl.isInputEmpty()) return;
            double edmqlValue = mCivOvenEnergyCalculationEdmql.getInputValue();
            double rsqslValue = mCivOvenEnergyCalculationRsqsl.getInputValue();
            result = DebugSystemCalculatorUtils.getInstance().ovenEnergyGasVolume(edmqlValue, rsqslValue);
        } else if (mRbOvenEnergyCalculation2.isChecked()) {
            if (mCivOvenEnergyCalculationEdzfl.isInputEmpty()) return;
            double edzflValue = mCivOvenEnergyCalculationEdzfl.getInputValue();
            result = DebugSystemCalculatorUtils.getInstance().ovenEnergyBrineVolume(edzflValue);
        } else {
            // Any empty field returns without touching the result view.
            if (mCivOvenEnergyCalculationSfjgl.isInputEmpty()) return;
            if (mCivOvenEnergyCalculationYfjgl.isInputEmpty()) return;
            if (mCivOvenEnergyCalculationGsbgl.isInputEmpty()) return;
            double sfjglValue = mCivOvenEnergyCalculationSfjgl.getInputValue();
            double yfjglValue = mCivOvenEnergyCalculationYfjgl.getInputValue();
            double gsbglValue = mCivOvenEnergyCalculationGsbgl.getInputValue();
            result = DebugSystemCalculatorUtils.getInstance().ovenEnergyElectricity(sfjglValue, yfjglValue, gsbglValue);
        }
        TextUtilsX.setText(mTvDebugSystemOvenEnergyCalculationResult, result);
    }

    public void onCalculatorResultHintClick(View view) {
        // Built fresh on each click, so the text always matches the mode checked at that moment.
        CalculationResultsDialog.Builder builder = new CalculationResultsDialog.Builder(this);
        if (mRbOvenEnergyCalculation1.isChecked()) {
            builder.setContentText("煤气量h=额定煤气量/燃烧器数量*30%*3");
        } else if (mRbOvenEnergyCalculation2.isChecked()) {
            builder.setContentText("除盐水量h=额定蒸发量*2%");
        } else {
            builder.setContentText("电量h=送风机功率*2*40%+引风机功率*2*40%+给水泵功率*45%");
        }
        builder.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All three visibilities are recomputed from isChecked and checkedId is ignored; for
        // example, checking button 2 shows container 2 and sets containers 1 and 3 to GONE.
        mLlOvenEnergyCalculationContainer1.setVisibility(mRbOvenEnergyCalculation1.isChecked() ? View.VISIBLE : View.GONE);
        mLlOvenEnergyCalculationContainer2.setVisibility(mRbOvenEnergyCalculation2.isChecked() ? View.VISIBLE : View.GONE);
        mLlOvenEnergyCalculationContainer3.setVisibility(mRbOvenEnergyCalculation3.isChecked() ? View.VISIBLE : View.GONE);
        // The old result belongs to the previous mode, so it is wiped on every switch.
        TextUtilsX.setText(mTvDebugSystemOvenEnergyCalculationResult, "");
    }

    /**
     * No-op kept because TextWatcher requires it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clears only when something is shown, sparing needless setText calls on each keystroke.
        if (TextUtilsX.isContentNotEmpty(mTvDebugSystemOvenEnergyCalculationResult))
            mTvDebugSystemOvenEnergyCalculationResult.setText("");
    }

    /**
     * No-op kept because TextWatcher requires it.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }
}
