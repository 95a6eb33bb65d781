/*
 * Holds the response of the debug-record list request: an outer list whose first element carries a
 * step's header figures and its ordered nodes, each node with its own list of records. The
 * activity in this package passes this class to HttpUtil.doGet as the response type and reads only
 * the first element of data. The nesting goes step summary, then nodes, then records, and it is
 * flattened into list rows in that order. Every class is a plain holder with a getter and setter
 * per field and no checks or defaults of its own.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugstepdetail;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

/**
 * Extends ResponseBean, so the same response also carries the base fields that the base class
 * defines, such as the message read through getMsg elsewhere.
 */
public class DebugStepBean extends ResponseBean {

    /**
     * Only element 0 is read; a null or empty list, or a first element without nodes, makes the
     * screen show its empty state.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Summary of one debug step plus its nodes, feeding both the header and the node list.
     */
    public static class DataBean {

        /**
         * Kept by the activity after each load so the current-node row can be found and scrolled
         * to.
         */
        private String currentDebugNodeId;
        /**
         * Shown together with finishDebugNodeCount in one formatted header string, finished count
         * first and total count second.
         */
        private int debugNodeCount;
        /**
         * Shown as plain text in the header; it is not checked against the records actually
         * listed.
         */
        private int debugNodeRecordCount;
        /**
         * Both time strings are shown exactly as received, with no parsing.
         */
        private String endTime;
        private int finishDebugNodeCount;
        private String currentDebugNodeName;
        private String startTime;
        /**
         * List order is kept when the list is flattened, and each node's status is compared with
         * the node before it.
         */
        private List<DebugNodeInfoBean> debugNodeInfo;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getCurrentDebugNodeId() {
            return currentDebugNodeId;
        }

        public void setCurrentDebugNodeId(String currentDebugNodeId) {
            this.currentDebugNodeId = currentDebugNodeId;
        }

        public int getDebugNodeCount() {
            return debugNodeCount;
        }

        public void setDebugNodeCount(int debugNodeCount) {
            this.debugNodeCount = debugNodeCount;
        }

        public int getDebugNodeRecordCount() {
            return debugNodeRecordCount;
        }

        public void setDebugNodeRecordCount(int debugNodeRecordCount) {
            this.debugNodeRecordCount = debugNodeRecordCount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getFinishDebugNodeCount() {
            return finishDebugNodeCount;
        }

        public void setFinishDebugNodeCount(int finishDebugNodeCount) {
            this.finishDebugNodeCount = finishDebugNodeCount;
        }

        public String getCurrentDebugNodeName() {
            return currentDebugNodeName;
        }

        public void setCurrentDebugNodeName(String currentDebugNodeName) {
            this.currentDebugNodeName = currentDebugNodeName;
        }

        public List<DebugNodeInfoBean> getDebugNodeInfo() {
            return debugNodeInfo;
        }

        public void setDebugNodeInfo(List<DebugNodeInfoBean> debugNodeInfo) {
            this.debugNodeInfo = debugNodeInfo;
        }

        /**
         * One node of the step; it becomes a node row, followed by its record rows and possibly an
         * add-record row.
         */
        public static class DebugNodeInfoBean {

            /**
             * Used as this node's planned time, and also as the next-part time for the add-record
             * row of the node before it.
             */
            private String debugNodeFinishTime;
            private String debugNodeId;
            /**
             * The activity treats 0 as not finished: only such nodes get an add-record row and can
             * have their status changed.
             */
            private int debugNodeStatus;
            private String debugNodeName;
            /**
             * Each element becomes one record row placed right after this node's row.
             */
            private List<DebugNodeRecordBean> debugNodeRecord;
            /**
             * Capitalised field; it is passed unchanged into the node row item.
             */
            private String IsDisplay;
            /**
             * Forwarded to the add-record screen under the key key_host_to_part_delay_isfirst.
             */
            private String newestExtension;

            public String getIsDisplay() {
                return IsDisplay;
            }

            public void setIsDisplay(String isDisplay) {
                IsDisplay = isDisplay;
            }

            public String getDebugNodeFinishTime() {
                return debugNodeFinishTime;
            }

            public void setDebugNodeFinishTime(String debugNodeFinishTime) {
                this.debugNodeFinishTime = debugNodeFinishTime;
            }

            public String getDebugNodeName() {
                return debugNodeName;
            }

            public void setDebugNodeName(String debugNodeName) {
                this.debugNodeName = debugNodeName;
            }

            public String getNewestExtension() {
                return newestExtension;
            }

            public void setNewestExtension(String newestExtension) {
                this.newestExtension = newestExtension;
            }

            public String getDebugNodeId() {
                return debugNodeId;
            }

            public void setDebugNodeId(String debugNodeId) {
                this.debugNodeId = debugNodeId;
            }

            public int getDebugNodeStatus() {
                return debugNodeStatus;
            }

            public void setDebugNodeStatus(int debugNodeStatus) {
                this.debugNodeStatus = debugNodeStatus;
            }

            public List<DebugNodeRecordBean> getDebugNodeRecord() {
                return debugNodeRecord;
            }

            public void setDebugNodeRecord(List<DebugNodeRecordBean> debugNodeRecord) {
                this.debugNodeRecord = debugNodeRecord;
            }

            /**
             * One submitted record of a node; all its fields go, together with the owning node id,
             * into a record row item.
             */
            public static class DebugNodeRecordBean {

                private String location;
                private String submiter;
                private String time;
                private String content;
                private String extension;
                /**
                 * Passed on as the same list reference, not copied here.
                 */
                private List<String> imgs;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getLocation() {
                    return location;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getExtension() {
                    return extension;
                }

                public void setExtension(String extension) {
                    this.extension = extension;
                }

                public String getSubmiter() {
                    return submiter;
                }

                public void setSubmiter(String submiter) {
                    this.submiter = submiter;
                }

                public List<String> getImgs() {
                    return imgs;
                }

                public void setImgs(List<String> imgs) {
                    this.imgs = imgs;
                }
            }
        }
    }

}
