/*
 * Collects string constants for calling a web API: a root directory name, a debug and a release
 * base URL, and many relative endpoint paths. Most paths take the form Controller/action with no
 * leading slash. Appending one to a base URL that ends in a slash gives the full address, for
 * example the base URL followed by Login/login. The doc comment on each path gives its purpose,
 * and for many of them POST as the method. GET_WEEKLY_PERSONAL_LIST is the one endpoint value with
 * no controller prefix, and one path is marked deprecated.
 */
package com.galnovik.urban.environmental.protection.utils;

/**
 * Every field is public static final and set from a String literal, so each is a compile-time
 * constant that Java copies into the classes that read it. After changing a value, recompile every
 * caller, or callers keep the old text. Paths are grouped by controller prefix: Login, Pro,
 * Supplier, Host, Equipment, Record, Sub, User, Picture, Teach, Work and Message. Some groups,
 * such as Record, are split across more than one place in the class, so search by prefix before
 * adding a route.
 */
public class Constants {

    /**
     * 根目录名称
     */
    public static final String ROOT_DIR = "UrbanEnvironmentalProtection";

    /**
     * 调试接口地址
     */
    public static final String DEBUG_URL = "http://api.example:8083/";

    /**
     * 发布接口地址
     */
    public static final String RELEASE_URL = "http://api.example:8083/";

    /**
     * 用户登录   POST
     */
    public static final String ACTION_LOGIN = "Login/login";

    /**
     * 上传头像  POST
     */
    public static final String ACTION_UPLOAD_IMGHEAD = "Login/upimg";

    /**
     * 签到   POST
     */
    public static final String ACTION_CHECK_IN = "Login/sign_in";

    /**
     * 出差-业务行程表 POST
     */
    public static final String ACTION_CONTRACT_LIST = "Login/contract_list";

    /**
     * 修改密码  POST
     */
    public static final String ACTION_MODIFY_PWD = "Login/setpwd";

    /**
     * 修改手机号  POST
     */
    public static final String ACTION_MODIFY_PHONE = "Login/setphone";

    /**
     * 用户退出   POST
     */
    public static final String ACTION_MODIFY_OUT = "Login/outpass";

    /**
     * 设备运作方式类型   POST
     */
    public static final String ACTION_USUALLY_COMMON = "Pro/getlanguage";

    /**
     * 获得合作供应商列表  POST
     */
    public static final String ACTION_GET_SUPPLIER_LIST = "Supplier/supplierlist";

    /**
     * 重要通知  POST
     */
    public static final String ACTION_GET_NEWS_LIST = "Reward/index";

    /**
     * 根据状态获取项目列表  POST  定时检修项目(status = 1)
     * 汇签项目（status = 2）
     * 供应商项目（status = 3）
     */
    public static final String ACTION_ITEM_LIST = "Pro/project_list";

    /**
     * 供应商查看项目 POST
     */
    public static final String ACTION_SUPPLIER_ITEM_LIST = "Supplier/project_slist";

    /**
     * 获取项目类型 type 1 拆除 2 安拆 安装
     */
    public static final String ACTION_ITEM_TYPE = "Pro/getprotype";

    /**
     * 获取项目所有部件坐标
     */
    public static final String ACTION_GET_ITEM_PART_COORDINATE = "Host/viewtable";

    /**
     * 获取项目详细信息 锅炉、三同
     */
    public static final String ACTION_ITEM_HOST_DETAIL = "Host/project_info";

    /**
     * 获取项目详细信息 起重设备
     */
    public static final String ACTION_ITEM_ASSIT_DETAIL = "Equipment/project_finfo";

    /**
     * 获取项目部件详细信息 起重设备
     */
    public static final String ACTION_ITEM_PART_ASSIT_DETAIL = "Equipment/bujian_finfo";

    /**
     * 供应商查看项目信息 起重设备
     */
    public static final String ACTION_SUPPLIER_GET_ASSIT_DEVICE_DETAIL = "Equipment/supplier_bujian_finfo";

    /**
     * 获取项目详细信息 特种
     */
    @Deprecated
    public static final String ACTION_SUPPLIER_ITEM_ASSIT_DETAIL = "Project/project_sfinfo";

    /**
     * 供应商查看项目信息 锅炉、三同
     */
    public static final String ACTION_SUPPLIER_ITEM_HOST_DETAIL = "Host/project_sinfo";

    /**
     * 新建台账 锅炉
     */
    public static final String ACTION_RECORD_MAP = "Record/map";

    /**
     * 获取原始坐标 锅炉
     */
    public static final String ACTION_GET_PROVIED = "Record/getProvide";

    /**
     * 更新项目 锅炉
     */
    public static final String ACTION_RECORD_UPDATA = "Record/upd";

    /**
     * 判断项目是否已提交部件 拆除连接 false 可提交 拆除连接 true 不可提交
     */
    public static final String ACTION_IS_UPDATA_IMG = "Record/isUploadPicture";

    /**
     * 部件提交 拆除连接 锅炉、三同
     */
    public static final String ACTION_SUBMIT_RECORD = "Sub/set_bujian";

    /**
     * 设置部件状态 部件提交 起重设备
     */
    public static final String ACTION_ITEM_PART_ASSIT_SET_STATUS = "Sub/set_bujian_type";

    /**
     * 回去项目部件列表 锅炉、三同
     */
    public static final String ACTION_ITEM_PART_HOST_DETAIL = "Host/bujian_info";

    /**
     * 获取项目的人员列表 起重设备
     */
    public static final String ACTION_EQU_READ = "Equipment/read";

    /**
     * 供应商根据供应商id 查看联系人列表
     */
    public static final String ACTION_SUPPLIER_CONTACT_DETAIL = "Supplier/shebei_info";

    /**
     * 供应商新增联系人
     */
    public static final String ACTION_ADD_SUPPLIER_CONTACT = "Supplier/add_linkmans";

    /**
     * 供应商编辑联系人信息
     */
    public static final String ACTION_EDIT_SUPPLIER_CONTACT = "Supplier/edit_linkmans";

    /**
     * 供应商删除联系人
     */
    public static final String ACTION_DELETE_SUPPLIER_CONTACT = "Supplier/del_linkmans";

    /**
     * 新增供应商
     */
    public static final String ACTION_ADD_SUPPLIER = "User/add";

    /**
     * 绑定供应商
     */
    public static final String ACTION_BIND_SUPPLIER = "User/add_jie";

    /**
     * 加安全
     */
    public static final String ACTION_URGIN_SECURITY = "User/quan";

    /**
     * 补录 获取项目
     */
    public static final String ACTION_PROJECTS_LIST = "Record/getProjectsByAndroid";

    /**
     * 获取考勤记录数据
     */
    public static final String ACTION_BUSINESS_SCHEDULE = "Record/index";

    /**
     * 获取考勤记录数据点击详情
     */
    public static final String ACTION_BUSINESS_SCHEDULE_DETAILS = "Record/detail";

    /**
     * 删除补录记录
     */
    public static final String ACTION_DEL_DETAILS = "Record/del";

    /**
     * 上传补录图片
     */
    public static final String ACTION_GET_TRAVEL_SEND_IMG = "Record/upload";

    /**
     * 上传图片
     */
    public static final String ACTION_GET_EQUIPMENT_IMG_SEND = "Picture/upload";

    /**
     * 获取上传的补录图片
     */
    public static final String ACTION_GET_EQUIPMENT_IMG_LIST = "Picture/index";

    /**
     * 图片被聚焦的时候从服务器删除图片
     */
    public static final String ACTION_GET_EQUIPMENT_IMG_DEL = "Picture/del";

    /**
     * 补录发送表单
     */
    public static final String ACTION_GET_EQUIPMENT_SENDALL_IMG = "Picture/addAll";

    /**
     * 剪切后上传2张图片
     */
    public static final String ACTION_GET_EQUIPMENT_UPDATA_IMG = "Picture/upd";

    /*上传考勤图*/
    public static final String ACTION_GET_TRAVEL_SEND_ALL_IMG = "Record/pictureAddAll";

    /*删除考勤资料*/
    public static final String ACTION_GET_TRAVEL_FILEIMG_DEL = "Record/fileDel";

    /*上传已保存的资料*/
    public static final String ACTION_GET_TRAVEL_FILE_UPDATA = "Record/fileUpd";

    /*获取资料*/
    public static final String ACTION_GET_ATTENDANCE_RECORD_FILE = "Record/fileIndex";

    /**
     * 上课 添加安全教育
     */
    public static final String ACTION_TEACH_ADD_LOG = "Teach/add_log";

    /*锅炉 上课 添加技术交底*/
    public static final String ACTION_TECH_ADD = "Teach/add";

    /*安全、技术交底 获取信息*/
    public static final String ACTION_TEACH_INDEX = "Teach/index";

    /**
     * Path under the Teach controller with no doc comment. It sits among the safety-education and
     * technical-briefing paths, whose comments describe adding, looking up information, users,
     * projects and status. Like them it is relative and only becomes a full address once appended
     * to a base URL. Keep it apart from Teach/index, which holds the briefing information fetch.
     */
    public static final String ACTION_TEACH_DATA = "Teach/data";

    /*根据项目部门获取人员列表*/
    public static final String ACTION_TEACH_USER = "Teach/user";

    /*根据项目部门获取项目信息*/
    public static final String ACTION_TEACH_PRO = "Teach/pro";

    /*根据条件获取通过类型*/
    public static final String ACTION_TEACH_STATUS = "Teach/status";

    /*查看安全教育、技术交底*/
    public static final String ACTION_TEACH_LOOK = "Teach/look";

    /*推送 安全教育、安全交底*/
    public static final String PROTOCOL_TEACH_PUSH = "Teach/tui";

    /*泵站 周报个人汇报*/
    public static final String GET_WEEKLY_PERSONAL_LIST = "GetWeeklyPersonalList";

    /*获得消息列表*/
    public static final String GET_LIST_MESSAGE_PRO = "Message/pro";

    /*获得颂扬列表股已*/
    public static final String GET_LIST_FINANCIAL_INFORMATION = "Message/index";

    /*获得报警列表详情*/
    public static final String GET_DETAILS_FINANCIAL_INFORMATION = "Message/detail";

    /*获得短信未读通知的数量*/
    public static final String GET_MESSAGE_NOTIFICATIONS_UNREAD_NUMBER = "Message/number";

    /**
     * Its value, Teach/tech_status, differs from ACTION_TEACH_STATUS, which holds Teach/status.
     * The two names are easy to confuse, so check which route a caller needs before swapping them.
     * It carries the GET_ prefix like the message paths above it rather than ACTION_, though
     * nothing in this class ties that prefix to an HTTP method.
     */
    public static final String GET_TEACH_STATUS = "Teach/tech_status";

    /*补录 行程记录详情列表*/
    public static final String ACTION_TRAVEL_RECORDS_DETAILS = "Work/detail";

    /*补录 行程记录主界面*/
    public static final String ACTION_TRAVEL_RECORDS_LIST = "Work/index";

}
