/*
 * Holds one notification entry: id, content, project, number, time and a read status. Each setter
 * returns this, so several fields can be set in one chained expression, e.g. new
 * MessageNotificationBean().setId(id).setStatus(MESSAGE_NOTIFICATION_UNREAD).
 */
package com.galnovik.urban.environmental.purchase.bean;

/**
 * 通知
 *
 * @Fields: 消息id：
 * @Fields: 采购通知内容
 * @Fields: 工程项目:
 * @Fields: 合同编号/设备编号（紧急通知设备编号可能返回为空）
 * @Fields: 通知时间
 */
public class MessageNotificationBean {

    /**
     * The two status values: a status of "1" equals MESSAGE_NOTIFICATION_READ, while null or any
     * other text matches neither constant.
     */
    public final static String MESSAGE_NOTIFICATION_UNREAD = "0";
    public final static String MESSAGE_NOTIFICATION_READ = "1";

    private String id;

    private String content;

    private String project;

    private String number;

    private String mess_time;

    /**
     * Not filled from the constants automatically; a new instance has a null status until
     * setStatus is called.
     */
    private String status;

    /**
     * 获取 消息id：
     */
    public String getId() {
        return id;
    }

    /**
     * 设置 消息id：
     */
    public MessageNotificationBean setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * 获取 采购通知内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置 采购通知内容
     */
    public MessageNotificationBean setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 获取 工程项目:
     */
    public String getProject() {
        return project;
    }

    /**
     * 设置 工程项目:
     */
    public MessageNotificationBean setProject(String project) {
        this.project = project;
        return this;
    }

    /**
     * 获取 合同编号/设备编号（紧急通知设备编号可能返回为空）
     */
    public String getNumber() {
        return number;
    }

    /**
     * 设置 合同编号/设备编号（紧急通知设备编号可能返回为空）
     */
    public MessageNotificationBean setNumber(String number) {
        this.number = number;
        return this;
    }

    /**
     * 获取 通知时间
     */
    public String getMess_time() {
        return mess_time;
    }

    /**
     * 设置 通知时间
     */
    public MessageNotificationBean setMess_time(String mess_time) {
        this.mess_time = mess_time;
        return this;
    }

    /**
     * 获取 消息状态：0未读，1以读
     */
    public String getStatus() {
        return status;
    }

    /**
     * 设置 消息状态：0未读，1以读
     */
    public MessageNotificationBean setStatus(String status) {
        this.status = status;
        return this;
    }
}
