/*
 * Holds the endpoint strings for the operations backend. Most are absolute URLs built as HOST,
 * then a service prefix, then a path, where HOST is chosen by OmHttpUtils.IS_RELEASE. A few are
 * fixed absolute URLs that ignore that flag, and some are bare prefixes or relative paths that
 * this interface never joins to a host. Each field is static final, so its value is fixed once the
 * interface is initialized. Several URLs end in "=" or "/" and are only complete once the caller
 * appends a value.
 */
package com.mcxtzhang.indexlib.http.om;

public interface OmHttpApi {

    /**
     * IM_HOST is a fixed host that does not depend on IS_RELEASE. IM_USER_INFO below is only a
     * relative path and is not joined to it here.
     */
    public static final String IM_HOST = "https://om.example";
    public static final String IM_USER_INFO = "mis-operations/im/getImUserInfo";//获取IM用户信息

    /**
     * IS_RELEASE true selects the first base URL and false the second. Both end with "/", which is
     * why every path appended to HOST starts without a slash.
     */
    public static final String HOST = OmHttpUtils.IS_RELEASE ? "https://omp.example/" : "http://203.0.113.10:9999/";


    /**
     * The three scan URLs are hard-coded absolute strings on one host, so they stay the same
     * whichever way IS_RELEASE is set.
     */
    public static final String SCAN_INFO = "https://hr.example:9090/iam/login/app/qr/send/user-info";//进行扫码获取用户信息
    public static final String SCAN_LOGIN_CONFIRM = "https://hr.example:9090/iam/login/app/qr/login/confirm";//扫码登录
    public static final String SCAN_LOGIN_CANCEL = "https://hr.example:9090/iam/login/app/qr/login/cancel";//取消扫码


    /**
     * These prefixes end with "/" and start without one, so they slot between HOST and a path.
     * MIS_SAFETY already carries the "app/" segment, so paths added to it must not repeat it.
     */
    public static final String MIS_SERVER = "mis-operations/";//消息中央的项目前缀
    public static final String MIS_ERP_REAL_INVENTORY = "mis-erp/";//实时库存的项目前缀
    public static final String MIS_SAFETY = "mis-safety/app/";//办公安全工程的项目前缀
    /**
     * PRODUCTION_SERVER holds the same text that the inspection URLs below write out literally.
     * Changing this prefix alone does not move them.
     */
    public static final String PRODUCTION_SERVER = "production/";//质量安全模块项目前缀

    /**
     * Neither file prefix is joined to HOST in this interface. IMAGE_WATERMARK_NEW below spells
     * out the same text as FILE_SERVER_APP without referencing it.
     */
    public static final String FILE_SERVER_APP = "admin/sys-file/ccepc-mis-app/";//OSS文件服务器上传下载接口前缀（APP）
    public static final String FILE_SERVER_IIPI = "admin/sys-file/iipi/";//OSS文件服务器上传下载接口前缀（IIPI）


    /**
     * The URL ends at "obsName=", so the object name is concatenated directly onto it. For
     * example, a name of a.png yields HOST + "mis-operations/file/online?bucket=…&obsName=a.png".
     * A name containing "&", spaces or other reserved characters has to be URL-encoded before it
     * is appended.
     */
    public static final String FILE_ONLINE_IIPI_APP = HOST + MIS_SERVER + "file/online?bucket=ccepc-mis-app&obsName=";//OSS文件服务器在线接口（APP）
    /**
     * Writes the mis-operations prefix literally instead of using MIS_SERVER. Like the URL above,
     * it takes the object name appended after "obsName=".
     */
    public static final String IMAGE_WATERMARK = HOST + "mis-operations/file/paintWatermarkIos2?bucket=ccepc-mis-app&obsName="; //单张图片加水印
    /**
     * Ends with "/", so it is only a base that the caller extends with a further path segment.
     */
    public static final String IMAGE_WATERMARK_NEW = HOST + "admin/sys-file/ccepc-mis-app/";


    //登陆
    public static final String LOGIN_PASSWORD = HOST + "auth/oauth/token";
    /**
     * SMS_CODE below also ends with "/", so the caller appends the final path segment to it.
     */
    public static final String LOGIN_SMS = HOST + "auth/mobile/token/sms";

    //短信登陆 ,发送验证码
    public static final String SMS_CODE = HOST + "admin/mobile/";

    /**
     * The login and logout URLs sit directly under HOST's auth/ path with no service prefix.
     */
    public static final String LOGIN_OUT = HOST + "auth/token/logout";//登出系统

    /**
     * Like the other admin/ URLs, this one is built from HOST alone with no MIS_SERVER prefix.
     */
    public static final String PROJECT_MANAGER_LIST = HOST + "admin/project_manager/global/auth/list";
    /**
     * INSPECTION_LIST uses the appInspectionController path, whereas the next two use
     * production/inspect/. For example, INSPECTION_LIST_NEW resolves to HOST +
     * "production/inspect/patrolInspectionList".
     */
    public static final String INSPECTION_LIST = HOST + "production/appInspectionController/list";//巡查巡检列表
    public static final String INSPECTION_LIST_NEW = HOST + "production/inspect/patrolInspectionList";//巡检列表
    public static final String CHECK_INSPECTION_LIST_NEW = HOST + "production/inspect/spotCheckList";//抽检列表

    public static final String WAIT_INSPECTION_LIST = HOST + "production/inspect/patrolNowDayInspectionList";//待巡检列表
    public static final String WAIT_SPOT_CHECK_LIST = HOST + "production/inspect/spotCheckNowDayList";//待抽检列表

    /**
     * Both use the same appInspectionController path as INSPECTION_LIST and the report URLs
     * further down.
     */
    public static final String INSPECTION_DEVICE_LIST = HOST + "production/appInspectionController/deviceList";//发起巡检-设备列表
    public static final String START_INSPECTION_WORK = HOST + "production/appInspectionController/startWork";//开始巡检

    /**
     * Each inspection/patrol pair here and below differs only in its controller segment, for
     * example inspectionRouteTree versus patrolRouteTree.
     */
    public static final String INSPECTION_ROUTE_DETAILS = HOST + "production/inspectionRouteTree/detail";//巡检路线详情
    public static final String PATROL_ROUTE_DETAILS = HOST + "production/patrolRouteTree/detail";//巡视路线详情

    public static final String INSPECTION_ROUTE_TREE_MIDDLE = HOST + "production/inspectionRouteTree/getPatrolRouteMiddle";//巡查新路线树
    public static final String PATROL_ROUTE_TREE_MIDDLE = HOST + "production/patrolRouteTree/getPatrolRouteMiddle";//巡视新路线树

    //根据区域获取所有项目 巡检
    public static final String INSPECTION_GET_ALL_PROJECT_BY_AREA_ID = HOST + "production/inspectionAreaManager/getAllProjectByAreaId";
    //根据区域获取所有项目 巡视
    public static final String PATROL_GET_ALL_PROJECT_BY_AREA_ID = HOST + "production/patrolAreaManage/getAllProjectByAreaId";

    //根据区域集合查询所有项目对象完整信息 巡检
    public static final String INSPECTION_GET_ALL_PROJECT_BY_AREA_IDS = HOST + "production/inspectionAreaManager/getAllProjectByAreaIds";
    //根据区域集合查询所有项目对象完整信息 巡视
    public static final String PATROL_GET_ALL_PROJECT_BY_AREA_IDS = HOST + "production/patrolAreaManage/getAllProjectByAreaIds";

    /**
     * The three file URLs resolve to HOST + "mis-operations/file/" followed by url, download or
     * upload.
     */
    public static final String FILE_URL = HOST + MIS_SERVER + "file/url";//获取OSS文件服务器临时下载文件路径
    public static final String FILE_DOWNLOAD = HOST + MIS_SERVER + "file/download";//OSS文件服务器下载接口
    public static final String FILE_UPLOAD = HOST + MIS_SERVER + "file/upload";//OSS文件服务器上传接口

    public static final String INSPECTION_REPORT = HOST + "production/appInspectionController/inspectionReport";//巡查巡视报告
    public static final String INSPECTION_RESULT = HOST + "production/appInspectionController/inspectionResults";//巡查结果
    public static final String CLOSED_LOOP_RESULTS = HOST + "production/appInspectionController/closedLoopResults";//闭环结果
    public static final String ABNORMAL_ALARM = HOST + "production/appInspectionController/abnormalAlarm";//异常告警
    /**
     * Unlike the other URLs, the dictionary type is fixed inside the path as a non-ASCII segment
     * rather than appended by the caller.
     */
    public static final String UNIT_MEASUREMENT = HOST + "admin/dict/type/计量单位";

    /**
     * The attendance URLs share HOST + "mis-operations/app/work/". The exception is PUNCH, which
     * sits at "mis-operations/punch/punch".
     */
    public static final String GET_PUNCH_RECORD = HOST + MIS_SERVER + "app/work/getBeforeWorkRecord"; //获取考勤记录
    public static final String NEW_PUNCH = HOST + MIS_SERVER + "app/work/addWorkRecord"; //新的考勤打卡记录
    public static final String GET_WORK_TIME = HOST + MIS_SERVER + "app/work/getOffWorkTime"; //获取下班时间
    public static final String UPDATE_WORK_RECORD = HOST + MIS_SERVER + "app/work/updateWorkRecord"; //更新工作记录流程
    public static final String COMPULISION_PUNCH = HOST + MIS_SERVER + "app/work/forceWorkRecord"; //强制打卡
    public static final String PUNCH = HOST + MIS_SERVER + "punch/punch"; //打卡记录
    public static final String GET_PUCNH_ADDRESS = HOST + MIS_SERVER + "app/work/addressDetails"; //获取打卡地址列表
    public static final String GET_ATTENDANCE_RULES = HOST + MIS_SERVER + "app/work/workRecordRule"; //判断是否为排班考勤


    /**
     * The task URLs share HOST + "mis-operations/task/". For example, GET_TODO_LIST resolves to
     * HOST + "mis-operations/task/upcoming".
     */
    public static final String GET_IM_LIST = HOST + MIS_SERVER + "im/mailList";//获得IM通讯录列表接口
    public static final String GET_TODO_LIST = HOST + MIS_SERVER + "task/upcoming";//获得待办列表接口
    /**
     * Targets admin/user/info itself, which is a prefix of the path USER_INFO uses further down.
     */
    public static final String GET_PERMIMSSION = HOST + "admin/user/info";//权限接口
    public static final String GET_PEOPLE_BYPRO = HOST + MIS_SERVER + "task/getUserListByProjectId";//根据项目获取人员列表接口
    public static final String ADD_TODO_LIST = HOST + MIS_SERVER + "task/save";//新增待办
    public static final String GET_TODO_INFO = HOST + MIS_SERVER + "task/getDetails";//获取待办详情接口
    public static final String CONTROL_TODO_ACCEPT = HOST + MIS_SERVER + "task/accept";//接收待办接口
    public static final String CONTROL_TODO_FINISH = HOST + MIS_SERVER + "task/finishIos";//完成待办接口
    public static final String CONTROL_TODO_STOP = HOST + MIS_SERVER + "task/stop";//取消待办接口
    public static final String APPROVAL_RECORD = HOST + MIS_SERVER + "app/business/appBusinessLeavePageList";//审批记录接口
    /**
     * The avatar upload and user edit URLs sit under admin/ on HOST, not under MIS_SERVER.
     */
    public static final String UPLOAD_USER_HEAD_IMAGE_FILE = HOST + "admin/sys-file/upload";
    public static final String EDIT_USER_INFO = HOST + "admin/user/edit" ;

    /**
     * Ends with "/", so the caller appends one more segment after "extend/".
     */
    public static final String USER_INFO = HOST + "admin/user/info/extend/";

    /**
     * These three cloud-file URLs resolve under HOST + "mis-operations/cloud/file/".
     */
    public static final String CLOUD_FILE_UPLOAD = HOST + MIS_SERVER + "cloud/file/upload" ;
    public static final String SAVE_FILE = HOST + MIS_SERVER + "cloud/file/downloadFileSecure" ;
    public static final String APPROVAL_FLOW = HOST + MIS_SERVER + "cloud/file/getFlow" ;

    public static final String CARD_NUM = HOST + MIS_SERVER + "app/cardReplacement/cardReplacementNum" ;//判断漏卡次数加补卡申请接口
    public static final String ATTENDANCE = HOST + MIS_SERVER + "app/work/myWorkRecord" ;//获取本周的考勤情况接口

    public static final String MY_SCORE = HOST + MIS_SERVER + "score/getMyScore" ;//获取我的积分信息

    /**
     * The unread-count URLs mix prefixes. Most use MIS_SERVER, but WORK_NOTICE_UNREAD goes to
     * "mis/". The two safety counts write "mis-safety/" followed by their own segment before
     * "app/", so they cannot be built from MIS_SAFETY.
     */
    public static final String NOTICE_UNREAD = HOST + MIS_SERVER + "app/announcement/appUnReadNumNew" ;//获取公告未读数量
    public static final String WORK_NOTICE_UNREAD = HOST + "mis/dqgzrecord/dqgzRecordListPage" ;//获取当前工作的未读数量

    public static final String WORK_SYSTEM_NOTICE_UNREAD = HOST + MIS_SERVER + "notice/noticeByUserList" ;//获取系统通知的未读数量
    public static final String WORK_SAFE_UNREAD = HOST + MIS_SERVER + "task/getEquCheckCount" ;//获取日常安全巡视检查未读数量
    public static final String WORK_RISK_UNREAD = HOST + MIS_SERVER + "task/getRiskWaitCount" ;//获取风险防控未读数量
    public static final String WORK_EXMAPLE_UNREAD = HOST + "mis-safety/sgalk/app/cautionCount" ;
    public static final String WORK_PERSON_UNREAD = HOST + "mis-safety/certification/app/cautionCount" ;//人员安全的待办和消息
    public static final String NOTICE_PENDING = HOST + MIS_SERVER + "app/announcement/appAnnouncementList" ; //获取公告待办的数量
    /**
     * Reads admin/menu/app, a different path from GET_PERMIMSSION above.
     */
    public static final String PERMISSION = HOST + "admin/menu/app" ;//获取权限
    /**
     * Uses the ERP prefix, giving HOST + "mis-erp/realInventory/exportData".
     */
    public static final String REAL_INVENTORY_EXPORT = HOST + MIS_ERP_REAL_INVENTORY + "realInventory/exportData" ;//实时库存导出明细

    /**
     * Everything from here to ADD_USER_COURSE resolves under HOST + "mis-safety/app/". The one
     * exception is DICT_ITEM, which sits under admin/dict/item/.
     */
    public static final String COURSE_COMPULSORY_PAGE = HOST + MIS_SAFETY + "course/compulsoryPage" ;//课程中心的必修课面
    public static final String COURSE_ELECTIVE_PAGE = HOST + MIS_SAFETY + "course/electivePage" ;//课程中心的选修课面
    public static final String COURSE_DETAIL = HOST + MIS_SAFETY + "course/courseDetail" ;//课程中心的课程详情
    public static final String USER_POINT_SUMMARY_POINT = HOST + MIS_SAFETY + "userPoint/summaryPoint" ;//用户积分统计
    public static final String USER_POINT_PLUS_PAGE = HOST + MIS_SAFETY + "userPoint/plusPage" ;//收入明细
    public static final String USER_POINT_REDUCE_PAGE = HOST + MIS_SAFETY + "userPoint/reducePage" ;//支出明细
    public static final String ACTIVITY_LIST_PAGE = HOST + MIS_SAFETY + "activie/listPage" ;//学习活动列表
    public static final String ACTIVIE_STATE_COUNT = HOST + MIS_SAFETY + "activie/activieStateCount" ;//活动状态统计
    public static final String ACTIVIE_USER_PAGE = HOST + MIS_SAFETY + "activieUser/page" ;//我发起的活动 查看报名图片
    public static final String QUERY_ACTIVIE_COVER = HOST + MIS_SAFETY + "activie/queryActivieCover" ;//查询活动封面图列表
    public static final String QUERY_USER_ACTIVIE_COUNT = HOST + MIS_SAFETY + "activie/queryUserActivieCount" ;//查询可以添加活动数量
    public static final String QUERY_ACTIVIE_SUBJECT_LIST = HOST + MIS_SAFETY + "activie/queryActivieSubjectList" ;//查询活动题目列表
    public static final String ADD_USER_ACTIVIE_INFO = HOST + MIS_SAFETY + "activie/addUserActivieInfo" ;//添加学习活动报名及需要文件上传无文件也要走
    public static final String LEARN_CENTER_COUNT = HOST + MIS_SAFETY + "learnCenter/learnCenterCount" ;//学习中心右上角周数据
    public static final String USER_EXAM_INFO_PAGE = HOST + MIS_SAFETY + "userExamInfo/page" ;//考试中心的考试列表
    public static final String USER_EXAM_INFO_EXAM_COUNT = HOST + MIS_SAFETY + "userExamInfo/examCount" ;//统计考试次数（左右滑动专用）
    public static final String USER_EXAM_INFO_EXAM_RESULT = HOST + MIS_SAFETY + "userExamInfo/detail" ;//考试成绩详情
    public static final String USER_COURSE_PAGE = HOST + MIS_SAFETY + "userCourse/page" ;//我的学习列表
    public static final String USER_COURSE_COUNT = HOST + MIS_SAFETY + "userCourse/getUserCourseCount" ;//查找学习中右上角的数据
    /**
     * A paged query under admin/, sharing the admin/dict/ root with UNIT_MEASUREMENT.
     */
    public static final String DICT_ITEM = HOST + "admin/dict/item/page" ;//字典项分页查询
    /**
     * The courseware and course variants differ only by "Ware" in the action name, for example
     * getCourseWarePractice versus getCoursePractice.
     */
    public static final String GET_COURSE_WARE_PRACTICE = HOST + MIS_SAFETY + "course/getCourseWarePractice" ;//获取课件的练习题目接口
    public static final String GET_COURSE_PRACTICE = HOST + MIS_SAFETY + "course/getCoursePractice" ;//获取课程的练习题目接口
    public static final String CALCULATION_COURSE_WARE_PRACTICE = HOST + MIS_SAFETY + "course/calculationCourseWarePractice" ;//统计课件的练习题目用户作答接口
    public static final String CALCULATION_COURSE_PRACTICE = HOST + MIS_SAFETY + "course/calculationCoursePractice" ;//统计课程的练习题目用户作答接口
    public static final String GET_COURSE_EXAM_EXPLAIN = HOST + MIS_SAFETY + "course/getCourseExamExplain" ;//获取考试须知接口
    public static final String GET_COURSE_EXAM_SUBJECT = HOST + MIS_SAFETY + "course/getCourseExamSubject" ;//获取课程考试题目
    public static final String CALCULATION_COURSE_EXAM = HOST + MIS_SAFETY + "course/calculationCourseExam" ;//统计课程考试用户作答
    /**
     * The safety exam URLs resolve under HOST + "mis-safety/app/safeUserExam/".
     */
    public static final String SAFEUSER_EXAM_PAGE = HOST + MIS_SAFETY + "safeUserExam/page" ;//安全考试列表
    public static final String GET_USER_EXAM_NOTICE = HOST + MIS_SAFETY + "safeUserExam/getUserExamNotice" ;//获取安全考试考试须知
    public static final String GET_USER_SAFE_EXAM_SUBJECT = HOST + MIS_SAFETY + "safeUserExam/getUserSafeExamSubject" ;//获取安全考试题目
    public static final String CALCULATION_SAFE_USER_EXAM = HOST + MIS_SAFETY + "safeUserExam/calculationSafeUserExam" ;//统计安全考试

    public static final String USER_WRONG_BOOK_PAGE = HOST + MIS_SAFETY + "userWrongBook/page" ;//获取错题的列表
    public static final String CALCULATION_WRONG_TOPIC = HOST + MIS_SAFETY + "userWrongBook/calculationWrongTopic" ;//统计错题目的用户作答
    public static final String ADD_USER_COURSE = HOST + MIS_SAFETY + "course/addUserCourse" ;//添加课程接口

    /**
     * This URL returns to admin/ on HOST, while the next two go back under MIS_SERVER.
     */
    public static final String GET_FILE_URL_BY_FILE_NAME = HOST + "admin/sys-file/getFileUrlByFileName" ;//通过fileName获取下载文件路径
    public static final String GET_APP_VERSION_INFO = HOST + MIS_SERVER + "appVersionManage/getEnableVersion";//获取最新版本控制信息
    public static final String GET_UPCOMING_COUNT = HOST + MIS_SERVER + "task/getUpcomingCount";//获取待办列表计数

    /**
     * From here to the end, every URL is HOST + MIS_SERVER + a controller/action path. For
     * example, DEL_GROUP_VOTING resolves to HOST + "mis-operations/groupVoting/delGroupVoting".
     */
    public static final String GET_MEETING_COUNT = HOST + MIS_SERVER + "web/meeting/getMeetingCount";//获取会议申请列表计数
    public static final String GET_MESSAGE_READ_STATUS = HOST + MIS_SERVER + "imMessageRecord/getMessageReadStatus";//已阅状态接口
    public static final String UPDATE_MESSAGE_RECORD = HOST + MIS_SERVER + "imMessageRecord/updateMessageRecord";//更新已阅接口
    public static final String ADD_WORK_LIST = HOST + MIS_SERVER + "workList/addWorkList";//新建接口
    public static final String DEL_WORK_LIST = HOST + MIS_SERVER + "workList/delWorkList";//根据id删除接口
    public static final String GET_WORK_LIST_PAGE = HOST + MIS_SERVER + "workList/getWorkListPage";//通过请求参数查询接口(分页)
    public static final String EDIT_WORK_LIST = HOST + MIS_SERVER + "workList/editWorkList";//根据id编辑接口

    public static final String ADD_WORK_LIST_SEND = HOST + MIS_SERVER + "workListSend/addWorkListSend";//创建接口
    public static final String GET_WORK_LIST_SEND = HOST + MIS_SERVER + "workListSend/getWorkListSend";

    public static final String GET_WORK_LIST_DETAIL = HOST + MIS_SERVER + "workList/getWorkListDetail";//通过id查询接口

    /**
     * The voting URLs span three controllers: groupVoting, groupVotingRecord and
     * groupVotingRecordUser. Each is its own path segment after MIS_SERVER.
     */
    public static final String ADD_GROUP_VOTING = HOST + MIS_SERVER + "groupVoting/addGroupVoting";//创建接口
    public static final String GET_GROUP_VOTING_PAGE = HOST + MIS_SERVER + "groupVoting/getGroupVotingPage";//通过查询参数查询接口(分页)
    public static final String DEL_GROUP_VOTING = HOST + MIS_SERVER + "groupVoting/delGroupVoting";//根据id删除接口
    public static final String GET_VOTING_RATIO_DETAIL = HOST + MIS_SERVER + "groupVotingRecord/getVotingRatioDetail";//通过id查询接口
    public static final String ADD_VOTING_RECORD_USER = HOST + MIS_SERVER + "groupVotingRecordUser/addVotingRecordUser";//创建接口
    public static final String EDIT_VOTING_RECORD_USER = HOST + MIS_SERVER + "groupVotingRecordUser/editVotingRecordUser";//修改接口
    public static final String CANCEL_VOTING_RECORD_USER = HOST + MIS_SERVER + "groupVotingRecordUser/cancelVotingRecordUser";//取消接口
    public static final String EDIT_GROUP_VOTING = HOST + MIS_SERVER + "groupVoting/editGroupVoting";//根据id编辑接口
    /**
     * URL paths are case-sensitive, so the lower-case "Jielong" controller names and the "JieLong"
     * action names must be kept exactly as written.
     */
    public static final String GET_GROUP_JIE_LONG_PAGE = HOST + MIS_SERVER + "groupJielong/getGroupJieLongPage";//通过请求参数查询接口(分页)
    public static final String DEL_JIE_LONG = HOST + MIS_SERVER + "groupJielong/delJieLong";//根据id删除接口
    public static final String ADD_GROUP_JIE_LONG = HOST + MIS_SERVER + "groupJielong/addGroupJieLong";//创建接口
    public static final String EDIT_GROUP_JIE_LONG = HOST + MIS_SERVER + "groupJielong/editGroupJieLong";//根据id编辑接口
    public static final String GET_GROUP_JIE_LONG_DETAIL = HOST + MIS_SERVER + "groupJielong/getGroupJieLongDetail";//通过id查询接口
    public static final String ADD_JIE_LONG_RECORD = HOST + MIS_SERVER + "groupJielongRecord/addJieLongRecord";//新增接口（接龙）
    /**
     * Uses the workRecord controller, which is distinct from the app/work/ attendance paths above.
     */
    public static final String GET_WORK_RECORD_BY_PROJECT_ID = HOST + MIS_SERVER + "workRecord/getWorkRecordByProjectId";//通过projectId查询
}
