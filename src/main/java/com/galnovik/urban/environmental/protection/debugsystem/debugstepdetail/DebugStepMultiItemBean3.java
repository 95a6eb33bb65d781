/*
 * Marks the quick-add-record row of the step-detail list, carrying the node id plus the newest
 * extension note and the planned finish times of this node and the next. Its item type 3 makes
 * DebugStepNodeListAdapter inflate debug_step_detail_node_item_3 and wire the add_record button;
 * that adapter case reads none of these fields.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugstepdetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 功能：快速添加节点记录
 */

public class DebugStepMultiItemBean3 implements MultiItemEntity {
    private String debugNodeId;
    private String newestExtension;     //最新一条延期描述
    private String currPlanTime;        //本节点预计完成时间
    private String nextPartPlanTime;    //下一节点预计完成时间

    public DebugStepMultiItemBean3(String debugNodeId, String newestExtension, String currPlanTime, String nextPartPlanTime) {
        this.debugNodeId = debugNodeId;
        this.newestExtension = newestExtension;
        this.currPlanTime = currPlanTime;
        this.nextPartPlanTime = nextPartPlanTime;
    }

    /**
     * Returns 3 to pair with the adapter's addItemType(3, ...) and its case 3.
     */
    @Override
    public int getItemType() {
        return 3;
    }

    public String getDebugNodeId() {
        return debugNodeId;
    }

    public void setDebugNodeId(String debugNodeId) {
        this.debugNodeId = debugNodeId;
    }

    public String getNewestExtension() {
        return newestExtension;
    }

    public void setNewestExtension(String newestExtension) {
        this.newestExtension = newestExtension;
    }

    public String getCurrPlanTime() {
        return currPlanTime;
    }

    public void setCurrPlanTime(String currPlanTime) {
        this.currPlanTime = currPlanTime;
    }

    public String getNextPartPlanTime() {
        return nextPartPlanTime;
    }

    public void setNextPartPlanTime(String nextPartPlanTime) {
        this.nextPartPlanTime = nextPartPlanTime;
    }
}
