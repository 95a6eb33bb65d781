/*
 * Extends ItemAssitDetail.DeviceBean with project data: name, id, alarm level and counts, four
 * equipment values and a statuse flag. Every value is a String, so the level and status constants
 * match only by exact string equality, never by numeric comparison.
 */
package com.galnovik.urban.environmental.purchase.bean;

/**
 * 项目
 *
 * @Fields: 项目id
 * @Fields: 项目名称
 * @Fields: 预警级别
 * @Fields: 预警数量
 * @Fields: 合同数量
 *
 * @Fields: 状态
 */
public class ItemBean extends ItemAssitDetail.DeviceBean {

    /**
     * Same value as SecurityBean.HAVE_SECURITY; this class also repeats SecurityBean's four fields
     * boiler, turbine, alternator and fuji.
     */
    public final static String HAVE_SECURITY = "1";
    /**
     * 预警级别：正常
     */
    public final static String LEVEL_NORMAL = "0";
    /**
     * 预警级别：密切跟踪
     */
    public final static String LEVEL_TRACK = "1";
    /**
     * 预警级别：错误
     */
    public final static String LEVEL_WRONG = "2";
    /**
     * 预警级别：预警
     */
    public final static String LEVEL_ALARM = "3";
    /**
     * A statuse of exactly "1" equals this constant; "01", " 1" or null does not.
     */
    public final static String STATUS_FINISH = "1";

    private String project_name;

    private String project_id;

    /**
     * Matches a LEVEL_ code only by exact text: "2" equals LEVEL_WRONG, while " 2" matches none,
     * and no ordering between the levels is defined here.
     */
    private String alarm_level;

    private String contract_count;

    /**
     * Both counts are Strings; turning them into numbers with Integer.parseInt throws
     * NumberFormatException for null or non-digit text.
     */
    private String alarm_count;
    
    private String boiler;

    private String turbine;

    private String alternator;

    private String fuji;

    private String statuse;

    /**
     * 获取 项目名称
     */
    public String getProject_name() {
        return project_name;
    }

    /**
     * 设置 项目名称
     */
    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    /**
     * 获取 项目id
     */
    public String getProject_id() {
        return project_id;
    }

    /**
     * 设置 项目id
     */
    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * 获取 预警级别
     */
    public String getAlarm_level() {
        return alarm_level;
    }

    /**
     * 设置 预警级别
     */
    public void setAlarm_level(String alarm_level) {
        this.alarm_level = alarm_level;
    }

    /**
     * 获取 合同数量
     */
    public String getContract_count() {
        return contract_count;
    }

    /**
     * 设置 合同数量
     */
    public void setContract_count(String contract_count) {
        this.contract_count = contract_count;
    }

    /**
     * 获取 预警数量
     */
    public String getAlarm_count() {
        return alarm_count;
    }

    /**
     * 设置 预警数量
     */
    public void setAlarm_count(String alarm_count) {
        this.alarm_count = alarm_count;
    }

    /**
     * 获取 锅炉
     */
    public String getBoiler() {
        return boiler;
    }

    /**
     * 设置 锅炉
     */
    public void setBoiler(String boiler) {
        this.boiler = boiler;
    }

    /**
     * 获取 汽轮机
     */
    public String getTurbine() {
        return turbine;
    }

    /**
     * 设置 汽轮机
     */
    public void setTurbine(String turbine) {
        this.turbine = turbine;
    }

    /**
     * 获取 发电机
     */
    public String getAlternator() {
        return alternator;
    }

    /**
     * 设置 发电机
     */
    public void setAlternator(String alternator) {
        this.alternator = alternator;
    }

    /**
     * 获取 辅机
     */
    public String getFuji() {
        return fuji;
    }

    /**
     * 设置 辅机
     */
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
