/*
 * Shared constants used as keys for passing or storing values, and as codes for modes, item kinds
 * and statuses. The class has no state or methods; callers compare what they receive against these
 * values. The same numbers are reused across groups: for example, 1 means contact edit, host
 * supplier, record finish and the first search item. A code therefore only has meaning together
 * with the key or context it travels with. The codes declared as String must be compared with
 * equals, not with ==.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main;

public class IntentValue {

    //登录与记住账号密码的key,和保存内容
    public static final String LOGIN_KEY_CHARACTER = "login_character";
    /**
     * The login keys are plain strings, so renaming one leaves any value already stored under the
     * old string unreachable.
     */
    public static final String LOGIN_KEY_REMEMBER = "login_remember";
    public static final String LOGIN_KEY_REMEMBER_AGREEMENT = "login_remember_agreement";
    public static final String LOGIN_KEY_AUTO = "login_auto";

    //是否修改所有密码（除了登录）
    public static final String MODIFY_PWD_KEY_ISMODIFY = "modify_pwd_key_ismodify";

    //联系人信息编辑与增加
    public static final int CONTACT_EDIT = 1;
    /**
     * Edit is 1 and add is 2. One screen reads this value to decide whether it is editing an
     * existing contact or creating a new one.
     */
    public static final int CONTACT_ADD = 2;

    //记录状态：添加，延期，完成
    public static final int RECORD_ADD = 0;
    /**
     * The record modes are 0 to 4. The value 4 is a second "add" mode for a record that is not the
     * first, not a step after "look".
     */
    public static final int RECORD_ADD_NOPRE = 4;//不是第一条
    public static final int RECORD_FINISH = 1;
    public static final int RECORD_DELAY = 2;
    public static final int RECORD_LOOK = 3;//查看

    //点击的是哪个系统
    public static final int SUPPLIER_HOST = 1;  //主机
    /**
     * Host is 1 and security is 2. These values overlap with the search item codes below, so don't
     * compare them against a search code.
     */
    public static final int SUPPLIER_ASSIT = 2;  //安防

    //点击的是哪一个item（供应商搜索列表）
    public static final int SEARCH_SUPPLIER_ITEM_INFO = 1;  //供应商基本信息
    public static final int SEARCH_PURCHASE_ITEM_INFO = 2;  //采购信息

    //点击的是哪一个item（供应设备列表）
    public static final int SEARCH_ITEM_DETAIL_HOST = 3;  //主机
    /**
     * The item codes from the supplier-info constant to SEARCH_MESSAGE_NOTIFICATION run 1 to 6
     * with no repeats, so a single switch can tell all of them apart.
     */
    public static final int SEARCH_ITEM_DETAIL_ASSIT = 4;  //安防

    //点击的是出差计划搜索列表
    public static final int SEARCH_TRAVAL_SCHEDULE_DETAILS = 5;

    //点击的是主笔工单系统与提醒系统
    public static final int SEARCH_MESSAGE_NOTIFICATION = 6;


    //类型与item的状态
    public static final String TYPE_QUALIFIED_EQUIPMENT_SUPPLIERS = "2";
    public static final String TYPE_TOBE_FINALISTS_EQUIPMENT_SUPPLIERS = "3";
    /**
     * The type codes are strings "1" to "4", declared out of order: 1 is project name, 2 is
     * qualified supplier, 3 is candidate supplier and 4 is travel order.
     */
    public static final String TYPE_TRAVEL_PROJECT_NAME = "1";    //"类型 1:项目名称 2:合格设备供方 3:待选设备供方";
    public static final String TYPE_TRAVEL_ORDER = "4";
    public static final String STATUS_DELAY_ITEM = "1";
    /**
     * The item status strings "1" (delayed) and "2" (recent) share values with the type codes
     * above, so a status only has meaning under its own key.
     */
    public static final String STATUS_RECENT_ITEM = "2";


    // 主机和安防-item详细查看key
    public static final String KEY_ITEM_TO_DETAIL_HOST = "key_item_to_detail_host";
    public static final String KEY_ITEM_TO_DETAIL_ASSIT = "key_item_to_detail_assit";
    /**
     * There are three separate detail keys, for host, assist and security. A reader finds the
     * value only under the same key the sender used.
     */
    public static final String KEY_ITEM_TO_DETAIL_SECURITY = "key_item_to_detail_security";

    // supplier-列表item详细查看key
    public static final String KEY_SUPPLIER_ITEM_TO_DETAIL_ITEMID = "key_supplier_item_to_detail_itemid";
    public static final String KEY_SUPPLIER_ITEM_TO_DETAIL_SID = "key_supplier_item_to_detail_sid";


    //assit-item 类型点击事件key
    public static final String KEY_ITEM_ASSIT_TO_SEARCH_ITEMID = "key_item_assit_to_search_itemid";
    public static final String KEY_ITEM_ASSIT_ITEM_NAME = "key_item_assit_item_name";
    //assit 【型号】 点击详细页
    public static final String KEY_ITEM_ASSIT_TO_DETAIL_STATE = "key_item_assit_to_detail_state";

    //host-item 类型点击事件key
    public static final String KEY_ITEM_HOST_TO_SEARCH_HOSTID = "key_item_host_to_search_hostid";
    public static final String KEY_ITEM_HOST_TO_SEARCH_ITEMID = "key_item_host_to_search_itemid";

    //personActivity子项跳转事件
    public static final String KEY_PERSON_TO_ITEMLIST_ISALARM = "key_person_to_itemlist_isalarm";
    /**
     * This is a value, not a key. It is sent under KEY_PERSON_TO_ITEMLIST_ISALARM, and the
     * receiver compares what it gets against "0".
     */
    public static final String PERSON_ITEMLIST_ALARM = "0";


    /****** 工序流转与设备流转：类型 ******/
    public static final String KEY_HOST_TO_PART_STATUS = "key_host_to_part_status";

    public static final int HOST_BOILER = 1; //供暖锅炉
    public static final int HOST_ST = 2; //燃气冷热水机
    /**
     * The host kinds are ints 1 to 3 (boiler, gas chiller-heater and engine), unlike the string
     * type codes above.
     */
    public static final int HOST_PG = 3; //发动机

    //是否为首次宣传延期
    public static final String KEY_HOST_TO_PART_DELAY_ISFIRST = "key_host_to_part_delay_isfirst";
    public static final String KEY_HOST_TO_PART_CURR_PART_ETIME = "key_host_to_part_curr_part_etime";
    /**
     * The keys carry the end times of the current part and the next part, alongside the
     * first-delay flag above.
     */
    public static final String KEY_HOST_TO_PART_NEXT_PART_ETIME = "key_host_to_part_next_part_etime";

    //hostId, supplierId
    public static final String KEY_HOST_TO_PART_HOSTID = "key_host_to_part_hostid";
    public static final String KEY_HOST_TO_PART_SUPPLIERID = "key_host_to_part_supplierid";

    ////////////////////////////////////////////////////////
    /**
     * 供应商注册/登记    status==3 添加状态
     */

    public static final String KEY_SUPPLIER_CONTACT_TO_EDIT_CONTACTINFO = "key_supplier_contact_to_edit_contactinfo";
    /**
     * 主要设备和附件工序  主要设备状态存储点
     */
    public static final String KEY_HOST_PART_ID = "key_host_part_id";
    public static final String KEY_HOST_PART_SECTION_ID = "key_host_part_section_id";

    //替换供方按钮可见性的标准
    public static final String KEY_HOSTPART_TO_ADDSUPPLIER_HOSTID = "key_hostpart_to_addsupplier_hostid";
    /**
     * This key's string is spelled differently from its two neighbours. Sender and receiver must
     * both use this constant, not a retyped string.
     */
    public static final String KEY_HOSTPART_TO_ADDSUPPLIER_PARTID = "key_hostpart_toadd_supplier_partid";
    public static final String KEY_HOSTPART_TO_ADDSUPPLIER_SUPPLIERID = "key_hostpart_to_addsupplier_supplierid";


    /**
     * 供应商登录首次 sp 存储 key
     */
    public static final String SP_KEY_SUPPLIER_FIRST_LOGIN = "sp_key_supplier_first_login";


    /*****工单状态*****/
    public static final String ORDER_SIGN = "1";    //待签收
    /**
     * The numbers do not follow the workflow: 1 is awaiting sign-off, 3 is signed and being fixed,
     * and 2 is finished.
     */
    public static final String ORDER_END = "2";     //已经完成整改
    public static final String ORDER_PROCESS = "3";     //签收整改中
    /**
     * This is a stored-value key placed among the order status codes, not an order status itself.
     */
    public static final String SP_KEY_RECORD_TIPS = "sp_key_record_tips";

    /**
     * 智能提交记录到工序流转子项的 item发送请求record时 判断依据  submit=1
     * 也是分辨提交整改记录的表-和插入的表
     */
    public static final String SUBMIT_RECORD_HOST = "1";
    /**
     * Tells which kind of record is being submitted: "1" for host and "2" for assist. Per the
     * comment above, it also decides which table the record goes into.
     */
    public static final String SUBMIT_RECORD_ASSIT = "2";

    /**
     * Here delay is 1 and finish is 2, the reverse of RECORD_FINISH = 1 and RECORD_DELAY = 2
     * above, so values from the two groups must not be mixed. Normal is 4, and 3 is not used.
     */
    public static final int SUBMIT_RECORD_NORMAL = 4;//未完成未延期  不改变后台数据  只提交
    public static final int SUBMIT_RECORD_DELAY = 1;//延期
    public static final int SUBMIT_RECORD_FINISH = 2;//完成


    /**出差*/
    public static final String KEY_ITEM_TRAVEL_PURPOSE_TYPE = "KEY_ITEM_TRAVEL_PURPOSE_TYPE";  //点击项目名称与出差行程单价   1:项目名称 3出差行程单
    /**
     * The upper-case keys in this section use their own names as their string values, unlike the
     * lower-case keys elsewhere.
     */
    public static final String KEY_ITEM_TRAVEL_PURPOSE_ID = "KEY_ITEM_TRAVEL_PURPOSE_ID";  //首页项目名称s的item的id
    public static final String KEY_ITEM_TRAVEL_RECORDS_LIST_TITLE = "KEY_ITEM_TRAVEL_RECORDS_LIST_TITLE";  //详情项目名称

    public static final String KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA = "KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA";  //直接更新还是由状态判断更新

    public static final String KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME = "KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME";  //出国差旅申请项目名是否是预算项目

    /**
     * 出差+设备校准的email  跳转到item的详情的key
     */
    public static final String KEY_ITEM_PART_RECORD_TO_RECORD_DETAIL = "key_item_part_record_to_record_detail";
    public static final String KEY_ITEM_PART_TRAVEL_EQUIP = "key_item_part_travel_equip";
    /**
     * All three keys are used when moving from a part record into its detail or into a trip.
     */
    public static final String KEY_ITEM_PART_CHECK_TO_TRAVEL = "key_item_part_check_to_travel";
    /**
     * 点击设备校准  筛选传递的key
     */
    public static final String KEY_ITEM_PART_FILTER_TO_ITEM_PART_INTO_STATUS = "key_item_part_filter_to_item_part_into_status";
    public static final String KEY_ITEM_PART_FILTER_TO_ITEM_PART_INTO_SID = "key_item_part_filter_to_item_part_into_sid";
    /**
     * The filter passes status, sid and supplier id under these three separate keys.
     */
    public static final String KEY_ITEM_PART_FILTER_TO_ITEM_PART_INTO_SUPPLIERID = "key_item_part_filter_to_item_part_into_supplierid";
}
