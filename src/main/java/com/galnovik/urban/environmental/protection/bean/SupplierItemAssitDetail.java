/*
 * Holds seven string values and a list of ItemAssitDetail.DeviceBean entries behind plain getters
 * and setters. It extends no base type, so it carries no shared response fields.
 */
package com.galnovik.urban.environmental.protection.bean;

import java.util.List;

public class SupplierItemAssitDetail {

    private String project_name;
    private String signtime;
    private String supplier;
    private String goodstime;
    private String phone;
    private String telephone;
    /**
     * Its element type is owned by ItemAssitDetail, so any change to DeviceBean there changes what
     * this list holds. The field is null until setDonkey is called, and the getter returns the
     * stored list itself.
     */
    private List<ItemAssitDetail.DeviceBean> donkey;

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getGoodstime() {
        return goodstime;
    }

    public void setGoodstime(String goodstime) {
        this.goodstime = goodstime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public List<ItemAssitDetail.DeviceBean> getDonkey() {
        return donkey;
    }

    public void setDonkey(List<ItemAssitDetail.DeviceBean> donkey) {
        this.donkey = donkey;
    }

}
