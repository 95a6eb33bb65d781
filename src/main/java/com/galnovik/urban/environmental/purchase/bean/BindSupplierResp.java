/*
 * Adds a contact name and phone to ResponseBean's fields. With no setters, both stay null until
 * the private fields are filled.
 */
package com.galnovik.urban.environmental.purchase.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;

/**
 * 设置二级供应商的结果
 *
 * @Fields: 联系人
 * @Fields: 联系电话
 */
public class BindSupplierResp extends ResponseBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
