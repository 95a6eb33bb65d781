/*
 * Holds the parsed response of the base info request as a list of project rows, of which the
 * activity reads only the first. Each row carries the project name, type and remark, several phase
 * times as text, and the debug unit's name, contacts, id and level. It is a plain holder with
 * getters and setters and no logic of its own, extending ResponseBean.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetail;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

/**
 * 项目基础信息
 */

public class ItemDetailBaseBean extends ResponseBean {


    /**
     * The activity shows its empty state when this list has no entries and uses only index 0
     * otherwise.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One project row; every time field is kept as text and inserted as is into a format string
     * for display.
     */
    public static class DataBean {

        private String debugContacts;
        private String fireTime;
        private String debugUnitName;
        /**
         * The capitalized name stands as is; getDebugUnitLevel and setDebugUnitLevel read and
         * write it. The activity maps 1 to 4 to badge icons and leaves the badge alone for other
         * values, including the int default 0.
         */
        private int DebugUnitLevel;
        private String runTime;
        private String itemName;
        private String toSendElecticityTime;
        private String oilCirculationTime;
        private String syncAndCloseTime;
        /**
         * Passed to every page fragment and to the contact screen when the unit name is tapped.
         */
        private String debugUnitId;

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

        /**
         * Declared after the accessors above but part of the same row; the activity shows them in
         * the type and remark lines of the header.
         */
        private String itemType;
        private String remark;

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
