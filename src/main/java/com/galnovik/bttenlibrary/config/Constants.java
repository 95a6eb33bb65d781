package com.galnovik.bttenlibrary.config;

/**
 * Used only through its static fields and never needs an instance; because every field is a
 * compile-time constant, reading one costs no class initialisation at run time. Several paths
 * share a module prefix, such as Record, Picture, Teach, Supplier, Host and Equipment. Related
 * actions are therefore grouped by that prefix rather than by their position in the class, so a
 * maintainer adding an endpoint should check the existing paths under the same prefix for a
 * duplicate first.
 */
public class Constants {
    /**
     * A bare directory name with no slash or path separators, handed to ABaseConfig unchanged by
     * BaseConfig.getRootDir; how it is joined to a parent directory is decided there, not here.
     */
    public final static String ROOT_DIR = "UrbanEnvironmentalProtection";
    /**
     * Includes scheme, host, port and a trailing slash; the endpoint paths below depend on that
     * trailing slash and have no leading one, so changing either side means checking the other to
     * avoid a missing or doubled separator.
     */
    public final static String RELEASE_URL = "http://pms.example:8083/";
    /**
     * Holds the same value as RELEASE_URL, so whichever of getDebugUrl or getReleaseUrl
     * BaseConfig's parent uses, requests reach the same host and port; changing one does not
     * change the other.
     */
    public final static String DEBUG_URL = "http://pms.example:8083/";

    /**登录*/
    public final static String ACTION_LOGIN = "Login/login";
    /**通讯录主界面接口*/
    public final static String GET_WEEKLY_PERSONAL_LIST = "GetWeeklyPersonalList";
    /**
     * 打卡提交
     */
    public final static String ACTION_CHECK_IN = "Login/sign_in";
    /**
     * 出差list
     */
    public final static String ACTION_TRAVEL_RECORDS_LIST = "Work/index";
    /**
     * 出差详情
     */
    public final static String ACTION_TRAVEL_RECORDS_DETAILS = "Work/detail";
    /**
     * 出差详情图片删除
     */
    public final static String ACTION_GET_TRAVEL_FILEIMG_DEL = "Record/fileDel";
    /**
     * Belongs with the other Record file paths, Record/fileDel and Record/fileUpd, and is the only
     * field written "static final" rather than "final static", an order that makes no difference
     * in Java.
     */
    public static final String ACTION_GET_ATTENDANCE_RECORD_FILE = "Record/fileIndex";
    /**
     * 出差详情文件修改
     */
    public final static String ACTION_GET_TRAVEL_FILE_UPDATA = "Record/fileUpd";
    /**
     * 图片列表
     */
    public final static String ACTION_GET_EQUIPMENT_IMG_LIST = "Picture/index";
    /**
     * 考勤图片上传
     */
    public final static String ACTION_GET_TRAVEL_SEND_IMG = "Record/upload";
    /**
     * 考勤多张图片上传
     */
    public final static String ACTION_GET_TRAVEL_SEND_ALL_IMG = "Record/pictureAddAll";
    /**
     * 发送设备图片
     */
    public final static String ACTION_GET_EQUIPMENT_IMG_SEND = "Picture/upload";
    /**
     * 次数查询
     */
    public final static String ACTION_IS_UPDATA_IMG = "Record/isUploadPicture";
    /**
     * 设备发送的多张图片
     */
    public final static String ACTION_GET_EQUIPMENT_SENDALL_IMG = "Picture/addAll";
    /**
     * 发送设备图片删除
     */
    public final static String ACTION_GET_EQUIPMENT_IMG_DEL = "Picture/del";
    /**
     * 设备图片修改
     */
    public final static String ACTION_GET_EQUIPMENT_UPDATA_IMG = "Picture/upd";

    /**
     * 考勤列表
     */
    public final static String ACTION_BUSINESS_SCHEDULE = "Record/index";
    /**
     * 考勤map
     */
    public final static String ACTION_RECORD_MAP = "Record/map";
    /**
     * 考勤详情
     */
    public final static String ACTION_BUSINESS_SCHEDULE_DETAILS = "Record/detail";
    /**
     * 考勤修改
     */
    public final static String ACTION_RECORD_UPDATA = "Record/upd";
    /**
     * 合同信息
     */
    public final static String ACTION_CONTRACT_LIST = "Login/contract_list";
    /**
     * 上传头像
     */
    public final static String ACTION_UPLOAD_IMGHEAD = "Login/upimg";
    /**
     * 设备图片获取
     */
    public final static String ACTION_EQU_READ = "Equipment/read";
    /**
     * 合同和设备
     */
    public final static String ACTION_PROJECTS_LIST = "Record/getProjectsByAndroid";
    /**
     * 修改手机号
     */
    public final static String ACTION_MODIFY_PHONE = "Login/setphone";
    /**
     * 修改密码
     */
    public final static String ACTION_MODIFY_PWD = "Login/setpwd";
    /**
     * 退出地点修改
     */
    public final static String ACTION_MODIFY_OUT = "Login/outpass";
    /**
     * 信息类型
     */
    public final static String GET_LIST_MESSAGE_PRO = "Message/pro";
    /**
     * 财经信息列表
     */
    public final static String GET_LIST_FINANCIAL_INFORMATION = "Message/index";
    /**
     * 未读消息数量
     */
    public final static String GET_MESSAGE_NOTIFICATIONS_UNREAD_NUMBER = "Message/number";
    /**
     * 详情
     */
    public final static String GET_DETAILS_FINANCIAL_INFORMATION = "Message/detail";
    /**
     * 科技推广成果
     */
    public final static String ACTION_TEACH_DATA = "Teach/data";
    /**
     * 所有
     */
    public final static String ACTION_TEACH_LOOK = "Teach/look";
    /**
     * 状态
     */
    public final static String ACTION_TEACH_STATUS = "Teach/status";
    /**
     * 状态与合同归属人
     */
    public final static String ACTION_TEACH_PRO = "Teach/pro";
    /**
     * 科技创新集合
     */
    public final static String ACTION_TECH_INDEX = "Teach/index";
    /**
     * 科技收到消息推送
     */
    public final static String PROTOCOL_TEACH_PUSH = "Teach/tui";
    /**
     * 推送的成果
     */
    public final static String ACTION_TEACH_ADD_LOG = "Teach/add_log";
    /**
     * 科技创新add
     */
    public final static String ACTION_TECH_ADD = "Teach/add";
    /***
     * 科技推广读取审批状态审批人审批时间审批意见
     */
    public final static String GET_TEACH_STATUS = "Teach/tech_status";
    /**
     * 紧急保障
     */
    public final static String ACTION_URGIN_SECURITY = "User/quan";
    /**
     * 供应商列表
     */
    public final static String ACTION_GET_SUPPLIER_LIST = "Supplier/supplierlist";
    /**
     * 添加供应商
     */
    public final static String ACTION_ADD_SUPPLIER = "User/add";
    /**
     * 绑定供应商
     */
    public final static String ACTION_BIND_SUPPLIER = "User/add_jie";
    /**
     * 获取供应商下面的项目列表
     */
    public final static String ACTION_SUPPLIER_ITEM_LIST = "Supplier/project_slist";
    /**
     * 供应商根据申请时间获取记录
     */
    public final static String ACTION_GET_PROVIED = "Record/getProvide";
    /**
     * 获取项目列表
     */
    public final static String ACTION_ITEM_LIST = "Pro/project_list";
    /**
     * 获取项目联系人的列表
     */
    public final static String ACTION_SUPPLIER_CONTACT_DETAIL = "Supplier/shebei_info";
    /**
     * 获取项目设备的详情
     */
    public final static String ACTION_SUPPLIER_GET_ASSIT_DEVICE_DETAIL = "Equipment/supplier_bujian_finfo";
    /**
     * 获取给供应商已配置好的设备项目列表
     */
    @Deprecated
    public final static String ACTION_SUPPLIER_ITEM_ASSIT_DETAIL = "Project/project_sfinfo";
    /**
     * 获取已配置好的供应商项目列表
     */
    public final static String ACTION_ITEM_ASSIT_DETAIL = "Equipment/project_finfo";
    /**
     * 获取供应商项目设备链接人
     */
    public final static String ACTION_SUPPLIER_ITEM_HOST_DETAIL = "Host/project_sinfo";
    /**
     * 提交链接人
     */
    public final static String ACTION_ADD_SUPPLIER_CONTACT = "Supplier/add_linkmans";
    /**
     * 提交修改
     */
    public final static String ACTION_EDIT_SUPPLIER_CONTACT = "Supplier/edit_linkmans";
    /**
     * 设置设备任务
     */
    public final static String ACTION_SUBMIT_RECORD = "Sub/set_bujian";
    /**
     * 重复记录
     */
    public final static String ACTION_ITEM_PART_ASSIT_SET_STATUS = "Sub/set_bujian_type";
    /**
     * 获取图纸坐标
     */
    public final static String ACTION_GET_ITEM_PART_COORDINATE = "Host/viewtable";
    /**
     * 供应商删除
     */
    public final static String ACTION_DELETE_SUPPLIER_CONTACT = "Supplier/del_linkmans";
    /**
     * 获取项目主体
     */
    public final static String ACTION_ITEM_HOST_DETAIL = "Host/project_info";
    /***
     * 通知公告
     */
    public final static String ACTION_GET_NEWS_LIST = "Reward/index";
    /**
     * 获取项目部件的列表
     */
    public final static String ACTION_ITEM_PART_ASSIT_DETAIL = "Equipment/bujian_finfo";
    /**
     * 根据任务获取项目部件的列表
     */
    public final static String ACTION_ITEM_PART_HOST_DETAIL = "Host/bujian_info";
    /**
     * 项目类型
     */
    public final static String ACTION_ITEM_TYPE = "Pro/getprotype";
    /**
     * 常用类型
     */
    public final static String ACTION_USUALLY_COMMON = "Pro/getlanguage";
    /**
     * 删除记录
     */
    public final static String ACTION_DEL_DETAILS = "Record/del";

}
