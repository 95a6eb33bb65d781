/*
 * Mutable holder for the two time strings shown at the head of the debug step list. They are set
 * through the constructor and can be replaced later through the setters, and no format is checked.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetail;

/**
 * 调试步骤列表头部：进场时间与出场时间
 */
public class DebugListHeadBean {
    private String inTime;
    private String outTime;

    public DebugListHeadBean(String inTime, String outTime) {
        this.inTime = inTime;
        this.outTime = outTime;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
