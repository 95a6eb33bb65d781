package com.galnovik.urban.environmental.purchase.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;

/**
 * 主机安全性
 *
 * @Fields: 锅炉
 * @Fields: 汽轮机
 * @Fields: 发电机
 * @Fields: 辅机
 */
public class SecurityBean extends ResponseBean {

    /**
     * Holds the same "1" as ItemBean.HAVE_SECURITY, which carries the same four flags; changing
     * one constant without the other makes them disagree.
     */
    public final static String HAVE_SECURITY = "1";

    /**
     * 锅炉
     */
    private String boiler;
    /**
     * 汽轮机
     */
    private String turbine;
    /**
     * 发电机
     */
    private String alternator;
    /**
     * 辅机
     */
    private String fuji;


    /**
     * 获取 锅炉
     */
    public String getBoiler() {
        return boiler;
    }

    /**
     * 设置 锅炉
     */
    public void setBoiler(String boiler) {
        this.boiler = boiler;
    }

    /**
     * 获取 汽轮机
     */
    public String getTurbine() {
        return turbine;
    }

    /**
     * 设置 汽轮机
     */
    public void setTurbine(String turbine) {
        this.turbine = turbine;
    }

    /**
     * 获取 发电机
     */
    public String getAlternator() {
        return alternator;
    }

    /**
     * 设置 发电机
     */
    public void setAlternator(String alternator) {
        this.alternator = alternator;
    }

    /**
     * 获取 辅机
     */
    public String getFuji() {
        return fuji;
    }

    /**
     * 设置 辅机
     */
    public void setFuji(String fuji) {
        this.fuji = fuji;
    }

}
