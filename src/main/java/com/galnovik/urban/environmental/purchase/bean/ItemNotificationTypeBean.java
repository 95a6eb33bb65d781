package com.galnovik.urban.environmental.purchase.bean;

/**
 * 培训类型
 *
 * @Fields: id
 * @Fields: 名称
 */
public class ItemNotificationTypeBean {

    private String id;

    private String name;

    /**
     * 获取 id
     */
    public String getId() {
        return id;
    }

    /**
     * 设置 id
     */
    public ItemNotificationTypeBean setId(String id) {
        // Setters return this, so id and name can be chained on a new instance, as in new
        // ItemNotificationTypeBean().setId(id).setName(name).
        this.id = id;
        return this;
    }

    /**
     * 获取 名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置 名称
     */
    public ItemNotificationTypeBean setName(String name) {
        this.name = name;
        return this;
    }
}
