/*
 * Holds the values for one entry: thirteen strings, three ints and a list of
 * ItemAssitPartDetail.SectionBean. Every accessor reads or writes a single field directly. Every
 * setter returns void, so values are assigned one statement at a time rather than chained.
 */
package com.galnovik.urban.environmental.protection.bean;

import java.util.List;

public class SupplierItemAssitPartDetail {

    private String bujian_name;
    private String node_name;
    private String signtime;
    private String goodstime;
    private String supplier;
    private String phone;
    private String telephone;
    /**
     * The element type belongs to ItemAssitPartDetail, so this list follows any change made there.
     * The field is null until setNodelist runs, and getNodelist hands back that same list.
     */
    private List<ItemAssitPartDetail.SectionBean> nodelist;
    /**
     * Stored as a String, unlike the three int values below, so comparisons against it must use
     * equals rather than numeric checks.
     */
    private String state;
    private String cai_name;
    private String cai_phone;
    private String she_name;
    private String she_phone;
    private String pro_name;
    /**
     * These three ints have the same names and types as the fields of TeachStatusBean and
     * SupplierItemHostDetail, so a value can be copied between them without conversion. Each
     * defaults to 0 when never set, which is indistinguishable from an explicit 0.
     */
    private int tech_mode;
    private int tech_exits;
    private int tech_state;

    public int getTech_mode() {
        return tech_mode;
    }

    public void setTech_mode(int tech_mode) {
        this.tech_mode = tech_mode;
    }

    public int getTech_exits() {
        return tech_exits;
    }

    public void setTech_exits(int tech_exits) {
        this.tech_exits = tech_exits;
    }

    public int getTech_state() {
        return tech_state;
    }

    public void setTech_state(int tech_state) {
        this.tech_state = tech_state;
    }

    public String getBujian_name() {
        return bujian_name;
    }

    public void setBujian_name(String bujian_name) {
        this.bujian_name = bujian_name;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getGoodstime() {
        return goodstime;
    }

    public void setGoodstime(String goodstime) {
        this.goodstime = goodstime;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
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

    public List<ItemAssitPartDetail.SectionBean> getNodelist() {
        return nodelist;
    }

    public void setNodelist(List<ItemAssitPartDetail.SectionBean> nodelist) {
        this.nodelist = nodelist;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCai_name() {
        return cai_name;
    }

    public void setCai_name(String cai_name) {
        this.cai_name = cai_name;
    }

    public String getCai_phone() {
        return cai_phone;
    }

    public void setCai_phone(String cai_phone) {
        this.cai_phone = cai_phone;
    }

    public String getShe_name() {
        return she_name;
    }

    public void setShe_name(String she_name) {
        this.she_name = she_name;
    }

    public String getShe_phone() {
        return she_phone;
    }

    public void setShe_phone(String she_phone) {
        this.she_phone = she_phone;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }
}
