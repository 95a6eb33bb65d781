/*
 * Maps one task's details: the task's own fields, lists of image and file attachments, and a list
 * of cooperation entries, each with its own times, status and completion notes. Times, sizes and
 * ids are kept as the strings sent, and nothing is parsed or checked here. Every list getter
 * returns null when the response gave no list.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /mis-operations/task/getDetails.
 */
public class ToDoInfoBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String taskName;
        /**
         * Start and end times are raw strings; parse them before comparing or formatting.
         */
        private String startTime;
        private String endTime;
        private String specifyUserName;
        /**
         * taskReminder is an int whose values are not interpreted anywhere in this file.
         */
        private int taskReminder;
        private String taskDescribe;
        /**
         * finishDesc and finishImg describe completion; finishImg is one string while images is a
         * list, so the two are read separately.
         */
        private String finishDesc;
        private String finishImg;
        private List<ToDoInfoBean.DataBean.ImagesBean> images;
        private List<ToDoInfoBean.DataBean.FilesBean> files;
        private List<ToDoInfoBean.DataBean.TaskCooperationListBean> taskCooperationList;
        /**
         * Only specifyUserId has a matching name field, specifyUserName; createUserId comes
         * without one.
         */
        private String createUserId;
        private String specifyUserId;
        private int upcomingStatus;
        private String taskId;

        public String getTaskName() {
            return taskName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSpecifyUserName() {
            return specifyUserName;
        }

        public int getTaskReminder() {
            return taskReminder;
        }

        public String getTaskDescribe() {
            return taskDescribe;
        }

        public String getFinishDesc() {
            return finishDesc;
        }

        public String getFinishImg() {
            return finishImg;
        }

        public List<ToDoInfoBean.DataBean.ImagesBean> getImages() {
            return images;
        }

        public List<ToDoInfoBean.DataBean.FilesBean> getFiles() {
            return files;
        }

        public List<ToDoInfoBean.DataBean.TaskCooperationListBean> getTaskCooperationList() {
            return taskCooperationList;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getSpecifyUserId() {
            return specifyUserId;
        }

        public int getUpcomingStatus() {
            return upcomingStatus;
        }

        public String getTaskId() {
            return taskId;
        }

        /**
         * The only nested type here with setters, so file entries can be built or edited on the
         * client; size stays a String and is never converted to a number.
         */
        public static class FilesBean {
            private String fileName;
            private String size;
            private String url;

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class ImagesBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        /**
         * Each cooperation entry mirrors the task's own times, description, completion fields and
         * status, so its progress is kept apart from the task's. It carries two name fields,
         * cooperationName and coopName, returned separately.
         */
        public static class TaskCooperationListBean {
            private String cooperationName;
            private String coopName;
            private String startTime;
            private String endTime;
            private String taskDescribe;
            private String finishDesc;
            private String finishImg;
            private String finishTime;
            private String cooperationUserId;
            private int upcomingStatus;

            public String getCooperationName() {
                return cooperationName;
            }

            public String getCoopName() {
                return coopName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getTaskDescribe() {
                return taskDescribe;
            }

            public String getFinishDesc() {
                return finishDesc;
            }

            public String getFinishImg() {
                return finishImg;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public String getCooperationUserId() {
                return cooperationUserId;
            }

            public int getUpcomingStatus() {
                return upcomingStatus;
            }
        }
    }
}
