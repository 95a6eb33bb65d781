/*
 * Int request codes that a screen passes when it opens another for a result and checks again when
 * the result comes back, so it can tell which request was answered. The values run from 80 to 153
 * and are not in declaration order. A code only separates requests within one caller, so two
 * constants with the same number clash only when one screen uses both.
 */
package com.galnovik.urban.environmental.purchase.utils;

/**
 * description: 请求&结果码
 */

public class RequestAndResultCode {
    //相册照片
    public final static int REQUEST_CODE_RECORD_IMG = 129;
    /**
     * 130 and 132 sit around 131, which is declared below, so check every value in the class
     * before picking a new number.
     */
    public final static int REQUEST_CODE_CONTACT_EDIT = 130;
    public final static int REQUEST_CODE_ADD_SUPPLIER = 132;
    //开始录入
    public final static int REQUEST_CODE_TO_RECORD = 131;
    //进入host或assit Depart
    public final static int REQUEST_CODE_TO_PART_DETAIL = 133;
    //进入搜索列表
    public final static int REQUEST_CODE_TO_SEARCH = 134;
    //进入人员档案或设备
    public final static int REQUEST_CODE_TO_PERSON= 135;
    //进入item的告警消息列表
    public final static int REQUEST_CODE_TO_ALERT_LIST = 136;
    //进入设备校准扫码
    public final static int REQUEST_CODE_TO_EQUIPMENT_CALIBRATION = 137;
    // 选择出差地点返回
    public final static int REQUEST_CODE_RESULT_TRAVEL_PURPOSE = 144;
    // 出差申请地点
    public final static int REQUEST_CODE_TO_TRAVEL_PURPOSE = 145;
    // 从身份证读出数据请求码
    public final static int REQUEST_CODE_TO_BASICINFORMATION = 146;
    // 选择项目名称界面
    public final static int REQUEST_CODE_TO_PROJECT_NAMELIST = 147;
    // 该日行程选择项目名称
    public final static int REQUEST_CODE_PROJECT_NAMELIST_TO_TRAVELPURPOSE = 148;
    // 项目日常考勤记录openSocket
    public final static int REQUEST_CODE_BASEATTENDANCERECORD = 149;
    // 项目日常考勤派工单openSocket
    public final static int REQUEST_CODE_BASICINFORMATION = 150;
    // 统一收集的消息列表请求码
    public final static int REQUEST_CODE_NOTIFICATION = 80;
    // 头像图片
    public final static int REQUEST_CODE_HEAD_IMG = 145;
    // 出差申请多图选择
    public final static int REQUEST_CODE_TRAVEL_MULT_IMG = 151;
    // 出差申请相机
    public final static int REQUEST_CODE_TRAVEL_ADD_IMG = 152;
    // 出境部件
    public final static int REQUEST_CODE_OVERSEAS_BUSINESS_TRIP = 153;

    //Supplier tab页 机构选择
    public static final int REQUEST_CODE_SELECT_PROJECT = 102;
    //Supplier tab页 人员选择
    public static final int REQUEST_CODE_SELECT_USER = 103;

}
