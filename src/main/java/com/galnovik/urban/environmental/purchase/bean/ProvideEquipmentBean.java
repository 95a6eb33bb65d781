/*
 * Holds one equipment maker as an id and name pair, with the name kept in the field called
 * username.
 */
package com.galnovik.urban.environmental.purchase.bean;

/**
 * 服务轨迹中的设备厂家
 *
 * @Fields: 厂家id
 * @Fields: 厂家名称
 */
public class ProvideEquipmentBean {
    private String id;
    private String username;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
