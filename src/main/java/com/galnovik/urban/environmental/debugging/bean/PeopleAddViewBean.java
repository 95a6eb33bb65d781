/*
 * Mutable holder for one work-history entry: every field is a String with a getter and setter, so
 * a form can fill it field by field in any order. Nothing is validated or converted here. Dates
 * and the number stay as plain text, and unset fields remain null.
 */
package com.galnovik.urban.environmental.debugging.bean;

/**
 * One work-history entry being typed on the add-person screen.
 */
public class PeopleAddViewBean {
    private String factory;
    private String major;
    private String jobName;
    /**
     * Kept as a String, so leading zeros or non-digit text come through unchanged.
     */
    private String number;
    /**
     * Both dates are free text, and nothing here checks that the start comes before the end.
     */
    private String startDate;
    private String endDate;
    private String describe;

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
