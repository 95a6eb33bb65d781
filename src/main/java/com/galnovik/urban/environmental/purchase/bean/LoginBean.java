/*
 * Holds the login response: user identity, token, flags and counts, plus constants used with it.
 * CID_ codes name user roles as the strings "1" to "6" and "8", while INDEX_ constants number the
 * same roles 0 to 6. The two sets are paired by name only, so CID_URGING "8" goes with
 * INDEX_URGING 6, and subtracting one from a code gives the wrong index for that role. FIELD_
 * constants give a "key_" name for most fields, and getMessage exposes the inherited info text.
 */
package com.galnovik.urban.environmental.purchase.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;

/**
 * 用户信息
 *
 * @Fields: 用户id
 * @Fields: 头像
 * @Fields: 电话
 * @Fields: 组别编号
 * @Fields: 用户登录后使用的密匙
 * @Fields: 是否签到：0未签到1已签到
 * @Fields: 是否查看任务简报：0未查看，1已查看
 * @Fields: 用户名
 * @Fields: 积分
 *
 * @Fields: 管理人员
 * @Fields: 采购负责人
 * @Fields: 催交一般用户
 * @Fields: 供货至现场逐台服务技术人员
 * @Fields: 供应商
 * @Fields: 运行值班员
 * @Fields: 技术部和图纸管理人员
 * @Fields: 催交专业用户
 */
public class LoginBean extends ResponseBean {

    /**
     * 管理人员
     */
    public final static String CID_MANAGER = "1";
    /**
     * 采购负责人
     */
    public final static String CID_PURCHASE = "2";
    /**
     * 催交一般用户
     */
    public final static String CID_URGING_GENERAL = "3";
    /**
     * 供应商
     */
    public final static String CID_SUPPLIER = "4";
    /**
     * 运行值班员
     */
    public final static String CID_DEVICE = "5";
    /**
     * 供货至现场逐台服务技术人员
     */
    public final static String CID_TECHNOLOGY = "6";
    /**
     * 催交专业用户
     */
    public final static String CID_URGING = "8";
    /**
     * 管理人员
     */
    public static final int INDEX_MANAGER = 0;
    /**
     * 采购负责人
     */
    public static final int INDEX_PURCHASE = 1;
    /**
     * 催交一般用户
     */
    public static final int INDEX_URGING_GENERAL = 2;
    /**
     * 供应商
     */
    public static final int INDEX_SUPPLIER = 3;
    /**
     * 运行值班员
     */
    public static final int INDEX_DEVICE = 4;
    /**
     * 供货至现场逐台服务技术人员
     */
    public static final int INDEX_TECHNOLOGY = 5;
    /**
     * 催交专业用户
     */
    public static final int INDEX_URGING = 6;
    /**
     * Pairs with SIGN_IN "0" for is_sign; the values are compared as strings, so null or any other
     * text equals neither.
     */
    public final static String SIGN_IN_FINISH = "1";
    /**
     * 未签到
     */
    public final static String SIGN_IN = "0";
    /**
     * 未修改
     */
    public final static String MODIFY_NEED = "0";
    /**
     * 用户id
     */
    public static final String FIELD_UID = "key_uid";
    /**
     * 头像
     */
    public static final String FIELD_IMG = "key_img";
    /**
     * 电话
     */
    public static final String FIELD_PHONE = "key_phone";
    /**
     * 组别编号
     */
    public static final String FIELD_GROUPID = "key_groupid";
    /**
     * 用户登录后使用的密匙
     */
    public static final String FIELD_TOKEN = "key_token";
    /**
     * 是否签到：0未签到1已签到
     */
    public static final String FIELD_ISSIGN = "key_issign";
    /**
     * 是否查看任务简报：0未查看，1已查看
     */
    public static final String FIELD_ISPASS = "key_ispass";
    /**
     * 用户名
     */
    public static final String FIELD_USERNAME = "key_username";
    /**
     * 地址
     */
    public static final String FIELD_ADDRESS = "key_address";
    /**
     * 合同数量
     */
    public static final String FIELD_CONTRACTCOUNT = "key_contractcount";
    /**
     * 预警数量
     */
    public static final String FIELD_ALARMCOUNT = "key_alarmcount";
    /**
     * 等级
     */
    public static final String FIELD_LEVEL = "key_level";
    /**
     * 积分
     */
    public static final String FIELD_SCORE = "key_score";
    /**
     * The FIELD_ key names drop underscores from the field names, e.g. group_id goes with
     * "key_groupid" and is_sign with "key_issign".
     */
    private String uid;

    private String img;

    private String phone;

    private String group_id;

    private String token;

    private String level;

    private String is_sign;

    /**
     * A String flag, not a boolean, so tests need equals against "0" or "1"; null matches neither.
     */
    private String is_pass;

    private String username;

    /**
     * This count, alarm_count and score are Strings; Integer.parseInt throws NumberFormatException
     * on null or non-digit text.
     */
    private String contract_count;

    private String alarm_count;

    private String address;

    private String score;

    private String is_work;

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

    /**
     * The prompt text of the login response (the info field).
     */
    public String getMessage() {
        // No field in this class backs this; each call reads the value held by the ResponseBean
        // superclass.
        return getInfo();
    }
}
