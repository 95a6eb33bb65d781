/*
 * Five debug types for process mode. Values run 1 to 5 in declaration order, so value equals
 * ordinal() + 1.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info;

/**
 * 流程模式下的调试类型：name 为标签标题，value 为请求中的 debugType(与专业模式同位置的 value 相同)
 */
public enum ProcessTypeEnum {
    TO_POWER_DELIVERY("倒送电", 1),
    IGNITION("点火", 2),
    BIG_START("整套启动", 3),
    DANGEROUS_PROJECT("危险项", 4),
    BOTTOM_LINE_ITEM("底线项", 5);

    private final String name;
    private final int value;

    ProcessTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the label field, which differs from Enum.name(), the constant identifier.
     */
    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
