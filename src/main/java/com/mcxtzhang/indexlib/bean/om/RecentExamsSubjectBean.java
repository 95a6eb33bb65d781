package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/safeUserExam/getUserSafeExamSubject.
 */
public class RecentExamsSubjectBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String countDownTime;
        private String timeofexam;
        private List<RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean> safeExamSubjectList;
        private String singleChoiceBranch;
        private String multipleChoiceBranch;
        private String completionBranch;
        private String trueOrFalseBranch;
        private String userId;

        public String getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(String countDownTime) {
            this.countDownTime = countDownTime;
        }

        public String getTimeofexam() {
            return timeofexam;
        }

        public List<RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean> getSafeExamSubjectList() {
            return safeExamSubjectList;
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

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public static class SafeExamSubjectListBean {
            private String answer;
            private boolean alreadyDone;
            private boolean current;
            private List<CourseExerciseChoiceQuestionBean> choiceQuestionBeans;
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

            public boolean isCurrent() {
                return current;
            }

            public void setCurrent(boolean current) {
                this.current = current;
            }

            public void setChoiceQuestionBeans(List<CourseExerciseChoiceQuestionBean> choiceQuestionBeans) {
                this.choiceQuestionBeans = choiceQuestionBeans;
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
