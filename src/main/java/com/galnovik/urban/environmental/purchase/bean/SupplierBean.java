/*
 * Holds one supplier as an id and name, with the name stored in username.
 */
package com.galnovik.urban.environmental.purchase.bean;

/**
 * 供应商
 *
 * @Fields: 供应商id
 * @Fields: 名称
 */
public class SupplierBean {
    private String id;
    private String username;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
