/*
 * Holds one project category as an id and name pair; both strings stay null until filled.
 */
package com.galnovik.urban.environmental.purchase.bean;

/**
 * 项目分类
 *
 * @Fields: 分类id
 * @Fields: 分类名称
 */
public class ItemTypeBean {
    private String type_id;
    private String type_name;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
