/*
 * Models a list of courses. Data holds only the row list, with no total count, and each row
 * describes one course through ten string fields, the last being its course id.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/userCourse/page.
 */
public class OmCourseStudyListBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike the activity and learning-training lists, no total row count is carried, so the
         * overall size cannot be read from this object.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String cover;
            private String courseName;
            private String courseType;
            private String section;
            private String classHour;
            private String integral;
            private String requirePost;
            private String state;
            /**
             * Kept as text like state, so any check on it must compare strings rather than test a
             * boolean.
             */
            private String viewed;
            /**
             * Named courseId rather than id, unlike the learning-training rows, so code moving
             * between the two must call different getters.
             */
            private String courseId;

            public String getCover() {
                return cover;
            }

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

            public String getState() {
                return state;
            }

            public String getViewed() {
                return viewed;
            }

            public String getCourseId() {
                return courseId;
            }
        }
    }
}
