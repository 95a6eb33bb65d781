/*
 * Read-only holder for one phrase; name is null until the field is filled.
 */
package com.galnovik.urban.environmental.purchase.bean;

/**
 * 常用语
 *
 * @Fields: 内容
 */
public class CommonBean {
    private String name;

    public String getName() {
        return name;
    }
}
