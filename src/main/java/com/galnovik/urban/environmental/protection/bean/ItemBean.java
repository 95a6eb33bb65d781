/*
 * Describes one project item: its name and id, alarm level and count, contract count, four
 * equipment values and a status string. It also defines string constants for the values those
 * fields are checked against. Every field is a String and nothing checks or converts it, so
 * comparisons go through equals against the constants.
 */
package com.galnovik.urban.environmental.protection.bean;

/**
 * 项目本
 */
public class ItemBean {

    private String project_name;

    /**
     * project_name : 热电厂
     * contract_count : 热电厂
     * project_id : 热电厂
     * alarm_level : 1
     * alarm_count : 1
     * boiler : 0
     * turbine : 0
     * alternator : 0
     * fuji : 0
     */
    public static final String HAVE_SECURITY = "1";
    /**
     * STATUS_FINISH and HAVE_SECURITY share the value "1", so a raw "1" cannot tell which meaning
     * applies. Only a constant compared with its own field gives the value its sense.
     */
    public static final String STATUS_FINISH = "1";
    /**
     * The four LEVEL constants run from "0" to "3". Because they are strings, ordering them needs
     * Integer.parseInt: parseInt(LEVEL_WRONG) gives 2, above LEVEL_TRACK's 1.
     */
    public static final String LEVEL_NORMAL = "0";
    public static final String LEVEL_TRACK = "1";
    public static final String LEVEL_WRONG = "2";
    public static final String LEVEL_ALARM = "3";

    private String project_id;
    private String alarm_level;
    private String contract_count;
    private String alarm_count;
    /**
     * In the sample, boiler, turbine, alternator and fuji are "0". They are held as given and are
     * not tied to any constant here.
     */
    private String boiler;
    private String turbine;
    private String alternator;
    private String fuji;
    /**
     * statuse does not appear in the sample list. Check it against STATUS_FINISH with equals,
     * which stays false while statuse is null.
     */
    private String statuse;

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getAlarm_level() {
        return alarm_level;
    }

    public void setAlarm_level(String alarm_level) {
        this.alarm_level = alarm_level;
    }

    public String getContract_count() {
        return contract_count;
    }

    public void setContract_count(String contract_count) {
        this.contract_count = contract_count;
    }

    public String getAlarm_count() {
        return alarm_count;
    }

    public void setAlarm_count(String alarm_count) {
        this.alarm_count = alarm_count;
    }

    public String getBoiler() {
        return boiler;
    }

    public void setBoiler(String boiler) {
        this.boiler = boiler;
    }

    public String getTurbine() {
        return turbine;
    }

    public void setTurbine(String turbine) {
        this.turbine = turbine;
    }

    public String getAlternator() {
        return alternator;
    }

    public void setAlternator(String alternator) {
        this.alternator = alternator;
    }

    public String getFuji() {
        return fuji;
    }

    public void setFuji(String fuji) {
        this.fuji = fuji;
    }

    public String getStatuse() {
        return statuse;
    }

    public void setStatuse(String statuse) {
        this.statuse = statuse;
    }
}
