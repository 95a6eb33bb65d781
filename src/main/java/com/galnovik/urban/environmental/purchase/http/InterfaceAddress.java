/*
 * Lists server endpoint names as relative paths with no leading slash, meant to be appended to a
 * base address ending in a slash. HttpUtil's doGet and doPost take such a name and prepend
 * HttpConstant.HOST, which equals ROOT_URL here. Several names are the same endpoints HttpConstant
 * builds into full addresses, for example ItemDetailDebugInfo, purposeByItemName and
 * DebugOverallPlanningList, so one server endpoint may be referenced from both classes. The values
 * are case-sensitive as written and must match the server's names exactly, including mixed forms
 * such as the capitalised DebugRecordList beside the lower-case login.
 */
package com.galnovik.urban.environmental.purchase.http;

/**
 * 类描述： 接口地址
 */
public class InterfaceAddress {

    /**
     * Base address ending in a slash, equal to HttpConstant.HOST. Joining it with a name below
     * gives the full address, for example ROOT_URL plus LOGIN ends in 8083/login. HttpUtil builds
     * its URLs from HttpConstant.HOST rather than from this field, so changing only this value
     * does not move those requests.
     */
    public final static String ROOT_URL = "http://service.example:8083/";
    /**
     * 登陆
     */
    public final static String LOGIN = "login";

    /**
     * 获取以评估项目列表信息
     */
    public final static String GET_DEBUG_ITEM = "DebugOverallPlanningItem";

    /**
     * 获取项目基础信息
     */
    public final static String GET_ITEM_DETAIL_BASE = "ItemDetailBaseInfo";

    /**
     * 获取项目调试参试单位及联系方式列表
     */
    public final static String GET_ITEM_DETAIL_DEBUG_STEPS_LIST = "ItemDetailDebugInfo";

    /**
     * 现场记录列表
     */
    public final static String GET_DEBUG_STEP_RECORD_LIST = "DebugRecordList";

    /**
     * 获取项目列表信息
     */
    public final static String GET_DEBUG_ITEM_DETAIL = "DebugOverallPlanningList";

    /**
     * 内部项目列表
     */
    public final static String INTERNAL_ITEM_LIST = "ItemsDebugInfoInternal";

    /**
     * 单位信息
     */
    public final static String DEBUG_UNIT_DETAIL = "DebugUnitDetail";

    /**
     * 获取调试单位名列表
     */
    public final static String GET_DEBUG_UNIT_NAME_LIST = "purposeByDebugUnit";

    /**
     * 获取项目名列表
     */
    public final static String GET_ITEM_NAME_LIST = "purposeByItemName";

    /**
     * 添加自定义单位联系人
     */
    public final static String ADD_DEBUG_UNIT_CONTACT = "addUnitContact";

    /**
     * 删除自定义单位联系人
     */
    public final static String DELETE_DEBUG_UNIT_CONTACT = "deleteUnitContact";

    /**
     * 编辑自定义单位联系人
     */
    public final static String EDIT_DEBUG_UNIT_CONTACT = "editUnitContact";

    /**
     * 获取自定义单位联系人列表
     */
    public final static String GET_DEBUG_UNIT_CONTACT_LIST = "getUnitContactList";


    /**
     * 添加项目调试节点现场记录
     */
    public final static String ADD_DEBUG_STEP_NODE_RECORD = "addDebugNodeRecord";

    /**
     * 添加或修改一条出勤现场记录
     */
    public final static String ADD_OR_EDIT_PERSON_RECORD = "addOrModifyRecord";

    /**
     * 修改密码
     */
    public final static String MODIFY_PWD = "modifyPwd";

    /**
     * 添加个人出勤数据检查记录
     */
    public final static String PERSON_RECORD = "checkOnWorkAttendanceRecord";

    /**
     * 个人出勤数据检查记录详情
     */
    public final static String PERSON_RECORD_DETAIL = "checkOnWorkAttendanceDetail";

    /**
     * 个人出勤数据检查记录统计图
     */
    public final static String GET_RECORD_MAP = "beWayOnBusinessMap";

    /**
     * 修改头像
     */
    public final static String MODIFY_HEAD_PHOTO = "modifyHeadPhoto";

    /**
     * 获取介质分类信息
     */
    public final static String GET_ITEM_TYPE = "getItemType";

    /**
     * 添加介质检查记录
     */
    public final static String DEBUG_UNIT_SIGN = "debugUnitSign";

    /**
     * 添加现场调试记录图片
     */
    public final static String UPLOAD_IMGS = "uploadImgs";

    /**
     * 修改现场调试记录图片
     */
    public final static String MODIGY_IMG = "modifyImg";

    /**
     * 获取记录图片
     */
    public final static String GET_UNIT_IMGS = "getUnitImgs";

    /**
     * 删除记录图片
     */
    public final static String DELETE_IMG = "deleteImg";

    /**
     * 修改手机号
     */
    public final static String MODIFY_PHONE = "modifyPhone";

    /**
     * 删除个人出勤数据现场记录
     */
    public final static String DELETE_RECORD = "deleteRecord";

    /**
     * 获取工厂调试记录列表
     */
    public final static String GET_FACTORY_RECORD = "getFactoryRecord";

    /**
     * 获取工厂调试记录详情
     */
    public final static String GET_FACTORY_RECORD_DETAIL = "getFactoryRecordDetail";

    /**
     * 修改节点状态
     */
    public final static String MODIFY_DEBUG_STEP_NODE_STATUS = "updateDebugStepStatus";


}
