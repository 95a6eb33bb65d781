/*
 * Lists int codes for round trips between screens; each comment labels a code as a request or
 * result code for a feature such as supplier edits, searches, image picking or travel purpose. All
 * values fall between 80 and 153. The screen that launches a round trip and the code that handles
 * the returned result have to use the same constant for the match to succeed.
 */
package com.galnovik.urban.environmental.protection.utils;

public class RequestAndResultCode {

    //添加供应商回调结果
    public static final int REQUEST_CODE_ADD_SUPPLIER = 132;

    //供应商联系人编辑结果码
    public static final int REQUEST_CODE_CONTACT_EDIT = 130;

    //记录添加跳转请求码
    public static final int REQUEST_CODE_TO_RECORD = 131;

    //部件详情跳转请求码
    public static final int REQUEST_CODE_TO_PART_DETAIL = 133;

    //查询界面请求码
    public static final int REQUEST_CODE_TO_SEARCH = 134;

    //个人界面请求码
    public static final int REQUEST_CODE_TO_PERSON = 135;

    //报警列表请求码
    public static final int REQUEST_CODE_TO_ALERT_LIST = 136;

    //设备校准请求码
    public static final int REQUEST_CODE_TO_EQUIPMENT_CALIBRATION = 137;

    /**
     * Codes 102 and 103 are for picking a project and a user, well below the 129 to 153 range that
     * most other codes use.
     */
    public static final int REQUEST_CODE_SELECT_PROJECT = 102;

    public static final int REQUEST_CODE_SELECT_USER = 103;

    public static final int REQUEST_CODE_NOTIFICATION = 80;

    public static final int REQUEST_CODE_RECORD_IMG = 129;

    //点击头像上传图片的请求码
    public static final int REQUEST_CODE_HEAD_IMG = 145;

    //跳转出差目的
    public static final int REQUEST_CODE_TO_TRAVEL_PURPOSE = 145;

    //结果
    public static final int REQUEST_CODE_RESULT_TRAVEL_PURPOSE = 144;

    //跳转到基础考勤记录
    public static final int REQUEST_CODE_BASEATTENDANCERECORD = 149;

    //根据项目ID传递数据
    public static final int REQUEST_CODE_BASICINFORMATION = 150;

    //根据项目ID传递数据
    public static final int REQUEST_CODE_TO_BASICINFORMATION = 146;

    //跳转到选择项目
    public static final int REQUEST_CODE_TO_PROJECT_NAMELIST = 147;

    //选择项目传递数据到出差目的
    public static final int REQUEST_CODE_PROJECT_NAMELIST_TO_TRAVELPURPOSE = 148;

    //跳转多图片
    public static final int REQUEST_CODE_TRAVEL_MULT_IMG = 151;

    //跳转单图片
    public static final int REQUEST_CODE_TRAVEL_ADD_IMG = 152;

    //跳转海外出差
    public static final int REQUEST_CODE_OVERSEAS_BUSINESS_TRIP = 153;
}
