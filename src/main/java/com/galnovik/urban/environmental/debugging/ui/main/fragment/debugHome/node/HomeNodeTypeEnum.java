package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.node;

/**
 * Node tabs of the home screen. type is the tab title, value the Type sent to GetNodeChart. Only
 * ALL (value 1) prefixes each node with its debug project's name.
 */
public enum HomeNodeTypeEnum {
    ESSENTIAL("精华", 0),
    ALL("全部", 1),
    REVERSE_POWER_TRANSMISSION("倒送电", 2),
    IGNITION("点火", 3),
    GRID_CONNECTED("并网", 4);

    private final String type;
    private final int value;

    HomeNodeTypeEnum(String type, int value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
