/*
 * Holds absolute endpoint URLs, each built by appending a path name to HOST. Unlike IService's
 * relative paths, these strings carry the host and port themselves. Interface fields are
 * implicitly public static final, so callers read them directly through HttpConstant.
 */
package com.galnovik.urban.environmental.protection.http;

public interface HttpConstant {
    /**
     * Every other constant here concatenates onto HOST and, being a compile-time constant
     * expression, is inlined into the classes that use it; changing HOST therefore needs those
     * classes rebuilt. The trailing slash is what separates host from path, as in HOST followed by
     * GetSystemContact.
     */
    String HOST = "http://api.example:8083/";
    // 首页_工时
    String GET_DEBUG_GROUP_WEEKLY_HISTORY = HOST + "GetDebugGroupWeeklyHistory";
    // 首页_确认勾选项
    String DEPARTMENT_WEEKLY_SAVE = HOST + "DepartmentWeeklySave";
    String GET_DEPRT_DEBUG_GROUP_WEEKLY_HISTORY = HOST + "GetDeprtDebugGroupWeeklyHistory";

    /*Dialog_hintDailog*/
    String ANNOUNCE_WEEKLY_PERSONAL = HOST + "AnnounceWeeklyPersonal";
    String RELEASE_WEEKLY_PERSONAL =HOST + "ReleaseWeeklyPersonal";
    /*上传顶点值*/
    String UPDATE_PROJECT_SCHEDULE = HOST + "UpdateProjectschedule";
    /*当前状态列表*/
    String GET_DATE_BASE_TITLE = HOST + "GetDatabaseTitle";
    /*查看内容列表--返回项目列表*/
    String GET_DATE_BASE_LIST = HOST + "GetDatabaseList";
    /*dialog_获取根据项目名称调试目的*/
    String PURPOSE_BY_ITEM_NAME = HOST + "purposeByItemName";
    /*项目调试管理列表*/
    String DEBUG_OVERALL_PLANNING_LIST = HOST + "DebugOverallPlanningList";
    /*调试管理列表点击进入---调试管理、整体规划列表*/
    String GET_DEBUG_MANAGEMENT = HOST + "GetDebugManagement";
    /*编辑保存入列表*/
    String UPDATE_DEBUG_MANAGEMENT = HOST + "UpdateDebugManagement";
    /*项目详情*/
    String ITEM_DETAIL_DEBUG_INFO = HOST + "ItemDetailDebugInfo";
    /*题库*/
    String GET_QUESTION_BANK_LIST = HOST + "GetQuestionBankList";

    /*项目周报个人周报提交或保存*/
    String PROJECT_WEEKLY_SAVE = HOST + "ProjectWeeklySave";
    String PROJECT_WEEKLYZATION = HOST + "ProjectWeeklyzation";
    String GET_WEEKLY_PERSONAL_LIST = HOST + "GetWeeklyPersonalList";
    String GET_WEEKLY_DETAILED = HOST + "GetWeeklyDetailed";

    String GET_PROJECT_WEEKLY_LIST = HOST + "GetProjectWeeklyList";

    String GET_DEPARTMENT_WEEKLY_LIST = HOST + "GetDepartmentWeeklyList";

    //系统Contact
    String GET_SYSTEM_CONTACT = HOST + "GetSystemContact";
}
