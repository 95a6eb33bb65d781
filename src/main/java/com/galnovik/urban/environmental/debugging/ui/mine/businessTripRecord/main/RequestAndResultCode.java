/*
 * Integer codes for matching a launched screen with the result it sends back. The class holds only
 * constants and no logic. Every value lies between 80 and 153, which fits easily within the 16-bit
 * range that androidx activities accept for request codes.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main;

public class RequestAndResultCode {
    //拍照
    public static final int REQUEST_CODE_RECORD_IMG = 129;
    //主动发起 联系人编辑
    public static final int REQUEST_CODE_CONTACT_EDIT = 130;
    //主动发起 整改
    public static final int REQUEST_CODE_TO_RECORD = 131;
    //主动发起 新增供应商
    public static final int REQUEST_CODE_ADD_SUPPLIER = 132;
    //主动发起 subpart详细
    public static final int REQUEST_CODE_TO_PART_DETAIL = 133;
    //主动发起 search页面
    public static final int REQUEST_CODE_TO_SEARCH = 134;
    //主动发起 person页面
    public static final int REQUEST_CODE_TO_PERSON = 135;
    //半个主动发起 主机和安防
    public static final int REQUEST_CODE_TO_ALERT_LIST = 136;
    //半个主动发起 安防设备
    public static final int REQUEST_CODE_TO_EQUIPMENT_CALIBRATION = 137;
    //主动发起 选择项目
    public static final int REQUEST_CODE_SELECT_PROJECT = 102;
    //主动发起 选择出差人
    public static final int REQUEST_CODE_SELECT_USER = 103;
    //首页搜索
    public static final int REQUEST_CODE_NOTIFICATION = 80;
    //跳转到整改提供图片
    public static final int REQUEST_CODE_HEAD_IMG = 145;

    public static final int REQUEST_CODE_TO_TRAVEL_PURPOSE = 145;
    /**
     * 144 pairs with the 145 above: one is used to open the travel-purpose screen and the other to
     * handle what it returns.
     */
    public static final int REQUEST_CODE_RESULT_TRAVEL_PURPOSE = 144;

    public static final int REQUEST_CODE_TO_BASICINFORMATION = 146;
    /**
     * Pairs with 146 above in the same way, for the basic-information screen.
     */
    public static final int REQUEST_CODE_BASICINFORMATION = 150;

    public static final int REQUEST_CODE_TO_PROJECT_NAMELIST = 147;
    //半个主动发起 出差+设备校准
    public static final int REQUEST_CODE_PROJECT_NAMELIST_TO_TRAVELPURPOSE = 148;
    /**
     * 149 is the code for the attendance record screen, the same screen that the trip record
     * activity's right-hand action opens.
     */
    public static final int REQUEST_CODE_BASEATTENDANCERECORD = 149;

    //编辑状态，拍照
    public static final int REQUEST_CODE_TRAVEL_MULT_IMG = 151;
    /**
     * Tells apart two image-taking paths while editing: multiple images (151) and adding a single
     * image (152).
     */
    public static final int REQUEST_CODE_TRAVEL_ADD_IMG = 152;
    //出国出差申请
    public static final int REQUEST_CODE_OVERSEAS_BUSINESS_TRIP = 153;
}
