/*
 * Read-only response model for one exam record: data holds a DataBean whose six fields are all
 * Strings with getters only. Even isPass, score, totalScore and passline are text, so comparing
 * score with passline means parsing both first, and any of them may be null.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-safety/app/userExamInfo/detail.
 */
public class ExaminationRecordResultBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isPass;
        private String score;
        private String totalScore;
        private String passline;
        private String examName;
        private String duration;

        public String getIsPass() {
            return isPass;
        }

        public String getScore() {
            return score;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public String getPassline() {
            return passline;
        }

        public String getExamName() {
            return examName;
        }

        public String getDuration() {
            return duration;
        }
    }
}
