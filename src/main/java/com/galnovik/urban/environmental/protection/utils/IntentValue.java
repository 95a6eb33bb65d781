/*
 * Defines the keys and values that screens pass to each other: string keys for intent extras, and
 * int and string codes that say where a screen was opened from or what state a record is in. It
 * also holds keys for saved login and first-entry settings. A sender and a receiver must use the
 * same constant, since the key text itself is what links them. Codes in different groups reuse the
 * same small numbers, so a code's meaning depends on the key it was read under.
 */
package com.galnovik.urban.environmental.protection.utils;

public class IntentValue {

    public static final String MODIFY_PWD_KEY_ISMODIFY = "modify_pwd_key_ismodify";//修改密码回退字段 传回true/false

    public static final String KEY_ITEM_PART_CHECK_TO_TRAVEL = "key_item_part_check_to_travel";//从部件钱包到部件挑选

    public static final String KEY_ITEM_TO_DETAIL_HOST = "key_item_to_detail_host";//锅炉

    public static final String KEY_ITEM_TO_DETAIL_ASSIT = "key_item_to_detail_assit";//起重

    public static final String KEY_ITEM_TO_DETAIL_SECURITY = "key_item_to_detail_security";//特种

    // 上一顶层界面:供应商
    public static final int SUPPLIER_HOST = 1;//锅炉
    /**
     * SUPPLIER_HOST and SUPPLIER_ASSIT are ints, while SUBMIT_RECORD_HOST and SUBMIT_RECORD_ASSIT
     * below hold the same numbers as the strings "1" and "2". An int never equals a String, so use
     * the constant whose type matches what the key carries.
     */
    public static final int SUPPLIER_ASSIT = 2;//起重

    public static final String KEY_SUPPLIER_ITEM_TO_DETAIL_SID = "key_supplier_item_to_detail_sid";

    public static final String KEY_SUPPLIER_ITEM_TO_DETAIL_ITEMID = "key_supplier_item_to_detail_itemid";

    public static final String KEY_HOST_TO_PART_STATUS = "key_host_to_part_status";

    public static final String KEY_HOST_TO_PART_CURR_PART_ETIME = "key_host_to_part_curr_part_etime";

    public static final String KEY_HOST_TO_PART_NEXT_PART_ETIME = "key_host_to_part_next_part_etime";

    public static final String KEY_HOST_TO_PART_DELAY_ISFIRST = "key_host_to_part_delay_isfirst";

    public static final String KEY_HOST_TO_PART_HOSTID = "key_host_to_part_hostid";

    public static final String KEY_HOST_PART_SECTION_ID = "key_host_part_section_id";

    public static final String KEY_HOST_PART_ID = "key_host_part_id";

    public static final String KEY_HOST_TO_PART_SUPPLIERID = "key_host_to_part_supplierid";

    // 供应商角色库备注状态
    public static final String TYPE_TOBE_FINALISTS_EQUIPMENT_SUPPLIERS = "3";//待入围设备供应商

    /**
     * Supplier role codes are strings, so compare them with equals. Using == on strings tests
     * identity and can fail for text that was parsed or concatenated at run time.
     */
    public static final String TYPE_QUALIFIED_EQUIPMENT_SUPPLIERS = "2";//合格设备供应商

    // 查询中首页条目 进入方式
    public static final String KEY_PERSON_TO_ITEMLIST_ISALARM = "key_person_to_itemlist_isalarm";

    public static final String PERSON_ITEMLIST_ALARM = "0";

    //主页项目列表状态
    public static final String STATUS_DELAY_ITEM = "1";//定期检修项目，状态为1的项目，默认为延迟状态

    public static final String STATUS_RECENT_ITEM = "2";

    // 查询中 进入详情顶层界面：
    public static final int SEARCH_SUPPLIER_ITEM_INFO = 1; //供应商查看项目信息 显示的详情

    /**
     * SEARCH_ codes run from 1 to 6 with no gaps, one per top-level screen that opens search
     * details. A new entry needs the next free number, 7, or it collides with an existing screen.
     */
    public static final int SEARCH_PURCHASE_ITEM_INFO = 2;

    public static final int SEARCH_ITEM_DETAIL_HOST = 3;

    public static final int SEARCH_ITEM_DETAIL_ASSIT = 4; //起重设备

    public static final int SEARCH_TRAVAL_SCHEDULE_DETAILS = 5;//行程表

    public static final int SEARCH_MESSAGE_NOTIFICATION = 6;//消息通知

    //搜索界面根据界面传值取到的id：
    public static final String KEY_ITEM_HOST_TO_SEARCH_HOSTID = "key_item_host_to_search_hostid";

    public static final String KEY_ITEM_HOST_TO_SEARCH_ITEMID = "key_item_host_to_search_itemid";

    public static final String KEY_ITEM_ASSIT_TO_SEARCH_ITEMID = "key_item_assit_to_search_itemid";

    // 锅炉类型与IntentExtra对应
    public static final int HOST_BOILER = 1;//锅炉

    /**
     * Host types 1 to 3 share numbers with SUPPLIER_HOST, SUPPLIER_ASSIT and the SEARCH_ codes, so
     * the number alone does not say which group it came from.
     */
    public static final int HOST_ST = 2;//三同

    public static final int HOST_PG = 3;//压管

    // 起重区域详情传入参数界面 类型
    public static final String KEY_ITEM_ASSIT_ITEM_NAME = "key_item_assit_item_name";

    public static final String KEY_ITEM_ASSIT_TO_DETAIL_STATE = "key_item_assit_to_detail_state";

    // 部件提交状态：
    public static final int SUBMIT_RECORD_DELAY = 1; //延迟的部件详情 1：

    /**
     * The int submit-record codes are 1, 2 and 4; no constant in this group uses 3.
     */
    public static final int SUBMIT_RECORD_FINISH = 2; //完工的部件详情 2:

    public static final String SUBMIT_RECORD_HOST = "1"; //供应商验收锅炉、三同部件

    public static final String SUBMIT_RECORD_ASSIT = "2"; //供应商验收起重设备部件

    public static final int SUBMIT_RECORD_NORMAL = 4; //普通进入详情

    // 起重部件备注跳转参数
    public static final String KEY_ITEM_PART_FILTER_TO_ITEM_PART_INTO_STATUS = "key_item_part_filter_to_item_part_into_status";

    public static final String KEY_ITEM_PART_FILTER_TO_ITEM_PART_INTO_SUPPLIERID = "key_item_part_filter_to_item_part_into_supplierid";

    public static final String KEY_ITEM_PART_FILTER_TO_ITEM_PART_INTO_SID = "key_item_part_filter_to_item_part_into_sid";

    //修改联系人
    public static final int CONTACT_EDIT = 1;

    //添加联系人
    public static final int CONTACT_ADD = 2;

    public static final String KEY_SUPPLIER_CONTACT_TO_EDIT_CONTACTINFO = "key_supplier_contact_to_edit_contactinfo";

    /**
     * This key's text does not follow its name's spelling, unlike its two neighbors. Code that
     * reads the extra must use the constant rather than retyping the string.
     */
    public static final String KEY_HOSTPART_TO_ADDSUPPLIER_PARTID = "key_hostpart_toadd_supplier_partid";

    public static final String KEY_HOSTPART_TO_ADDSUPPLIER_HOSTID = "key_hostpart_to_addsupplier_hostid";

    public static final String KEY_HOSTPART_TO_ADDSUPPLIER_SUPPLIERID = "key_hostpart_to_addsupplier_supplierid";

    public static final String KEY_ALERTS_MESSAGE_DETAILS = "key_alerts_message_details";

    // *****************顶层tab****************
    //首次进入判断
    public static final String SP_KEY_RECORD_TIPS = "sp_key_record_tips";

    /**
     * Both SP_ keys hold first-entry settings, one for record tips and one for a supplier's first
     * login, as the section comment above groups them.
     */
    public static final String SP_KEY_SUPPLIER_FIRST_LOGIN = "sp_key_supplier_first_login";

    // **********************************
    // 登陆记住状态
    /**
     * 登录的全局key
     */
    public static final String LOGIN_KEY_REMEMBER_AGREEMENT = "login_remember_agreement";

    /**
     * LOGIN_KEY_REMEMBER and LOGIN_KEY_AUTO are separate keys, so remembering the login and
     * logging in automatically are saved as two values.
     */
    public static final String LOGIN_KEY_REMEMBER = "login_remember";

    public static final String LOGIN_KEY_AUTO = "login_auto";


    // 登陆人员属性字段
    public static final String LOGIN_KEY_CHARACTER = "login_character";

    /**
     * 签到、签退
     */
    public static final String CHECKIN_KEY = "checkin_key";

    /**
     * 供应商设备运作方式（其他）
     */
    public static final String ASSITMACHINE_DEVICE = "assitmachine_device";


    ///////////////////////////////台账管理流程tip及状态////////////////
    //新增
    public static final int RECORD_ADD = 0;

    //完工
    public static final int RECORD_FINISH = 1;

    //延迟
    public static final int RECORD_DELAY = 2;

    //查看-待选中状态
    public static final int RECORD_LOOK = 3;

    /**
     * Continues the record-flow codes 0 to 3 with 4. These codes start at 0, unlike the
     * submit-record codes, which start at 1.
     */
    public static final int RECORD_ADD_NOPRE = 4;

    ///////////////////////////////申请出差////////////////
    //出差目的id
    public static final String KEY_ITEM_TRAVEL_PURPOSE_ID = "KEY_ITEM_TRAVEL_PURPOSE_ID";

    //出差目的名称
    public static final String KEY_ITEM_TRAVEL_PURPOSE_TYPE = "KEY_ITEM_TRAVEL_PURPOSE_TYPE";

    //项目名称
    public static final String TYPE_TRAVEL_PROJECT_NAME = "1";

    //出差行程订单
    public static final String TYPE_TRAVEL_ORDER = "4";

    /**
     * Order codes 1 to 3 are strings. "1" is also the value of TYPE_TRAVEL_PROJECT_NAME, so the
     * two compare equal and only the key tells them apart.
     */
    public static final String ORDER_SIGN = "1";

    public static final String ORDER_END = "2";

    public static final String ORDER_PROCESS = "3";

    //跳转上课添加名称
    public static final String KEY_ITEM_TRAVEL_RECORDS_LIST_TITLE = "KEY_ITEM_TRAVEL_RECORDS_LIST_TITLE";

    //行程记录详情列表
    public static final String KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA = "KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA";


    ///////////////////////////////出差记录跳转到台账管理流程的挑选////////////////
    //出差记录到部件列表的表记设置
    public static final String KEY_ITEM_PART_RECORD_TO_RECORD_DETAIL = "key_item_part_record_to_record_detail";

    ///////////////////////////////出差记录跳转到设备挑选列表////////////////
    //出差记录到部件列表的表记设置
    public static final String KEY_ITEM_PART_TRAVEL_EQUIP = "key_item_part_travel_equip";

    ///////////////////////////////海外出差传值////////////////
    public static final String KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME = "KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME";
}
