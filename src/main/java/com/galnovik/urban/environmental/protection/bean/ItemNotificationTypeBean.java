/*
 * An id and name pair whose setters return this. A value can be built in one chained expression,
 * such as new ItemNotificationTypeBean().setId("1").setName(name).
 */
package com.galnovik.urban.environmental.protection.bean;

public class ItemNotificationTypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public ItemNotificationTypeBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public ItemNotificationTypeBean setName(String name) {
        this.name = name;
        return this;
    }
}
