/*
 * Maps the exam subject response by reusing the course exam data type and adding its question list
 * under another name, safeExamSubjectList.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/safeUserExam/getUserSafeExamSubject. Same shape as
 * CourseExamSubjectBean but for the name of the question list.
 */
public class RecentExamsSubjectBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends CourseExamSubjectBean.DataBean {
        private List<RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean> safeExamSubjectList;

        public List<RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean> getSafeExamSubjectList() {
            return safeExamSubjectList;
        }

        /**
         * Adds nothing, so each item has exactly the fields of a course subject list item; the
         * type only gives the list its own element name.
         */
        public static class SafeExamSubjectListBean extends CourseExamSubjectBean.DataBean.CourseSubjectsListBean {
        }
    }
}
