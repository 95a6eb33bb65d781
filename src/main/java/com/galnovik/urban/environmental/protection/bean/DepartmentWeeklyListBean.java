/*
 * Holds a list of department weekly notes. Each entry gives an id, registrant, an IsResss flag,
 * registration date, month label, week, project name and IsType. Only the data list is added to
 * BaseRequestBean, and entries keep each value as a plain string.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;

import java.util.List;

/**
 * 部门周记 列表
 */
public class DepartmentWeeklyListBean extends BaseRequestBean {

    /**
     * Null until setData runs. An empty list and a null list are distinct states that callers must
     * tell apart.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same members as DeprtDebugGroupWeeklyHistoryBean.DataBean, yet the two are separate
     * types, so an entry of one cannot be passed where the other is expected. The month key here
     * is YearMonth, not YearAndMonth.
     */
    public static class DataBean {
        /**
         * Id : 3
         * RegHumName :
         * IsResss : 1
         * RegDate : 2017-06-02
         * YearMonth : 2017年05月
         * Week :
         * OwnProjName : 热力供热
         * IsType : 监理部
         */

        private String Id;
        private String RegHumName;
        private String IsResss;
        private String RegDate;
        private String YearMonth;
        private String Week;
        private String OwnProjName;
        /**
         * In the sample IsType carries a text label rather than a digit, so compare it as text
         * with equals.
         */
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
