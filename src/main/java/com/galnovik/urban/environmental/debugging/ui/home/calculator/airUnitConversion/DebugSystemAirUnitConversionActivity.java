/*
 * Android screen that runs one of two air unit conversions, chosen with a radio group that shows
 * one input container and hides the other. Typing in any input clears the displayed result so it
 * never sits beside changed input. The calculate handler checks the active mode's fields, parses
 * them, and calls the shared calculator, which also uploads the value, then shows the four-decimal
 * string. The hint handler opens a dialog whose text follows the checked mode.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.airUnitConversion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.CalculationResultsDialog;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.DebugSystemCalculatorUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class DebugSystemAirUnitConversionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TextWatcher {
    private RadioGroup mRgAirUnitConversion;
    private RadioButton mRbAirUnitConversion1, mRbAirUnitConversion2;
    private LinearLayoutCompat mLlAirUnitConversionContainer1, mLlAirUnitConversionContainer2;
    /**
     * From the prompts: mEtqtwd holds gas temperature t2 and mEtqtyq pressure p2 for mode one;
     * mEtKqmd holds air density for mode two.
     */
    private EditText mEtqtwd, mEtqtyq, mEtKqmd;
    private TextView mTvResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_air_unit_conversion;
    }

    @Override
    protected void initView() {
        mRgAirUnitConversion = findViewById(R.id.rg_air_unit_conversion);
        mRbAirUnitConversion1 = findViewById(R.id.rb_air_unit_conversion1);
        mRbAirUnitConversion2 = findViewById(R.id.rb_air_unit_conversion2);
        mLlAirUnitConversionContainer1 = findViewById(R.id.ll_air_unit_conversion_container1);
        mLlAirUnitConversionContainer2 = findViewById(R.id.ll_air_unit_conversion_container2);
        mEtqtwd = findViewById(R.id.et_debug_system_air_unit_conversion_qtwd);
        mEtqtyq = findViewById(R.id.et_debug_system_air_unit_conversion_qtyq);
        mEtKqmd = findViewById(R.id.et_debug_system_air_unit_conversion_kqmd);
        mTvResult = findViewById(R.id.tv_debug_system_air_unit_conversion_result);
    }

    @Override
    protected void initListener() {
        // This activity listens to all three fields, so an edit in either mode clears the result.
        mRgAirUnitConversion.setOnCheckedChangeListener(this);
        mEtqtwd.addTextChangedListener(this);
        mEtqtyq.addTextChangedListener(this);
        mEtKqmd.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clearing on every keystroke prevents a result from staying on screen after its inputs
        // change; the emptiness check skips needless setText calls.
        if (TextUtilsX.isContentNotEmpty(mTvResult)) {
            mTvResult.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Visibility follows each button's checked state, not the id passed in; if neither is
        // checked, both containers are hidden.
        mLlAirUnitConversionContainer1.setVisibility(mRbAirUnitConversion1.isChecked() ? View.VISIBLE : View.GONE);
        mLlAirUnitConversionContainer2.setVisibility(mRbAirUnitConversion2.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * The public (View) signature is the form android:onClick in a layout requires.
     */
    public void onCalculatorResultHintClick(View view) {
        // Any state other than mode one, including no selection, shows the second tips text.
        new CalculationResultsDialog.Builder(this)
                .setContentText(mRbAirUnitConversion1.isChecked() ? getString(R.string.debug_system_air_unit_conversion_tips1) : getString(R.string.debug_system_air_unit_conversion_tips2))
                .show();
    }

    public void onStartCalculatorClick(View view) {
        // The else branch also runs when neither button is checked, so it falls back to the
        // density conversion.
        if (mRbAirUnitConversion1.isChecked()) {
            // Empty fields are caught before parsing so the user gets a field-specific prompt
            // instead of the generic one.
            if (TextUtilsX.isContentEmpty(mEtqtwd)) {
                toast("请输入气体温度(t2)");
                return;
            }

            if (TextUtilsX.isContentEmpty(mEtqtyq)) {
                toast("请输入非标准情况下气体低气压强(p2)");
                return;
            }
            double qtwd, qtyq;
            // Both values are parsed in one try, so input such as "-" or "." in either field shows
            // the same generic message and nothing is calculated.
            try {
                qtwd = Double.parseDouble(TextUtilsX.getText(mEtqtwd));
                qtyq = Double.parseDouble(TextUtilsX.getText(mEtqtyq));
            } catch (NumberFormatException e) {
                toast("请输入有效数字");
                return;
            }

            // This call also sends the result to the server before it is shown.
            String resultValue = DebugSystemCalculatorUtils.getInstance().airUnitConversion1(qtwd, qtyq);
            TextUtilsX.setText(mTvResult, resultValue);//结果保留四位小数
        } else {
            if (TextUtilsX.isContentEmpty(mEtKqmd)) {
                toast("请输入非标准情况下空气的密度(ρ)");
                return;
            }

            double kqmd;
            try {
                kqmd = Double.parseDouble(TextUtilsX.getText(mEtKqmd));
            } catch (NumberFormatException e) {
                toast("请输入有效数字");
                return;
            }
            // A density of 0 parses fine and produces "Infinity" as the displayed result.
            String resultValue = DebugSystemCalculatorUtils.getInstance().airUnitConversion2(kqmd);
            TextUtilsX.setText(mTvResult, resultValue);//结果保留四位小数
        }
    }
}
