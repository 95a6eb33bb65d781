package com.galnovik.urban.environmental.purchase.bean;

import java.util.List;

/**
 * 辅机详情
 *
 * @Fields: 主机列表
 *
 * @Fields: 项目名称
 * @Fields: 约定日期
 * @Fields: 供应商
 * @Fields: 到货时间
 * @Fields: 座机
 * @Fields: 手机
 */
public class SupplierItemAssitDetail {

    private String project_name;

    private String signtime;

    private String supplier;

    private String goodstime;

    /**
     * phone holds the landline and telephone the mobile number, as their comments say; keep the
     * two apart when displaying them.
     */
    private String phone;

    private String telephone;

    /**
     * donkey is the host list of ItemAssitDetail.DeviceBean items, the base type ItemBean extends;
     * the getter returns this list itself, null until set.
     */
    private List<ItemAssitDetail.DeviceBean> donkey;

    /**
     * 获取 主机列表
     */
    public List<ItemAssitDetail.DeviceBean> getDonkey() {
        return donkey;
    }

    /**
     * 设置 主机列表
     */
    public void setDonkey(List<ItemAssitDetail.DeviceBean> donkey) {
        this.donkey = donkey;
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


}
