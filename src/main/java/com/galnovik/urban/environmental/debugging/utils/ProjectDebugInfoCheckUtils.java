/*
 * Derives display data for named commissioning check items: a unit suffix and a type code, both
 * chosen by exact name match with a default for every other name.
 */
package com.galnovik.urban.environmental.debugging.utils;

import androidx.annotation.NonNull;

import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class ProjectDebugInfoCheckUtils {

    public static String getUnit(@NonNull String checkItemName) {

        // Empty names return before the switch; names not listed below also end with the empty
        // unit.
        if (TextUtilsX.isEmpty(checkItemName)) {
            return "";
        }

        String unit = "";

        switch (checkItemName) {
            case "真空严密性":
                unit = "Kpa";
                break;

            case "调试底线项完成度":
            case "试运行负荷率":
            case "电气保护投入率":
            case "热控自动装置投入率":
            case "热控保护投入率":
                unit = "%";
                break;

            case "点火至整启工期":
            case "整启至移交工期":
            case "水压至点火工期":
                unit = "天";
                break;

            case "汽轮发电机组轴振":
                unit = "um";
                break;

        }

        return unit;
    }

    public static int getType (@NonNull String checkItemName) {
        if (TextUtilsX.isEmpty(checkItemName)) {
            return 0;
        }

        // Only the two listed items give 1; every other name, including an empty one, gives 0.
        int type = 0;

        switch (checkItemName) {
            case "试运行前精处理设施投运":
            case "试运行前脱硫、脱硝设施投运":
                type = 1;
                break;

            default:
                break;
        }

        return type;
    }

}
