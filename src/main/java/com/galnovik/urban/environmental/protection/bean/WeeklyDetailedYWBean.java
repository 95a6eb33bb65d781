/*
 * Describes the response to a weekly detail request as plain data: a list of DataBean entries,
 * each holding week-level text fields and its own list of ListBean rows. Every value is kept as a
 * String and every list is stored by reference, so nothing here parses, validates or copies, and
 * callers must convert numbers or dates themselves. It extends BaseRequestBean, so any fields that
 * type declares sit alongside data.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;

import java.util.List;

public class WeeklyDetailedYWBean extends BaseRequestBean {

    /**
     * Null until setData runs or something else fills the object in, so readers must check for
     * null before iterating; an empty list simply means no weeks.
     */
    private List<DataBean> data;

    /**
     * Returns the same list instance that was stored, so a change made through one caller is seen
     * by every other holder of this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One week's block; its Week and YearMonth are separate from the Week and YearAndMonth fields
     * on each ListBean row, and nothing here keeps them in agreement.
     */
    public static class DataBean {
        private String Id;
        private String NeedCoordinate;
        private String Week;
        private String WeekEnd;
        private String WeekSatr;
        private String YearMonth;
        /**
         * The field is named List, the same as the type it uses; Java tells them apart by context,
         * so inside DataBean the bare word List in an expression means this field.
         */
        private List<ListBean> List;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getNeedCoordinate() {
            return NeedCoordinate;
        }

        public void setNeedCoordinate(String NeedCoordinate) {
            this.NeedCoordinate = NeedCoordinate;
        }

        public String getWeek() {
            return Week;
        }

        public void setWeek(String Week) {
            this.Week = Week;
        }

        public String getWeekEnd() {
            return WeekEnd;
        }

        public void setWeekEnd(String WeekEnd) {
            this.WeekEnd = WeekEnd;
        }

        public String getWeekSatr() {
            return WeekSatr;
        }

        public void setWeekSatr(String WeekSatr) {
            this.WeekSatr = WeekSatr;
        }

        public String getYearMonth() {
            return YearMonth;
        }

        public void setYearMonth(String YearMonth) {
            this.YearMonth = YearMonth;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One row within a week; all seventeen fields are Strings with one getter and one setter
         * each and no other logic.
         */
        public static class ListBean {

            private String Id;
            private String IsResss;
            private String IsType;
            private String OwnProjName;
            private String RegDate;
            private String RegHumName;
            private String Week;
            private String YearAndMonth;
            private String CA;
            private String CB;
            private String CC;
            private String CD;
            private String CE;
            private String CF;
            private String DrivingManager;
            private String DebugSub;
            /**
             * Held as text, so a caller needing a number must parse it and handle null or
             * non-numeric values.
             */
            private String HumanCount;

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

            public String getIsType() {
                return IsType;
            }

            public void setIsType(String IsType) {
                this.IsType = IsType;
            }

            public String getOwnProjName() {
                return OwnProjName;
            }

            public void setOwnProjName(String OwnProjName) {
                this.OwnProjName = OwnProjName;
            }

            public String getRegDate() {
                return RegDate;
            }

            public void setRegDate(String RegDate) {
                this.RegDate = RegDate;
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

            public String getYearAndMonth() {
                return YearAndMonth;
            }

            public void setYearAndMonth(String YearAndMonth) {
                this.YearAndMonth = YearAndMonth;
            }

            public String getCA() {
                return CA;
            }

            public void setCA(String CA) {
                this.CA = CA;
            }

            public String getCB() {
                return CB;
            }

            public void setCB(String CB) {
                this.CB = CB;
            }

            public String getCC() {
                return CC;
            }

            public void setCC(String CC) {
                this.CC = CC;
            }

            public String getCD() {
                return CD;
            }

            public void setCD(String CD) {
                this.CD = CD;
            }

            public String getCE() {
                return CE;
            }

            public void setCE(String CE) {
                this.CE = CE;
            }

            public String getCF() {
                return CF;
            }

            public void setCF(String CF) {
                this.CF = CF;
            }

            public String getDrivingManager() {
                return DrivingManager;
            }

            /**
             * Unlike the setters above, the parameter name differs from the field in case, which
             * is why the assignment needs no this prefix; DebugSub and HumanCount below follow the
             * same pattern.
             */
            public void setDrivingManager(String drivingManager) {
                DrivingManager = drivingManager;
            }

            public String getDebugSub() {
                return DebugSub;
            }

            public void setDebugSub(String debugSub) {
                DebugSub = debugSub;
            }

            public String getHumanCount() {
                return HumanCount;
            }

            public void setHumanCount(String humanCount) {
                HumanCount = humanCount;
            }
        }
    }
}
