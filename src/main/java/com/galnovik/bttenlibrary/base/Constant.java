/*
 * Holds app-wide constants and no behaviour: int codes for where a person comes from, which system
 * is in use, user posts and unit levels, plus String names under which values are saved or looked
 * up. Each is a static final field with a constant value, so Java copies the value into every
 * class that uses it at compile time. Changing a value therefore needs all users recompiled, and
 * data already stored under an old name will not be found under a new one.
 */
package com.galnovik.bttenlibrary.base;

public class Constant {

    /**
     * INTERNAL_PEOPLE is 0 and EXTERNAL_PEOPLE is 1; the value 1 is also BUY_SYSTEM,
     * DEBUG_SYSTEM_USER_POST_1 and DEBUG_SYSTEM_UNIT_LEVEL_1, so a bare int does not say which
     * kind of code it is, and the reader must know which name it came from.
     */
    public static final int INTERNAL_PEOPLE = 0;                                        // 内部人员

    public static final int EXTERNAL_PEOPLE = 1;                                        // 外部人员

    public static final String SP_LANGUAGE_NAME = "SP_LANGUAGE_NAME";                   //语言SharedPreferences名称

    public static final String CURRENT_LANGUAGE = "CURRENT_LANGUAGE";                   //当前语言

    /**
     * The language codes are "ZH" and "EN" in upper case, and String.equals is case-sensitive, so
     * a value such as "zh" would match neither code.
     */
    public static final String LANGUAGE_ZH = "ZH";                                      //中文

    public static final String LANGUAGE_EN = "EN";                                      // 英文

    public static final String DATA_TYPE = "DATA_TYPE";                                 // 用于查找的数据种类,如:地图,简报

    public static final String DATA_KEYWORD = "DATA_KEYWORD";                           // 用于查找的关键字

    public static final String ITEM_ID = "itemId";                                      // 子模块Id

    public static final String SYSTEM_CODE = "systemCode";                              // 模块类型

    /**
     * System codes run from 1 to 3. NO_LAST_LOGIN_SYSTEM uses -1, outside that range, so it can
     * mark "no system" in any place that holds a system code without clashing with a real one.
     */
    public static final int BUY_SYSTEM = 1;                                             // 监理系统

    public static final int DEBUG_SYSTEM = 2;                                           // 监督系统

    public static final int OM_SYSTEM = 3;                                              // om系统

    public static final String DEBUG_SYSTEM_REMEMBER_AGREEMENT = "debugSystemRememberAgreement";//记住协议

    public static final String DEBUG_SYSTEM_REMEMBER = "debugSystemRemember";           // 保存登录状态用于快捷登录

    public static final String DEBUG_SYSTEM_ACCOUNT = "debugSystemAccount";             // 账号

    public static final String DEBUG_SYSTEM_PASSWORD = "debugSystemPassword";           // 密码

    public static final String DEBUG_SYSTEM_USER_ADDRESS = "debugSystemUserAddress";    // 用户地址


    public static final String DEBUG_SYSTEM_USER_POST = "debugSystemUserPost";            // 职位

    /**
     * Post codes 1 to 4 reuse the same numbers as the unit levels below; a stored 2, for example,
     * means a post or a level only by the name it was saved under.
     */
    public static final int DEBUG_SYSTEM_USER_POST_1 = 1;                               // 职位1 监督中心管理者

    public static final int DEBUG_SYSTEM_USER_POST_2 = 2;                               // 职位2 监控公司管理者

    public static final int DEBUG_SYSTEM_USER_POST_3 = 3;                               // 职位3 监控公司工作者

    public static final int DEBUG_SYSTEM_USER_POST_4 = 4;                               // 职位4 被监控方工作者

    /**
     * Holds a position (下标) rather than one of the post codes above, so it should not be compared
     * directly with DEBUG_SYSTEM_USER_POST_1 to DEBUG_SYSTEM_USER_POST_4.
     */
    public static final String DEBUG_SYSTEM_CURRENT_POST_INDEX = "debugSystemCurrentPostIndex";            // 当前选择的职位下标

    public static final String DEBUG_SYSTEM_UNIT_LEVEL = "debugSystemUnitLevel";        // 工程级别

    public static final int DEBUG_SYSTEM_UNIT_LEVEL_1 = 1;                               // 一级
    public static final int DEBUG_SYSTEM_UNIT_LEVEL_2 = 2;                               // 二级
    public static final int DEBUG_SYSTEM_UNIT_LEVEL_3 = 3;                               // 三级
    public static final int DEBUG_SYSTEM_UNIT_LEVEL_4 = 4;                               // 四级

    public static final String DEBUG_SYSTEM_UNIT_SCORE = "debugSystemUnitScore";        // 工程积分

    /**
     * The value ends in "UId" with a capital I; names are matched exactly, so any other spelling
     * reaches a separate entry.
     */
    public static final String DEBUG_SYSTEM_UID = "debugSystemUId";                     // 用户ID

    /**
     * Pairs with the int system codes above, with NO_LAST_LOGIN_SYSTEM as the value for no system.
     */
    public static final String LAST_LOGIN_SYSTEM = "lastLoginSystem";                   // 上次登录的系统

    public static final String DEBUG_SYSTEM_AUTO_LOGIN = "debugSystemAutoLogin";        // 是否自动登录

    public static final int NO_LAST_LOGIN_SYSTEM = -1;                                  // 未登录任一系统

    public static final String DEBUG_SYSTEM_USER_NAME = "debugSystemUserName";          // 用户名称

    public static final String DEBUG_SYSTEM_USER_IMAGE = "debugSystemUserImage";        // 用户头像

    public static final String DEBUG_SYSTEM_USER_PHONE = "debugSystemUserPhone";        // 用户手机号

    //工程信息
    public static final String DEBUG_UNIT_NAME = "debugUnitName";                     // 工程名称

    /**
     * DEBUG_SYSTEM_UNIT_LEVEL ("debugSystemUnitLevel") and DEBUG_UNIT_LEVEL ("debugUnitLevel") are
     * two separate names, so a value written under one is not read under the other.
     */
    public static final String DEBUG_UNIT_LEVEL = "debugUnitLevel";                     // 工程级别

    public static final String DEBUG_UNIT_ID = "debugUnitId";                           // 工程ID

    public static final String DEBUG_UNIT_IMAGE = "debugUnitImage";                     // 工程图片

    public static final String DEBUG_UNIT_CONTACTS = "debugUnitContacts";               // 工程联系人

    //简报
    public static final String BRIEFING_ID = "briefing_id";                              // ID

    public static final String BRIEFING_YW_COUNT = "briefing_yw_count";                  //  异物数量

    public static final String BRIEFING_TYPE = "BRIEFING_TYPE";                         // 简报类型

    public static final String IS_FROM_DETAIL_BRIEFING = "is_from_detail_briefing";     // 是否是来自简报详情

    public static final String IS_FROM_HISTORY_BRIEFING = "is_from_history_briefing";   // 是否是来自历史简报

    public static final String IS_MODIFY = "isModify";                                  //是否修改本地数据

    public static final String IS_DEBUG_STEP_SEARCH = "isDebugStepSearch";              //单位工程工序查询

    public static final String IS_DEBUG_BRIEFING = "isDebugBriefing";                   //单位工程分部

    public static final String FACTORY_CHILD_RECORD = "factoryChildRecord";             // 厂家子项纪录

    //文件上传相关
    public static final String PROJECT_NAME = "project_name";                            //  工程名字

    public static final String UPLOAD_TIME = "upload_time";                             //  上传时间

    public static final String UPLOAD_USER = "upload_user";                             //  上传用户

    public static final String BE_OUT = "beOut";                                        //文件是否为外部文件

    public static final String LOOK_RECORD = "lookRecord";                              // 查看纪录

    public static final String MAP_RECORD_ADDRESS_BEAN = "mapRecordAddressBean";        // MapRecordAddressBean纪录

    public static final String MAP_LATLNG = "mapLatLng";                                //地图经纬纪录

    //debug工作事项/回访记录
    public static final String SIGN = "sign";                                            //  是否修改标识

    public static final String DEBUG_TYPE = "debugType";                                // debug类型

    public static final String DEBUG_STEP_RECORD_BEAN = "debugStepRecordBean";          // 工序记录

    public static final String DEBUG_STEP_ID = "debugStepId";                           // 工序ID

    public static final String DEBUG_STEP_NODE_ID = "debugStepNodeId";                  // 工序节点ID

    public static final String DEBUG_STEP_NAME = "debugStepName";                       // 工序名

    /**
     * From here the value repeats the Java name in upper case, unlike the camelCase values just
     * above, so the casing cannot be inferred from the group.
     */
    public static final String DEBUG_NODE_RECORD_REMARK = "DEBUG_NODE_RECORD_REMARK";  // 备注

    public static final String DEBUG_NODE_RECORD_LOCATION = "DEBUG_NODE_RECORD_LOCATION"; // 问题位置

    public static final String DEBUG_NODE_RECORD_IMGS = "DEBUG_NODE_RECORD_IMGS";        // 图片列表

    public static final String DEBUG_NODE_FINISH_TIME = "DEBUG_NODE_FINISH_TIME";      // 完成时间

    public static final String DEBUG_FATHER_NODE_NAME = "DEBUG_FATHER_NODE_NAME";      //  父节点名

    public static final String DEBUG_CHILD_NODE_NAME = "DEBUG_CHILD_NODE_NAME";      //  子节点名

    //通讯录
    public static final String CONTACT_ID = "contactId";                               // 通讯录ID

    public static final String CONTACT_NAME = "contactName";                            // 通讯录名字

    public static final String CONTACT_POST = "contactPost";                            // 通讯录职位

    public static final String CONTACT_PHONE_1 = "contactPhone1";                       // 通讯录手机号码1

    public static final String CONTACT_PHONE_2 = "contactPhone2";                       // 通讯录手机号码2

    //资料库
    public static final String FOLDER_ID = "FOLDER_ID";                                 // 资料库ID

    public static final String FILE_PATH = "FILE_PATH";                                 // 文件路径

    public static final String FILE_NAME = "FILE_NAME";                                 // 文件名

    public static final String FILE_DATA = "FILE_DATA";                                 // 文件数据

    /**
     * Its value pairs with INTERNAL_PEOPLE and EXTERNAL_PEOPLE, the two person-source codes at the
     * top.
     */
    public static final String PEOPLE_FROM = "peopleFrom";                              // 人员来源
}
