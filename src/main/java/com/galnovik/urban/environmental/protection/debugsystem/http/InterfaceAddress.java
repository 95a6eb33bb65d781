/*
 * Holds the server base address and the relative endpoint names that HttpUtil appends to it. Each
 * constant is a plain path segment. ROOT_URL carries the trailing slash because resultUrl
 * concatenates the two without adding a separator.
 */
package com.galnovik.urban.environmental.protection.debugsystem.http;

/**
 * Constants only; screens pass one of them as the Url argument of HttpUtil.doGet or doPost, as the
 * home screen does with INTERNAL_ITEM_LIST and GET_ITEM_TYPE.
 */
public class InterfaceAddress {

    /**
     * Base for every request; HttpUtil.resultUrl prepends it by plain string concatenation, so
     * GET_ITEM_TYPE becomes this value followed directly by getItemType.
     */
    public static final String ROOT_URL = "http://server.example:8083/";

    /**
     * 登录
     **/
    public static final String LOGIN = "login";

    /*** 首页 ***/
    //获取内部调试项目单位信息
    public static final String INTERNAL_ITEM_LIST = "ItemsDebugInfoInternal";

    /*** 签到 ***/
    //调试单位签到
    public static final String DEBUG_UNIT_SIGN = "debugUnitSign";

    /*** 项目详情 ***/
    //项目详情
    public static final String GET_ITEM_DETAIL_BASE = "ItemDetailBaseInfo";
    //获取项目类型
    public static final String GET_ITEM_TYPE = "getItemType";
    //获取项目调试步骤
    public static final String GET_ITEM_DETAIL_DEBUG_STEPS_LIST = "ItemDetailDebugInfo";

    /*** 调试记录 ***/
    //获取调试单位列表
    public static final String GET_DEBUG_UNIT_NAME_LIST = "purposeByDebugUnit";
    //获取项目名称列表
    public static final String GET_ITEM_NAME_LIST = "purposeByItemName";

    //获取总共规划项目
    public static final String GET_DEBUG_ITEM = "DebugOverallPlanningItem";
    //获取总共规划项目详情
    public static final String GET_DEBUG_ITEM_DETAIL = "DebugOverallPlanningList";
    //获取调试步骤
    public static final String GET_DEBUG_STEP_RECORD_LIST = "DebugRecordList";
    //获取调试单位的详细信息
    public static final String DEBUG_UNIT_DETAIL="DebugUnitDetail";

    /*** 调试步骤详情***/
    //修改调试节点记录的状态
    public static final String MODIFY_DEBUG_STEP_NODE_STATUS = "updateDebugStepStatus";
    //添加调试节点记录
    public static final String ADD_DEBUG_STEP_NODE_RECORD = "addDebugNodeRecord";
    //修改图片
    public static final String MODIGY_IMG = "modifyImg";
    //删除图片
    public static final String DELETE_IMG = "deleteImg";

    /*** 厂家记录 ***/
    //添加和修改人员检查记录
    public static final String ADD_OR_EDIT_PERSON_RECORD = "addOrModifyRecord";
    //人员记录
    public static final String PERSON_RECORD = "checkOnWorkAttendanceRecord";
    //人员记录详情
    public static final String PERSON_RECORD_DETAIL = "checkOnWorkAttendanceDetail";
    //获取厂家记录
    public static final String GET_FACTORY_RECORD = "getFactoryRecord";
    //获取厂家记录详情
    public static final String GET_FACTORY_RECORD_DETAIL = "getFactoryRecordDetail";
    //删除记录
    public static final String DELETE_RECORD = "deleteRecord";
    /**
     * Path segment without a label of its own; like the rest, it is joined to ROOT_URL by HttpUtil
     * and sent with whatever parameters the caller supplies.
     */
    public static final String GET_RECORD_MAP = "beWayOnBusinessMap";
    //上传图片
    public static final String UPLOAD_IMGS = "uploadImgs";
    //获取图片列表
    public static final String GET_UNIT_IMGS = "getUnitImgs";

    /*** 单位联系人信息 ***/
    //获取单位联系人列表
    public static final String GET_DEBUG_UNIT_CONTACT_LIST = "getUnitContactList";
    //添加单位联系人
    public static final String ADD_DEBUG_UNIT_CONTACT = "addUnitContact";
    //修改单位联系人
    public static final String EDIT_DEBUG_UNIT_CONTACT = "editUnitContact";
    //删除单位联系人
    public static final String DELETE_DEBUG_UNIT_CONTACT = "deleteUnitContact";

    /*** 我的 ***/
    //修改密码
    public static final String MODIFY_PWD = "modifyPwd";
    //换绑手机号
    public static final String MODIFY_PHONE = "modifyPhone";
    //更换头像
    public static final String MODIFY_HEAD_PHOTO = "modifyHeadPhoto";

}
