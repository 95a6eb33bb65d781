/*
 * Collects start and end pressures (p1, p2), start and end temperatures (t1, t2) and a time, then
 * shows the gas leak rate computed by DebugSystemCalculatorUtils in a result text view.
 * initListener dereferences the fields that initView looks up, so initView must run first. This
 * activity is the text watcher of the four EditTexts, and any edit in them wipes a shown result.
 * The start button validates, parses and computes, and the hint button opens a dialog with an
 * explanatory string resource.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.gasLeakRate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.CalculationResultsDialog;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.CalculatorItemView;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.DebugSystemCalculatorUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * 气体泄漏率计算
 * <p>
 * <p>
 * gasLeakRate
 */
public class DebugSystemGasLeakRateActivity extends BaseActivity implements TextWatcher {

    /**
     * The four EditTexts hold p1, p2, t1 and t2 in that order, as the prompts in
     * onStartCalculatorClick pair them.
     */
    private EditText mEtGasLeakRateCalculationKsxtyl;
    private EditText mEtGasLeakRateCalculationJsxtyl;
    private EditText mEtGasLeakRateCalculationKsxtwd;
    private EditText mEtGasLeakRateCalculationJsxtwd;
    private TextView mTvGasLeakRateCalculationResult;
    /**
     * The time input is read through isInputEmpty and getInputValue rather than parsed here, and
     * initListener attaches no text watcher to it.
     */
    private CalculatorItemView mCivGasLeakRateCalculationTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_gas_leak_rate;
    }

    @Override
    protected void initView() {

        mEtGasLeakRateCalculationKsxtyl = findViewById(R.id.et_gas_leak_rate_calculation_ksxtyl);
        mEtGasLeakRateCalculationJsxtyl = findViewById(R.id.et_gas_leak_rate_calculation_jsxtyl);
        mEtGasLeakRateCalculationKsxtwd = findViewById(R.id.et_gas_leak_rate_calculation_ksxtwd);
        mEtGasLeakRateCalculationJsxtwd = findViewById(R.id.et_gas_leak_rate_calculation_jsxtwd);
        mTvGasLeakRateCalculationResult = findViewById(R.id.tv_gas_leak_rate_calculation_result);
        mCivGasLeakRateCalculationTime = findViewById(R.id.civ_gas_leak_rate_calculation_time);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mEtGasLeakRateCalculationKsxtyl.addTextChangedListener(this);
        mEtGasLeakRateCalculationJsxtyl.addTextChangedListener(this);
        mEtGasLeakRateCalculationKsxtwd.addTextChangedListener(this);
        mEtGasLeakRateCalculationJsxtwd.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check skips a needless setText while the result is already blank. Clearing the
        // TextView does not re-enter this method, because the watcher is attached only to the four
        // inputs.
        if (TextUtilsX.isContentNotEmpty(mTvGasLeakRateCalculationResult)) {
            mTvGasLeakRateCalculationResult.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 结果提示
     *
     * @param view
     */
    public void onCalculatorResultHintClick(View view) {
        new CalculationResultsDialog.Builder(this)
                .setContentText(getString(R.string.debug_system_gas_leak_rate_tips))
                .show();
    }

    /**
     * 开始计算
     *
     * @param view
     */
    public void onStartCalculatorClick(View view) {

        // The checks run in the order p1, p2, t1, t2, time, and the first empty field shows its
        // prompt and ends the click, so each click shows at most one toast.
        if (TextUtilsX.isContentEmpty(mEtGasLeakRateCalculationKsxtyl)) {
            toast("请输入试验开始时系统压力(p1)");
            return;
        }

        if (TextUtilsX.isContentEmpty(mEtGasLeakRateCalculationJsxtyl)) {
            toast("请输入试验结束时系统压力(p2)");
            return;
        }

        if (TextUtilsX.isContentEmpty(mEtGasLeakRateCalculationKsxtwd)) {
            toast("试验开始时系统温度(t1)");
            return;
        }

        if (TextUtilsX.isContentEmpty(mEtGasLeakRateCalculationJsxtwd)) {
            toast("请输入试验结束时系统温度(t2)");
            return;
        }

        if (mCivGasLeakRateCalculationTime.isInputEmpty()) {
            toast("请输入时间(t)");
            return;
        }

        // Only emptiness is checked above. Text that Double.parseDouble rejects, such as "-" or
        // ".", shows a prompt and ends the click.
        double p1, p2, t1, t2;
        try {
            p1 = Double.parseDouble(TextUtilsX.getText(mEtGasLeakRateCalculationKsxtyl, true));
            p2 = Double.parseDouble(TextUtilsX.getText(mEtGasLeakRateCalculationJsxtyl, true));
            t1 = Double.parseDouble(TextUtilsX.getText(mEtGasLeakRateCalculationKsxtwd, true));
            t2 = Double.parseDouble(TextUtilsX.getText(mEtGasLeakRateCalculationJsxtwd, true));
        } catch (NumberFormatException e) {
            toast("请输入正确的数值");
            return;
        }
        // The time value comes from the custom view outside the try block, so getInputValue
        // decides how its text is converted.
        double time = mCivGasLeakRateCalculationTime.getInputValue();

        // The arguments go in the order p2, t1, p1, t2, time, so this call must be kept aligned if
        // gasLeakRate's parameter list changes. String.valueOf prints the full double with no
        // rounding.
        String leakRate = String.valueOf(DebugSystemCalculatorUtils.getInstance().gasLeakRate(p2, t1, p1, t2, time));

        TextUtilsX.setText(mTvGasLeakRateCalculationResult, leakRate);
    }
}
