/*
 * Result bean for weekly reports: the data list holds DataBean periods (week, start, end,
 * year-month, coordination text), and each period holds a List of ListBean entries with project,
 * registration, staffing and CA to CF values. Unlike the other accessors, getMemo,
 * getDrivingManager and getDebugSub in ListBean substitute a fixed placeholder string when
 * TextUtilsX.isEmpty reports the stored value empty, so they can return something their setter
 * never stored.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

/**
 * 描述：运维公司周报详情
 */

public class WeeklyDetailedYWBean extends BaseResultBean {

    /**
     * Null until setData runs; the list reference is kept as given.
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
private String NeedCoordinate;
private String Week;
private String WeekEnd;
private String WeekSatr;
/**
 * The period uses YearMonth while each ListBean uses YearAndMonth; they are separate fields with
 * different accessor names.
 */
private String YearMonth;
/**
 * The field is named List, the same as its type; Java keeps type and variable names apart, so
 * List<ListBean> here and in the accessors still means java.util.List, but inside this class a
 * bare List in an expression refers to this field.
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
 * Most getters return the stored value unchanged; the placeholder substitution lives only in the
 * three getters that call TextUtilsX.isEmpty.
 */
public static class ListBean {
private String CD;
private String RegDate;
private String OwnProjName;
private String CB;
private String CC;
private String CA;
private String Week;
private String CF;
private String Memo;
private String IsType;
private String Id;
private String IsResss;
private String YearAndMonth;
private String DebugSub;
/**
 * Kept as a String here, so any arithmetic on the head count needs parsing by the caller.
 */
private String HumanCount;
private String RegHumName;
private String CE;
private String DrivingManager;
            /**
             * An int, so it reads 0 when never set.
             */
            private int Equipment;

            public int getEquipment() {
                return Equipment;
            }

            public void setEquipment(int equipment) {
                Equipment = equipment;
            }

            public String getMemo() {
                // Example: if setMemo stored a value that TextUtilsX.isEmpty reports empty,
                // getMemo returns the placeholder instead; no accessor exposes the raw Memo, so
                // code that must tell an empty memo apart from one that holds the placeholder text
                // cannot do so through this getter.
                return TextUtilsX.isEmpty(Memo) ? "暂无" : Memo;
            }

            public void setMemo(String memo) {
                Memo = memo;
            }

            public String getTSstate() {
                return TSstate;
            }

            public void setTSstate(String TSstate) {
                this.TSstate = TSstate;
            }

            /**
             * Declared after its accessors; field order does not change behavior.
             */
            private String TSstate;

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
                // Same substitution as getMemo; getDebugSub below follows the same rule.
                return TextUtilsX.isEmpty(DrivingManager) ? "暂无" : DrivingManager;
            }

            public void setDrivingManager(String drivingManager) {
                DrivingManager = drivingManager;
            }

            public String getDebugSub() {
                return TextUtilsX.isEmpty(DebugSub) ? "暂无" : DebugSub;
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
