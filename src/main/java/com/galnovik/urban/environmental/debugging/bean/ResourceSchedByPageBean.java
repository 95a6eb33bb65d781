/*
 * Holds a response whose data member is a list of summary records, each with six Strings and two
 * ints. They are read and written through plain accessors that neither parse nor check anything.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class ResourceSchedByPageBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String Id;
        /**
         * EquipmentList and ToolList are ints here and default to 0 when unset, whereas
         * ResourceSchedByIdBean declares fields with the same names as Strings. Code moving values
         * between the two must convert them.
         */
        private int EquipmentList;
        /**
         * StartDate and EndDate are plain Strings. Nothing here checks their format or that one
         * comes before the other.
         */
        private String StartDate;
        private String EndDate;
        private String ProjName;
        private String ProjId;
        private String TextM;
        private int ToolList;

        public int getToolList() {
            return ToolList;
        }

        public void setToolList(int ToolList) {
            this.ToolList = ToolList;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getEquipmentList() {
            return EquipmentList;
        }

        public void setEquipmentList(int EquipmentList) {
            this.EquipmentList = EquipmentList;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getProjName() {
            return ProjName;
        }

        public void setProjName(String ProjName) {
            this.ProjName = ProjName;
        }

        public String getProjId() {
            return ProjId;
        }

        public void setProjId(String ProjId) {
            this.ProjId = ProjId;
        }

        public String getTextM() {
            return TextM;
        }

        public void setTextM(String TextM) {
            this.TextM = TextM;
        }
    }
}
