/*
 * Plain mutable record with a getter and setter per field and no other logic, holding one check
 * result until it can be sent. All fields are Strings except isLastOne, so ids and readings are
 * held as text and a missing value is null.
 */
package com.mcxtzhang.indexlib.bean.om;

/**
 * 一条尚未提交成功的巡检结果，缓存在本地(InspectionDataCacheUtils)，联网后再提交。
 */
public class CheckResultDataCacheBean {
    private String taskId;
    private String checkItemId;
    /**
     * The only int field, so it reads 0 until set; the meaning of its values is decided by the
     * code that fills and reads the record.
     */
    private int isLastOne;
    /**
     * Only the path is stored, not the file's content, so the file must still exist at that path
     * when the cached record is read back.
     */
    private String originalFilePath;
    private String type;
    private String areaId;
    private String deviceId;
    private String value;
    /**
     * Kept separately from originalFilePath; nothing here derives one from the other, so callers
     * must set both.
     */
    private String fileName;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(String checkItemId) {
        this.checkItemId = checkItemId;
    }

    public int getIsLastOne() {
        return isLastOne;
    }

    public void setIsLastOne(int isLastOne) {
        this.isLastOne = isLastOne;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
