/*
 * Holds the server root and the relative endpoint names that HttpUtil.resultUrl appends to it by
 * plain string concatenation. No separator is added, so ROOT_URL ends with a slash and each path
 * is written without a leading one. For example, LOGIN resolves to ROOT_URL followed by login.
 * Paths are sent exactly as written, including their mixed upper and lower case, so renaming a
 * value here changes the request URL that callers hit.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table;

public class InterfaceAddress {

    /**
     * Every URL built by HttpUtil starts with this value. Changing it moves all endpoints
     * together, and it must keep its trailing slash.
     */
    public static final String ROOT_URL = "http://api.example:8083/";

    //登陆
    public static final String LOGIN = "login";
    //修改新手机
    public static final String MODIFY_PHONE = "modifyPhone";
    //修改密码
    public static final String MODIFY_PWD = "modifyPwd";
    //修改头像
    public static final String MODIFY_HEAD_PHOTO = "modifyHeadPhoto";
    /**
     * Its value differs from MODIFY_HEAD_PHOTO, so the two constants resolve to different
     * endpoints even though their names are close.
     */
    public static final String MODIGY_IMG = "modifyImg";
    //考勤和休假数据
    public static final String PERSON_RECORD = "checkOnWorkAttendanceRecord";
    //考勤详情
    public static final String PERSON_RECORD_DETAIL = "checkOnWorkAttendanceDetail";
    //获取所有数据
    public static final String GET_RECORD_MAP = "beWayOnBusinessMap";
    //获取拜访单位和项目列表
    public static final String GET_FACTORY_RECORD = "getFactoryRecord";
    //获取拜访工厂和项目详情（成员拜访）
    public static final String GET_FACTORY_RECORD_DETAIL = "getFactoryRecordDetail";
    //新增（修改）出差单成员
    public static final String ADD_OR_EDIT_PERSON_RECORD = "addOrModifyRecord";
    //删除出差记录
    public static final String DELETE_RECORD = "deleteRecord";
    //删除出差记录图片
    public static final String DELETE_IMG = "deleteImg";
    //获取攻坚队基础信息
    public static final String DEBUG_UNIT_DETAIL = "DebugUnitDetail";
    //内部调试单位项目
    public static final String INTERNAL_ITEM_LIST = "ItemsDebugInfoInternal";
    //获取当前项目下列表
    public static final String GET_DEBUG_ITEM_DETAIL = "DebugOverallPlanningList";
    //获取项目列表
    public static final String GET_DEBUG_ITEM = "DebugOverallPlanningItem";
    //获取项目详情基本信息
    public static final String GET_ITEM_DETAIL_BASE = "ItemDetailBaseInfo";
    //获取项目详情调试信息列表
    public static final String GET_ITEM_DETAIL_DEBUG_STEPS_LIST = "ItemDetailDebugInfo";
    //获取调试记录列表
    public static final String GET_DEBUG_STEP_RECORD_LIST= "DebugRecordList";
    //获取调试单位名字列表
    public static final String GET_DEBUG_UNIT_NAME_LIST = "purposeByDebugUnit";
    //获取项目名字列表
    public static final String GET_ITEM_NAME_LIST = "purposeByItemName";
    //获取项目类型列表
    public static final String GET_ITEM_TYPE = "getItemType";
    //添加调试记录节点状态
    public static final String ADD_DEBUG_STEP_NODE_RECORD = "addDebugNodeRecord";
    //修改调试记录节点状态
    public static final String MODIFY_DEBUG_STEP_NODE_STATUS = "updateDebugStepStatus";
    //获取调试单位联系人列表
    public static final String GET_DEBUG_UNIT_CONTACT_LIST = "getUnitContactList";
    //添加攻坚队联系人
    public static final String ADD_DEBUG_UNIT_CONTACT = "addUnitContact";
    //编辑攻坚队联系人信息
    public static final String EDIT_DEBUG_UNIT_CONTACT = "editUnitContact";
    //删除攻坚队联系人
    public static final String DELETE_DEBUG_UNIT_CONTACT = "deleteUnitContact";
    //上传图片
    public static final String UPLOAD_IMGS = "uploadImgs";
    //获取单位图片
    public static final String GET_UNIT_IMGS = "getUnitImgs";
    //提交攻坚队签名
    public static final String DEBUG_UNIT_SIGN = "debugUnitSign";
}
