/*
 * Holds a history list of weekly reports for a debug group. Each entry gives an id, registrant
 * name, an IsResss flag, the week range, registration date, a year-and-month label, project name
 * and an IsType value. The outer class wraps only the data list on top of BaseRequestBean, and
 * each entry keeps every value as the string it was given.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;

import java.util.List;

/**
 * 调试组周报 历史列表
 */
public class DebugGroupWeeklyHistoryBean extends BaseRequestBean {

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
     * Has the same fields as MineBriefingBean plus Id. The month key is named YearAndMonth, so
     * getYearAndMonth() here corresponds to getYearMonth() in the department list beans.
     */
    public static class DataBean {
        /**
         * Id : 1
         * RegHumName :
         * IsResss : 1
         * Week : 2018日08月30日-2018日09月4日
         * RegDate : 2018-09-04
         * YearAndMonth : 2018年09月
         * OwnProjName :
         * IsType : 0
         */

        private String Id;
        private String RegHumName;
        private String IsResss;
        /**
         * Week holds a whole date range in one string, with a hyphen between start and end.
         * Splitting it into two dates is left to callers.
         */
        private String Week;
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
