/*
 * The unread count is held as text, so compare it with "0" or parse it.
 */
package com.galnovik.urban.environmental.purchase.bean;

/**
 * 提醒数量
 *
 * @Fields: 未读消息数，"0" 表示无未读
 */
public class MessageNumberBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
