/*
 * Parsed response holding a data object with a list of subjects and a countDown value, on top of
 * the envelope from OmBaseResultBean. The subject text fields are read-only. answer and correct
 * are the only fields with setters, so they can be changed after parsing.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/activie/queryActivieSubjectList.
 */
public class ActivityAnswerBean extends OmBaseResultBean {
    /**
     * Null when the response carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ActivityAnswerBean.DataBean.ActivieSubjectsListBean> activieSubjectsList;
        /**
         * As a primitive it stays 0 unless a value is set.
         */
        private int countDown;

        public List<ActivityAnswerBean.DataBean.ActivieSubjectsListBean> getActivieSubjectsList() {
            return activieSubjectsList;
        }

        public int getCountDown() {
            return countDown;
        }

        public static class ActivieSubjectsListBean {
            private String answer;
            private boolean correct;
            private String subName;
            private String subTitle;
            private String subbody;
            private String subans;

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public boolean isCorrect() {
                return correct;
            }

            public void setCorrect(boolean correct) {
                this.correct = correct;
            }

            public String getSubName() {
                return subName;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSubbody() {
                return subbody;
            }

            public String getSubans() {
                return subans;
            }
        }
    }
}
