/*
 * Holds one page of the recent-exams list result. It extends OmBaseResultBean and adds a DataBean
 * with the total row count and the rows of this page. Each row describes one exam by its ids,
 * names, paper and time window, all kept as strings.
 */
package com.galnovik.urban.environmental.operationmaintenance.bean;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * 近期考试列表（分页）
 */
public class OmRecentExamsListBean extends OmBaseResultBean {

    /**
     * Only getters are declared here, so this code reads these fields but never writes them.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Counts rows across all pages, so it can differ from the size of rows for a single page.
         */
        private int totalRows;
        private List<RowsBean> rows;

        public int getTotalRows() {
            return totalRows;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * 时间格式：yyyy-MM-dd HH:mm
         */
        public static class RowsBean {
            private String id;
            private String pid;
            private String examId;
            private String examName;
            private String examType;
            private String paperName;
            /**
             * The start and end times stay as text; nothing here parses or orders them.
             */
            private String startTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public String getPid() {
                return pid;
            }

            public String getExamId() {
                return examId;
            }

            public String getExamName() {
                return examName;
            }

            public String getExamType() {
                return examType;
            }

            public String getPaperName() {
                return paperName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
