/*
 * Shows a grid of calculators and opens the one whose grid child was tapped. initView makes this
 * activity the click listener of every direct child of the grid. onClick compares the clicked
 * view's text with each calculator's string resource and starts the matching activity. To add a
 * calculator, the grid needs a child whose text equals a string resource, and onClick needs a
 * branch for that resource. The right title-bar action opens the calculation record screen
 * instead.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator;

import android.view.View;
import android.widget.GridLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.airUnitConversion.DebugSystemAirUnitConversionActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.energyProjectsEfficiency.DebugSystemEnergyProjectsEfficiencyActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.gasLeakRate.DebugSystemGasLeakRateActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.gasUnitConsumptionCalculation.DebugSystemGasUnitConsumptionCalculationActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.gasUnitConversion.DebugSystemGasUnitConversionActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.hoseEnergyCalculation.DebugSystemHoseEnergyCalculationActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.mainValveValveTightnessQualifiedCalculation.DebugSystemMainValveValveTightnessQualifiedCalculationActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.ovenEnergyCalculation.DebugSystemOvenEnergyCalculationActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.plantElectricityRateCalculation.DebugSystemPlantElectricityRateCalculationActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.record.DebugSystemCalculatorRecordActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class DebugSystemCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private GridLayout mGlDebugSystemCalculator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_calculator;
    }

    @Override
    protected void initView() {
        mGlDebugSystemCalculator = findViewById(R.id.gl_debug_system_calculator);
        if (mGlDebugSystemCalculator.getChildCount() > 0){
            // Only direct children of the grid get the listener, and only those present when
            // initView runs; nested views and children added later get none.
            for (int i = 0;i<mGlDebugSystemCalculator.getChildCount();i++){
                mGlDebugSystemCalculator.getChildAt(i).setOnClickListener(this);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Matching is done on exact text, one branch at a time. A child whose text equals none of
        // the resources, such as an untranslated or edited label, falls past the last branch and
        // nothing starts.
        if (getString(R.string.debug_system_gas_leak_rate_calculation).equals(TextUtilsX.getText(v))){
            //燃气泄漏率计算
            startActivity(DebugSystemGasLeakRateActivity.class);
        }else if (getString(R.string.debug_system_air_unit_conversion).equals(TextUtilsX.getText(v))){
            //空气单位换算
            startActivity(DebugSystemAirUnitConversionActivity.class);
        }else if (getString(R.string.debug_system_gas_unit_conversion).equals(TextUtilsX.getText(v))){
            //燃气单位换算
            startActivity(DebugSystemGasUnitConversionActivity.class);
        }else if (getString(R.string.debug_system_gas_unit_consumption_calculation).equals(TextUtilsX.getText(v))){
            //燃气单耗计算
            startActivity(DebugSystemGasUnitConsumptionCalculationActivity.class);
        }else if (getString(R.string.debug_system_plant_electricity_rate_calculation).equals(TextUtilsX.getText(v))){
            //厂用电率计算
            startActivity(DebugSystemPlantElectricityRateCalculationActivity.class);
        }else if (getString(R.string.debug_system_main_valve_valve_tightness_qualified_calculation).equals(TextUtilsX.getText(v))){
            //主阀及旁通阀严密性试验
            startActivity(DebugSystemMainValveValveTightnessQualifiedCalculationActivity.class);
        }else if (getString(R.string.debug_system_oven_energy_calculation).equals(TextUtilsX.getText(v))){
            //炉体能耗计算
            startActivity(DebugSystemOvenEnergyCalculationActivity.class);
        }else if (getString(R.string.debug_system_hose_energy_calculation).equals(TextUtilsX.getText(v))){
            //进出口管路能耗计算
            startActivity(DebugSystemHoseEnergyCalculationActivity.class);
        }else if (getString(R.string.debug_system_energy_projects_efficiency_calculation).equals(TextUtilsX.getText(v))){
            //可再生能源项目效益计算
            startActivity(DebugSystemEnergyProjectsEfficiencyActivity.class);
        }
    }

    @Override
    public void onRightClick(View view) {
        // The record screen is started without extras.
        startActivity(DebugSystemCalculatorRecordActivity.class);
    }
}
