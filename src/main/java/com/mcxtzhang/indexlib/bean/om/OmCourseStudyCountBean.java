/*
 * Carries four course counters in one data object, all as strings: a total plus learn, exam and
 * done counts.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-safety/app/userCourse/getUserCourseCount.
 */
public class OmCourseStudyCountBean extends OmBaseResultBean {
    private OmCourseStudyCountBean.DataBean data;

    public OmCourseStudyCountBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These are strings rather than numbers, so summing or comparing them requires parsing,
         * and each is null when absent.
         */
        private String totalNum;
        private String learnNum;
        private String examNum;
        private String doneNum;

        public String getTotalNum() {
            return totalNum;
        }

        public String getLearnNum() {
            return learnNum;
        }

        public String getExamNum() {
            return examNum;
        }

        public String getDoneNum() {
            return doneNum;
        }
    }
}
