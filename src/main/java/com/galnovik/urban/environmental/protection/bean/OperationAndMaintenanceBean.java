/*
 * Holds a list of per-project records, each with eleven string values set through a constructor or
 * individual setters and read back through getters. The outer class only carries the list, while
 * each DataBean entry holds one project's values. toString renders all of an entry's values in
 * declaration order. Nothing validates or converts the values, so whatever is assigned, null
 * included, is stored and returned unchanged.
 */
package com.galnovik.urban.environmental.protection.bean;

import java.util.List;

/**
 * Unlike the other list wrappers in this package, this class extends no base type, so it carries
 * no shared response or request fields.
 */
public class OperationAndMaintenanceBean {

    /**
     * Null until setData is called; getData hands back the same list reference that was stored, so
     * changes made through either side are visible to the other.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String projectId;
        private String projectName;
        private String driverManager;
        private String debugPackage;
        private String difficultPoint;
        private String csQualified;
        private String dsd;
        private String boilerIgnition;
        private String firstRun;
        private String firstBw;
        private String trialRunCompleted;

        /**
         * Leaves every field null, so a record built this way prints 'null' for each value in
         * toString until the setters fill it in.
         */
        public DataBean() {

        }

        /**
         * Takes all eleven values in field declaration order. Every parameter is a String, so
         * swapping two arguments still compiles and silently stores values in the wrong fields.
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

        public String getCsQualified() {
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
            // Concatenation turns a null field into the text null, so a record with only projectId
            // set to P1 begins DataBean{projectId='P1', projectName='null', and continues the same
            // way through trialRunCompleted.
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
