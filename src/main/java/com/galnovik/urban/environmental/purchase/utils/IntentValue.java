/*
 * Holds the shared constants that screens use to agree on values. These are int and String codes
 * for record, supplier, host, submit, order and trip states, plus String key names for Intent
 * extras and stored preferences. A sender and its reader must use the same constant, so a key's
 * literal text has to stay the same on both sides. Each code group has its own numbering, so a
 * value should be compared only with members of its own group.
 */
package com.galnovik.urban.environmental.purchase.utils;

/**
 * description: 规定固定的Key
 */
public class IntentValue {

    //记录的状态
    public static final int RECORD_ADD = 0;
    /**
     * RECORD_* states run from 0 to 4 as one group. RECORD_FINISH is 1 here, while
     * SUBMIT_RECORD_FINISH below is 2, so the two groups cannot be swapped for each other.
     */
    public static final int RECORD_FINISH = 1;
    public static final int RECORD_DELAY = 2;
    public static final int RECORD_LOOK = 3;
    /**
     * RECORD_ADD_NOPRE takes 4, the next value after RECORD_LOOK, so a new record state needs a
     * number outside 0 to 4.
     */
    public static final int RECORD_ADD_NOPRE = 4;

    //供应商首页主机、辅机
    public static final int SUPPLIER_HOST = 1;
    /**
     * SUPPLIER_HOST and SUPPLIER_ASSIT share the numbers 1 and 2 with HOST_BOILER and HOST_ST. A
     * bare int 1 therefore only means host in the code that reads this group.
     */
    public static final int SUPPLIER_ASSIT = 2;

    //供应商主机列表查看锅炉PG锅礤
    public static final int HOST_BOILER = 1;
    public static final int HOST_ST = 2;
    /**
     * HOST_* uses 1 to 3 as its own group, so HOST_PG (3) has no partner in the SUPPLIER_* pair.
     */
    public static final int HOST_PG = 3;



    // 个人通知过来的item筛选条件
    public static final String PERSON_ITEMLIST_ALARM = "0";

    //底盘备案状态
    public static final String STATUS_DELAY_ITEM = "1";
    /**
     * These status codes are Strings, so they must be compared with equals, not ==;
     * "1".equals(STATUS_DELAY_ITEM) is true even when the other string is a different object.
     */
    public static final String STATUS_RECENT_ITEM = "2";

    // 提报记录的上传类型
    public static final String SUBMIT_RECORD_HOST = "1";
    /**
     * SUBMIT_RECORD_HOST and SUBMIT_RECORD_ASSIT reuse the text "1" and "2" of STATUS_DELAY_ITEM
     * and STATUS_RECENT_ITEM, so the meaning comes only from the field the value is sent in.
     */
    public static final String SUBMIT_RECORD_ASSIT = "2";

    // 提报记录传入标识  已完成
    public static final int SUBMIT_RECORD_FINISH = 2;
    // 提报记录传入标识 延期
    public static final int SUBMIT_RECORD_DELAY = 1;
    // 普通提测
    public static final int SUBMIT_RECORD_NORMAL = 4;
    /**
     * The SUBMIT_RECORD_* flags take 2, 1 and 4, leaving 3 unused in that group. The LOGIN_KEY_*
     * values from here on are key names, not codes.
     */
    public static final String LOGIN_KEY_CHARACTER = "login_character";

    public static final String LOGIN_KEY_REMEMBER = "login_remember";
    public static final String LOGIN_KEY_AUTO = "login_auto";
    public static final String LOGIN_KEY_REMEMBER_AGREEMENT = "login_remember_agreement";

    public static final String MODIFY_PWD_KEY_ISMODIFY = "modify_pwd_key_ismodify";

    //签到
    public static final String CHECKIN_KEY = "checkin_key";
    public static final String ASSITMACHINE_DEVICE = "assitmachine_device";

    // 订单状态
    // 1签字  2结束3进行
    public static final String ORDER_SIGN = "1";
    /**
     * ORDER_END and ORDER_PROCESS are Strings like ORDER_SIGN, so a status read as an int must be
     * turned into text before it is compared.
     */
    public static final String ORDER_END = "2";
    public static final String ORDER_PROCESS = "3";


    // supplier_tab的第一次启动
    public static final String SP_KEY_SUPPLIER_FIRST_LOGIN = "sp_key_supplier_first_login";

    //sharePreference的key，用于记录是否第一次录入
    public static final String SP_KEY_RECORD_TIPS = "sp_key_record_tips";

    //供应商component的筛选项。
    public static final String KEY_HOST_TO_PART_STATUS = "key_host_to_part_status";
    /**
     * A screen reads a KEY_HOST_TO_PART_* extra under the identical constant. If the literal
     * changes on only one side, the reader gets null or its default value.
     */
    public static final String KEY_HOST_TO_PART_SUPPLIERID = "key_host_to_part_supplierid";


    // item跳转item详情传递hostid
    public static final String KEY_HOST_TO_PART_HOSTID = "key_host_to_part_hostid";

    public static final String KEY_SUPPLIER_ITEM_TO_DETAIL_SID = "key_supplier_item_to_detail_sid";
    public static final String KEY_SUPPLIER_ITEM_TO_DETAIL_ITEMID = "key_supplier_item_to_detail_itemid";

    // item主机详情进入主机底盘详情
    public static final String KEY_HOST_PART_ID = "key_host_part_id";
    public static final String KEY_HOST_PART_SECTION_ID = "key_host_part_section_id";

    /**
     * The two ETIME keys and DELAY_ISFIRST travel together with the host and part ids into the
     * part detail screen.
     */
    public static final String KEY_HOST_TO_PART_CURR_PART_ETIME = "key_host_to_part_curr_part_etime";
    public static final String KEY_HOST_TO_PART_NEXT_PART_ETIME = "key_host_to_part_next_part_etime";
    public static final String KEY_HOST_TO_PART_DELAY_ISFIRST = "key_host_to_part_delay_isfirst";

    // item主机详情进入搜索界面
    public static final String KEY_ITEM_TO_DETAIL_HOST = "key_item_to_detail_host";
    public static final String KEY_ITEM_TO_DETAIL_ASSIT = "key_item_to_detail_assit";
    public static final String KEY_ITEM_TO_DETAIL_SECURITY = "key_item_to_detail_security";


    //采购item的筛选项
    public static final String KEY_ITEM_PART_FILTER_TO_ITEM_PART_INTO_SID = "key_item_part_filter_to_item_part_into_sid";
    public static final String KEY_ITEM_PART_FILTER_TO_ITEM_PART_INTO_SUPPLIERID = "key_item_part_filter_to_item_part_into_supplierid";
    public static final String KEY_ITEM_PART_FILTER_TO_ITEM_PART_INTO_STATUS = "key_item_part_filter_to_item_part_into_status";

    //采购查询设备人员的类型 1：前n个月提交 2：倒签 3：最近检定
    public static final String KEY_ITEM_PART_CHECK_TO_TRAVEL = "key_item_part_check_to_travel";

    //采购负责人跳出出差申请检举底盘输出的类型
    public static final String KEY_ITEM_PART_TRAVEL_EQUIP = "key_item_part_travel_equip";
    public static final String KEY_ITEM_PART_RECORD_TO_RECORD_DETAIL = "key_item_part_record_to_record_detail";



    // item进入消息列表告警id
    public static final String KEY_ALERTS_MESSAGE_DETAILS = "key_alerts_message_details";

    //Mainsearch界面所需要的传递过去的intent对应的值
    public static final int SEARCH_SUPPLIER_ITEM_INFO = 1;
    //采购查询部件信息
    public static final int SEARCH_PURCHASE_ITEM_INFO = 2;
    /**
     * SEARCH_* ints 1 to 6 tell the search screen which kind of search to run, so each value must
     * stay distinct within this group.
     */
    public static final int SEARCH_ITEM_DETAIL_HOST = 3;
    public static final int SEARCH_ITEM_DETAIL_ASSIT = 4;
    public static final int SEARCH_TRAVAL_SCHEDULE_DETAILS = 5;

    //搜索消息通知
    public static final int SEARCH_MESSAGE_NOTIFICATION = 6;
    /**
     * The KEY_ITEM_* strings that follow are extras keys that carry data, unlike the SEARCH_* ints
     * above, which select a mode.
     */
    public static final String KEY_ITEM_ASSIT_ITEM_NAME="key_item_assit_item_name";
    public static final String KEY_ITEM_ASSIT_TO_SEARCH_ITEMID="key_item_assit_to_search_itemid";
    public static final String KEY_ITEM_HOST_TO_SEARCH_ITEMID="key_item_host_to_search_itemid";
    public static final String KEY_ITEM_HOST_TO_SEARCH_HOSTID="key_item_host_to_search_hostid";

    public static final String KEY_ITEM_ASSIT_TO_DETAIL_STATE="key_item_assit_to_detail_state";
    // 出差申请两种状态 自拟 选择（1或者2）
    public static final String KEY_ITEM_TRAVEL_PURPOSE_TYPE="KEY_ITEM_TRAVEL_PURPOSE_TYPE";
    // 项目名称和工单（3或4）
    public static final String KEY_ITEM_TRAVEL_PURPOSE_ID="KEY_ITEM_TRAVEL_PURPOSE_ID";
    // 常用出差记录跳转详情
    public static final String KEY_ITEM_TRAVEL_RECORDS_LIST_TITLE="KEY_ITEM_TRAVEL_RECORDS_LIST_TITLE";
    /**
     * The travel keys use their upper-case name as their text, unlike the lower-case literals
     * elsewhere. Only uniqueness and matching between sender and reader matter.
     */
    public static final String KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME="KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME";
    // 出差该日行程跳转详情
    public static final String KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA="KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA";

    // 该日行程选择的项目标示 1：自拟 2:项目
    public static final String TYPE_TRAVEL_PROJECT_NAME="1";
    // 该日行程选择的项目标示 2：合格设备供应商信息
    public static final String TYPE_QUALIFIED_EQUIPMENT_SUPPLIERS="2";
    // 该日行程选择的项目标示 3：拟入围设备供应商信息
    public static final String TYPE_TOBE_FINALISTS_EQUIPMENT_SUPPLIERS="3";
    // 该日行程选择的项目标示 4：工单
    public static final String TYPE_TRAVEL_ORDER="4";

    /**
     * TYPE_* trip markers "1" to "4" are Strings, so they are matched with equals, like the order
     * codes.
     */
    public static final String KEY_SUPPLIER_CONTACT_TO_EDIT_CONTACTINFO="key_supplier_contact_to_edit_contactinfo";

    //supplier tab首页outer 跳转HostPart的参数
    public static final String KEY_HOSTPART_TO_ADDSUPPLIER_HOSTID = "key_hostpart_to_addsupplier_hostid";
    public static final String KEY_HOSTPART_TO_ADDSUPPLIER_SUPPLIERID = "key_hostpart_to_addsupplier_supplierid";
    /**
     * This literal reads key_hostpart_toadd_supplier_partid, which does not follow the constant's
     * spelling, so code must use the constant instead of retyping the text.
     */
    public static final String KEY_HOSTPART_TO_ADDSUPPLIER_PARTID = "key_hostpart_toadd_supplier_partid";

}
