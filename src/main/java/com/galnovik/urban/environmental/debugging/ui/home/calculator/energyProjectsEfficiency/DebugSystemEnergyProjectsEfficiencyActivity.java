/*
 * An Android calculator screen that works out one of five energy-project efficiency figures,
 * picked with a radio group. When the choice changes, only the input container for that option is
 * shown. The start button sends control to a private method for the checked option. That method
 * stops if any needed input is empty; otherwise it passes the input values to the
 * DebugSystemCalculatorUtils singleton and writes the returned text into the single result view
 * that all options share. A hint button shows the formula text for the checked option in a
 * CalculationResultsDialog. Every handler depends on initView having filled the view fields first.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator.energyProjectsEfficiency;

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
 * 能源工程能效计算
 * */
public class DebugSystemEnergyProjectsEfficiencyActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Its checked button decides which container is visible, which calculation the start button
     * runs and which formula the hint dialog shows.
     */
    private RadioGroup mRgEnergyProjectEfficiency;
    private RadioButton mRbEnergyProjectEfficiency1;
    private RadioButton mRbEnergyProjectEfficiency2;
    private RadioButton mRbEnergyProjectEfficiency3;
    private RadioButton mRbEnergyProjectEfficiency4;
    private RadioButton mRbEnergyProjectEfficiency5;
    /**
     * Each of the five containers holds the inputs for one radio option, in the same order as the
     * buttons; onCheckedChanged toggles them together.
     */
    private LinearLayoutCompat mLlEnergyProjectEfficiencyContainer1;
    private CalculatorItemView mCivEnergyProjectEfficiencyMqll;
    private CalculatorItemView mCivEnergyProjectEfficiencyCsfh;
    private LinearLayoutCompat mLlEnergyProjectEfficiencyContainer2;
    private CalculatorItemView mCivEnergyProjectEfficiencyCsfh2;
    private CalculatorItemView mCivEnergyProjectEfficiencyZqll;
    private CalculatorItemView mCivEnergyProjectEfficiencyZrll;
    private CalculatorItemView mCivEnergyProjectEfficiencyZqhz;
    private CalculatorItemView mCivEnergyProjectEfficiencyJshz;
    private CalculatorItemView mCivEnergyProjectEfficiencyZrhz;
    private CalculatorItemView mCivEnergyProjectEfficiencyGpqhz;
    private LinearLayoutCompat mLlEnergyProjectEfficiencyContainer3;
    private LinearLayoutCompat mLlEnergyProjectEfficiencyContainer4;
    private CalculatorItemView mCivEnergyProjectEfficiencyQjrh;
    private LinearLayoutCompat mLlEnergyProjectEfficiencyContainer5;
    private CalculatorItemView mCivEnergyProjectEfficiencyGlxl;
    private CalculatorItemView mCivEnergyProjectEfficiencyGdxl;
    private CalculatorItemView mCivEnergyProjectEfficiencyQjxl;
    /**
     * All five calculations write to this one view, so a result from one option stays on screen
     * after switching options until a new calculation succeeds.
     */
    private TextView mTvDebugSystemEnergyProjectEfficiencyResultValue;
    /**
     * These two inputs feed the third option; they are looked up last in initView but belong with
     * the other option-three views.
     */
    private CalculatorItemView mCivEnergyProjectEfficiencyZqll3;
    private CalculatorItemView mCivEnergyProjectEfficiencyCsfh3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_energy_projects_efficiency;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Each lookup must match an id in the layout; a missing id leaves the field null, and the
        // first handler that uses it would throw.
        mRgEnergyProjectEfficiency = findViewById(R.id.rg_energy_project_efficiency);
        mRbEnergyProjectEfficiency1 = findViewById(R.id.rb_energy_project_efficiency1);
        mRbEnergyProjectEfficiency2 = findViewById(R.id.rb_energy_project_efficiency2);
        mRbEnergyProjectEfficiency3 = findViewById(R.id.rb_energy_project_efficiency3);
        mRbEnergyProjectEfficiency4 = findViewById(R.id.rb_energy_project_efficiency4);
        mRbEnergyProjectEfficiency5 = findViewById(R.id.rb_energy_project_efficiency5);
        mLlEnergyProjectEfficiencyContainer1 = findViewById(R.id.ll_energy_project_efficiency_container1);
        mCivEnergyProjectEfficiencyMqll = findViewById(R.id.civ_energy_project_efficiency_mqll);
        mCivEnergyProjectEfficiencyCsfh = findViewById(R.id.civ_energy_project_efficiency_csfh);
        mLlEnergyProjectEfficiencyContainer2 = findViewById(R.id.ll_energy_project_efficiency_container2);
        mCivEnergyProjectEfficiencyCsfh2 = findViewById(R.id.civ_energy_project_efficiency_csfh2);
        mCivEnergyProjectEfficiencyZqll = findViewById(R.id.civ_energy_project_efficiency_zqll);
        mCivEnergyProjectEfficiencyZrll = findViewById(R.id.civ_energy_project_efficiency_zrll);
        mCivEnergyProjectEfficiencyZqhz = findViewById(R.id.civ_energy_project_efficiency_zqhz);
        mCivEnergyProjectEfficiencyJshz = findViewById(R.id.civ_energy_project_efficiency_jshz);
        mCivEnergyProjectEfficiencyZrhz = findViewById(R.id.civ_energy_project_efficiency_zrhz);
        mCivEnergyProjectEfficiencyGpqhz = findViewById(R.id.civ_energy_project_efficiency_gpqhz);
        mLlEnergyProjectEfficiencyContainer3 = findViewById(R.id.ll_energy_project_efficiency_container3);
        mLlEnergyProjectEfficiencyContainer4 = findViewById(R.id.ll_energy_project_efficiency_container4);
        mCivEnergyProjectEfficiencyQjrh = findViewById(R.id.civ_energy_project_efficiency_qjrh);
        mLlEnergyProjectEfficiencyContainer5 = findViewById(R.id.ll_energy_project_efficiency_container5);
        mCivEnergyProjectEfficiencyGlxl = findViewById(R.id.civ_energy_project_efficiency_glxl);
        mCivEnergyProjectEfficiencyGdxl = findViewById(R.id.civ_energy_project_efficiency_gdxl);
        mCivEnergyProjectEfficiencyQjxl = findViewById(R.id.civ_energy_project_efficiency_qjxl);

        mTvDebugSystemEnergyProjectEfficiencyResultValue = findViewById(R.id.tv_debug_system_energy_project_efficiency_result_value);
        mCivEnergyProjectEfficiencyZqll3 = findViewById(R.id.civ_energy_project_efficiency_zqll3);
        mCivEnergyProjectEfficiencyCsfh3 = findViewById(R.id.civ_energy_project_efficiency_csfh3);
    }

    @Override
    protected void initListener() {
        // The activity is its own listener, so onCheckedChanged runs on every change of selection.
        mRgEnergyProjectEfficiency.setOnCheckedChangeListener(this);
    }

    /**
     * Public and taking a View, which is the signature Android's XML onClick attribute requires.
     * The branches are checked in button order, and a RadioGroup allows at most one checked
     * button; if none is checked, the click does nothing.
     */
    public void onStartCalculatorClick(View v) {
        if (mRbEnergyProjectEfficiency1.isChecked()) {
            unitGasConsumption();
        } else if (mRbEnergyProjectEfficiency2.isChecked()) {
            steamTurbineHeatConsumption();
        } else if (mRbEnergyProjectEfficiency3.isChecked()) {
            steamConsumptionSteamTurbine();
        } else if (mRbEnergyProjectEfficiency4.isChecked()) {
            turbineEfficiency();
        } else if (mRbEnergyProjectEfficiency5.isChecked()) {
            thermalEfficiencyOfTheWholePlant();
        }
    }

    public void onCalculatorResultHintClick(View v) {
        // The builder is created before the branch, so with no button checked the dialog still
        // opens, only with no content text set.
        CalculationResultsDialog.Builder builder = new CalculationResultsDialog.Builder(this);
        if (mRbEnergyProjectEfficiency1.isChecked()) {
            builder.setContentText("煤气单耗Nm3/Kwh=煤气流量/测试负荷") ;
        } else if (mRbEnergyProjectEfficiency2.isChecked()) {
            builder.setContentText("汽机热耗Kj/Kwh=(主汽流量*(主汽焓值-给水焓值)+再热流量*(再热焓值-高排汽焓值))/测试负荷");
        } else if (mRbEnergyProjectEfficiency3.isChecked()) {
            builder.setContentText("汽机汽耗Kj/Kwh=主汽流量/测试负荷");
        } else if (mRbEnergyProjectEfficiency4.isChecked()) {
            // By this text, a heat rate of 9000 gives 3600/9000*100 = 40.
            builder.setContentText("汽机效率%=3600/汽机热耗*100");
        } else if (mRbEnergyProjectEfficiency5.isChecked()) {
            // By this text, values of 90, 98 and 40 give 90*98*40/100/100 = 35.28, because each
            // percentage factor after the first is divided back by 100.
            builder.setContentText("全厂热效率%=锅炉效率*管道效率*汽机效率/100/100");

        }
        builder.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All five containers are set on each change, not only the ones for the old and new
        // checkedId. With one button checked, exactly one container is visible; with none checked,
        // all are hidden. The result text is not cleared here.
        mLlEnergyProjectEfficiencyContainer1.setVisibility(mRbEnergyProjectEfficiency1.isChecked() ? View.VISIBLE : View.GONE);
        mLlEnergyProjectEfficiencyContainer2.setVisibility(mRbEnergyProjectEfficiency2.isChecked() ? View.VISIBLE : View.GONE);
        mLlEnergyProjectEfficiencyContainer3.setVisibility(mRbEnergyProjectEfficiency3.isChecked() ? View.VISIBLE : View.GONE);
        mLlEnergyProjectEfficiencyContainer4.setVisibility(mRbEnergyProjectEfficiency4.isChecked() ? View.VISIBLE : View.GONE);
        mLlEnergyProjectEfficiencyContainer5.setVisibility(mRbEnergyProjectEfficiency5.isChecked() ? View.VISIBLE : View.GONE);

    }

    //全厂热效率
    private void thermalEfficiencyOfTheWholePlant() {
        // The checks run in the same order as the arguments below and stop at the first empty
        // field, so no result is written and the previous one remains.
        if (mCivEnergyProjectEfficiencyGlxl.isInputEmpty()) {
            return;
        }
        if (mCivEnergyProjectEfficiencyGdxl.isInputEmpty()) {
            return;
        }
        if (mCivEnergyProjectEfficiencyQjxl.isInputEmpty()) {
            return;
        }
        // The arguments keep a fixed order of the three efficiency views, which must match the
        // parameter order of the utility method.
        TextUtilsX.setText(mTvDebugSystemEnergyProjectEfficiencyResultValue, DebugSystemCalculatorUtils.getInstance().thermalEfficiencyOfTheWholePlant(
                mCivEnergyProjectEfficiencyGlxl.getInputValue(),
                mCivEnergyProjectEfficiencyGdxl.getInputValue(),
                mCivEnergyProjectEfficiencyQjxl.getInputValue()
        ));
    }


    //汽机效率
    private void turbineEfficiency() {
        // Only one input is needed for this option; the utility gets that single value.
        if (mCivEnergyProjectEfficiencyQjrh.isInputEmpty()) {
            return;
        }

        // By the hint text, this result depends only on the one heat-rate input, so no other
        // container's values are read.
        TextUtilsX.setText(mTvDebugSystemEnergyProjectEfficiencyResultValue, DebugSystemCalculatorUtils.getInstance().turbineEfficiency(
                mCivEnergyProjectEfficiencyQjrh.getInputValue()
        ));
    }

    //汽机汽耗
    private void steamConsumptionSteamTurbine() {
        // Option three reads the Zqll3 and Csfh3 views, not the Zqll and Csfh views in container
        // two, so each option's inputs stay separate even where the names look alike.
        if (mCivEnergyProjectEfficiencyZqll3.isInputEmpty()) {
            return;
        }
        if (mCivEnergyProjectEfficiencyCsfh3.isInputEmpty()) {
            return;
        }

        TextUtilsX.setText(mTvDebugSystemEnergyProjectEfficiencyResultValue, DebugSystemCalculatorUtils.getInstance().steamConsumptionSteamTurbine(
                mCivEnergyProjectEfficiencyZqll3.getInputValue(),
                mCivEnergyProjectEfficiencyCsfh3.getInputValue()
        ));
    }

    /**
     * 汽机热耗
     */
    private void steamTurbineHeatConsumption() {
        // Seven inputs must all be present before the calculation runs; the first empty one ends
        // the method with the result view unchanged.
        if (mCivEnergyProjectEfficiencyCsfh2.isInputEmpty()) {
            return;
        }
        if (mCivEnergyProjectEfficiencyZqll.isInputEmpty()) {
            return;
        }
        if (mCivEnergyProjectEfficiencyZrll.isInputEmpty()) {
            return;
        }
        if (mCivEnergyProjectEfficiencyZqhz.isInputEmpty()) {
            return;
        }
        if (mCivEnergyProjectEfficiencyJshz.isInputEmpty()) {
            return;
        }
        if (mCivEnergyProjectEfficiencyZrhz.isInputEmpty()) {
            return;
        }
        if (mCivEnergyProjectEfficiencyGpqhz.isInputEmpty()) {
            return;
        }
        // The load view Csfh2 is passed first and the six flow and enthalpy values follow. By the
        // hint text, 100*(3400-1200) + 80*(3500-3000) = 260000, and dividing by a load of 100
        // gives 2600. The order must match the utility's parameters exactly, because all seven
        // values have the same type and a swap would go unnoticed.
        TextUtilsX.setText(mTvDebugSystemEnergyProjectEfficiencyResultValue, DebugSystemCalculatorUtils.getInstance().steamTurbineHeatConsumption(
                mCivEnergyProjectEfficiencyCsfh2.getInputValue(),
                mCivEnergyProjectEfficiencyZqll.getInputValue(),
                mCivEnergyProjectEfficiencyZrll.getInputValue(),
                mCivEnergyProjectEfficiencyZqhz.getInputValue(),
                mCivEnergyProjectEfficiencyJshz.getInputValue(),
                mCivEnergyProjectEfficiencyZrhz.getInputValue(),
                mCivEnergyProjectEfficiencyGpqhz.getInputValue()
        ));
    }

    /**
     * 煤气单耗
     */
    private void unitGasConsumption() {
        // The flow input is checked before the load input; either one empty leaves the last result
        // unchanged.
        if (mCivEnergyProjectEfficiencyMqll.isInputEmpty()) {
            return;
        }
        if (mCivEnergyProjectEfficiencyCsfh.isInputEmpty()) {
            return;
        }
        // The Mqll value is passed before the Csfh value; by the hint text, the first is divided
        // by the second.
        TextUtilsX.setText(mTvDebugSystemEnergyProjectEfficiencyResultValue, DebugSystemCalculatorUtils.getInstance().unitGasConsumption(
                mCivEnergyProjectEfficiencyMqll.getInputValue(),
                mCivEnergyProjectEfficiencyCsfh.getInputValue()
        ));
    }

}
