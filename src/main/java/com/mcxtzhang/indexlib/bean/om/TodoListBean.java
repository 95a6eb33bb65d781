/*
 * Maps one page of the to-do list: data holds the page's records and a total, and each record can
 * carry a list of cooperation entries with their own status and times. All values are kept as the
 * response gave them; status and type codes are plain ints that this code never interprets.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of POST /mis-operations/task/upcoming.
 */
public class TodoListBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * Read apart from records, so it need not equal the size of this page's list.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {
            /**
             * type, upcomingStatus and taskType are separate plain ints; nothing here relates one
             * to another.
             */
            private int type;
            private String id;
            private String address;
            private String name;
            private String username;
            private String startTime;
            private String endTime;
            private int upcomingStatus;
            private int taskType;
            private String createTime;
            private List<TodoListBean.DataBean.RecordsBean.RecordsBeanChild> cooperationList;
            private String remark;

            public int getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public String getUsername() {
                return username;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getUpcomingStatus() {
                return upcomingStatus;
            }

            public int getTaskType() {
                return taskType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<TodoListBean.DataBean.RecordsBean.RecordsBeanChild> getCooperationList() {
                return cooperationList;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * A child keeps its own status and time span apart from the record's, so read each
             * child for its own state.
             */
            public static class RecordsBeanChild {
                private int upcomingStatus;
                private String coopName;
                private String coopUserName;
                private String startTime;
                private String endTime;

                public int getUpcomingStatus() {
                    return upcomingStatus;
                }

                public String getCoopName() {
                    return coopName;
                }

                public String getCoopUserName() {
                    return coopUserName;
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
}
