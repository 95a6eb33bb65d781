/*
 * Tests the calculator pages and the formula helper for the signed-in debug user against a reset
 * stub server. The page tests type into input fields picked by id and index, press calculate and
 * read the result view. That view shows four decimals and stays empty when input is missing or
 * refused. The formula test calls DebugSystemCalculatorUtils directly. Each calculation is also
 * saved on the server, so the tests count the user's rows in debug_calc_records after waiting for
 * those saves.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator;

import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.plantElectricityRateCalculation.DebugSystemPlantElectricityRateCalculationActivity;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.record.DebugSystemCalculatorRecordActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemCalculatorTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** The plant electricity rate from two inputs is shown, saved, and listed in the records. */
    @Test
    public void calculateAndSeeTheSavedRecord() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_calculator");
        assertEquals(DebugSystemCalculatorActivity.class, app.top().getClass());
        app.click("厂用电率计算");
        assertEquals(DebugSystemPlantElectricityRateCalculationActivity.class, app.top().getClass());

        app.click("计算");
        // Both inputs are empty at this point, so the press gives no result and the view stays
        // blank.
        assertEquals("", Rows.text(app, "tv_gas_leak_rate_calculation_result"));

        // The two fields share one id, and the last argument picks the first or the second of
        // them.
        app.type("et_view_calculator_item", "5", 0);
        app.type("et_view_calculator_item", "100", 1);
        app.click("计算");
        // The assertion expects 5 and 100 to give 0.0500, with four decimals as in every result in
        // this file.
        assertEquals("0.0500", Rows.text(app, "tv_gas_leak_rate_calculation_result"));
        // The wait lets the save of this result reach the server before the records page asks for
        // it.
        app.waitFor(2000);

        app.back();
        app.click("记录");
        app.waitFor(2000);
        assertEquals(DebugSystemCalculatorRecordActivity.class, app.top().getClass());
        String row = Rows.text(app, "rcv_calculator_record", 0);
        assertTrue(row, row.contains("厂用电率计算") && row.contains("0.0500"));
        // There are two rows for user 101: the one just saved plus one already in the reset store,
        // which is also why the formula test expects 18.
        assertEquals(2, StubServer.store().where("debug_calc_records", "RegHumId", "101").size());
    }

    /** A calculator's mode switch shows only that mode's inputs. */
    @Test
    public void modeSwitchShowsOnlyItsInputs() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_calculator");
        app.click("空气单位换算");
        // Both views are held so that the same objects can be checked again after the mode switch.
        android.view.View temperature = app.find("et_debug_system_air_unit_conversion_qtwd", 0);
        android.view.View density = app.top().findViewById(com.galnovik.urban.environmental.debugging.R.id.et_debug_system_air_unit_conversion_kqmd);
        assertTrue(temperature.isShown() && !density.isShown());

        // The second radio button switches the page to density mode, hiding the temperature field
        // and showing the density field.
        app.click("rb_air_unit_conversion2");
        assertTrue(density.isShown() && !temperature.isShown());
        app.type("et_debug_system_air_unit_conversion_kqmd", "1250");
        app.click("计算");
        assertEquals("0.8000", Rows.text(app, "tv_debug_system_air_unit_conversion_result"));
    }

    /** A lone decimal point is refused with a prompt, not calculated. */
    @Test
    public void loneDecimalPointIsRefused() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_calculator");
        app.click("空气单位换算");
        // A lone point is not a number, so the calculation is refused with a toast and the result
        // stays empty.
        app.type("et_debug_system_air_unit_conversion_qtwd", ".");
        app.type("et_debug_system_air_unit_conversion_qtyq", "100");
        app.click("计算");
        assertEquals("请输入有效数字", app.newToasts().get(0));
        assertEquals("", Rows.text(app, "tv_debug_system_air_unit_conversion_result"));
    }

    /** Changing the test pressure clears the result of the earlier pressures. */
    @Test
    public void editingTheTestPressureClearsTheResult() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_calculator");
        app.click("主阀及旁通阀严密性试验");
        app.type("et_view_calculator_item", "300", 0);
        app.type("et_view_calculator_item", "500", 1);
        app.click("计算");
        assertEquals("600.0000", Rows.text(app, "tv_gas_leak_rate_calculation_result"));
        // Typing a new first value clears the 600.0000 result, so a stale result is never shown
        // beside changed inputs.
        app.type("et_view_calculator_item", "400", 0);
        assertEquals("", Rows.text(app, "tv_gas_leak_rate_calculation_result"));
    }

    /** The formulas (each result is also saved for the user). */
    @Test
    public void formulas() {
        // Signing in gives the helper a user to save each result for; this driver is not used
        // afterwards.
        new AppDriver().signIn("tiaoshi");
        DebugSystemCalculatorUtils u = DebugSystemCalculatorUtils.getInstance();
        // equal start and end states: nothing leaked
        assertEquals("0.0000", u.gasLeakRate(10, 20, 10, 20, 2));
        // With the other inputs the same, lowering the first input from 10 to 5 moves the result
        // from 0.0000 to 0.0225.
        assertEquals("0.0225", u.gasLeakRate(5, 20, 10, 20, 2));
        // 0 °C and no gauge pressure: standard conditions
        assertEquals("1.0000", u.airUnitConversion1(0, 0));
        assertEquals("0.8000", u.airUnitConversion2(1250));
        assertEquals("0.5000", u.gasUnitConversion2(2000));
        assertEquals("3.0000", u.gasConsumption(1, 2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1));
        assertEquals("2.0000", u.mainValveValveTightnessQualified(1, 500));
        assertEquals("0.9000", u.ovenEnergyGasVolume(2, 2));
        assertEquals("0.1000", u.ovenEnergyBrineVolume(5));
        assertEquals("2.0500", u.ovenEnergyElectricity(1, 1, 1));
        assertEquals("1.8000", u.blowpipeEnergyGasVolume(2, 2));
        assertEquals("0.7500", u.blowpipeEnergyBrineVolume(5));
        assertEquals("3.2500", u.blowpipeEnergyElectricity(1, 1, 1));
        assertEquals("2.0000", u.steamTurbineHeatConsumption(2, 1, 1, 3, 1, 3, 1));
        assertEquals("40.0000", u.turbineEfficiency(9000));
        assertEquals("35.2800", u.thermalEfficiencyOfTheWholePlant(90, 40, 98));
        // a zero divisor is shown as it comes out
        assertEquals("Infinity", u.plantElectricityRate(1, 0));
        // A fresh driver is used only to wait for the saves; the 17 calls above plus the record
        // already in the store give 18.
        new AppDriver().waitFor(2000);
        assertEquals(18, StubServer.store().where("debug_calc_records", "RegHumId", "101").size());
    }
}
