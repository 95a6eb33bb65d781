/*
 * Holds a list of punch records on top of OmBaseResultBean; each DataBean is a plain record of
 * strings and ints with getters and setters. The one computed accessor is getPunchRange, which
 * turns the stored text into a long through TextUtilsX checks and falls back to 0, so the type a
 * caller reads differs from the type it sets. The sample in the class comment describes the fields
 * of one record rather than the outer object.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

/**
 * 打卡记录列表
 */
public class OmPunchRecordBean extends OmBaseResultBean {

    /**
     * attendTime : 5:30
     * deptId :
     * isTrue : 0
     * outWork :
     * projectId :
     * punchRange : 0
     * punchStatus : 0
     * punchTime :
     * punchType : 0
     * travelStatus : 0
     * userPunchTime :
     * workforceId : 1265153631698337794
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fields never set keep their defaults, null for strings and 0 for the ints, so an unset
     * punchType or isTrue reads the same as an explicit 0.
     */
    public static class DataBean {
        private String address;
        private String attendTime;
        private String deptId;
        private int isTrue; //0正常打卡,1异常打卡
        private String latitude;
        private String longitude;
        private String outWork;
        private String projectId;
        /**
         * Stored as text but read through getPunchRange as a long.
         */
        private String punchRange;
        private int punchStatus;
        private String punchTime;
        private int punchType;//上班0，下班1
        private int travelStatus;
        private String userPunchTime;
        private String workforceId;

        public String getWorkforceId() {
            return workforceId;
        }

        public void setWorkforceId(String workforceId) {
            this.workforceId = workforceId;
        }

        public String getAttendTime() {
            return attendTime;
        }

        public void setAttendTime(String attendTime) {
            this.attendTime = attendTime;
        }

        public int getPunchType() {
            return punchType;
        }

        public void setPunchType(int punchType) {
            this.punchType = punchType;
        }

        public String getPunchTime() {
            return punchTime;
        }

        public void setPunchTime(String punchTime) {
            this.punchTime = punchTime;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * Returns the parsed value only when TextUtilsX.isNumeric and the non-empty check both
         * pass; otherwise it returns 0, so 0 stands for either a real zero or an unusable value.
         * If "150" passes both checks, the result is 150L. Long.parseLong throws
         * NumberFormatException for a digit string outside the long range, and that exception is
         * not caught here.
         */
        public long getPunchRange() {
            if (TextUtilsX.isNumeric(punchRange) && !TextUtilsX.isEmpty(punchRange)) {
                return Long.parseLong(punchRange);
            }
            return 0;
        }

        /**
         * Takes the raw text, so the getter and setter types differ; any string is accepted here
         * and only becomes 0 on read if the checks reject it.
         */
        public void setPunchRange(String punchRange) {
            this.punchRange = punchRange;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getPunchStatus() {
            return punchStatus;
        }

        public void setPunchStatus(int punchStatus) {
            this.punchStatus = punchStatus;
        }

        public int getTravelStatus() {
            return travelStatus;
        }

        public void setTravelStatus(int travelStatus) {
            this.travelStatus = travelStatus;
        }

        public String getOutWork() {
            return outWork;
        }

        public void setOutWork(String outWork) {
            this.outWork = outWork;
        }

        public String getUserPunchTime() {
            return userPunchTime;
        }

        public void setUserPunchTime(String userPunchTime) {
            this.userPunchTime = userPunchTime;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public int getIsTrue() {
            return isTrue;
        }

        public void setIsTrue(int isTrue) {
            this.isTrue = isTrue;
        }
    }
}
