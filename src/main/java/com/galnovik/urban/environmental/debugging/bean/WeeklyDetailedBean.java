/*
 * Result bean whose data list holds DataBean weekly records: period fields (YearAndMonth, Week,
 * WeekSatr, WeekEnd), project id and name, staffing and progress text, six fields CA through CF,
 * DebugSub and an upload flag. Most values are Strings, while HumanCount and isUpload are ints.
 * The accessors only store and return values, with no checks or defaults.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * 获取周报详情
 */

public class WeeklyDetailedBean extends BaseResultBean {


    /**
     * Null until setData is called; the setter keeps the given list reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String Id;
        private String YearAndMonth;
        private String Week;
        /**
         * Spelled WeekSatr, and the accessors carry the same spelling, so a rename must change
         * getWeekSatr and setWeekSatr together with their callers.
         */
        private String WeekSatr;
        private String WeekEnd;
        private String OwnProjId;
        private String OwnProjName;
        private String DrivingManager;

        public String getDrivingManager() {
            return DrivingManager;
        }

        /**
         * Setters here use two styles: those whose parameter is lowercase assign directly, while
         * those whose parameter matches the field use this.; keep this. wherever the names are
         * identical, or the assignment does nothing.
         */
        public void setDrivingManager(String drivingManager) {
            DrivingManager = drivingManager;
        }

        public String getDeveloprop() {
            return Developrop;
        }

        public void setDeveloprop(String developrop) {
            Developrop = developrop;
        }

        /**
         * Declared after its accessors; Java resolves fields regardless of where they appear, so
         * this order has no effect.
         */
        private String Developrop;
        private String NeedCoordinate;
        /**
         * Both int fields, this one and isUpload, read 0 when never set, so an unset value cannot
         * be told apart from a real 0.
         */
        private int HumanCount;
        private String ThisWeekFinish;
        private String NextWeekFinish;
        private String Memo;


        /**
         * The six C fields are declared from CF down to CA while their accessors run from CA to
         * CF; each getter and setter pair touches only its own field, so the differing order
         * changes nothing.
         */
        private String CF;
        private String CE;

        private String CD;
        private String CC;
        private String CB;
        private String CA;
        private String DebugSub;

        public String getDebugSub() {
            return DebugSub;
        }

        public void setDebugSub(String debugSub) {
            DebugSub = debugSub;
        }

        /**
         * Unlike the other fields this name starts lowercase; its accessors are getIsUpload and
         * setIsUpload.
         */
        private int isUpload;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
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

        public String getWeekSatr() {
            return WeekSatr;
        }

        public void setWeekSatr(String WeekSatr) {
            this.WeekSatr = WeekSatr;
        }

        public String getWeekEnd() {
            return WeekEnd;
        }

        public void setWeekEnd(String WeekEnd) {
            this.WeekEnd = WeekEnd;
        }

        public String getOwnProjId() {
            return OwnProjId;
        }

        public void setOwnProjId(String OwnProjId) {
            this.OwnProjId = OwnProjId;
        }

        public String getOwnProjName() {
            return OwnProjName;
        }

        public void setOwnProjName(String OwnProjName) {
            this.OwnProjName = OwnProjName;
        }

        public String getNeedCoordinate() {
            return NeedCoordinate;
        }

        public void setNeedCoordinate(String NeedCoordinate) {
            this.NeedCoordinate = NeedCoordinate;
        }

        public int getHumanCount() {
            return HumanCount;
        }

        public void setHumanCount(int HumanCount) {
            this.HumanCount = HumanCount;
        }

        public String getThisWeekFinish() {
            return ThisWeekFinish;
        }

        public void setThisWeekFinish(String ThisWeekFinish) {
            this.ThisWeekFinish = ThisWeekFinish;
        }

        public String getNextWeekFinish() {
            return NextWeekFinish;
        }

        public void setNextWeekFinish(String NextWeekFinish) {
            this.NextWeekFinish = NextWeekFinish;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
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

        public int getIsUpload() {
            return isUpload;
        }

        public void setIsUpload(int isUpload) {
            this.isUpload = isUpload;
        }
    }
}
