/*
 * Models one page of activities. The data object holds the row list and a total row count, and
 * each row is a flat set of string fields for one activity, including its id.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/activie/listPage.
 */
public class OmActivityListBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        /**
         * Kept apart from rows, so it can differ from rows.size(); a missing value reads as 0.
         */
        private int totalRows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public static class RowsBean {
            private String activityName;
            /**
             * State, times and countdown are kept as raw strings, so any parsing or formatting is
             * left to callers.
             */
            private String state;
            private String startTime;
            private String endTime;
            private String countDown;
            private String id;
            private String cover;

            public String getActivityName() {
                return activityName;
            }

            public String getState() {
                return state;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getCountDown() {
                return countDown;
            }

            public String getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
