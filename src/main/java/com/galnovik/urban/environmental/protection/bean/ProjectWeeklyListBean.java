/*
 * Carries a list of weekly-entry records, each holding eight string values reached through plain
 * getters and setters. The wrapper extends BaseRequestBean, so it also carries whatever that base
 * type declares alongside the list.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;

import java.util.List;

public class ProjectWeeklyListBean extends BaseRequestBean {

    /**
     * Null until setData runs, and the getter returns the stored reference itself, so callers
     * should check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an outer instance; every field is a String
     * and stays null until its setter is called.
     */
    public static class DataBean {

        /**
         * Field names keep their leading capitals and each getter and setter pair is named after
         * them, so renaming a field means renaming its accessors too.
         */
        private String RegHumName;

        private String Id;
        private String Week;
        private String IsResss;
        private String RegDate;
        private String YearAndMonth;
        private String OwnProjName;
        private String IsType;

        public String getRegHumName() {
            return RegHumName;
        }

        public void setRegHumName(String RegHumName) {
            this.RegHumName = RegHumName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getIsResss() {
            return IsResss;
        }

        public void setIsResss(String IsResss) {
            this.IsResss = IsResss;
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

        public String getYearAndMonth() {
            return YearAndMonth;
        }

        public void setYearAndMonth(String YearAndMonth) {
            this.YearAndMonth = YearAndMonth;
        }

        public String getOwnProjName() {
            return OwnProjName;
        }

        public void setOwnProjName(String OwnProjName) {
            this.OwnProjName = OwnProjName;
        }

        public String getIsType() {
            return IsType;
        }

        public void setIsType(String IsType) {
            this.IsType = IsType;
        }
    }
}
