/*
 * Models one page of records for a listing. Data holds the list, and each record carries start,
 * end and creation time strings, a type, a status and an id.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of POST /mis-operations/app/business/appBusinessLeavePageList.
 */
public class OmApprovalBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String startTime;
            private String endTime;
            private String createTime;
            /**
             * Boxed Integer, so an absent type stays null, and unboxing it into an int throws
             * NullPointerException; compare it with null first.
             */
            private Integer type;
            /**
             * Primitive int, unlike type, so an absent status reads as 0.
             */
            private int status;
            private String id;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Integer getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }
        }
    }
}
