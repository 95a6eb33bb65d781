/*
 * Models one page of courses. Data holds a total row count and the row list, and each row
 * describes a course with seven string fields ending in its id.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * 学习培训课程列表的分页结果。
 */
public class OmLearningTrainingListBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive int, kept apart from rows, so it reads 0 when absent and may differ from
         * rows.size().
         */
        private int totalRows;
        private List<RowsBean> rows;

        public int getTotalRows() {
            return totalRows;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String courseName;
            private String courseType;
            private String section;
            private String classHour;
            /**
             * Like the other numeric-looking fields, this is kept as text.
             */
            private String integral;
            private String requirePost;
            /**
             * The course key is named id here, while OmCourseStudyListBean rows name theirs
             * courseId.
             */
            private String id;

            public String getCourseName() {
                return courseName;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getSection() {
                return section;
            }

            public String getClassHour() {
                return classHour;
            }

            public String getIntegral() {
                return integral;
            }

            public String getRequirePost() {
                return requirePost;
            }

            public String getId() {
                return id;
            }
        }
    }
}
