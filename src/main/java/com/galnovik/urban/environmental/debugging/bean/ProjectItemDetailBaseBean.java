/*
 * Models a response carrying a list of DataBean records, each a flat set of String fields plus one
 * int, DebugUnitLevel. The time-like fields runTime, oilCirculationTime, toSendElecticityTime,
 * fireTime and syncAndCloseTime are raw Strings and none is parsed or trimmed here, unlike the
 * end-time getters of ProjectItemDetailsListBean. Accessors only read and write fields, so every
 * String may be null and the int reads 0 when absent.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class ProjectItemDetailBaseBean extends BaseResultBean {

    /**
     * Null until setData; callers must handle both null and an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String debugUnitId;
        /**
         * The only capitalised field in this class; as a primitive int it cannot signal a missing
         * value and reads 0 instead.
         */
        private int DebugUnitLevel;
        /**
         * runTime and the other time fields are stored as received; any date arithmetic needs
         * parsing by the caller.
         */
        private String runTime;
        private String remark;
        /**
         * itemType is a String, so comparisons against type values must be textual.
         */
        private String itemType;
        private String debugContacts;
        private String oilCirculationTime;
        private String toSendElecticityTime;
        private String fireTime;
        private String itemName;
        private String debugUnitName;
        private String syncAndCloseTime;


        public String getDebugContacts() {
            return debugContacts;
        }

        public void setDebugContacts(String debugContacts) {
            this.debugContacts = debugContacts;
        }

        public String getFireTime() {
            return fireTime;
        }

        public void setFireTime(String fireTime) {
            this.fireTime = fireTime;
        }

        public String getDebugUnitName() {
            return debugUnitName;
        }

        public void setDebugUnitName(String debugUnitName) {
            this.debugUnitName = debugUnitName;
        }

        public int getDebugUnitLevel() {
            return DebugUnitLevel;
        }

        public void setDebugUnitLevel(int DebugUnitLevel) {
            this.DebugUnitLevel = DebugUnitLevel;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getToSendElecticityTime() {
            return toSendElecticityTime;
        }

        public void setToSendElecticityTime(String toSendElecticityTime) {
            this.toSendElecticityTime = toSendElecticityTime;
        }

        public String getOilCirculationTime() {
            return oilCirculationTime;
        }

        public void setOilCirculationTime(String oilCirculationTime) {
            this.oilCirculationTime = oilCirculationTime;
        }

        public String getSyncAndCloseTime() {
            return syncAndCloseTime;
        }

        public void setSyncAndCloseTime(String syncAndCloseTime) {
            this.syncAndCloseTime = syncAndCloseTime;
        }

        public String getDebugUnitId() {
            return debugUnitId;
        }

        public void setDebugUnitId(String debugUnitId) {
            this.debugUnitId = debugUnitId;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


    }
}
