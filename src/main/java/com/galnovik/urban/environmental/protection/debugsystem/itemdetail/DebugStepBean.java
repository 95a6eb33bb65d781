/*
 * Response model for the debug step list request. It adds a data list to ResponseBean, where each
 * entry holds in and out times plus a list of steps. DebugTypeFragment reads only the first entry:
 * its times fill the header and its steps fill the list rows.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetail;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

/**
 * 调试步骤实体类
 */

public class DebugStepBean extends ResponseBean{
    public static final int GL = 1;
    public static final int QJ = 2;
    public static final int DY = 3;
    public static final int HX = 4;
    public static final int WD = 5;

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One result group. Only the first group in data is displayed, and its inTime and outTime are
     * copied into the header bean.
     */
    public static class DataBean {
        private String outTime;
        private String inTime;
        private List<DebugInfoBean> debugInfo;

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public List<DebugInfoBean> getDebugInfo() {
            return debugInfo;
        }

        public void setDebugInfo(List<DebugInfoBean> debugInfo) {
            this.debugInfo = debugInfo;
        }

        /**
         * One step row as bound by DebugStepListAdapter and passed on when the row is tapped.
         */
        public static class DebugInfoBean {
            private String debugName;
            /**
             * Sent as debugStepId to DebugStepDetailActivity when the row is tapped.
             */
            private String debugStepId;
            /**
             * The row bolds the record count and enlarges it to 14sp only when this equals 1. Any
             * other value gets the normal 13sp style.
             */
            private int hasNewRecord;
            /**
             * Shown as a decimal string in the row's record count view.
             */
            private int debugRecordCount;
            /**
             * Optional. The row hides the node view whenever VerificationUtil.validator rejects
             * this value.
             */
            private String debugNode;
            /**
             * Values 0 to 3 each choose a text colour, background and label for the status badge.
             * Any other value hides the badge.
             */
            private int debugStatus;

            public String getDebugName() {
                return debugName;
            }

            public void setDebugName(String debugName) {
                this.debugName = debugName;
            }

            public String getDebugStepId() {
                return debugStepId;
            }

            public void setDebugStepId(String debugStepId) {
                this.debugStepId = debugStepId;
            }

            public int getHasNewRecord() {
                return hasNewRecord;
            }

            public void setHasNewRecord(int hasNewRecord) {
                this.hasNewRecord = hasNewRecord;
            }

            public int getDebugRecordCount() {
                return debugRecordCount;
            }

            public void setDebugRecordCount(int debugRecordCount) {
                this.debugRecordCount = debugRecordCount;
            }

            public String getDebugNode() {
                return debugNode;
            }

            public void setDebugNode(String debugNode) {
                this.debugNode = debugNode;
            }

            public int getDebugStatus() {
                return debugStatus;
            }

            public void setDebugStatus(int debugStatus) {
                this.debugStatus = debugStatus;
            }

        }
    }

}
