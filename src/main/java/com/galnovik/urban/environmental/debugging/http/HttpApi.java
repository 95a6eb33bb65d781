/*
 * Gathers the request URLs the app calls as string constants. Most join HOST with a route name,
 * and a few are full addresses on other servers. Fields of an interface are implicitly public,
 * static and final, so callers read them as HttpApi.LOGIN without an instance and cannot reassign
 * them.
 */
package com.galnovik.urban.environmental.debugging.http;

public interface HttpApi {
    /**
     * HOST ends with a slash and the routes added to it start without one, so HOST + "LoginNew"
     * gives exactly one slash between server and route. Changing HOST moves every constant built
     * from it, but SCAN_INFO, SCAN_LOGIN_CONFIRM, SCAN_LOGIN_CANCEL, DEBUG_IM and
     * DEBUG_SYSTEM_REGISTRATION_FOREIGNERS_LINK stay where they are because they are full URLs.
     */
    String HOST = "http://pms.example:8083/";

    //登录
    String LOGIN = HOST + "LoginNew";
    //验证码获取
    String VERIFICATION_CODE = HOST + "SendoutCode";
    //验证码登录
    String LOGIN_WITH_SMS = HOST + "loginSendout";

    //考勤记录时间轴
    String PERSON_RECORD = HOST + "checkOnWorkAttendanceRecord";
    //考勤记录详情
    String PERSON_RECORD_DETAIL = HOST + "checkOnWorkAttendanceDetail";

    //考勤记录添加/编辑
    String ADD_OR_EDIT_PERSON_RECORD = HOST + "addOrModifyRecord";
    //考勤记录删除
    String DELETE_RECORD = HOST + "deleteRecord";
    /**
     * Route names mix lower camel case (getItemType) with upper camel case (GetQuestionBankList),
     * and each is sent exactly as written, so changing the case of one changes the URL it builds.
     */
    String GET_ITEM_TYPE = HOST +"getItemType";
    String GET_UNIT_IMGS = HOST +"getUnitImgs";
    String UPLOAD_IMGS = HOST + "uploadImgs";
    String DELETE_IMG = HOST +"deleteImg";
    String MODIGY_IMG = HOST + "modifyImg";

    String GET_DEBUG_UNIT_NAME_LIST = HOST + "purposeByDebugUnit";
    /**
     * GET_ITEM_NAME_LIST and PURPOSE_BY_ITEM_NAME build the identical URL, yet they are separate
     * constants, so editing the route in one leaves the other on the old route.
     */
    String GET_ITEM_NAME_LIST = HOST + "purposeByItemName";
    String PURPOSE_BY_ITEM_NAME = HOST + "purposeByItemName";

    String GET_DEBUG_UNIT_CONTACT_LIST = HOST +"getUnitContactList";
    String ADD_DEBUG_UNIT_CONTACT = HOST + "addUnitContact";
    String DELETE_DEBUG_UNIT_CONTACT = HOST +"deleteUnitContact";
    String EDIT_DEBUG_UNIT_CONTACT = HOST +"editUnitContact";

    /**
     * These three do not use HOST; each is a complete HTTPS URL on a separate server and port
     * sharing one base path, so a change to that server has to be made in all three.
     */
    String SCAN_INFO = "https://portal.example:9090/iam/login/app/qr/send/user-info";
    String SCAN_LOGIN_CONFIRM = "https://portal.example:9090/iam/login/app/qr/login/confirm";
    String SCAN_LOGIN_CANCEL = "https://portal.example:9090/iam/login/app/qr/login/cancel";

    /**
     * Also a complete URL on the same separate server as the scan constants, independent of HOST.
     */
    String DEBUG_IM = "https://portal.example:9090/dshbdev-be/internal/vendor/getUserIMInfo";

    //调试项目接收/提交
    String SUBMIT_RECEIVE_OR_ISSUE = HOST + "SubmitReceiveOrIssue";
    //调试项目接收/提交查看
    String VIEW_RECEIVE_OR_ISSUE = HOST + "ViewReceiveOrIssue";
    //查看调试项目接收/提交
    String GET_RECEIVE_OR_ISSUE_BY_DETAILS_ID = HOST + "GetReceiveOrIssueByDetailsId";
    String GET_QUESTION_BANK_LIST = HOST + "GetQuestionBankList";
    //应用版本
    String GET_APP_VERSION = HOST + "GetAppVersionManage";
    String GET_PROJECT_STATISTICS = HOST + "GetProjectStatistics";
    String GET_PROJECT_WEEKLY_LIST = HOST + "GetProjectWeeklyList";
    String GET_DEPARTMENT_WEEKLY_LIST = HOST + "GetDepartmentWeeklyList";
    String GET_RECORD_MAP = HOST + "beWayOnBusinessMap";
    /**
     * Constant names and route text are spelled differently here (ACCEPT in the name, Accep in the
     * route; COMPARE against Compar), so match a server route by its string, not by its constant
     * name.
     */
    String GET_DEBUG_PROJECT_ACCEPT = HOST + "GetDebugProjectAccep";

    String MANY_PROJECT_ACCEPT_COMPARE = HOST + "ManyProjectAccepCompar";

    String DEBUG_PROJECT_ACCEPT = HOST + "DebugProjectAccep";
    String GET_ZG_DEBUG_PERFORMANCE_LIST = HOST + "GetZGDebugPerformanceList";
    String ZG_DEBUG_PERFORMANCE_LIST = HOST + "ZGDebugPerformanceList";
    String ADD_ZG_DEBUG_PERFORMANCE_LIST = HOST + "AddZGDebugPerformanceList";
    String MODIFY_PWD = HOST + "modifyPwd";
    String MODIFY_PHONE = HOST + "modifyPhone";
    String MODIFY_HEAD_PHOTO = HOST + "modifyHeadPhoto";
    String GET_DEBUG_GROUP_WEEKLY_HISTORY = HOST + "GetDebugGroupWeeklyHistory";
    String GET_DEPRT_DEBUG_GROUP_WEEKLY_HISTORY = HOST+"GetDeprtDebugGroupWeeklyHistory";
    String GET_DEBUG_PERFORMANCE_LIST = HOST + "GetDebugPerformanceList";
    String GET_DEBUG_PERFORMANCE_LIST_PAGE = HOST + "GetDebugPerformanceListPage";
    String ADD_DEBUG_PERFORMANCE_LIST = HOST + "AddDebugPerformanceList";
    String EDIT_DEBUG_PERFORMANCE_LIST = HOST + "EditDebugPerformanceList";
    String INTERNAL_ITEM_LIST = HOST + "ItemsDebugInfoInternal";

    String PROJECT_WEEKLYZATION = HOST + "ProjectWeeklyzation";

    String PROJECT_WEEKLY_SAVE =  HOST + "ProjectWeeklySave";

    String DEPARTMENT_WEEKLY_SAVE = HOST + "DepartmentWeeklySave";

    String GET_WEEKLY_DETAILED = HOST + "GetWeeklyDetailed";

    String GET_MAINT_ADDRESS = HOST + "GetMaintAddress";

    String VIEW_MAINT_TO_CONFIGURE = HOST + "ViewMaintToConfigure";

    String ADD_MAINT_ADDRESS = HOST + "AddMaintAddress";
    String EDIT_MAINT_ADDRESS = HOST + "EditMaintAddress";
    String EDIT_MAINT_ADDRESS_IS_CY = HOST + "EditMaintAddressIsCY";
    String DEL_MAINT_ADDRESS = HOST + "DelMaintAddress";

    String SAVE_MAINT_TO_CONFIGURE = HOST + "SaveMaintToConfigure";
    String VIEW_SAVE_MAINT_TO_CONFIGURE = HOST + "ViewSaveMaintToConfigure";

    String ADVANCED_SEARCH = HOST + "AdvancedSearch";
    String GET_ITEM_DETAIL_BASE = HOST + "ItemDetailBaseInfo";

    /**
     * GET_ITEM_DETAIL_DEBUG_STEPS_LIST and ITEM_DETAIL_DEBUG_INFO both resolve to HOST +
     * "ItemDetailDebugInfo"; they are two names for one URL that can drift apart if only one is
     * edited.
     */
    String GET_ITEM_DETAIL_DEBUG_STEPS_LIST = HOST + "ItemDetailDebugInfo";
    String ITEM_DETAIL_DEBUG_INFO = HOST + "ItemDetailDebugInfo";

    String ADD_DEBUG_STEP_NODE_RECORD = HOST+"addDebugNodeRecord";
    String MODIFY_DEBUG_STEP_NODE_STATUS = HOST+"updateDebugStepStatus";
    String DELETE_DEBUG_NODE_RECORD = HOST+"deleteDebugNodeRecord";

    String GET_DEBUG_ITEM = HOST+"DebugOverallPlanningItem";
    /**
     * GET_DEBUG_ITEM_DETAIL and DEBUG_OVERALL_PLANNING_LIST below both end in
     * "DebugOverallPlanningList", so they build the same URL under different names.
     */
    String GET_DEBUG_ITEM_DETAIL = HOST + "DebugOverallPlanningList";

    String DEBUG_OVERALL_PLANNING_LIST = HOST +"DebugOverallPlanningList";
    String GET_DEBUG_STEP_RECORD_LIST = HOST+"DebugRecordList";

    /**
     * The constant names say DATE_BASE while the routes say Database; search by the route string
     * when tracing a call.
     */
    String GET_DATE_BASE_LIST = HOST + "GetDatabaseList";
    String GET_DATE_BASE_TITLE = HOST + "GetDatabaseTitle";

    String DEBUG_UNIT_SIGN = HOST + "debugUnitSign";
    String DEBUG_UNIT_DETAIL = HOST + "DebugUnitDetail";

    /**
     * A route holding a slash adds a second path level under HOST, as "Login/sign_in" here and
     * "Pro/getlanguage" further down.
     */
    String ACTION_CHECK_IN = HOST + "Login/sign_in";

    String GET_FACTORY_RECORD = HOST +"getFactoryRecord";
    String GET_FACTORY_RECORD_DETAIL = HOST +"getFactoryRecordDetail";

    String ACTION_USUALLY_COMMON = HOST + "Pro/getlanguage";

    String GET_INDEX_ITEM_NAME_LIST = HOST + "AcceptanceItemName";

    String GET_RESOURCE_SCHED_BY_PAGE = HOST + "GetResourceSchedByPage";

    String GET_RESOURCE_SCHED_BY_ID = HOST + "GetResourceSchedById";
    String ADD_RESOURCE_SCHED = HOST + "AddResourceSched";
    String EDIT_VIEW_RESOURCE_SCHED_BY_ID = HOST + "EditViewResourceSchedById";
    String EDIT_SAVE_RESOURCE_SCHED_BY_ID = HOST + "EditSaveResourceSchedById";
    String GET_RESOURCE_SCHED_DETAILS_BY_RESOURCE_SCHED_ID = HOST + "GetResourceSchedDetailsByResourceSchedId";

    String ANNOUNCE_WEEKLY_PERSONAL = HOST + "AnnounceWeeklyPersonal";

    String GET_WEEKLY_PERSONAL_LIST = HOST + "GetWeeklyPersonalList";

    String REVOKE_ANNOUNCE_WEEKLY_PERSONAL = HOST + "RevokeAnnounceWeeklyPersonal";

    String RELEASE_WEEKLY_PERSONAL = HOST + "ReleaseWeeklyPersonal";

    String DELETE_WEEKLY_PERSONAL_LIST = HOST + "deleteWeeklyPersonalList";

    // 查询外部人员
    String SEARCH_EXTERNAL_PERSONNEL = HOST +"SearchExternalPersonnel";
    String SEARCH_EXTERNAL_PERSONNEL_BY_ID = HOST +"SearchExternalPersonnelById";
    String SEARCH_EXTERNAL_PERSONNEL_PJ_BY_ID = HOST +"SearchExternalPersonnelPJById";
    String EVALUATE_EXTERNAL_PERSONNEL = HOST +"EvaluateExternalPersonnel";
    String EXTERNAL_PERSONNEL_ADD = HOST+"AddExternalPersonnel";
    String GET_BLOCK_EXTERNAL_PERSONNEL = HOST + "GetBlockExternalPersonnel";
    String BLOCK_EXTERNAL_PERSONNEL_BY_ID = HOST + "BlockExternalPersonnelById";
    String SEARCH_GONBUSINES_STRIP = HOST +"SearchGonbusinesStrip";

    String SEARCH_KNOWLEDGE_SHARING = HOST +"SearchKnowledgeSharing";

    String ADD_KNOWLEDGE_SHARING = HOST +"KnowledgeSharingAdd";

    String KNOWLEDGE_SHARING_BY_ID = HOST +"KnowledgeSharingById";
    String ADD_KNOWLEDGE_SHARING_ID_COMMENT = HOST+"KnowledgeSharingByIdPLAdd";
    String ADD_KNOWLEDGE_SHARING_COMMENT_WITH_COMMENT_ID = HOST+"KnowledgeSharingListByIdPLAdd";
    String GET_KNOWLEDGE_SHARING_COMMENT_LIST = HOST+"GetKnowledgeSharingList";
    String LIKE_KNOWLEDGE_SHARING_COMMENT = HOST+"KnowledgeSharingListDZAdd";

    String GET_NODE_CHART = HOST +"GetNodeChart";

    String DEBUG_MANAGEMENT_RANKING = HOST +"DebugManagementRanking";
    String UPDATE_DEBUG_MANAGEMENT = HOST +"UpdateDebugManagement";
    String GET_DEBUG_MANAGEMENT = HOST +"GetDebugManagement";
    String GET_SYSTEM_CONTACT = HOST +"GetSystemContact";
    String UPDATE_PROJECT_SCHEDULE = HOST +"UpdateProjectschedule";
    String CALCULATION_TOOL_ADD = HOST +"CalculationToolAdd";
    String GET_CALCULATION_TOOL_RECORD = HOST +"GetCalculationTool";
    String SET_FABULOUS = HOST +"SetFabulous";
    String SET_CANCEL_FABULOUS = HOST +"SetCancelFabulous";

    /**
     * The equipment group has seven routes and the tool group below has five. Both have head,
     * content, children head, children content and children content details, and only equipment
     * adds the Two variants of head and content.
     */
    String GET_DEBUG_EQUIPMENT_LIST_HEAD = HOST +"GetDebugEquipmentListHead";
    String GET_DEBUG_EQUIPMENT_LIST_HEAD_TWO = HOST +"GetDebugEquipmentListHeadTwo";
    String GET_DEBUG_EQUIPMENT_LIST_CONTENT = HOST +"GetDebugEquipmentListContent";
    String GET_DEBUG_EQUIPMENT_LIST_CONTENT_TWO = HOST +"GetDebugEquipmentListContentTwo";
    String GET_DEBUG_EQUIPMENT_LIST_CHILDREN_HEAD = HOST +"GetDebugEquipmentListChildrenHead";
    String GET_DEBUG_EQUIPMENT_LIST_CHILDREN_CONTENT = HOST +"GetDebugEquipmentListChildrenContent";
    String GET_DEBUG_EQUIPMENT_LIST_CHILDREN_CONTENT_DETAILS = HOST +"GetDebugEquipmentListChildrenContentDetails";
    String GET_DEBUG_TOOL_LIST_HEAD = HOST +"GetDebugToolListHead";
    String GET_DEBUG_TOOL_LIST_CONTENT = HOST +"GetDebugToolListContent";
    String GET_DEBUG_TOOL_LIST_CHILDREN_HEAD = HOST +"GetDebugToolListChildrenHead";
    String GET_DEBUG_TOOL_LIST_CHILDREN_CONTENT = HOST +"GetDebugToolListChildrenContent";
    String GET_DEBUG_TOOL_LIST_CHILDREN_CONTENT_DETAILS = HOST +"GetDebugToolListChildrenContentDetails";
    String CHOICE_TOOL_LIST_OR_EQUIPMENT_LIST = HOST +"ChoiceToolListOrEquipmentList";

    String OPERATION_MANUAL = HOST +"OperationManual";

    /**
     * A full web address outside HOST, unlike the request routes above it.
     */
    String DEBUG_SYSTEM_REGISTRATION_FOREIGNERS_LINK = "https://items.example/dshb/adduser";

}
