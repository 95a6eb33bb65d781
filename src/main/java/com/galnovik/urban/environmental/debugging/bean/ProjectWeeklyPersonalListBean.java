/*
 * Models a response carrying a flat list of DataBean records with String fields and one int,
 * isdelete. It shares several field names with ProjectWeeklyListBean's DataBeanX, such as
 * OwnProjName, Week and IsResss, but is a separate class that implements neither Parcelable nor
 * MultiItemEntity.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class ProjectWeeklyPersonalListBean extends BaseResultBean {


    /**
     * Null until setData; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String OwnProjName;
        private String RegHumName;
        private String Week;
        /**
         * RegDate and YearAndMonth are raw Strings; nothing here parses them.
         */
        private String RegDate;
        private String Id;
        private String IsType;
        /**
         * isdelete is a primitive int, so an absent value reads as 0, the same as an explicit 0.
         */
        private int isdelete;
        private String YearAndMonth;
        private String IsResss;

        public String getOwnProjName() {
            return OwnProjName;
        }

        public void setOwnProjName(String OwnProjName) {
            this.OwnProjName = OwnProjName;
        }

        public String getRegHumName() {
            return RegHumName;
        }

        public void setRegHumName(String RegHumName) {
            this.RegHumName = RegHumName;
        }

        public String getWeek() {
            return Week;
        }

        public void setWeek(String Week) {
            this.Week = Week;
        }

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String RegDate) {
            this.RegDate = RegDate;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getIsType() {
            return IsType;
        }

        public void setIsType(String IsType) {
            this.IsType = IsType;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public String getYearAndMonth() {
            return YearAndMonth;
        }

        public void setYearAndMonth(String YearAndMonth) {
            this.YearAndMonth = YearAndMonth;
        }

        public String getIsResss() {
            return IsResss;
        }

        /**
         * The parameter shares the field's name IsResss, so the explicit this is needed for the
         * assignment to reach the field.
         */
        public void setIsResss(String IsResss) {
            this.IsResss = IsResss;
        }
    }
}
