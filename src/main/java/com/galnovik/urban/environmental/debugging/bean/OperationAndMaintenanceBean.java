/*
 * Holds a list of per-project operation and maintenance records, each a DataBean whose eleven
 * fields are all strings. The outer object only wraps the list; callers reach a record through
 * getData and then use that record's getters and setters. Nothing is validated, copied or
 * defaulted. A list or field stays null until it is set, and getData returns the stored list
 * itself, so changes made through it show in this object.
 */
package com.galnovik.urban.environmental.debugging.bean;

import java.util.List;

/**
 *
 * 基本信息 驾驶员姓名 调试合同包 提交状态
 */
public class OperationAndMaintenanceBean {

    /**
     * data : [{"projectId":"1","projectName":"2","driverManager":"3","debugPackage":"4","difficultPoint":"5","csQualified":"CS是否达标","dsd":"6","boilerIgnition":"点火","firstRun":"第一次运行","firstBw":"第一次并网","trialRunCompleted":"完成情况"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record per project. Every field is a String, so flags such as csQualified and progress
     * steps such as firstRun hold whatever text they were given, with no parsing or check.
     */
    public static class DataBean {
        /**
         * projectId : 1
         * projectName : 2
         * driverManager : 3
         * debugPackage : 4
         * difficultPoint : 5
         * csQualified : CS是否达标
         * dsd : 6
         * boilerIgnition : 点火
         * firstRun : 第一次运行
         * firstBw : 第一次并网
         * trialRunCompleted : 完成情况
         */

        private String projectId;
        private String projectName;
        private String driverManager;
        private String debugPackage;
        private String difficultPoint;
        private String  csQualified;
        private String dsd;
        private String boilerIgnition;
        private String firstRun;
        private String firstBw;
        private String trialRunCompleted;

        /**
         * The empty constructor leaves every field null, so code can create a record and fill it
         * one setter at a time.
         */
        public DataBean() {
        }

        /**
         * The arguments are positional and all of type String. Swapping two of them, say
         * projectName and driverManager, still compiles and silently stores each value in the
         * other field. The parameter order follows the order of the field declarations.
         */
        public DataBean(String projectId, String projectName, String driverManager, String debugPackage, String difficultPoint, String csQualified, String dsd, String boilerIgnition, String firstRun, String firstBw, String trialRunCompleted) {
            this.projectId = projectId;
            this.projectName = projectName;
            this.driverManager = driverManager;
            this.debugPackage = debugPackage;
            this.difficultPoint = difficultPoint;
            this.csQualified = csQualified;
            this.dsd = dsd;
            this.boilerIgnition = boilerIgnition;
            this.firstRun = firstRun;
            this.firstBw = firstBw;
            this.trialRunCompleted = trialRunCompleted;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getDriverManager() {
            return driverManager;
        }

        public void setDriverManager(String driverManager) {
            this.driverManager = driverManager;
        }

        public String getDebugPackage() {
            return debugPackage;
        }

        public void setDebugPackage(String debugPackage) {
            this.debugPackage = debugPackage;
        }

        public String getDifficultPoint() {
            return difficultPoint;
        }

        public void setDifficultPoint(String difficultPoint) {
            this.difficultPoint = difficultPoint;
        }

        public String  getCsQualified() {
            return csQualified;
        }

        public void setCsQualified(String csQualified) {
            this.csQualified = csQualified;
        }

        public String getDsd() {
            return dsd;
        }

        public void setDsd(String dsd) {
            this.dsd = dsd;
        }

        public String getBoilerIgnition() {
            return boilerIgnition;
        }

        public void setBoilerIgnition(String boilerIgnition) {
            this.boilerIgnition = boilerIgnition;
        }

        public String getFirstRun() {
            return firstRun;
        }

        public void setFirstRun(String firstRun) {
            this.firstRun = firstRun;
        }

        public String getFirstBw() {
            return firstBw;
        }

        public void setFirstBw(String firstBw) {
            this.firstBw = firstBw;
        }

        public String getTrialRunCompleted() {
            return trialRunCompleted;
        }

        public void setTrialRunCompleted(String trialRunCompleted) {
            this.trialRunCompleted = trialRunCompleted;
        }

        @Override
        public String toString() {
            // Builds a one-line dump that lists the fields in declaration order, each value
            // wrapped in single quotes. A null field prints as 'null', so it cannot be told apart
            // from the text null. For a record with only projectId set to 7, the result begins
            // DataBean{projectId='7', projectName='null'.
            return "DataBean{" +
                    "projectId='" + projectId + '\'' +
                    ", projectName='" + projectName + '\'' +
                    ", driverManager='" + driverManager + '\'' +
                    ", debugPackage='" + debugPackage + '\'' +
                    ", difficultPoint='" + difficultPoint + '\'' +
                    ", csQualified='" + csQualified + '\'' +
                    ", dsd='" + dsd + '\'' +
                    ", boilerIgnition='" + boilerIgnition + '\'' +
                    ", firstRun='" + firstRun + '\'' +
                    ", firstBw='" + firstBw + '\'' +
                    ", trialRunCompleted='" + trialRunCompleted + '\'' +
                    '}';
        }

    }
}
