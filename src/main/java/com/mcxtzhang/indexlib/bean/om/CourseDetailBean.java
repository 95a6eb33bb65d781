/*
 * Course detail response: data holds one DataBean with read-only course fields and a list of
 * CoursewareListBean items. Each courseware item also has setters for downloadType, localFilePath
 * and checked, so the client can record per-item state on the same objects it received. The rest
 * of each item, and all of DataBean, can only be read.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/course/courseDetail.
 */
public class CourseDetailBean extends OmBaseResultBean {
    private CourseDetailBean.DataBean data;

    public CourseDetailBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private String examId;
        private String id;
        private String courseName;
        private String courseType;
        /**
         * integral and requirePost are Strings, so any numeric use needs parsing by the caller.
         */
        private String integral;
        private String requirePost;
        /**
         * The getter returns the stored list itself, so changes through it, or through the item
         * setters, alter this bean.
         */
        private List<CourseDetailBean.DataBean.CoursewareListBean> coursewareList;

        public String getCover() {
            return cover;
        }

        public String getExamId() {
            return examId;
        }

        public String getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getIntegral() {
            return integral;
        }

        public String getRequirePost() {
            return requirePost;
        }

        public List<CourseDetailBean.DataBean.CoursewareListBean> getCoursewareList() {
            return coursewareList;
        }

        public static class CoursewareListBean {
            /**
             * Starts at 0 until set; its values are chosen by the code that calls the setter.
             */
            private int downloadType;
            /**
             * Null until set; only the path is kept, so the file must still exist when the path is
             * used.
             */
            private String localFilePath;
            /**
             * Starts false; a plain flag with no logic here tying it to the other fields.
             */
            private boolean checked;
            private String wareName;
            private String content;
            private String id;

            public int getDownloadType() {
                return downloadType;
            }

            public void setDownloadType(int downloadType) {
                this.downloadType = downloadType;
            }

            public String getLocalFilePath() {
                return localFilePath;
            }

            public void setLocalFilePath(String localFilePath) {
                this.localFilePath = localFilePath;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getWareName() {
                return wareName;
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }
        }
    }
}
