/*
 * Reads fourteen numeric fields (L1 to L6, R1 to R6, R0 and W) and shows the gas unit consumption
 * string returned by DebugSystemCalculatorUtils.gasConsumption. initListener dereferences every
 * field that initView looks up, so initView must run first. initListener registers this activity
 * as a text watcher on all fourteen fields, so any edit clears the result view and an old value
 * does not sit beside changed inputs. The start button requires twelve of the fields to be
 * non-empty before it computes, and the hint button shows the formula in a dialog.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.gasUnitConsumptionCalculation;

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
 * 气体单耗计算
 * <p>
 * gasUnitConsumptionCalculation
 */
public class DebugSystemGasUnitConsumptionCalculationActivity extends BaseActivity implements TextWatcher {

    /**
     * In the hint formula, each Ln is multiplied by the Rn of the same index. L6 and R6 are looked
     * up and watched, but onStartCalculatorClick neither checks nor reads them.
     */
    private CalculatorItemView mCivGasUnitConsumptionL1;
    private CalculatorItemView mCivGasUnitConsumptionR1;
    private CalculatorItemView mCivGasUnitConsumptionL2;
    private CalculatorItemView mCivGasUnitConsumptionR2;
    private CalculatorItemView mCivGasUnitConsumptionL3;
    private CalculatorItemView mCivGasUnitConsumptionR3;
    private CalculatorItemView mCivGasUnitConsumptionL4;
    private CalculatorItemView mCivGasUnitConsumptionR4;
    private CalculatorItemView mCivGasUnitConsumptionL5;
    private CalculatorItemView mCivGasUnitConsumptionR5;
    private CalculatorItemView mCivGasUnitConsumptionL6;
    private CalculatorItemView mCivGasUnitConsumptionR6;
    /**
     * R0 and W form the denominator R0×W of the hint formula.
     */
    private CalculatorItemView mCivGasUnitConsumptionR0;
    private CalculatorItemView mCivGasUnitConsumptionW;
    /**
     * This view holds the consumption result string that onStartCalculatorClick writes and
     * onTextChanged clears.
     */
    private TextView mTvGasLeakRateCalculationResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_gas_unit_consumption_calculation;
    }

    @Override
    protected void initView() {

        mCivGasUnitConsumptionL1 = findViewById(R.id.civ_gas_unit_consumption_l1);
        mCivGasUnitConsumptionR1 = findViewById(R.id.civ_gas_unit_consumption_r1);
        mCivGasUnitConsumptionL2 = findViewById(R.id.civ_gas_unit_consumption_l2);
        mCivGasUnitConsumptionR2 = findViewById(R.id.civ_gas_unit_consumption_r2);
        mCivGasUnitConsumptionL3 = findViewById(R.id.civ_gas_unit_consumption_l3);
        mCivGasUnitConsumptionR3 = findViewById(R.id.civ_gas_unit_consumption_r3);
        mCivGasUnitConsumptionL4 = findViewById(R.id.civ_gas_unit_consumption_l4);
        mCivGasUnitConsumptionR4 = findViewById(R.id.civ_gas_unit_consumption_r4);
        mCivGasUnitConsumptionL5 = findViewById(R.id.civ_gas_unit_consumption_l5);
        mCivGasUnitConsumptionR5 = findViewById(R.id.civ_gas_unit_consumption_r5);
        mCivGasUnitConsumptionL6 = findViewById(R.id.civ_gas_unit_consumption_l6);
        mCivGasUnitConsumptionR6 = findViewById(R.id.civ_gas_unit_consumption_r6);
        mCivGasUnitConsumptionR0 = findViewById(R.id.civ_gas_unit_consumption_r0);
        mCivGasUnitConsumptionW = findViewById(R.id.civ_gas_unit_consumption_w);
        mTvGasLeakRateCalculationResult = findViewById(R.id.tv_gas_leak_rate_calculation_result);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mCivGasUnitConsumptionL1.addTextChangedListener(this);
        mCivGasUnitConsumptionR1.addTextChangedListener(this);
        mCivGasUnitConsumptionL2.addTextChangedListener(this);
        mCivGasUnitConsumptionR2.addTextChangedListener(this);
        mCivGasUnitConsumptionL3.addTextChangedListener(this);
        mCivGasUnitConsumptionR3.addTextChangedListener(this);
        mCivGasUnitConsumptionL4.addTextChangedListener(this);
        mCivGasUnitConsumptionR4.addTextChangedListener(this);
        mCivGasUnitConsumptionL5.addTextChangedListener(this);
        mCivGasUnitConsumptionR5.addTextChangedListener(this);
        mCivGasUnitConsumptionL6.addTextChangedListener(this);
        mCivGasUnitConsumptionR6.addTextChangedListener(this);
        mCivGasUnitConsumptionR0.addTextChangedListener(this);
        mCivGasUnitConsumptionW.addTextChangedListener(this);

    }

    /**
     * 开始计算
     *
     * @param view
     */
    public void onStartCalculatorClick(View view) {

        // The checks run L1, R1 through L5, R5, then R0 and W. The first empty field ends the
        // click with no toast and leaves the result view unchanged.
        if (mCivGasUnitConsumptionL1.isInputEmpty()) {
            return;
        }

        if (mCivGasUnitConsumptionR1.isInputEmpty()) {
            return;
        }
        if (mCivGasUnitConsumptionL2.isInputEmpty()) {
            return;
        }

        if (mCivGasUnitConsumptionR2.isInputEmpty()) {
            return;
        }

        if (mCivGasUnitConsumptionL3.isInputEmpty()) {
            return;
        }

        if (mCivGasUnitConsumptionR3.isInputEmpty()) {
            return;
        }

        if (mCivGasUnitConsumptionL4.isInputEmpty()) {
            return;
        }
        if (mCivGasUnitConsumptionR4.isInputEmpty()) {
            return;
        }

        if (mCivGasUnitConsumptionL5.isInputEmpty()) {
            return;
        }

        if (mCivGasUnitConsumptionR5.isInputEmpty()) {
            return;
        }

        if (mCivGasUnitConsumptionR0.isInputEmpty()) {
            return;
        }

        if (mCivGasUnitConsumptionW.isInputEmpty()) {
            return;
        }

        // These values are read only after all twelve emptiness checks have passed. getInputValue
        // decides how each field's text becomes a double.
        double l1 = mCivGasUnitConsumptionL1.getInputValue();
        double r1 = mCivGasUnitConsumptionR1.getInputValue();
        double l2 = mCivGasUnitConsumptionL2.getInputValue();
        double r2 = mCivGasUnitConsumptionR2.getInputValue();
        double l3 = mCivGasUnitConsumptionL3.getInputValue();
        double r3 = mCivGasUnitConsumptionR3.getInputValue();
        double l4 = mCivGasUnitConsumptionL4.getInputValue();
        double r4 = mCivGasUnitConsumptionR4.getInputValue();
        double l5 = mCivGasUnitConsumptionL5.getInputValue();
        double r5 = mCivGasUnitConsumptionR5.getInputValue();

        double r0 = mCivGasUnitConsumptionR0.getInputValue();
        double w = mCivGasUnitConsumptionW.getInputValue();


        // L6 and R6 are passed as 0
        String coalGasUnitConsumption = DebugSystemCalculatorUtils.getInstance()
                .gasConsumption(l1, r1, l2, r2, l3, r3, l4, r4, l5, r5, 0.0, 0.0, r0, w);
        // gasConsumption already returns a String, so it is shown unchanged, with whatever
        // formatting that method applies.
        TextUtilsX.setText(mTvGasLeakRateCalculationResult, coalGasUnitConsumption);
    }

    /**
     * 结果提示
     *
     * @param view
     */
    public void onCalculatorResultHintClick(View view) {
        // The displayed formula is a literal with five product terms, matching the five pairs read
        // above. For example, with L1=2, R1=3 and every other Ln and Rn set to 1, the numerator is
        // 6+1+1+1+1=10. With R0=5 and W=2, S=10/(5×2)=1.
        new CalculationResultsDialog.Builder(this)
                .setContentText("煤气单耗S=(L1R1+L2R2+L3R3+L4R4+L5R5)/(R0×W)")
                .show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing only when text is present avoids a redundant setText on every keystroke. This
        // activity registers no watcher on the result TextView, so setText("") does not loop back
        // here.
        if (TextUtilsX.isContentNotEmpty(mTvGasLeakRateCalculationResult)) {
            mTvGasLeakRateCalculationResult.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
