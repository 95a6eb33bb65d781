/*
 * Holds the values for one entry: eleven strings, three ints and a list of
 * ItemHostDetail.PartBean. The setters for tech_state and tech_exits return this so they can be
 * chained, while every other setter returns void. id has a getter but no setter.
 */
package com.galnovik.urban.environmental.protection.bean;

import java.util.List;

public class SupplierItemHostDetail {

    /**
     * With no setter in this class, id stays null unless it is assigned without going through an
     * accessor, so code that builds this object by calling setters never fills it.
     */
    private String id;
    private String project_name;
    private String signtime;
    private String supplier;
    private String goodstime;
    private String phone;
    private String telephone;
    private String cai_name;
    private String cai_phone;
    private String she_name;
    private String she_phone;
    private int tech_mode;
    private int tech_exits;
    private int tech_state;

    public int getTech_mode() {
        return tech_mode;
    }

    public void setTech_mode(int tech_mode) {
        this.tech_mode = tech_mode;
    }

    public String getId() {
        return id;
    }

    public int getTech_state() {
        return tech_state;
    }

    /**
     * Returns this, so a call such as setTech_state(1).setTech_exits(0) works; setTech_mode
     * returns void and so can only end such a chain.
     */
    public SupplierItemHostDetail setTech_state(int tech_state) {
        this.tech_state = tech_state;
        return this;
    }

    public int getTech_exits() {
        return tech_exits;
    }

    public SupplierItemHostDetail setTech_exits(int tech_exits) {
        this.tech_exits = tech_exits;
        return this;
    }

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

    public List<ItemHostDetail.PartBean> getBulist() {
        return bulist;
    }

    public void setBulist(List<ItemHostDetail.PartBean> bulist) {
        this.bulist = bulist;
    }

    /**
     * Declared after its accessors, which Java allows. Its element type belongs to ItemHostDetail,
     * and the field stays null until setBulist runs.
     */
    private List<ItemHostDetail.PartBean> bulist;

}
