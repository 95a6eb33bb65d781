/*
 * Write-only request model for creating a task: callers fill it through setters and nothing in it
 * is read back in Java, since it has no getters. Each TaskCooperationListBean entry in
 * taskCooperationList pairs a cooperation user id with its own name, time range and description.
 * The String and List fields stay null until set, while the int and long fields start at 0.
 */
package com.mcxtzhang.indexlib.bean.om;

import java.util.List;

/**
 * 新增任务的请求体，以 JSON 提交到 ADD_TODO_LIST。
 */
public class AddTodoRequestBean {
    /**
     * Start and end times are plain strings and no format is checked here, so the caller must
     * supply whatever format the receiver expects.
     */
    private String endTime;
    /**
     * specifyUserId and projectId are primitives, so they are 0 rather than null when their
     * setters are never called.
     */
    private long specifyUserId;
    private String startTime;
    private String taskName;
    private int taskReminder;
    private String taskDescribe;
    private int taskType;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list are
     * seen here; the same holds for files and images.
     */
    private List<AddTodoRequestBean.TaskCooperationListBean> taskCooperationList;
    private List<String> files;
    private List<String> images;
    private long projectId;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSpecifyUserId(long specifyUserId) {
        this.specifyUserId = specifyUserId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskReminder(int taskReminder) {
        this.taskReminder = taskReminder;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTaskCooperationList(List<AddTodoRequestBean.TaskCooperationListBean> taskCooperationList) {
        this.taskCooperationList = taskCooperationList;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    /**
     * Write-only like its outer class; one entry per element of taskCooperationList.
     */
    public static class TaskCooperationListBean {
        private String coopName;
        /**
         * Reads 0 if never set, unlike the String fields of this entry, which stay null.
         */
        private long cooperationUserId;
        private String startTime;
        private String endTime;
        private String taskDescribe;

        public void setCoopName(String coopName) {
            this.coopName = coopName;
        }

        public void setCooperationUserId(long cooperationUserId) {
            this.cooperationUserId = cooperationUserId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setTaskDescribe(String taskDescribe) {
            this.taskDescribe = taskDescribe;
        }
    }
}
