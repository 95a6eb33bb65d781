/*
 * Result bean on top of OmBaseResultBean whose data is a list of DataBean groups. Each group
 * carries an Integer type, a list of WorkRecordVoListBean records and an untyped list. The record
 * class mirrors fields in pairs, one with a work prefix and one with an off prefix, for workforce,
 * plan and punch times and punch status, alongside ids and types. No method here parses or
 * validates anything: times stay strings, several fields are Object, and each getter returns the
 * stored reference.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

public class AttendanceBean extends OmBaseResultBean{

    /**
     * Null until setData is called; getData hands back the same list, so changes made through it
     * alter this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference rather than a copy.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of records; nothing here links type to the contents of its lists.
     */
    public static class DataBean {
        /**
         * Boxed, so it may be null, and unboxing a null type into an int throws
         * NullPointerException.
         */
        private Integer type;
        private List<WorkRecordVoListBean> workRecordVoList;
        /**
         * Elements are typed Object, so callers must check each element's runtime class before
         * casting.
         */
        private List<Object> businessAndLeaveVoList;

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * Returns the stored list itself, which is null when the field was never set.
         */
        public List<WorkRecordVoListBean> getWorkRecordVoList() {
            return workRecordVoList;
        }

        public void setWorkRecordVoList(List<WorkRecordVoListBean> workRecordVoList) {
            this.workRecordVoList = workRecordVoList;
        }

        public List<Object> getBusinessAndLeaveVoList() {
            return businessAndLeaveVoList;
        }

        public void setBusinessAndLeaveVoList(List<Object> businessAndLeaveVoList) {
            this.businessAndLeaveVoList = businessAndLeaveVoList;
        }

        /**
         * One record with paired work and off fields; all fields start null and only the setters
         * fill them.
         */
        public static class WorkRecordVoListBean {

            /**
             * Times are kept as raw strings, so comparing or ordering them needs parsing by the
             * caller, since no format is checked here.
             */
            private String workforceTime;

            private String uuid;
            private String userId;
            private String userName;
            private String address;
            private String projectId;
            private String deptId;
            /**
             * Typed Object, unlike the String ids beside it, so any value can be stored and a cast
             * is needed to read it as a specific type.
             */
            private Object workId;
            /**
             * goId pairs with offId below; both are plain strings set independently, and nothing
             * keeps them consistent with workId.
             */
            private String goId;
            private String workWorkforceTime;
            private String workWorkPlanTime;
            private String workWorkPunchTime;
            /**
             * Punch status is a free string; no set of allowed values is enforced.
             */
            private String workWorkPunchStatus;
            private String offId;
            private String offWorkforceTime;
            private String offWorkPlanTime;
            private String offWorkPunchTime;
            private String offWorkPunchStatus;
            /**
             * status, overWorkTimeLong, outWork and workTypeName are typed Object, so their
             * getters return Object and need a runtime check before use.
             */
            private Object status;
            private Object overWorkTimeLong;
            private Object outWork;
            /**
             * workType and offWorkType are boxed Integer and may be null; compare them with
             * equals, or check for null before unboxing.
             */
            private Integer workType;
            private Object workTypeName;
            private Integer offWorkType;

            public String getWorkforceTime() {
                return workforceTime;
            }

            /**
             * Stores the string unchanged, including null.
             */
            public void setWorkforceTime(String workforceTime) {
                this.workforceTime = workforceTime;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public Object getWorkId() {
                return workId;
            }

            public void setWorkId(Object workId) {
                this.workId = workId;
            }

            public String getGoId() {
                return goId;
            }

            public void setGoId(String goId) {
                this.goId = goId;
            }

            public String getWorkWorkforceTime() {
                return workWorkforceTime;
            }

            public void setWorkWorkforceTime(String workWorkforceTime) {
                this.workWorkforceTime = workWorkforceTime;
            }

            public String getWorkWorkPlanTime() {
                return workWorkPlanTime;
            }

            public void setWorkWorkPlanTime(String workWorkPlanTime) {
                this.workWorkPlanTime = workWorkPlanTime;
            }

            public String getWorkWorkPunchTime() {
                return workWorkPunchTime;
            }

            public void setWorkWorkPunchTime(String workWorkPunchTime) {
                this.workWorkPunchTime = workWorkPunchTime;
            }

            public String getWorkWorkPunchStatus() {
                return workWorkPunchStatus;
            }

            public void setWorkWorkPunchStatus(String workWorkPunchStatus) {
                this.workWorkPunchStatus = workWorkPunchStatus;
            }

            public String getOffId() {
                return offId;
            }

            public void setOffId(String offId) {
                this.offId = offId;
            }

            public String getOffWorkforceTime() {
                return offWorkforceTime;
            }

            public void setOffWorkforceTime(String offWorkforceTime) {
                this.offWorkforceTime = offWorkforceTime;
            }

            public String getOffWorkPlanTime() {
                return offWorkPlanTime;
            }

            public void setOffWorkPlanTime(String offWorkPlanTime) {
                this.offWorkPlanTime = offWorkPlanTime;
            }

            public String getOffWorkPunchTime() {
                return offWorkPunchTime;
            }

            public void setOffWorkPunchTime(String offWorkPunchTime) {
                this.offWorkPunchTime = offWorkPunchTime;
            }

            public String getOffWorkPunchStatus() {
                return offWorkPunchStatus;
            }

            public void setOffWorkPunchStatus(String offWorkPunchStatus) {
                this.offWorkPunchStatus = offWorkPunchStatus;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getOverWorkTimeLong() {
                return overWorkTimeLong;
            }

            public void setOverWorkTimeLong(Object overWorkTimeLong) {
                this.overWorkTimeLong = overWorkTimeLong;
            }

            public Object getOutWork() {
                return outWork;
            }

            public void setOutWork(Object outWork) {
                this.outWork = outWork;
            }

            public Integer getWorkType() {
                return workType;
            }

            public void setWorkType(Integer workType) {
                this.workType = workType;
            }

            public Object getWorkTypeName() {
                return workTypeName;
            }

            public void setWorkTypeName(Object workTypeName) {
                this.workTypeName = workTypeName;
            }

            public Integer getOffWorkType() {
                return offWorkType;
            }

            public void setOffWorkType(Integer offWorkType) {
                this.offWorkType = offWorkType;
            }
        }
    }
}
