package com.galnovik.urban.environmental.debugging.bean;

/**
 * A debug unit offered as equipment provider: its id and name.
 */
public class ProvideEquipmentBean {
    private String id;
    private String username;

    public ProvideEquipmentBean(String id, String username) {
        this.id = id;
        this.username = username;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
