/*
 * Holds one notification row: id, content, project, number, message time and a read status. The
 * setters return this so they can be chained. The two constants give the status strings, "0" for
 * unread and "1" for read.
 */
package com.galnovik.urban.environmental.protection.bean;

public class MessageNotificationBean {
    public static final String MESSAGE_NOTIFICATION_UNREAD = "0";
    public static final String MESSAGE_NOTIFICATION_READ = "1";

    private String id;
    private String content;
    private String project;
    private String number;
    private String mess_time;
    /**
     * status is a string, so test it with MESSAGE_NOTIFICATION_READ.equals(getStatus()). That test
     * is false for a null status, so a row whose status was never set counts as not read.
     */
    private String status;

    public String getId() {
        return id;
    }

    public MessageNotificationBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getContent() {
        return content;
    }

    public MessageNotificationBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getProject() {
        return project;
    }

    public MessageNotificationBean setProject(String project) {
        this.project = project;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public MessageNotificationBean setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getMess_time() {
        return mess_time;
    }

    public MessageNotificationBean setMess_time(String mess_time) {
        this.mess_time = mess_time;
        return this;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns this, so marking a row read can be chained:
     * bean.setStatus(MESSAGE_NOTIFICATION_READ).getStatus() yields "1".
     */
    public MessageNotificationBean setStatus(String status) {
        this.status = status;
        return this;
    }
}
