/*
 * Models a page of activity attendance records. Data holds the row list plus a total row count,
 * and each row stores one record's name, time, counts and answer time.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/activieUser/page.
 */
public class OmActivityRecordBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalRows;
        private List<RowsBean> rows;

        public int getTotalRows() {
            return totalRows;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String activityName;
            private String attendTime;
            /**
             * Correct and total counts arrive as strings, so comparing them or computing a ratio
             * needs parsing first, which throws on null or non-numeric text.
             */
            private String correctNum;
            private String totalNum;
            /**
             * The only numeric row field; as a long it reads 0 when absent.
             */
            private long answerTime;

            public String getActivityName() {
                return activityName;
            }

            public String getAttendTime() {
                return attendTime;
            }

            public String getCorrectNum() {
                return correctNum;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public long getAnswerTime() {
                return answerTime;
            }
        }
    }
}
