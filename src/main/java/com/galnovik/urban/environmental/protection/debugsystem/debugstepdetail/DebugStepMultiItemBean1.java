/*
 * Holds one node row of the step-detail list: its id, name, finish time, status flag and display
 * flag. getItemType returns 1, which DebugStepNodeListAdapter maps to
 * debug_step_detail_node_item_1 and uses to cast items back to this class, so the type number and
 * the adapter's case must stay in step.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugstepdetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 功能：节点显示item
 */

public class DebugStepMultiItemBean1 implements MultiItemEntity {
    private String debugNodeId;             //节点id
    private int debugNodeStatus;            //节点状态  //1完成 0未完成
    private String debugNodeName;           //节点名称
    private String debugNodeFinishTime;     //节点完成时间
    /**
     * Read by the adapter as a text flag: only the exact string "1" shows the row image, and null,
     * empty or any other value hides it.
     */
    private String IsDisplay;
    /**
     * Starts at -1, a value outside the 1/0 status codes, until setLastDebugNodeStatus is called.
     */
    private int lastDebugNodeStatus = -1;   //上一个节点的状态

    public DebugStepMultiItemBean1(String debugNodeId, int debugNodeStatus, String debugNodeName, String debugNodeFinishTime, String IsDisplay) {
        this.debugNodeId = debugNodeId;
        this.debugNodeStatus = debugNodeStatus;
        this.debugNodeName = debugNodeName;
        this.debugNodeFinishTime = debugNodeFinishTime;
        this.IsDisplay = IsDisplay;
    }

    public String getIsDisplay() {
        return IsDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        IsDisplay = isDisplay;
    }

    public int getLastDebugNodeStatus() {
        return lastDebugNodeStatus;
    }

    public void setLastDebugNodeStatus(int lastDebugNodeStatus) {
        this.lastDebugNodeStatus = lastDebugNodeStatus;
    }

    /**
     * Must match addItemType(1, ...) in the adapter; a different number would give this row
     * another layout and a cast to the wrong bean.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getDebugNodeId() {
        return debugNodeId;
    }

    public void setDebugNodeId(String debugNodeId) {
        this.debugNodeId = debugNodeId;
    }

    public int getDebugNodeStatus() {
        return debugNodeStatus;
    }

    public void setDebugNodeStatus(int debugNodeStatus) {
        this.debugNodeStatus = debugNodeStatus;
    }

    public String getDebugNodeName() {
        return debugNodeName;
    }

    public void setDebugNodeName(String debugNodeName) {
        this.debugNodeName = debugNodeName;
    }

    public String getDebugNodeFinishTime() {
        return debugNodeFinishTime;
    }

    public void setDebugNodeFinishTime(String debugNodeFinishTime) {
        this.debugNodeFinishTime = debugNodeFinishTime;
    }
}
