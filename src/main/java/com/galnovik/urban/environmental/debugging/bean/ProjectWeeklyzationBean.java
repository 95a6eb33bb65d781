/*
 * Holds a response whose data member is a list of records, each holding fourteen values behind a
 * getter and setter per field. The outer object only stores and returns the list. Nothing here
 * reads, checks or derives any value, so whatever was set comes back unchanged.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class ProjectWeeklyzationBean extends BaseResultBean {

    /**
     * Stays null until setData is called. getData returns the very list reference it was given, so
     * changes a caller makes to that list are visible through this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * HumanCount and Week are the only int fields and default to 0 when never set, so a stored
         * 0 cannot be told apart from an absent value. Every String field defaults to null
         * instead.
         */
        private int HumanCount;
        private String CC;
        /**
         * YearAndMonth, WeekSatr and WeekEnd are stored as plain Strings. No setter parses them or
         * checks their format, so any formatting or comparison is left to the code that reads
         * them.
         */
        private String YearAndMonth;
        private String ThisWeekFinish;
        private String CD;
        private String WeekEnd;
        private String CA;
        private String DrivingManager;
        private String CB;
        private String WeekSatr;
        private int Week;
        private String CE;
        private String DebugSub;
        private String CF;

        public int getHumanCount() {
            return HumanCount;
        }

        public void setHumanCount(int HumanCount) {
            this.HumanCount = HumanCount;
        }

        public String getCC() {
            return CC;
        }

        public void setCC(String CC) {
            this.CC = CC;
        }

        public String getYearAndMonth() {
            return YearAndMonth;
        }

        public void setYearAndMonth(String YearAndMonth) {
            this.YearAndMonth = YearAndMonth;
        }

        public String getThisWeekFinish() {
            return ThisWeekFinish;
        }

        public void setThisWeekFinish(String ThisWeekFinish) {
            this.ThisWeekFinish = ThisWeekFinish;
        }

        public String getCD() {
            return CD;
        }

        public void setCD(String CD) {
            this.CD = CD;
        }

        public String getWeekEnd() {
            return WeekEnd;
        }

        public void setWeekEnd(String WeekEnd) {
            this.WeekEnd = WeekEnd;
        }

        public String getCA() {
            return CA;
        }

        public void setCA(String CA) {
            this.CA = CA;
        }

        public String getDrivingManager() {
            return DrivingManager;
        }

        public void setDrivingManager(String DrivingManager) {
            this.DrivingManager = DrivingManager;
        }

        public String getCB() {
            return CB;
        }

        public void setCB(String CB) {
            this.CB = CB;
        }

        public String getWeekSatr() {
            return WeekSatr;
        }

        public void setWeekSatr(String WeekSatr) {
            this.WeekSatr = WeekSatr;
        }

        public int getWeek() {
            return Week;
        }

        public void setWeek(int Week) {
            this.Week = Week;
        }

        public String getCE() {
            return CE;
        }

        public void setCE(String CE) {
            this.CE = CE;
        }

        public String getDebugSub() {
            return DebugSub;
        }

        public void setDebugSub(String DebugSub) {
            this.DebugSub = DebugSub;
        }

        public String getCF() {
            return CF;
        }

        public void setCF(String CF) {
            this.CF = CF;
        }
    }
}
