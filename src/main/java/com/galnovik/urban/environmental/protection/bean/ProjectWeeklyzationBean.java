/*
 * Carries a list of weekly summary records in which two values, a count and a week number, are
 * ints and the rest are strings. The wrapper extends BaseRequestBean and exposes the list through
 * a plain getter and setter, with no copying or checks.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;

import java.util.List;

public class ProjectWeeklyzationBean extends BaseRequestBean {

    /**
     * Null until setData is called; callers iterate the very list object that was stored.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Getters and setters appear in a different order from the fields, so look each one up by name
     * rather than by position.
     */
    public static class DataBean {

        private String WeekEnd;
        private String CD;
        private String ThisWeekFinish;
        private String YearAndMonth;
        /**
         * Being a primitive, this reads 0 when never set, so an unset count cannot be told apart
         * from a real zero.
         */
        private int HumanCount;
        private String WeekSatr;
        private String DrivingManager;
        private String DebugSub;
        /**
         * Declared int here, while WeeklyDetailedBean.DataBean stores its Week as a String, so
         * moving a value between the two needs an explicit conversion such as Integer.parseInt,
         * which throws NumberFormatException on non-numeric text.
         */
        private int Week;
        private String CA;
        private String CC;
        private String CE;
        private String CB;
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
