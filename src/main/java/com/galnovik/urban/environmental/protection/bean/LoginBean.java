/*
 * Holds a login reply on top of ResponseBean: identity and contact data, a token, sign, pass and
 * work flags, counters, and score and level text. Beside the fields it defines three groups of
 * constants: flag values, key strings, and index and id pairs for seven named categories. The
 * fields only store values; no method checks or converts them.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;

public class LoginBean extends ResponseBean{

    /**
     * img :
     * is_work : 0
     * address :
     * uid : 32
     * phone :
     * group_id : 2
     * token : <TOKEN>
     * is_sign : 0
     * is_pass : 0
     * username : 测试1
     * contract_count : 20
     * alarm_count : 0
     * score : 劳动积分$分
     * level : 徽章$
     */

    private String img;
    private String is_work;
    private String address;
    private String uid;
    private String phone;
    private String group_id;
    private String token;
    private String is_sign;
    private String is_pass;
    private String username;
    private String contract_count;
    private String alarm_count;
    private String score;
    private String level;

    /**
     * SIGN_IN "0" and SIGN_IN_FINISH "1" are strings, so test is_sign with equals. A null is_sign
     * matches neither.
     */
    public static final String SIGN_IN = "0";
    public static final String SIGN_IN_FINISH = "1";
    /**
     * MODIFY_NEED shares "0" with SIGN_IN. Which constant is used, not its value, says which field
     * is meant.
     */
    public static final String MODIFY_NEED = "0";
    /**
     * These thirteen FIELD_ keys each carry the "key_" prefix, one for every field except is_work.
     * As compile-time constants they are inlined, so changing one reaches other classes only once
     * those are recompiled.
     */
    public static final String FIELD_TOKEN = "key_token";
    public static final String FIELD_IMG = "key_img";
    public static final String FIELD_ADDRESS = "key_address";
    public static final String FIELD_PHONE = "key_phone";
    public static final String FIELD_ISPASS = "key_ispass";
    public static final String FIELD_ISSIGN = "key_issign";
    public static final String FIELD_ALARMCOUNT = "key_alarmcount";
    public static final String FIELD_UID = "key_uid";
    public static final String FIELD_USERNAME = "key_username";
    public static final String FIELD_SCORE = "key_score";
    public static final String FIELD_CONTRACTCOUNT = "key_contractcount";
    public static final String FIELD_LEVEL = "key_level";
    public static final String FIELD_GROUPID = "key_groupid";


    /**
     * The INDEX_ values run from 0 to 6 with no gaps, so they can address the slots of a
     * seven-element array or list.
     */
    public static final int INDEX_MANAGER = 0;
    public static final int INDEX_PURCHASE = 1;
    public static final int INDEX_URGING_GENERAL = 2;
    public static final int INDEX_SUPPLIER = 3;
    public static final int INDEX_DEVICE = 4;
    public static final int INDEX_TECHNOLOGY = 5;
    public static final int INDEX_URGING = 6;


    /**
     * Most CID_ values sit one above their INDEX_ partner, e.g. INDEX_MANAGER 0 pairs with
     * CID_MANAGER "1". INDEX_URGING 6 pairs with CID_URGING "8", and no CID_ holds "7", so a
     * mapping must use the named pairs rather than index + 1.
     */
    public static final String CID_MANAGER = "1";
    public static final String CID_PURCHASE = "2";
    public static final String CID_URGING_GENERAL = "3";
    public static final String CID_SUPPLIER = "4";
    public static final String CID_DEVICE = "5";
    public static final String CID_TECHNOLOGY = "6";
    public static final String CID_URGING = "8";

    public String getIs_work() {
        return is_work;
    }

    public void setIs_work(String is_work) {
        this.is_work = is_work;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(String is_pass) {
        this.is_pass = is_pass;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContract_count() {
        return contract_count;
    }

    public void setContract_count(String contract_count) {
        this.contract_count = contract_count;
    }

    public String getAlarm_count() {
        return alarm_count;
    }

    public void setAlarm_count(String alarm_count) {
        this.alarm_count = alarm_count;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
