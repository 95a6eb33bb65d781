/*
 * Carries a list of weekly detail records, each holding one int count and nineteen strings behind
 * plain getters and setters. The wrapper extends BaseRequestBean and stores the list reference as
 * given. Each record has every field of ProjectWeeklyzationBean.DataBean, except that Week is a
 * String here. It also adds six more: Id, NextWeekFinish, Developrop, NeedCoordinate, OwnProjId
 * and OwnProjName.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;

import java.util.List;

public class WeeklyDetailedBean extends BaseRequestBean {

    /**
     * Null until setData runs, and getData returns that same list, so callers must handle null
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be built without an outer instance; every accessor reads or
     * writes exactly one field.
     */
    public static class DataBean {

        private String WeekEnd;
        private String Id;
        private String CA;
        private String CD;
        private String ThisWeekFinish;
        private String YearAndMonth;
        /**
         * The only primitive field: it reads 0 when never set, so a record without a count looks
         * the same as one reporting zero.
         */
        private int HumanCount;
        private String WeekSatr;
        private String DrivingManager;
        private String NextWeekFinish;
        private String Developrop;
        private String CC;
        private String NeedCoordinate;
        /**
         * A String here but an int in ProjectWeeklyzationBean.DataBean, so copying between the two
         * needs Integer.parseInt one way and String.valueOf the other. parseInt throws
         * NumberFormatException on non-numeric text.
         */
        private String Week;
        private String CE;
        private String DebugSub;
        private String OwnProjId;
        private String CB;
        private String CF;
        /**
         * Set independently of OwnProjId, so nothing in this class keeps the name consistent with
         * the id.
         */
        private String OwnProjName;

        public String getOwnProjId() {
            return OwnProjId;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, and Java
         * names are case-sensitive, so OwnProjId here refers to the field without needing this.
         */
        public void setOwnProjId(String ownProjId) {
            OwnProjId = ownProjId;
        }

        public int getHumanCount() {
            return HumanCount;
        }

        public void setHumanCount(int HumanCount) {
            this.HumanCount = HumanCount;
        }

        public String getYearAndMonth() {
            return YearAndMonth;
        }

        public void setYearAndMonth(String YearAndMonth) {
            this.YearAndMonth = YearAndMonth;
        }

        public String getWeek() {
            return Week;
        }

        public void setWeek(String Week) {
            this.Week = Week;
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

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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

        public String getDeveloprop() {
            return Developrop;
        }

        public void setDeveloprop(String Developrop) {
            this.Developrop = Developrop;
        }

        public String getNeedCoordinate() {
            return NeedCoordinate;
        }

        public void setNeedCoordinate(String NeedCoordinate) {
            this.NeedCoordinate = NeedCoordinate;
        }

        public String getNextWeekFinish() {
            return NextWeekFinish;
        }

        public void setNextWeekFinish(String NextWeekFinish) {
            this.NextWeekFinish = NextWeekFinish;
        }

        public String getCC() {
            return CC;
        }

        public void setCC(String CC) {
            this.CC = CC;
        }

        public String getWeekSatr() {
            return WeekSatr;
        }

        public void setWeekSatr(String WeekSatr) {
            this.WeekSatr = WeekSatr;
        }


        public String getOwnProjName() {
            return OwnProjName;
        }

        public void setOwnProjName(String OwnProjName) {
            this.OwnProjName = OwnProjName;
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


        public String getCB() {
            return CB;
        }

        public void setCB(String CB) {
            this.CB = CB;
        }

        public String getCF() {
            return CF;
        }

        public void setCF(String CF) {
            this.CF = CF;
        }
    }
}
