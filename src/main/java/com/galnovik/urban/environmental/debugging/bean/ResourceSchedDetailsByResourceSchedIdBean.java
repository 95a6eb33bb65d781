/*
 * Holds a response whose data member is a list of detail rows. Each row has nine values exposed
 * through plain getters and setters that store and return exactly what they are given.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class ResourceSchedDetailsByResourceSchedIdBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String Id;
        private String EquipName;
        private String ResourceSchedId;
        private String ToolIdOrEquipId;
        /**
         * IsReceive and IsEnd are ints defaulting to 0, while IsReceiveDate and IsEndDate are
         * separate Strings. Nothing here keeps a flag and a date in agreement, and setting one
         * never changes the other.
         */
        private int IsReceive;
        private int IsEnd;
        private String ResourceSchedListId;
        private String IsReceiveDate;
        private String IsEndDate;

        public String getIsReceiveDate() {
            return IsReceiveDate;
        }

        /**
         * Unlike the other setters, this one takes a lower-case parameter and assigns without
         * "this.". That works only because the parameter name differs in case from the field.
         * Renaming the parameter to match the field exactly would make the assignment write to the
         * parameter itself.
         */
        public void setIsReceiveDate(String isReceiveDate) {
            IsReceiveDate = isReceiveDate;
        }

        public String getIsEndDate() {
            return IsEndDate;
        }

        /**
         * Relies on the same case difference between parameter and field as setIsReceiveDate.
         */
        public void setIsEndDate(String isEndDate) {
            IsEndDate = isEndDate;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getEquipName() {
            return EquipName;
        }

        public void setEquipName(String EquipName) {
            this.EquipName = EquipName;
        }

        public String getResourceSchedId() {
            return ResourceSchedId;
        }

        public void setResourceSchedId(String ResourceSchedId) {
            this.ResourceSchedId = ResourceSchedId;
        }

        public String getToolIdOrEquipId() {
            return ToolIdOrEquipId;
        }

        public void setToolIdOrEquipId(String ToolIdOrEquipId) {
            this.ToolIdOrEquipId = ToolIdOrEquipId;
        }

        public int getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(int IsReceive) {
            this.IsReceive = IsReceive;
        }

        public int getIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(int IsEnd) {
            this.IsEnd = IsEnd;
        }

        public String getResourceSchedListId() {
            return ResourceSchedListId;
        }

        public void setResourceSchedListId(String ResourceSchedListId) {
            this.ResourceSchedListId = ResourceSchedListId;
        }
    }
}
