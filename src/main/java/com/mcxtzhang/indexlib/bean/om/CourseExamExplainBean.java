/*
 * Response model with a one-field payload: data wraps a DataBean whose only field, notice, is a
 * read-only string, and either level can be null.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-safety/app/course/getCourseExamExplain.
 */
public class CourseExamExplainBean extends OmBaseResultBean {
    private CourseExamExplainBean.DataBean data;

    public CourseExamExplainBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String notice;

        public String getNotice() {
            return notice;
        }
    }
}
