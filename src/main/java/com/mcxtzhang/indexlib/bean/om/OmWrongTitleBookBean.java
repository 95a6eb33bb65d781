/*
 * Models a page of saved question rows. Each row extends CourseExerciseBean's subject bean, so it
 * carries everything that type has plus an id, course name, creation time and a settable position.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/userWrongBook/page. A row is a course exercise question with
 * where it came from.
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

        /**
         * Inherits from a nested type of CourseExerciseBean, so changes to that class's fields
         * change this row's shape too.
         */
        public static class RowsBean extends CourseExerciseBean.DataBean.CourseWareSubjectsListBean {
            /**
             * The only field with a setter in this row class; it defaults to 0 until assigned.
             */
            private int position;
            private String id;
            private String courseName;
            private String createTime;

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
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
