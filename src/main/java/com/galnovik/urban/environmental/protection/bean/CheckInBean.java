/*
 * Holds a check-in reply on top of ResponseBean: earned points, a sign flag, a continue date, a
 * points label and a list of rule texts. Each value is kept exactly as set, with no parsing or
 * checks.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;

import java.util.ArrayList;

public class CheckInBean extends ResponseBean{

    /**
     * is_sign : 0
     * points :
     * tpoints : 徽章$
     * rule_list : ["登录积分+3","打卡积分+5","审批积分+5"]
     */

    private String points;
    private String is_sign;
    private String continue_date;
    private String tpoints;
    /**
     * Stays null until setRule_list runs, so check it before looping over it. The sample holds
     * three plain text rule lines.
     */
    private ArrayList<String> rule_list;

    /**
     * This is a String, so match it against getIs_sign() with equals rather than ==.
     * NEED_TIPS.equals(null) is false, so a null is_sign never matches.
     */
    public static final String NEED_TIPS = "0";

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

    public ArrayList<String> getRule_list() {
        return rule_list;
    }

    public void setRule_list(ArrayList<String> rule_list) {
        this.rule_list = rule_list;
    }
}
