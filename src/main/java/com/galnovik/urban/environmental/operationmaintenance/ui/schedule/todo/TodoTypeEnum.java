/*
 * Maps each to-do category to the integer code and label the schedule screens use.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo;

/**
 * Codes are not the ordinals: 8 is unused and output storage (9) is declared after input storage
 * (10), so look types up by getType, not by ordinal.
 */
public enum TodoTypeEnum {
    TODO_TYPE(1, "待办"),
    MEETING_TYPE(2, "会议"),
    LEAVE_TYPE(3, "请假"),
    TRAVEL_TYPE(4, "出差"),
    CARD_REPLACEMENT_TYPE(5, "补卡"),
    SHIFT_ADJUSTMENT_TYPE(6, "换班"),
    SHIFT_CHANGE_TYPE(7, "调班"),
    INPUT_STORAGE_TYPE(10, "入库"),
    OUTPUT_STORAGE_TYPE(9, "出库"),
    WORK_TICKETS(11, "工单"),
    HIDDEN(12, "隐患"),
    WORK_REGULAR(13, "定期工作"),
    EQUIPMENT_POINT_CHECK(14, "安全设备点检"),
    EQUIPMENT_SEND_CHECK(15, "安全设备送检");


    private int type;
    private String value;

    public int getType() {
        return type;
    }

    /**
     * Setters change the shared constant for every user of the enum.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    TodoTypeEnum(int type, String value) {
        this.type = type;
        this.value = value;
    }


}
