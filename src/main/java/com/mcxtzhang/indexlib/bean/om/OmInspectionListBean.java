/*
 * Models a list result shared by several task queries. Data holds a records list, and each record
 * describes one task with its status, name, planned start, people, time, exception count, type and
 * a people list. Status is the one field with a setter, so code holding a record can change it in
 * place.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of POST /production/inspect/patrolInspectionList, POST /production/inspect/patrolNowDayInspectionList, POST /production/inspect/spotCheckList, ....
 */
public class OmInspectionListBean extends OmBaseResultBean {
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
            /**
             * Changes made through setTaskStatus live on this object and are seen by every holder
             * of the same record instance.
             */
            private String taskStatus;
            private String id;
            /**
             * User ids are kept as one string, not a list.
             */
            private String toBeUserIds;
            private String taskName;
            private String planStartTime;
            /**
             * Names arrive both as this single string and as peopleList entries, and nothing here
             * keeps the two in agreement.
             */
            private String peopleNames;
            private String time;
            /**
             * Primitive int, so an absent count reads 0.
             */
            private int exceptionNums;
            private String type;
            private List<OmInspectionListBean.DataBean.RecordsBean.PeopleListBean> peopleList;

            public String getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(String taskStatus) {
                this.taskStatus = taskStatus;
            }

            public String getId() {
                return id;
            }

            public String getToBeUserIds() {
                return toBeUserIds;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getPlanStartTime() {
                return planStartTime;
            }

            public String getPeopleNames() {
                return peopleNames;
            }

            public String getTime() {
                return time;
            }

            public int getExceptionNums() {
                return exceptionNums;
            }

            public String getType() {
                return type;
            }

            public List<OmInspectionListBean.DataBean.RecordsBean.PeopleListBean> getPeopleList() {
                return peopleList;
            }

            public static class PeopleListBean {
                private String people;
                private String reserve1;

                public String getPeople() {
                    return people;
                }

                public String getReserve1() {
                    return reserve1;
                }
            }
        }
    }
}
