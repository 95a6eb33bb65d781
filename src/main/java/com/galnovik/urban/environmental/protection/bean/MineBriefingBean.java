/*
 * Holds one briefing row: week, registration date, registrant, a year-and-month label, project
 * name, an IsResss flag and IsType, all as strings. Unlike the list beans it extends nothing. It
 * also carries no id, so rows cannot be told apart by a key here.
 */
package com.galnovik.urban.environmental.protection.bean;

/**
 * 我的简报
 */
public class MineBriefingBean {

    /**
     * Week :
     * RegDate :
     * YearAndMonth :
     * OwnProjName :
     * IsResss : 1
     * IsType : 0
     */

    private String IsResss;
    private String Week;
    private String RegDate;
    /**
     * RegHumName does not appear in the sample block. Like every field here, it stays null until
     * its setter runs.
     */
    private String RegHumName;
    private String YearAndMonth;
    private String OwnProjName;
    /**
     * In the sample IsType is "0" and IsResss is "1". Both are held as strings, so compare them
     * with equals.
     */
    private String IsType;

    public String getRegHumName() {
        return RegHumName;
    }

    public void setRegHumName(String RegHumName) {
        this.RegHumName = RegHumName;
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
