/*
 * Holds the HR reply for one training campaign as a single DataBean. It carries the title,
 * department name, start and end dates, distribution fields, duration, content text, a picture
 * list and a participant list. There are no setters, so the values are only read.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

import java.util.List;

/**
 * One department training campaign. duration is in days; sdate and edate start with yyyy-MM-dd.
 */
public class ProjectDebugTrainingDetailBean extends HrBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ctitle;
        private String pk_dept_deptname;
        /**
         * Because each date starts with yyyy-MM-dd, its first ten characters give the date alone;
         * anything after them is not fixed here.
         */
        private String sdate;
        private String edate;
        private String distribute;
        private String distribute_name;
        /**
         * A double, so fractional days can be held; for example, 0.5 prints as "0.5" and a whole 2
         * prints as "2.0".
         */
        private double duration;
        private String content;
        /**
         * Plain strings, one per picture, with no wrapper object.
         */
        private List<String> picture;
        /**
         * Each participant is an object whose single field shares this list's name, so names are
         * read with getOm_construc_partakeList on each entry.
         */
        private List<OmConstrucPartakeListBean> om_construc_partakeList;

        public String getCtitle() {
            return ctitle;
        }

        public String getPk_dept_deptname() {
            return pk_dept_deptname;
        }

        public String getSdate() {
            return sdate;
        }

        public String getEdate() {
            return edate;
        }

        public String getDistribute() {
            return distribute;
        }

        public String getDistribute_name() {
            return distribute_name;
        }

        public double getDuration() {
            return duration;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPicture() {
            return picture;
        }

        public List<OmConstrucPartakeListBean> getOm_construc_partakeList() {
            return om_construc_partakeList;
        }

        /**
         * One participant's name.
         */
        public static class OmConstrucPartakeListBean {
            private String om_construc_partakeList;

            public String getOm_construc_partakeList() {
                return om_construc_partakeList;
            }
        }
    }
}
