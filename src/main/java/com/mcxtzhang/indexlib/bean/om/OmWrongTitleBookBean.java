package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/userWrongBook/page.
 */
public class OmWrongTitleBookBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OmWrongTitleBookBean.DataBean.RowsBean> rows;

        public List<OmWrongTitleBookBean.DataBean.RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private boolean current;
            private List<CourseExerciseChoiceQuestionBean> choiceQuestionBeans;
            private String answer;
            private boolean correct;
            private boolean alreadyDone;
            private int position;
            private String subName;
            private String subTitle;
            private String subans;
            private String subbody;
            private String id;
            private String courseName;
            private String createTime;

            public boolean isCurrent() {
                return current;
            }

            public void setCurrent(boolean current) {
                this.current = current;
            }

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

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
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

            public String getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
