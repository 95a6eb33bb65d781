/*
 * Holds a response body that extends OmBaseResultBean with a single data object carrying eight
 * counters: four totals, each paired with an add-prefixed counterpart. The counters are strings,
 * so callers convert them before any arithmetic.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

public class LearnCenterCountBean extends OmBaseResultBean {

    /**
     * data : {"addCourseNum":0,"addExamNum":0,"addPointNum":0,"addWrongNum":1,"courseNum":4,"examNum":2,"pointNum":0,"wrongNum":1}
     */

    private DataBean data;

    /**
     * Returns null when no data object has been set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the counters; although the sample below shows numbers, every field is declared
     * String, so values come back as text, and any counter never set is null rather than 0.
     */
    public static class DataBean {
        /**
         * addCourseNum : 0
         * addExamNum : 0
         * addPointNum : 0
         * addWrongNum : 1
         * courseNum : 4
         * examNum : 2
         * pointNum : 0
         * wrongNum : 1
         */

        private String addCourseNum;
        private String addExamNum;
        private String addPointNum;
        private String addWrongNum;
        private String courseNum;
        private String examNum;
        private String pointNum;
        private String wrongNum;

        /**
         * Returns the stored text, for example "4" in the sample, not an int.
         */
        public String getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        public String getAddCourseNum() {
            return addCourseNum;
        }

        public void setAddCourseNum(String addCourseNum) {
            this.addCourseNum = addCourseNum;
        }

        public String getExamNum() {
            return examNum;
        }

        public void setExamNum(String examNum) {
            this.examNum = examNum;
        }

        public String getAddExamNum() {
            return addExamNum;
        }

        public void setAddExamNum(String addExamNum) {
            this.addExamNum = addExamNum;
        }

        public String getWrongNum() {
            return wrongNum;
        }

        public void setWrongNum(String wrongNum) {
            this.wrongNum = wrongNum;
        }

        public String getAddWrongNum() {
            return addWrongNum;
        }

        public void setAddWrongNum(String addWrongNum) {
            this.addWrongNum = addWrongNum;
        }

        public String getPointNum() {
            return pointNum;
        }

        public void setPointNum(String pointNum) {
            this.pointNum = pointNum;
        }

        public String getAddPointNum() {
            return addPointNum;
        }

        public void setAddPointNum(String addPointNum) {
            this.addPointNum = addPointNum;
        }
    }
}
