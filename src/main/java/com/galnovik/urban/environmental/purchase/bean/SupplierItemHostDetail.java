package com.galnovik.urban.environmental.purchase.bean;

import java.util.List;

/**
 * 主机
 *
 * @Fields: 状态
 *
 * @Fields: 主机id
 * @Fields: 项目名称
 * @Fields: 约定日期
 * @Fields: 供应商
 * @Fields: 到货时间
 * @Fields: 座机
 * @Fields: 手机
 * @Fields: 场监
 * @Fields: 场监的手机号
 * @Fields: 场代
 * @Fields: 场代手机
 * @Fields: 部件
 */
public class SupplierItemHostDetail {

    /**
     * id has a getter but no setter in this class.
     */
    private String id;

    /**
     * The tech_ ints carry the same meanings as in TeachStatusBean and read 0 when never set.
     */
    private int tech_mode;

    private int tech_state;

    private int tech_exits;

    private String project_name;

    private String signtime;

    private String goodstime;

    private String supplier;

    private String phone;

    private String telephone;

    private String cai_name;

    private String cai_phone;

    private String she_name;

    private String she_phone;

    /**
     * bulist items are ItemHostDetail.PartBean; the getter returns this list itself, null until
     * set.
     */
    private List<ItemHostDetail.PartBean> bulist;

    public int getTech_mode() {
        return tech_mode;
    }

    public void setTech_mode(int tech_mode) {
        this.tech_mode = tech_mode;
    }

    /**
     * 获取 主机id
     */
    public String getId() {
        return id;
    }

    public int getTech_state() {
        return tech_state;
    }

    /**
     * setTech_state and setTech_exits return this, but setTech_mode and the string setters return
     * nothing, so only these two can be chained.
     */
    public SupplierItemHostDetail setTech_state(int tech_state) {
        this.tech_state = tech_state;
        return this;
    }

    /**
     * 获取 状态
     */
    public int getTech_exits() {
        return tech_exits;
    }

    /**
     * 设置 状态
     */
    public SupplierItemHostDetail setTech_exits(int tech_exits) {
        this.tech_exits = tech_exits;
        return this;
    }

    /**
     * 获取 项目名称
     */
    public String getProject_name() {
        return project_name;
    }

    /**
     * 设置 项目名称
     */
    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    /**
     * 获取 约定日期
     */
    public String getSigntime() {
        return signtime;
    }

    /**
     * 设置 约定日期
     */
    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    /**
     * 获取 供应商
     */
    public String getSupplier() {
        return supplier;
    }

    /**
     * 设置 供应商
     */
    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    /**
     * 获取 到货时间
     */
    public String getGoodstime() {
        return goodstime;
    }

    /**
     * 设置 到货时间
     */
    public void setGoodstime(String goodstime) {
        this.goodstime = goodstime;
    }

    /**
     * 获取 座机
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 设置 座机
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 获取 手机
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * 设置 手机
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * 获取 场监
     */
    public String getCai_name() {
        return cai_name;
    }

    /**
     * 设置 场监
     */
    public void setCai_name(String cai_name) {
        this.cai_name = cai_name;
    }

    /**
     * 获取 场监的手机号
     */
    public String getCai_phone() {
        return cai_phone;
    }

    /**
     * 设置 场监的手机号
     */
    public void setCai_phone(String cai_phone) {
        this.cai_phone = cai_phone;
    }

    /**
     * 获取 场代
     */
    public String getShe_name() {
        return she_name;
    }

    /**
     * 设置 场代
     */
    public void setShe_name(String she_name) {
        this.she_name = she_name;
    }

    /**
     * 获取 场代手机
     */
    public String getShe_phone() {
        return she_phone;
    }

    /**
     * 设置 场代手机
     */
    public void setShe_phone(String she_phone) {
        this.she_phone = she_phone;
    }

    /**
     * 获取 部件
     */
    public List<ItemHostDetail.PartBean> getBulist() {
        return bulist;
    }

    /**
     * 设置 部件
     */
    public void setBulist(List<ItemHostDetail.PartBean> bulist) {
        this.bulist = bulist;
    }
}
