/*
 * Exam sheet response: data holds timing strings, per-type strings and the list of questions. Each
 * CourseSubjectsListBean mixes read-only content (subTitle, subName, subbody, subans) with client
 * state that has setters: answer, alreadyDone, current and choiceQuestionBeans. setCountDownTime
 * and setUserId let the client change the payload itself as well. Nothing here checks or scores an
 * answer.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/course/getCourseExamSubject.
 */
public class CourseExamSubjectBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The one timing field with a setter, so the client can overwrite it on this object; as a
         * String it must be parsed before any arithmetic.
         */
        private String countDownTime;
        /**
         * The four branch values are Strings with getters only; nothing here parses or sums them.
         */
        private String singleChoiceBranch;
        private String multipleChoiceBranch;
        private String completionBranch;
        private String trueOrFalseBranch;
        private String timeofexam;
        private List<CourseExamSubjectBean.DataBean.CourseSubjectsListBean> courseSubjectsList;
        /**
         * Has a setter but no getter in this class.
         */
        private String userId;

        public String getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(String countDownTime) {
            this.countDownTime = countDownTime;
        }

        public String getSingleChoiceBranch() {
            return singleChoiceBranch;
        }

        public String getMultipleChoiceBranch() {
            return multipleChoiceBranch;
        }

        public String getCompletionBranch() {
            return completionBranch;
        }

        public String getTrueOrFalseBranch() {
            return trueOrFalseBranch;
        }

        public String getTimeofexam() {
            return timeofexam;
        }

        public List<CourseExamSubjectBean.DataBean.CourseSubjectsListBean> getCourseSubjectsList() {
            return courseSubjectsList;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public static class CourseSubjectsListBean {
            /**
             * Read-write and null until set; nothing here compares it with subans.
             */
            private String answer;
            /**
             * alreadyDone and current start false and change only through their setters.
             */
            private boolean alreadyDone;
            /**
             * Can be set but not read on this class; the setter keeps the caller's list itself,
             * not a copy.
             */
            private List<CourseExerciseChoiceQuestionBean> choiceQuestionBeans;
            private boolean current;
            private String subTitle;
            private String subName;
            private String subbody;
            private String subans;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public boolean isAlreadyDone() {
                return alreadyDone;
            }

            public void setAlreadyDone(boolean alreadyDone) {
                this.alreadyDone = alreadyDone;
            }

            public void setChoiceQuestionBeans(List<CourseExerciseChoiceQuestionBean> choiceQuestionBeans) {
                this.choiceQuestionBeans = choiceQuestionBeans;
            }

            public boolean isCurrent() {
                return current;
            }

            public void setCurrent(boolean current) {
                this.current = current;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSubName() {
                return subName;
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
