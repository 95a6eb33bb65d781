/*
 * Five debug types for major mode. Values run 1 to 5 in declaration order, so value equals
 * ordinal() + 1.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info;

/**
 * 专业模式下的调试类型：name 为标签标题，value 为请求中的 debugType(与流程模式同位置的 value 相同)
 */
public enum MajorTypeEnum {
    BOILER_COMMISSIONING("锅炉调试", 1),
    TURBINE_DEBUGGING("汽机调试", 2),
    ELECTRICAL_INSTRUMENT_DEBUGGING("电仪调试", 3),
    DANGEROUS_PROJECT("危险项", 4),
    BOTTOM_LINE_ITEM("底线项", 5);

    private final String name;
    private final int value;

    MajorTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the Chinese label, not Enum.name(), which gives the constant identifier.
     */
    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
