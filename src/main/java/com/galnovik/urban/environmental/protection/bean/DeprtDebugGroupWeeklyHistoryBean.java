/*
 * Holds a history list of debug-group weekly entries. Each entry gives an id, registrant, an
 * IsResss flag, registration date, month label, week, project name and IsType. The outer class
 * adds only the data list to BaseRequestBean, and entries keep values exactly as set.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;

import java.util.List;

/**
 * 调试组周报 历史列表
 */
public class DeprtDebugGroupWeeklyHistoryBean extends BaseRequestBean{

    /**
     * Null until setData runs, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries exist without an outer instance. It matches
     * DepartmentWeeklyListBean.DataBean member for member but is a distinct type, and it also uses
     * the YearMonth key.
     */
    public static class DataBean {
        /**
         * Id : 1
         * RegHumName :
         * IsResss : 1
         * RegDate : 2017-05-18
         * YearMonth : 2017年05月
         * Week :
         * OwnProjName : 条线
         * IsType : 设计员
         */

        private String Id;
        private String RegHumName;
        private String IsResss;
        private String RegDate;
        private String YearMonth;
        /**
         * The sample shows Week as an empty string, so callers should expect "" as well as null
         * here.
         */
        private String Week;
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

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String RegDate) {
            this.RegDate = RegDate;
        }

        public String getYearMonth() {
            return YearMonth;
        }

        public void setYearMonth(String YearMonth) {
            this.YearMonth = YearMonth;
        }

        public String getWeek() {
            return Week;
        }

        public void setWeek(String Week) {
            this.Week = Week;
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
