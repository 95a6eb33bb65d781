/*
 * Holds complete request addresses, each built by joining HOST with a server endpoint name. As
 * fields of an interface they are implicitly public static final String constants, and since the
 * whole expression is constant they are fixed at compile time.
 */
package com.galnovik.urban.environmental.purchase.http;

/**
 * 类描述：接口常量类
 */
public interface HttpConstant {
    /**
     * Base address ending in a slash, so each name below is appended directly. It has the same
     * value as InterfaceAddress.ROOT_URL, and HttpUtil's request methods prepend this HOST to
     * whatever path they are given.
     */
    String HOST = "http://service.example:8083/";

    /**
     * 获取项目调试情况 列表
     */
    String GET_DEBUG_MANAGEMENT = HOST + "GetDebugManagement";

    /**
     * 获取用户提出的宣讲问题
     */
    String GET_QUESTION_BANK_LIST = HOST + "GetQuestionBankList";

    /**
     * 获取系统联系人列表
     */
    String GET_SYSTEM_CONTACT = HOST + "GetSystemContact";

    /**
     * 更新调试情况的状态
     */
    String UPDATE_DEBUG_MANAGEMENT = HOST + "UpdateDebugManagement";


    /**
     * 宣讲人信息上传
     */
    String ANNOUNCE_WEEKLY_PERSONAL = HOST + "AnnounceWeeklyPersonal";
    /**
     * 发布问题到问题库
     */
    String RELEASE_WEEKLY_PERSONAL = HOST + "ReleaseWeeklyPersonal";

    /**
     * 调试选项调试状况
     */
    String PROJECT_WEEKLYZATION = HOST + "ProjectWeeklyzation";

    /**
     * 周报详细列表(周报列表查看)
     */
    String GET_WEEKLY_DETAILED = HOST + "GetWeeklyDetailed";

    /**
     * 数据库标题
     */
    String GET_DATE_BASE_TITLE = HOST + "GetDatabaseTitle";

    /**
     * 获取某一类项的项号名称列表
     */
    String PURPOSE_BY_ITEM_NAME = HOST + "purposeByItemName";

    /**
     * 获取项目状态列表
     */
    String DEBUG_OVERALL_PLANNING_LIST = HOST + "DebugOverallPlanningList";

    /**
     * 小组类型上传
     */
    String PROJECT_WEEKLY_SAVE = HOST + "ProjectWeeklySave";

    /**
     * 获取小组类型列表
     */
    String GET_PROJECT_WEEKLY_LIST = HOST + "GetProjectWeeklyList";

    /**
     * 获取专题分类及数量列表
     */
    String GET_DEBUG_GROUP_WEEKLY_HISTORY = HOST + "GetDebugGroupWeeklyHistory";

    /**
     * 获取项目明细列表(周报历史查看)
     */
    String GET_DEPRT_DEBUG_GROUP_WEEKLY_HISTORY = HOST + "GetDeprtDebugGroupWeeklyHistory";

    /**
     * 部门类型上传
     */
    String DEPARTMENT_WEEKLY_SAVE = HOST + "DepartmentWeeklySave";

    /**
     * 获取部门类型列表
     */
    String GET_DEPARTMENT_WEEKLY_LIST = HOST + "GetDepartmentWeeklyList";

    /**
     * 获取项目类型列表
     */
    String GET_WEEKLY_PERSONAL_LIST = HOST + "GetWeeklyPersonalList";

    /**
     * 修改到项计划
     */
    String UPDATE_PROJECT_SCHEDULE = HOST + "UpdateProjectschedule";

    /**
     * 获取数据库名称(表)列表
     */
    String GET_DATE_BASE_LIST = HOST + "GetDatabaseList";


    /**
     * Same endpoint name as InterfaceAddress.GET_ITEM_DETAIL_DEBUG_STEPS_LIST, but here already
     * joined with HOST into a full address.
     */
    String ITEM_DETAIL_DEBUG_INFO = HOST + "ItemDetailDebugInfo";
}
