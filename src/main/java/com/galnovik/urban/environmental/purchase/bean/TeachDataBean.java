/*
 * Read-only id and name pair, with getters only and no setters or constructor arguments.
 */
package com.galnovik.urban.environmental.purchase.bean;

/**
 * 走访日志
 *
 * @Fields: 日志id
 * @Fields: 名称
 */
public class TeachDataBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
