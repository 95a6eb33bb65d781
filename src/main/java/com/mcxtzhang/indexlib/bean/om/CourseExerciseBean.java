/*
 * Practice question response: data holds wareId, userId and the list of CourseWareSubjectsListBean
 * questions, and only the list has a getter. Each question pairs read-only content (subName,
 * subTitle, subans, subbody) with client state that has setters: answer, correct, alreadyDone,
 * current and choiceQuestionBeans. Nothing here checks an answer; correct is only what a caller
 * sets.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/course/getCoursePractice, GET /mis-safety/app/course/getCourseWarePractice.
 */
public class CourseExerciseBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * wareId and userId are write-only here: they can be set on a received payload, but
         * nothing in this class reads them.
         */
        private String wareId;
        private String userId;
        private List<CourseWareSubjectsListBean> courseWareSubjectsList;

        public void setWareId(String wareId) {
            this.wareId = wareId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the stored list itself, null when never filled.
         */
        public List<CourseWareSubjectsListBean> getCourseWareSubjectsList() {
            return courseWareSubjectsList;
        }

        public static class CourseWareSubjectsListBean {
            /**
             * Can only be set; the setter stores the caller's list, not a copy.
             */
            private List<CourseExerciseChoiceQuestionBean> choiceQuestionBeans;
            /**
             * Null until set and changed only through its setter.
             */
            private String answer;
            /**
             * The three booleans start false. correct is not linked to answer or subans here, so
             * nothing recomputes it when answer changes.
             */
            private boolean correct;
            private boolean alreadyDone;
            private boolean current;
            private String subName;
            private String subTitle;
            private String subans;
            private String subbody;

            public void setChoiceQuestionBeans(List<CourseExerciseChoiceQuestionBean> choiceQuestionBeans) {
                this.choiceQuestionBeans = choiceQuestionBeans;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public boolean isCorrect() {
                return correct;
            }

            public void setCorrect(boolean correct) {
                this.correct = correct;
            }

            public boolean isAlreadyDone() {
                return alreadyDone;
            }

            public void setAlreadyDone(boolean alreadyDone) {
                this.alreadyDone = alreadyDone;
            }

            public boolean isCurrent() {
                return current;
            }

            public void setCurrent(boolean current) {
                this.current = current;
            }

            public String getSubName() {
                return subName;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSubans() {
                return subans;
            }

            public String getSubbody() {
                return subbody;
            }
        }
    }
}
