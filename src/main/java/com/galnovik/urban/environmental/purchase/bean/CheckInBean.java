/*
 * Holds a sign-in response: the inherited ResponseBean data plus counts, points, a sign-in flag
 * and a list of rule strings, all read and written through plain accessors with no checks.
 */
package com.galnovik.urban.environmental.purchase.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;

import java.util.ArrayList;

/**
 * 签到
 *
 * @Fields: 本月签到次数
 * @Fields: 本次连续签到次数
 * @Fields: 本月总积分
 * @Fields: 是否未签到：0未签到，1已签到
 * @Fields: 签到规则
 */
public class CheckInBean extends ResponseBean {

    /**
     * 未签到
     */
    public final static String NEED_TIPS = "0";

    private String points;

    private String continue_date;

    private String tpoints;

    /**
     * is_sign is a String, so test it with NEED_TIPS.equals(...) rather than ==; a null value
     * matches no flag.
     */
    private String is_sign;

    private ArrayList<String> rule_list;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getContinue_date() {
        return continue_date;
    }

    public void setContinue_date(String continue_date) {
        this.continue_date = continue_date;
    }

    public String getTpoints() {
        return tpoints;
    }

    public void setTpoints(String tpoints) {
        this.tpoints = tpoints;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public ArrayList<String> getRule_list() {
        return rule_list;
    }

    public void setRule_list(ArrayList<String> rule_list) {
        this.rule_list = rule_list;
    }
}
