/*
 * Holds the route path strings for the web view screens, plus one key string, ROUTE_NAME_KEY. As
 * interface fields they are all implicitly public, static and final, so any class can read them by
 * name. Most values are slash-led paths, a few are built from another constant, and a few are
 * empty.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.webview;

public interface OmWebViewConstant {
    /**
     * The value is spelled the same as the constant's name.
     */
    String ROUTE_NAME_KEY = "ROUTE_NAME_KEY";

    String SCORE_MANAGER_ROUTE = "/score";
    //公告通知管理
    String NOTICE_MANAGER_ROUTE = "/releaseAnnoun";
    String NOTICE_ANNOUNCEMENT_ROUTE = "/information";//首页强推公告
    String NOTICE_ANNOUNCEMENT_DETAIL_ROUTE = "/annDetail";//公告详情
    String APPROVE_ANNOUNCEMENT_ROUTE = "/approveAnnoun";//公告审批
    String APPLY_MANAGER_ROUTE = "/apply";
    String FILE_MANAGER_ROUTE = "/cloudSpace";
    String TRAVEL_MANAGER_ROUTE = "/newTraver";
    String ANNOUNCEMENT_MANAGER_ROUTE = "/announcement";
    String LEAVE_MANAGER_ROUTE = "/newLeave";
    String ATTENDANCE_MANAGER_ROUTE = "/newAttendance";
    //会议管理
    String MEETING_MANAGER_ROUTE = "/newMetting";
    String NATIVE_MEETING_DETAIL_ROUTE = "/nativeMeetDetail";//原生会议详情
    String MEETING_DETAIL_ROUTE = "/meetDetail";//h5跳转原生会议详情
    String ADD_MEETING_MANAGER_ROUTE = "/addNewMetting";//新建会议
    /**
     * The five analysis routes below share the /analysis/ prefix and end in /index, unlike the
     * flat top-level routes above them.
     */
    String ROUNTINE = "/analysis/dailyworkAnalysis/index";//日常工作
    String SAFE = "/analysis/safeAnalysis/index";//安全管理
    String ATTENDENCE = "/analysis/attendanceAnalysis/index";//出勤统计
    String DEVICE_HEALTH = "/analysis/conditionAnalysis/index";//设备健康
    String INVENTORY = "/analysis/inventoryAnalysis/index";//出入库与库存

    /**
     * 设备管理
     */
    String DEVICE_MANAGER_ROUTE = "/equipment";
    String WORK_LOG = "/worklog/worklog";//工作日志
    String WORK_TICKET = "/workticket/index";//工作票
    String OPERATION_TICKET = "/oprationticket/oprationticket";//操作票

    String SMART_TICKETS = "/workorder/workorder";//智能工单
    /**
     * This equals SMART_TICKETS with /detail appended, but it is written out literally, so editing
     * SMART_TICKETS does not change it.
     */
    String WORK_TICKETS = "/workorder/workorder/detail";//智能工单详情
    String OPERATIONS_INFORMATION = "/operation";//运维信息管理
    String SYSTEM_NOTICE = "/systemNotice/index";//系统通知
    String WORK_TODO = "/schedulePlan";//待办事项
    String WORK_TODO_ADD = "/addSchedulePlan";//添加待办事项
    String WORK_TODO_DETAIL = "/detialSchedulePlan";//待办事项详情
    String MONTHLY_INVENTORY_REPORT = "/material/monthly";//月盘存报表
    String ASSIGN = "/security/hidden/assign";//故障分派
    String HANDLE = "/security/hidden/handle";//故障处理
    String EXAMINE = "/security/hidden/examine";//故障审核
    String RECHECK = "/security/hidden/recheck";//故障复核
    String CANCEL = "/checkwatch/cancelCheckwatch";
    String SCHEDULE_WORK = "/regularWork/index";//常规工作
    String WORK_REGULAR = "/regularWork/dealdetail";//常规工作明细
    String WORK_INQUIS = "/security/equipment/insRecord";//工器具检验
    String SUBCONTRACTOR = "";//分包商管理
    String PERSONNEL_CERTIFICATE = "/security/personnel";//人员资质
    String SECURITY_FEE = "";//安防经费
    String STATISTICAL_ANALYSIS = "/material/analysis";//安防统计分析
    String SAFETY_EQUIPMENT = "/security/equipment";//安防设备检验
    String HAZARDOUS_CHEMICALS = "/material/danger";//安防危险品管理
    String PROJECT_COLLECTION = "/security/collection";//项目收集
    String EMERGENCY_MANAGEMENT = "/security/contingency";//应急管理
    String ACCIDENT_CASE = "/security/accident";//事故案例
    String INSTITUTIONAL_DOCUMENTATION = "/security/documentations";//制度文件
    String LEARNING_TRAINING = "/security/study";//学习培训
    String ENVIRONMENTAL_PROTECTION = "";//环保管理
    String OCCUPATIONAL_HEALTH = "";//职业卫生
    String EXAMINE_HIDDEN = "/security/hidden/examineHidden";//隐患统计与上报
    String RISK_CLASSIFICATION = "/riskManagement/index";//风险分类页面
    /**
     * 出入库
     */
    //入库管理
    String INPUT_TYPE_ROUTE = "/material/warehousing/detailed";
    String WAREHOUSING = "/material/warehousing";//材料入库
    //出库管理
    String OUTPUT_TYPE_ROUTE = "/material/warehousing/detailed";
    String OUT_STOCK = "/material/outboundOrder";//出库
    //动态调拨
    String TRANSFER = "/material/allocation";
    //材料盘点
    String INVENTORY_CHECK = "/material/stocktaking";
    //实时库存
    String REAL_TIME_INVENTORY = "/material/stock";


    /**
     * 交接班
     */
    //调班管理
    String SHIFT_ADJUSTMENT = "/shiftAdjustment";
    /**
     * Built at compile time from SHIFT_ADJUSTMENT, giving "/shiftAdjustment/detail". Changing the
     * base path moves this route with it.
     */
    String SHIFT_ADJUSTMENT_MANAGER_ROUTE = SHIFT_ADJUSTMENT + "/detail";
    //交接班
    String SHIFT_CHANGE_MANAGER_ROUTE = "/exchange/detail";

    /**
     * 饭卡
     */
    String CARD_REPLACEMENT = "/cardReplacement";
    /**
     * Concatenated like the shift route: "/cardReplacement" plus "/detail" gives
     * "/cardReplacement/detail".
     */
    String CARD_REPLACEMENT_MANAGER_ROUTE = CARD_REPLACEMENT + "/detail";

    /**
     * This is the only route here under the /views/ prefix.
     */
    String BUDGET_MANAGEMENT = "/views/yearbudgetlist";//核心管理中的预算管理
    /*
    云端搜索
     */
    String CLOUD_SEARCH_ROUTE = "/nativeCloudSearch";
/*
数据维护与LubricatePlanActivity
 */
    String LUBRICATE_MANAGER_ROUTE = "/lubrication";


}
