package com.galnovik.urban.environmental.purchase.bean;

import java.util.List;

/**
 * 辅机部件详情
 *
 * @Fields: 状态
 *
 * @Fields: 项目名称
 * @Fields: 辅机名称
 * @Fields: 部件名称
 * @Fields: 约定日期
 * @Fields: 到货时间
 * @Fields: 供应商
 * @Fields: 座机
 * @Fields: 手机
 * @Fields: 场监
 * @Fields: 场监的手机号
 * @Fields: 场代
 * @Fields: 场代手机
 * @Fields: 部件详情表
 */
public class SupplierItemAssitPartDetail {

    /**
     * The three tech_ ints match TeachStatusBean: tech_exits tells whether the device has parts,
     * tech_mode online or offline, and tech_state whether the parts group shows. As ints, they
     * read 0 when never set.
     */
    private int tech_mode;

    private int tech_exits;

    private int tech_state;

    /**
     * 项目名称
     */
    private String pro_name;
    /**
     * 辅机名称
     */
    private String bujian_name;
    /**
     * 部件名称
     */
    private String node_name;

    /**
     * 约定日期
     */
    private String signtime;

    /**
     * 到货时间
     */
    private String goodstime;
    /**
     * 供应商
     */
    private String supplier;
    /**
     * 座机
     */
    private String phone;
    /**
     * 手机
     */
    private String telephone;

    /**
     * 状态
     */
    private String state;

    /**
     * 场监
     */
    private String cai_name;
    /**
     * 场监的手机号
     */
    private String cai_phone;

    /**
     * 场代
     */
    private String she_name;
    /**
     * 场代手机
     */
    private String she_phone;

    /**
     * Elements are ItemAssitPartDetail.SectionBean; the getter hands out this list itself, and it
     * stays null until set.
     */
    private List<ItemAssitPartDetail.SectionBean> nodelist;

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

    /**
     * 获取 辅机名称
     */
    public String getBujian_name() {
        return bujian_name;
    }

    /**
     * 设置 辅机名称
     */
    public void setBujian_name(String bujian_name) {
        this.bujian_name = bujian_name;
    }

    /**
     * 获取 部件名称
     */
    public String getNode_name() {
        return node_name;
    }

    /**
     * 设置 部件名称
     */
    public void setNode_name(String node_name) {
        this.node_name = node_name;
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
     * 获取 座机
     */
    public String getPhone() {
        // phone is the landline and telephone the mobile; the cai_ and she_ pairs each give one
        // person's name and mobile number.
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
     * 获取 部件列表
     */
    public List<ItemAssitPartDetail.SectionBean> getNodelist() {
        return nodelist;
    }

    /**
     * 设置 部件详情表
     */
    public void setNodelist(List<ItemAssitPartDetail.SectionBean> nodelist) {
        this.nodelist = nodelist;
    }

    /**
     * 获取 状态
     */
    public String getState() {
        // state is a string while the tech_ flags are ints, so state cannot be compared with them
        // directly.
        return state;
    }

    /**
     * 设置 状态
     */
    public void setState(String state) {
        this.state = state;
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
     * 获取 项目名称
     */
    public String getPro_name() {
        // The project name is named pro_name here, whereas SupplierItemHostDetail and
        // SupplierItemAssitDetail use project_name.
        return pro_name;
    }

    /**
     * 设置 项目名称
     */
    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }
}
