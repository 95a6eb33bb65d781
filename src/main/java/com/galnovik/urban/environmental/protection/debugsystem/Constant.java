/*
 * Holds string keys and int codes for the debug system: keys for login details, unit and contact
 * data, briefing flags, and folder, file and map data, plus codes for the logged-in system, user
 * roles, unit levels and people sources. A value can be read back only by the exact key it was
 * written with, so both sides should reference the constant rather than repeat its text. The class
 * has only static final fields, so nothing needs to be created to use it.
 */
package com.galnovik.urban.environmental.protection.debugsystem;

/**
 * 调试系统常量
 */
@SuppressWarnings("WeakerAccess")
public class Constant {
    //标识登录的系统
    public static final String SYSTEM_CODE = "systemCode";
    /**
     * Kept at -1, outside the 1 and 2 used by the two system codes below, so "no previous system"
     * cannot be mistaken for either of them.
     */
    public static final int NO_LAST_LOGIN_SYSTEM = -1;
    public static final int BUY_SYSTEM = 1; //采购系统
    public static final int DEBUG_SYSTEM = 2;//调试系统
    /**
     * This key and SYSTEM_CODE are different strings, so a value stored under one is not visible
     * under the other.
     */
    public static final String LAST_LOGIN_SYSTEM = "lastLoginSystem";

    //通用常量
    public static final String BRIEFING_ID = "briefing_id";
    public static final String SIGN = "sign";
    public static final String PROJECT_NAME = "project_name";
    public static final String UPLOAD_TIME = "upload_time";
    public static final String UPLOAD_USER = "upload_user";

    //是否记住用户信息
    public static final String DEBUG_SYSTEM_ACCOUNT = "debugSystemAccount";
    public static final String DEBUG_SYSTEM_PASSWORD = "debugSystemPassword";
    public static final String DEBUG_SYSTEM_REMEMBER = "debugSystemRemember";
    public static final String DEBUG_SYSTEM_AUTO_LOGIN = "debugSystemAutoLogin";

    //是否同意
    public static final String DEBUG_SYSTEM_REMEMBER_AGREEMENT = "debugSystemRememberAgreement";

    //登录用户信息
    public static final String DEBUG_STEP_NODE_ID = "debugStepNodeId";
    public static final String DEBUG_STEP_ID = "debugStepId";
    public static final String DEBUG_STEP_NAME = "debugStepName";
    public static final String DEBUG_SYSTEM_UID = "debugSystemUId";
    public static final String DEBUG_SYSTEM_CURRENT_POST_INDEX = "debugSystemCurrentPostIndex";
    public static final String DEBUG_SYSTEM_USER_NAME = "debugSystemUserName";
    public static final String DEBUG_SYSTEM_USER_PHONE = "debugSystemUserPhone";
    /**
     * Not the same key as DEBUG_UNIT_LEVEL further down ("debugSystemUnitLevel" against
     * "debugUnitLevel"), so the two hold separate values.
     */
    public static final String DEBUG_SYSTEM_UNIT_LEVEL = "debugSystemUnitLevel";
    public static final String DEBUG_SYSTEM_UNIT_SCORE = "debugSystemUnitScore";
    public static final String DEBUG_SYSTEM_USER_ADDRESS = "debugSystemUserAddress";
    public static final String DEBUG_SYSTEM_USER_IMAGE = "debugSystemUserImage";
    public static final String DEBUG_SYSTEM_USER_POST = "debugSystemUserPost";
    //登录的不同角色ID
    public static final int DEBUG_SYSTEM_USER_POST_1 = 1;
    /**
     * Role codes and the unit level codes below both run from 1 to 4, so an int alone does not say
     * which set it belongs to; only the key it was stored under decides.
     */
    public static final int DEBUG_SYSTEM_USER_POST_2 = 2;
    public static final int DEBUG_SYSTEM_USER_POST_3 = 3;
    public static final int DEBUG_SYSTEM_USER_POST_4 = 4;

    //登录用户所在单位等级
    public static final int DEBUG_SYSTEM_UNIT_LEVEL_1 = 1;
    public static final int DEBUG_SYSTEM_UNIT_LEVEL_2 = 2;
    public static final int DEBUG_SYSTEM_UNIT_LEVEL_3 = 3;
    public static final int DEBUG_SYSTEM_UNIT_LEVEL_4 = 4;

    //登录用户所在单位信息
    public static final String DEBUG_UNIT_NAME = "debugUnitName";
    public static final String DEBUG_UNIT_ID = "debugUnitId";
    public static final String DEBUG_UNIT_LEVEL = "debugUnitLevel";
    public static final String DEBUG_UNIT_IMAGE = "debugUnitImage";
    public static final String DEBUG_UNIT_CONTACTS = "debugUnitContacts";

    //登录用户所在单位联系人信息
    public static final String CONTACT_ID = "contactId";
    /**
     * Two phone keys let a contact keep two numbers side by side without one overwriting the
     * other.
     */
    public static final String CONTACT_NAME = "contactName";
    public static final String CONTACT_PHONE_1 = "contactPhone1";
    public static final String CONTACT_PHONE_2 = "contactPhone2";
    public static final String CONTACT_POST = "contactPost";

    //登录用户所在单位类型
    public static final String DEBUG_TYPE = "debugType";


    //*****************************************子文件夹引用******************************************//
    public static final String FACTORY_CHILD_RECORD = "factoryChildRecord";
    public static final String DEBUG_STEP_RECORD_BEAN = "debugStepRecordBean";

    //人员来源
    public static final String PEOPLE_FROM = "peopleFrom";
    /**
     * 1 and 2 are the values expected under PEOPLE_FROM; the same numbers also appear as system,
     * role and level codes, so compare them only after reading the right key.
     */
    public static final int INTERNAL_PEOPLE = 1;
    public static final int EXTERNAL_PEOPLE = 2;

    //是否删除
    public static final String BE_OUT = "beOut";

    //*****************************************子文件夹引用******************************************//
    //*****************************************简报******************************************//
    //简报类型
    public static final String BRIEFING_TYPE = "BRIEFING_TYPE";
    //编辑简报
    public static final String IS_MODIFY = "isModify";  //是否修改
    /**
     * This key uses snake_case while its neighbours use camelCase; only the exact text counts, so
     * changing either spelling loses values already written under the old one.
     */
    public static final String IS_FROM_HISTORY_BRIEFING = "is_from_history_briefing";  //是否从历史简报中编辑的
    //所有管理人员步骤流程
    public static final String IS_DEBUG_BRIEFING = "isDebugBriefing";  //是否是列表进入的
    //咨询的步骤头详情
    public static final String IS_DEBUG_STEP_SEARCH = "isDebugStepSearch";  //是否是咨询、步骤头详情进入的
    //是否从简报详情进入新增简报
    public static final String IS_FROM_DETAIL_BRIEFING = "is_from_detail_briefing";

    //*****************************************简报******************************************//


    //*****************************************团队成员信息******************************************//
    public static final String ITEM_ID = "itemId";
    public static final String LOOK_RECORD = "lookRecord";
    //*****************************************团队成员信息******************************************//


    //*****************************************文件夹信息******************************************//
    public static final String DATA_TYPE = "DATA_TYPE";
    /**
     * The folder keys are upper case, like BRIEFING_TYPE; they are plain strings like the rest and
     * are matched by exact text.
     */
    public static final String DATA_KEYWORD = "DATA_KEYWORD";
    //文件数据
    public static final String FILE_DATA = "FILE_DATA";
    //文件名称
    public static final String FILE_NAME = "FILE_NAME";
    //文件路径
    public static final String FILE_PATH = "FILE_PATH";
    //文件ID
    public static final String FOLDER_ID = "FOLDER_ID";
    //*****************************************文件夹信息******************************************//


    //*****************************************地图******************************************//
    //地址信息
    public static final String MAP_RECORD_ADDRESS_BEAN = "mapRecordAddressBean";
    //地址经纬度
    public static final String MAP_LATLNG = "mapLatLng";
    //*****************************************地图******************************************//
}
