/*
 * Plain mutable record of sixteen String fields, each with a getter and setter and no other logic,
 * holding one report until it can be sent. Because every field is a String, ids and readings are
 * held as text and a missing value is null rather than 0. Nothing here checks that any field is
 * filled or that related fields agree.
 */
package com.mcxtzhang.indexlib.bean.om;

/**
 * 一条尚未提交成功的异常报警，缓存在本地(InspectionDataCacheUtils)，联网后再提交。
 */
public class ExceptionReportDataCacheBean {
    /**
     * Only the path is stored, not the file's content, so the file must still exist at that path
     * when the cached record is read back.
     */
    private String originalFilePath;
    /**
     * projId and projectId are separate fields with separate accessors; setting one does not set
     * the other, so callers must fill whichever one the reading code uses.
     */
    private String projId;
    private String projName;
    private String objectName;
    private String objectId;
    /**
     * type is free text; nothing here checks it against which value slots are filled.
     */
    private String type;
    private String taskId;
    private String areaId;
    private String deviceId;
    /**
     * value1, value2 and value3 are independent slots; nothing here ties them to type or requires
     * any of them.
     */
    private String value1;
    private String value2;
    private String value3;
    /**
     * Kept separately from originalFilePath; nothing here derives one from the other.
     */
    private String fileName;
    private String projectId;
    /**
     * userId and userName are stored in the record itself, and nothing here keeps them in step
     * with each other.
     */
    private String userId;
    private String userName;

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
