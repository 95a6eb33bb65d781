/*
 * Evaluates fixed energy and gas engineering formulas from raw double inputs for the calculator
 * screens. Every public method follows the same three steps: evaluate the expression, turn it into
 * a four-decimal string with subFourPoint, and pass a label and that string to
 * uploadCalculatorResult before returning the same string. Callers reach the methods through the
 * single lazily built instance from getInstance; the class keeps no mutable state. Nothing is
 * validated, so a zero divisor gives "Infinity" or "NaN" in place of an exception.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator;

import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;

public class DebugSystemCalculatorUtils {
    /**
     * Added to each pressure input before it is used, as an offset on the input reading.
     */
    public static final double STANDARD_ATMOSPHERIC_PRESSURE = 101.325;// 标准大气压
    /**
     * Added to each temperature input before it is used, which moves a Celsius reading to kelvin.
     */
    public static final double ZERO_DEGREES_K = 273.15;// 0℃

    /**
     * The nested holder is initialised by the JVM only on the first getInstance call, which gives
     * a lazy singleton without explicit locking.
     */
    private static class HolderInstance {
        public static final DebugSystemCalculatorUtils INSTANCE = new DebugSystemCalculatorUtils();
    }

    public static DebugSystemCalculatorUtils getInstance() {
        return HolderInstance.INSTANCE;
    }

    // 气体泄露率 = （1/气柜泄漏时间）*（1 -（t1+标准大气压）*（t2+273.15）/（（p1+标准大气压）*（p2+273.15）））
    public  String gasLeakRate(double t1, double t2, double p1, double p2, double gasLeakageTime) {
        // Trace: gasLeakageTime = 2 with t1 = t2 = p1 = p2 = 0 makes the ratio 1, so 0.5 * (1 - 1)
        // formats as "0.0000"; gasLeakageTime = 0 makes the first factor Infinity.
        String resultValue = subFourPoint((1 / gasLeakageTime) * (1 - (t1 + STANDARD_ATMOSPHERIC_PRESSURE) * ((t2 + ZERO_DEGREES_K))
                / ((p1 + STANDARD_ATMOSPHERIC_PRESSURE) * (p2 + ZERO_DEGREES_K))
        ));
        // The upload runs on every call, and the caller gets its value back whatever the request
        // outcome.
        uploadCalculatorResult("煤气泄露率计算", resultValue);
        return resultValue;

    }

    // 空气单位转换公式（m3/h、Nm3/h） Nm³/h = （t2+273.15）*标准大气压 / （（p2+标准大气压）*273.15）
    public  String airUnitConversion1(double t2, double p2) {
        // Trace: t2 = 0 and p2 = 0 give exactly 1, so "1.0000"; t2 = 273.15 with p2 = 0 doubles
        // the numerator, giving "2.0000".
        String resultValue = subFourPoint(((t2 + ZERO_DEGREES_K) * STANDARD_ATMOSPHERIC_PRESSURE)
                / ((p2 + STANDARD_ATMOSPHERIC_PRESSURE) * ZERO_DEGREES_K));
        uploadCalculatorResult("空气单位转换（m3/h、Nm3/h）", resultValue);
        return resultValue;
    }

    // 空气单位转换公式（t/h、m3/h） Nm³/h = 1000 /  ρ
    public  String airUnitConversion2(double p) {
        // Trace: p = 1.25 gives "800.0000"; p = 0 gives "Infinity".
        String resultValue = subFourPoint(1000 / p);
        uploadCalculatorResult("空气单位转换（t/h、m3/h）", resultValue);
        return resultValue;
    }

    //  煤气单位转换公式（m3/h、Nm3/h） Nm³/h = p1*标准大气压 / （t1*273.15）
    public  String gasUnitConversion1(double p1, double t1) {
        // Unlike airUnitConversion1, neither input is shifted by the constants, so both are used
        // exactly as passed; t1 = 0 divides by zero.
        String resultValue = subFourPoint((p1 * STANDARD_ATMOSPHERIC_PRESSURE) / (t1 * ZERO_DEGREES_K));
        uploadCalculatorResult("煤气单位转换（m3/h、Nm3/h）", resultValue);
        return resultValue;
    }

    // 煤气单位转换公式（t/h、m3/h） Nm³/h = 1000/ ρ
    public  String gasUnitConversion2(double p) {
        // Same expression as airUnitConversion2; only the uploaded label differs.
        String resultValue = subFourPoint(1000 / p);
        uploadCalculatorResult("煤气单位转换（t/h、m3/h）", resultValue);
        return resultValue;
    }

    // 煤气单耗计算：k = （ 高炉煤气*热量 + 转炉煤气*热量 + 焦炉煤气*热量 + 天燃气*热量 + 发电煤气*热量 + 混合气*热量 ） / P*C
    // k:  耗能系数
    // P:  产品产量
    // C:  产品工序能耗
    public  String gasConsumption(double a, double b, double a1, double b2, double a3, double b3, double a4, double c2, double a2, double b4, double a5, double c1, double p, double c) {

        //    高炉煤气,转炉煤气， 焦炉煤气, 天燃气, 发电煤气, 混合煤气
        String resultValue = subFourPoint(((a * b) + (a1 * b2) + (a3 * b3) + (a4 * c2) + (a2 * b4) + (a5 * c1)) / (p * c));
        // The sum above pairs arguments as a*b, a1*b2, a3*b3, a4*c2, a2*b4, a5*c1, not in
        // parameter order, so callers must pass each product's two values in those positions.
        uploadCalculatorResult("煤气单耗计算", resultValue);
        return resultValue;
    }

    // 厂用电率 = 自用电量/续供的发电量
    public  String plantElectricityRate(double x1, double x2) {
        // x2 = 0 yields "Infinity", or "NaN" when x1 is also 0.
        String resultValue = subFourPoint(x1 / x2);
        uploadCalculatorResult("厂用电率计算", resultValue);
        return resultValue;
    }

    //  主汽门、调门严密性合格 = 主汽门、调门阀门的泄漏量/总的阀门数量*1000
    public  String mainValveValveTightnessQualified(double x1, double y2) {
        // Trace: x1 = 2 and y2 = 4 give 0.5 * 1000, so "500.0000".
        String resultValue = subFourPoint((x1 / y2) * 1000);
        uploadCalculatorResult("主汽门、调门严密性合格计算", resultValue);
        return resultValue;
    }

    // 烘炉能介-煤气量 == p1 / p2 * 系数（0.3） * 3
    public  String ovenEnergyGasVolume(double p1, double p2) {
        // The combined factor is 0.9; trace: p1 = 10 and p2 = 5 give 2 * 0.9 = "1.8000".
        String resultValue = subFourPoint(((p1 / p2) * 0.3 * 3));
        uploadCalculatorResult("烘炉能介-煤气量计算", resultValue);
        return resultValue;
    }

    // 烘炉能介-除盐水量  == p1 * 系数（0.02）
    public  String ovenEnergyBrineVolume(double p1) {
        // Trace: p1 = 100 gives "2.0000".
        String resultValue = subFourPoint(p1 * 0.02);
        uploadCalculatorResult("烘炉能介-除盐水量计算", resultValue);
        return resultValue;
    }

    // 烘炉能介-电量 = p2*2*0.4 + p3*2*0.4 + p4*0.45
    public  String ovenEnergyElectricity(double p2, double p3, double p4) {
        // Trace: p2 = p3 = p4 = 1 gives 0.8 + 0.8 + 0.45 = "2.0500".
        String resultValue = subFourPoint((p2 * 2) * 0.4 + (p3 * 2) * 0.4 + (p4 * 0.45));
        uploadCalculatorResult("烘炉能介-电量计算", resultValue);
        return resultValue;
    }

    // 吹管能介-煤气量 == p1 / p2 * 系数（0.3） * 6

    public  String blowpipeEnergyGasVolume(double p1, double p2) {
        // The combined factor is 1.8, twice that of ovenEnergyGasVolume; trace: p1 = 10 and p2 = 5
        // give "3.6000".
        String resultValue = subFourPoint(((p1 / p2) * 0.3 * 6));
        uploadCalculatorResult("吹管能介-煤气量计算", resultValue);
        return resultValue;
    }

    // 吹管能介-除盐水量  == p1 * 系数（0.15）
    public  String blowpipeEnergyBrineVolume(double p1) {
        // Trace: p1 = 100 gives "15.0000".
        String resultValue = subFourPoint(p1 * 0.15);
        uploadCalculatorResult("吹管能介-除盐水量计算", resultValue);
        return resultValue;
    }

    // 吹管能介-电量 = p2*2*0.6 + p3*2*0.6 + p4*0.85
    public  String blowpipeEnergyElectricity(double p2, double p3, double p4) {
        // Trace: p2 = p3 = p4 = 1 gives 1.2 + 1.2 + 0.85 = "3.2500".
        String resultValue = subFourPoint((p2 * 2) * 0.6 + (p3 * 2) * 0.6 + (p4 * 0.85));
        uploadCalculatorResult("吹管能介-电量计算", resultValue);
        return resultValue;
    }


    // 单位煤气量 = 煤气消耗量的热量 / 企业目前生产水平或者上年同期先进生产水平
    public  String unitGasConsumption(double p1, double p2) {
        String resultValue = subFourPoint(p1 / p2);
        uploadCalculatorResult("能源类项目效率计算-煤气单耗计算", resultValue);
        return resultValue;
    }

    // 汽机热耗 = （y1 *（y3 - y4）+ y2 *（y5 - y6））/ x1
    public  String steamTurbineHeatConsumption(double x1, double y1, double y2, double y3, double y4, double y5, double y6) {
        // Trace: x1 = 10, y1 = 2, y3 - y4 = 30, y2 = 1, y5 - y6 = 40 give (60 + 40) / 10 =
        // "10.0000".
        String resultValue = subFourPoint(((y1 * (y3 - y4)) + (y2 * (y5 - y6))) / x1);
        uploadCalculatorResult("能源类项目效率计算-汽机热耗计算", resultValue);
        return resultValue;
    }

    // 汽机汽耗 = 单位时间内的蒸汽流量/发机功率
    public  String steamConsumptionSteamTurbine(double x1, double x2) {
        String resultValue = subFourPoint(x1 / x2);
        uploadCalculatorResult("能源类项目效率计算-汽机汽耗计算", resultValue);
        return resultValue;
    }

    // 汽机效率 = 3600（kj）/ 汽机热耗（计算结果） * 100
    public  String turbineEfficiency(double p3) {
        // p3 is taken as a plain number, so a heat rate from steamTurbineHeatConsumption must be
        // parsed back from its string first; trace: p3 = 9000 gives "40.0000".
        String resultValue = subFourPoint((3600 / p3) * 100);
        uploadCalculatorResult("能源类项目效率计算-汽机效率计算", resultValue);
        return resultValue;
    }

    // 全厂热效率 = x1 * x2 * x3 / 100 / 100
    public  String thermalEfficiencyOfTheWholePlant(double x1, double x2, double x3) {
        // Dividing by 100 twice removes the scaling of two percentage inputs; trace: 90 * 40 * 98
        // = 352800, then "35.2800".
        String resultValue = subFourPoint((x1 * x2 * x3) / 100 / 100);
        uploadCalculatorResult("能源类项目效率计算-全厂热效率计算", resultValue);
        return resultValue;
    }

    /**
     * Fire-and-forget: both callback bodies are empty, so a failed request is ignored and nothing
     * reports it back to the calculation.
     */
    private void uploadCalculatorResult(String eventTitle, String value) {
        HttpManager.addCalculationResult(eventTitle, value, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean model) {
            }

            @Override
            public void onRequestFail(String errorMsg) {
            }
        });
    }

    /**
     * Formatter rounds half-up to four places in the default locale, so the decimal separator can
     * differ by device; NaN and infinities come out as "NaN" and "Infinity".
     */
    private String subFourPoint(double value) {
        return String.format("%.4f", value);
    }
}
