/*
 * Models a list of exam records. Data holds the row list, and each row has an id, an exam name, an
 * attendance time, a score and a pass value, all strings.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-safety/app/userExamInfo/page.
 */
public class OmExaminationRecordBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;
            private String examName;
            private String attendTime;
            /**
             * Score is text: parse it before comparing, and handle null when it is absent.
             */
            private String score;
            /**
             * Pass state is a string, not a boolean, so testing it is a text comparison.
             */
            private String isPass;

            public String getId() {
                return id;
            }

            public String getExamName() {
                return examName;
            }

            public String getAttendTime() {
                return attendTime;
            }

            public String getScore() {
                return score;
            }

            public String getIsPass() {
                return isPass;
            }
        }
    }
}
