/*
 * Wraps each server endpoint the app calls in a static method that fills in request parameters and
 * hands a typed HttpCallBack to OkGo, which runs the request asynchronously. Most POST methods put
 * their fields into one map and pass it through buildPostParams, which wraps the map in a
 * code/msg/data envelope; the result goes out as the single form field "jsonstr". The remaining
 * methods send one of three other shapes: plain query or form parameters, raw Gson JSON of a map
 * or bean, or multipart requests with attached files. The class holds no mutable state; the
 * current user's id and name are read from UserUtils on every call that needs them.
 */
package com.galnovik.urban.environmental.debugging.http;

import android.text.TextUtils;
import android.util.Log;

import com.galnovik.urban.environmental.debugging.bean.CalculatorRecordBean;
import com.galnovik.urban.environmental.debugging.bean.CheckInBean;
import com.galnovik.urban.environmental.debugging.bean.ChoiceToolListOrEquipmentListBean;
import com.galnovik.urban.environmental.debugging.bean.CommonBean;
import com.galnovik.urban.environmental.debugging.bean.DebugAppVersionBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentDetailsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenHeadBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListContentTwoBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListHeadBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListHeadTwoBean;
import com.galnovik.urban.environmental.debugging.bean.DebugImInfoBean;
import com.galnovik.urban.environmental.debugging.bean.DebugManagementBean;
import com.galnovik.urban.environmental.debugging.bean.DebugManagementRanking;
import com.galnovik.urban.environmental.debugging.bean.DebugPerformanceListBean;
import com.galnovik.urban.environmental.debugging.bean.DebugPerformanceListHistoryBean;
import com.galnovik.urban.environmental.debugging.bean.DebugStepRecordListBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHomeNodeBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHomeSearchBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemInstructionsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemKnowledgeSharingList;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemProjectDebugHomeListBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentDetailsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenHeadBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListHeadBean;
import com.galnovik.urban.environmental.debugging.bean.DebugUnitInfoBean;
import com.galnovik.urban.environmental.debugging.bean.EditViewResourceSchedByIdBean;
import com.galnovik.urban.environmental.debugging.bean.KnowledgeCommentBean;
import com.galnovik.urban.environmental.debugging.bean.KnowledgeSharingDetailsBean;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.galnovik.urban.environmental.debugging.bean.MaintAddressListBean;
import com.galnovik.urban.environmental.debugging.bean.ManyProjectAcceptCompareBean;
import com.galnovik.urban.environmental.debugging.bean.ModifyHeadPhotoBean;
import com.galnovik.urban.environmental.debugging.bean.PeopleBlocklistBean;
import com.galnovik.urban.environmental.debugging.bean.PeopleEvaluationBean;
import com.galnovik.urban.environmental.debugging.bean.PeopleInfo;
import com.galnovik.urban.environmental.debugging.bean.PeopleListBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectAcceptBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectItemDetailBaseBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectItemDetailsListBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectListBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectStatisticsBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklyListBean;
import com.galnovik.urban.environmental.debugging.bean.QuestionBankListBean;
import com.galnovik.urban.environmental.debugging.bean.RankingPeople;
import com.galnovik.urban.environmental.debugging.bean.ReceiveOrIssueByDetailsBean;
import com.galnovik.urban.environmental.debugging.bean.ResourceSchedByIdBean;
import com.galnovik.urban.environmental.debugging.bean.ResourceSchedByPageBean;
import com.galnovik.urban.environmental.debugging.bean.ResourceSchedDetailsByResourceSchedIdBean;
import com.galnovik.urban.environmental.debugging.bean.SystemContactBean;
import com.galnovik.urban.environmental.debugging.bean.VerificationCodeBean;
import com.galnovik.urban.environmental.debugging.bean.ViewMaintToConfigureBean;
import com.galnovik.urban.environmental.debugging.bean.ViewReceiveOrIssueBean;
import com.galnovik.urban.environmental.debugging.bean.WeeklyDetailedBean;
import com.galnovik.urban.environmental.debugging.bean.WeeklyDetailedYWBean;
import com.galnovik.urban.environmental.debugging.bean.ZGDebugPerformanceListHistoryBean;
import com.galnovik.urban.environmental.debugging.bean.ZgDebugPerformanceListBean;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpManager {
    /**
     * Log tag for the JSON bodies that buildPostParams, addExternalPersonnel and
     * commitDebugProjectAccept write at info level.
     */
    public static final String TAG = "HttpManager";

    /**
     * Reads the uid from the stored user info on each call instead of caching it, so a different
     * login between calls is reflected in the next request; the value is sent as RegHumId, HumanId
     * or uid depending on the endpoint.
     */
    private static String getUserId() {
        return UserUtils.getUserInfo().getUid();
    }

    /**
     * Reads the display name the same way on each call; it is sent as HMDUpdHumName when changing
     * block status and as LastUpdHumName when evaluating a person.
     */
    private static String getUserName(){
        return UserUtils.getUserInfo().getName();
    }

    /**
     * Builds the envelope shared by most POST methods: the caller's map becomes the only element
     * of a "data" list, next to code 1 and an empty msg. For example, {"Id":"7"} becomes
     * {"data":[{"Id":"7"}],"code":1,"msg":""}; HashMap order decides key order in the output. The
     * JSON is produced before the method returns, so later changes to the map do not affect the
     * string. An empty map yields "data":[{}], which is what the head-list methods send.
     */
    public static String buildPostParams(Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(map);
        params.put("data", data);
        params.put("code", 1);
        params.put("msg", "");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.i(TAG, "buildPostParams: " + json);
        return json;
    }

    // 登录
    public static void loginWithPassword(String userName, String userPwd, HttpCallBack<LoginResultBean> callBack) {
        // Credentials go into HttpParams and, because the request is a GET, travel as query
        // parameters rather than in a body.
        HttpParams parameter = new HttpParams();
        parameter.put("userName", userName);
        parameter.put("userPwd", userPwd);
        // execute returns at once; the response or failure is delivered later to callBack, typed
        // as LoginResultBean, the same type loginWithSms uses.
        OkGo.<LoginResultBean>get("http://api.example:8083/LoginNew").params(parameter)
                .execute(callBack);
    }

    /**
     * 获取短信验证码
     */
    public static void getVerificationCode(String phone, HttpCallBack<VerificationCodeBean> callBack) {
        // Sends only the phone number under the key "Phone", the same key loginWithSms uses, so
        // both calls must get the same number.
        OkGo.<VerificationCodeBean>get("http://api.example:8083/SendoutCode").params("Phone", phone)
                .execute(callBack);
    }

    // 短信验证登录
    public static void loginWithSms(String phone, String paras, HttpCallBack<LoginResultBean> callBack) {
        // The SMS login uses the same result type as the password login, so one callback handler
        // can serve both login paths.
        OkGo.<LoginResultBean>get("http://api.example:8083/loginSendout")
                .params("Phone", phone)
                .params("Paras", paras)
                .execute(callBack);
    }

    /**
     * 获取项目统计
     */
    public static void getProjectStatistics(HttpCallBack<ProjectStatisticsBean> callBack) {
        // No user id or filter is sent, so this request does not scope the statistics to the
        // caller.
        OkGo.<ProjectStatisticsBean>get("http://api.example:8083/GetProjectStatistics").execute(callBack);
    }

    /**
     * 检测最新版本
     */
    public static void getAppVersion(HttpCallBack<DebugAppVersionBean> callBack) {
        // The envelope is written by hand here instead of through buildPostParams; it matches what
        // buildPostParams would produce for a map holding VersionType as the string "1" (a string,
        // not a number).
        OkGo.<DebugAppVersionBean>post("http://api.example:8083/GetAppVersionManage")
                .params("jsonstr", "{\"code\":1,\"msg\":\"\",\"data\":[{\"VersionType\":\"1\"}]}")
                .execute(callBack);
    }

    /**
     * 获取首页树节点
     */
    public static void getNodeChart(int type, HttpCallBack<DebugSystemHomeNodeBean> callBack) {
        // HumanId comes from the current user and Type is passed through unchanged as an integer.
        OkGo.<DebugSystemHomeNodeBean>get("http://api.example:8083/GetNodeChart")
                .params("HumanId", getUserId())
                .params("Type", type)
                .execute(callBack);
    }

    /**
     * 设置点赞
     */
    public static void setFabulous(String nodeId, HttpCallBack<BaseResultBean> callBack) {
        // Liking and unliking send the same two parameters; only the endpoint tells the server
        // which action to apply.
        OkGo.<BaseResultBean>get("http://api.example:8083/SetFabulous")
                .params("NodeId", nodeId)
                .params("HumanId", getUserId())
                .execute(callBack);
    }

    /**
     * 设置取消点赞
     */
    public static void setCancelFabulous(String nodeId, HttpCallBack<BaseResultBean> callBack) {
        // Mirror of setFabulous with the same NodeId and HumanId pair.
        OkGo.<BaseResultBean>get("http://api.example:8083/SetCancelFabulous")
                .params("NodeId", nodeId)
                .params("HumanId", getUserId())
                .execute(callBack);
    }

    /**
     * 添加计算公式
     */
    public static void addCalculationResult(String title, String result, HttpCallBack<BaseResultBean> callBack) {
        // RegHumId ties the saved calculation to the current user, so getCalculationToolRecord,
        // which sends the same id, can list it.
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        map.put("Title", title);
        map.put("Result", result);
        OkGo.<BaseResultBean>post("http://api.example:8083/CalculationToolAdd")
                .params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取计算记录
     */
    public static void getCalculationToolRecord(int pageIndex, HttpCallBack<CalculatorRecordBean> callBack) {
        // Page size is fixed at 15, as in most paged POST calls below; only the page index comes
        // from the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<CalculatorRecordBean>post("http://api.example:8083/GetCalculationTool")
                .params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 删除周报周志
     */
    public static void deleteWeeklyPersonalList(String id, String isType, HttpCallBack<BaseResultBean> callBack) {
        // Both values go out as GET query parameters exactly as given; the record id uses the key
        // WeekId.
        OkGo.<BaseResultBean>get("http://api.example:8083/deleteWeeklyPersonalList").params("WeekId", id).params("IsType", isType).execute(callBack);
    }

    /**
     * 添加外来人员
     */
    public static void addExternalPersonnel(Map<String, Object> map, HttpCallBack<BaseResultBean> callBack) {
        // Serializes the caller's map directly, without the buildPostParams envelope, so its keys
        // reach the server at the top level of jsonstr and the caller controls the whole JSON
        // shape.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.i(TAG, "addExternalPersonnel: " + json);
        OkGo.<BaseResultBean>post("http://api.example:8083/AddExternalPersonnel").params("jsonstr", json).execute(callBack);
    }

    /**
     * 分页获取外来人员列表
     */
    public static void getExternalPersonnel(int pageIndex, String starDate, String endDate,
                                            String starAfterTaxIncome, String endAfterTaxIncome,
                                            String projectId, String name, String orderBy,
                                            HttpCallBack<PeopleListBean> callBack) {
        // All eight filters are forwarded as given; this method applies no defaults, trimming or
        // range checks to the date or income bounds.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        map.put("StarDate", starDate);
        map.put("EndDate", endDate);
        map.put("StarAfterTaxIncome", starAfterTaxIncome);
        map.put("EndAfterTaxIncome", endAfterTaxIncome);
        map.put("ProjectId", projectId);
        map.put("Name", name);
        map.put("OrderBy", orderBy);
        OkGo.<PeopleListBean>post("http://api.example:8083/SearchExternalPersonnel").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 根据id获取外来人员详情
     */
    public static void getExternalPersonnelById(String id, HttpCallBack<PeopleInfo> callBack) {
        // One-key lookup; the whole person record comes back as PeopleInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        OkGo.<PeopleInfo>post("http://api.example:8083/SearchExternalPersonnelById").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 根据id获取外来人员评价
     */
    public static void getExternalPersonnelPjById(int pageIndex, String id, HttpCallBack<PeopleEvaluationBean> callBack) {
        // Pages through the evaluations of a single person, 15 per page.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        map.put("Id", id);
        OkGo.<PeopleEvaluationBean>post("http://api.example:8083/SearchExternalPersonnelPJById").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取所有项目名称
     */
    public static void getProjectList(HttpCallBack<ProjectListBean> callBack) {
        // Lists all project names; getIndexProjectList uses the same result type, so one parser
        // serves both endpoints.
        OkGo.<ProjectListBean>get("http://api.example:8083/purposeByItemName").execute(callBack);
    }

    /**
     * 获取验收项目名称
     */
    public static void getIndexProjectList(HttpCallBack<ProjectListBean> callBack) {
        // Same result type as getProjectList, but served by a different endpoint.
        OkGo.<ProjectListBean>get("http://api.example:8083/AcceptanceItemName").execute(callBack);
    }

    /**
     * 获取黑名单人员
     */
    public static void getBlockExternalPersonnel(int pageIndex, HttpCallBack<PeopleBlocklistBean> callBack) {
        // Paged list with no filters, 15 per page.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<PeopleBlocklistBean>post("http://api.example:8083/GetBlockExternalPersonnel")
                .params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 黑名单操作
     */
    public static void blackExternalPersonnelById(String id, boolean isBlack, HttpCallBack<BaseResultBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("HMDUpdHumName", getUserName());
        // The flag is inverted on the way out: isBlack true sends IsHMD 0, false sends IsHMD 1.
        map.put("IsHMD", isBlack ? 0 : 1);
        OkGo.<BaseResultBean>post("http://api.example:8083/BlockExternalPersonnelById")
                .params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 评价外来人员
     */
    public static void evaluateExternalPersonnel(String externalPersonnelId, String b, String c, String d, String e,
                                                 String projectId, String projectName, String pjText, HttpCallBack<BaseResultBean> callBack) {
        // The score fields B to E are strings forwarded unchanged. The evaluator's name is taken
        // from the current user rather than from a parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("ExternalPersonnelId", externalPersonnelId);
        map.put("B", b);
        map.put("C", c);
        map.put("D", d);
        map.put("E", e);
        map.put("LastUpdHumName", getUserName());
        map.put("ProjectId", projectId);
        map.put("ProjectName", projectName);
        map.put("PJText", pjText);
        OkGo.<BaseResultBean>post("http://api.example:8083/EvaluateExternalPersonnel")
                .params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取调试管理排行
     */
    public static void debugManagementRanking(String typeStr, int pageIndex, HttpCallBack<DebugManagementRanking> callBack) {
        // The ranking type goes under the lower-case key "typestr"; JSON keys are case-sensitive,
        // so the spelling must stay as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("typestr", typeStr);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<DebugManagementRanking>post("http://api.example:8083/DebugManagementRanking").params("jsonstr",HttpManager.buildPostParams(map)).execute(callBack);
    }

    /**
     * 查出差人员
     */
    public static void searchGonbusinesStrip(int pageIndex, String projectId, String starTime, String endTime, HttpCallBack<RankingPeople> callBack) {
        // The caller's start and end times are sent under the keys StarTimeOld and EndTimeOld.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        map.put("ProjectId", projectId);
        map.put("StarTimeOld", starTime);
        map.put("EndTimeOld", endTime);
        OkGo.<RankingPeople>post("http://api.example:8083/SearchGonbusinesStrip")
                .params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取全部知识分享列表
     */
    public static void getKnowledgeSharingList(int pageIndex, String startTime, String endTime,
                                               String majorName, String accidentName, HttpCallBack<DebugSystemKnowledgeSharingList> callBack) {
        // Time range, major and accident name are sent as given, alongside a page of 15.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        map.put("StartTime", startTime);
        map.put("EndTime", endTime);
        map.put("MajorName", majorName);
        map.put("AccidentName", accidentName);
        OkGo.<DebugSystemKnowledgeSharingList>post("http://api.example:8083/SearchKnowledgeSharing")
                .params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 根据id获取知识分享详情
     */
    public static void getKnowledgeSharingById(String id, HttpCallBack<KnowledgeSharingDetailsBean> callBack) {
        // Single-record lookup by Id inside the envelope.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        OkGo.<KnowledgeSharingDetailsBean>post("http://api.example:8083/KnowledgeSharingById")
                .params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 知识分享添加
     */
    public static void addKnowledgeSharing(List<File> photoImg, File voiceFile, String accidentName, String occurDate,
                                           String projectId, String projectName, String knowPint,
                                           String majorName, String equipManu, String dealWithTxt,
                                           HttpCallBack<BaseResultBean> callBack) {
        // The text fields travel in jsonstr while the files are added as extra parameters of the
        // same POST, so text and media go in one request. RegHumId records the current user as the
        // author.
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        map.put("AccidentName", accidentName);
        map.put("OccurDate", occurDate);
        map.put("ProjectId", projectId);
        map.put("ProjectName", projectName);
        map.put("KnowPint", knowPint);
        map.put("MajorName", majorName);
        map.put("EquipManu", equipManu);
        map.put("DealWithTxt", dealWithTxt);
        PostRequest<BaseResultBean> postRequest = OkGo.<BaseResultBean>post("http://api.example:8083/KnowledgeSharingAdd").
                params("jsonstr", HttpManager.buildPostParams(map));
        // Each photo gets an indexed key: three files become debugImgs0, debugImgs1 and
        // debugImgs2. An empty list adds none, but the list itself must not be null because size()
        // is called on it.
        for (int i = 0; i < photoImg.size(); i++) {
            postRequest.params("debugImgs" + i, photoImg.get(i));
        }
        File file = voiceFile;
        // The null check comes before exists() so a null voiceFile cannot throw; a missing or
        // absent recording is simply left out and the request is still sent.
        if (null != file && file.exists()) {
            postRequest.params("voiceFile", file);
        }
        postRequest.execute(callBack);
    }

    /**
     * 知识分享点评论
     */
    public static void addKnowledgeSharingIdComment(String id, String title, HttpCallBack<BaseResultBean> callBack) {
        // RegHumId, Id and Title make up the whole payload;
        // addKnowledgeSharingCommentWithCommentId sends the same shape to a different endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        map.put("Id", id);
        map.put("Title", title);
        OkGo.<BaseResultBean>post("http://api.example:8083/KnowledgeSharingByIdPLAdd").params("jsonstr", HttpManager.buildPostParams(map)).execute(callBack);
    }

    /**
     * 知识分享列表点回复
     */
    public static void addKnowledgeSharingCommentWithCommentId(String id, String title, HttpCallBack<BaseResultBean> callBack) {
        // Payload identical to addKnowledgeSharingIdComment; only the endpoint differs, so the
        // server route decides which record Id refers to.
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        map.put("Id", id);
        map.put("Title", title);
        OkGo.<BaseResultBean>post("http://api.example:8083/KnowledgeSharingListByIdPLAdd").params("jsonstr", HttpManager.buildPostParams(map)).execute(callBack);
    }

    /**
     * 知识分享id点赞
     */
    public static void likeKnowledgeSharingComment(String id, boolean isDzOne, HttpCallBack<BaseResultBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        // Inverted flag again: isDzOne true sends IsDZ 0, false sends IsDZ 1.
        map.put("IsDZ", isDzOne ? 0 : 1);
        map.put("Id", id);
        OkGo.<BaseResultBean>post("http://api.example:8083/KnowledgeSharingListDZAdd")
                .params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取知识分享评论列表
     */
    public static void getKnowledgeSharingCommentList(int pageIndex, String id, HttpCallBack<KnowledgeCommentBean> callBack) {
        // Besides page and record Id, the current user's id is sent with the list request.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        map.put("Id", id);
        map.put("RegHumId", getUserId());
        OkGo.<KnowledgeCommentBean>post("http://api.example:8083/GetKnowledgeSharingList")
                .params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取调试项目
     *
     * @param page     第几页
     * @param keyWords 关键字
     */
    public static void getProjectHomeList(int page, int region, String keyWords, String scopeName,
                                          String year, String month, String uid, HttpCallBack<DebugSystemProjectDebugHomeListBean> callBack) {
        // Optional filters are added only when set. region is added only when it is 0 or greater,
        // so -1 leaves it out; ScopeName and uid are added only when non-empty. key, year and
        // month are always sent, even when empty.
        HttpParams parameter = new HttpParams();
        parameter.put("page", page);
        if (region >= 0) parameter.put("region", region);
        parameter.put("key", keyWords);
        if(TextUtilsX.isNotEmpty(scopeName))parameter.put("ScopeName", scopeName);
        parameter.put("year", year);
        parameter.put("month", month);
        if (TextUtilsX.isNotEmpty(uid)) parameter.put("uid", uid);
        OkGo.<DebugSystemProjectDebugHomeListBean>get("http://api.example:8083/ItemsDebugInfoInternal")
                .params(parameter)
                .execute(callBack);
    }

    /**
     * 工程验收
     */
    public static void getDebugProjectAccept(String projectId, HttpCallBack<ProjectAcceptBean> callBack) {
        // Fetches the acceptance record as a ProjectAcceptBean, the same type
        // commitDebugProjectAccept later serializes and sends back.
        OkGo.<ProjectAcceptBean>get("http://api.example:8083/GetDebugProjectAccep").params("ProjectId", projectId).execute(callBack);
    }

    /**
     * 提交工程验收
     */
    public static void commitDebugProjectAccept(ProjectAcceptBean bean, HttpCallBack<BaseResultBean> callBack) {
        // Gson serializes the whole bean with no envelope, so every serialized field of
        // ProjectAcceptBean becomes part of the submitted JSON; a field added to the bean changes
        // the payload.
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Log.i(TAG, "commitDebugProjectAccept: " + json);
        OkGo.<BaseResultBean>post("http://api.example:8083/DebugProjectAccep").params("jsonstr", json).execute(callBack);
    }

    /**
     * 比较多个项目
     */
    public static void manyProjectAcceptCompare( ArrayList<String> projectIdList, HttpCallBack<ManyProjectAcceptCompareBean> callBack) {
        // Builds one {"ProjectId":id} entry per id: ["a","b"] gives
        // {"data":[{"ProjectId":"a"},{"ProjectId":"b"}]}. Unlike buildPostParams, this adds no
        // code or msg keys. A null list gives an empty data array instead of throwing.
        List<Map<String, Object>> datas = new ArrayList<>();
        if(null != projectIdList){
            for (String id : projectIdList) {
                Map<String, Object> it = new HashMap<>();
                it.put("ProjectId",id);
                datas.add(it);
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("data", datas);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        OkGo.<ManyProjectAcceptCompareBean>post("http://api.example:8083/ManyProjectAccepCompar").params("jsonstr", json).execute(callBack);
    }

    /**
     * 获取调试记录
     */
    public static void getDebugStepRecordList(String debugId, HttpCallBack<DebugStepRecordListBean> callBack) {
        // Plain GET keyed by debugId; the result lists the records attached to that debug entry.
        OkGo.<DebugStepRecordListBean>get("http://api.example:8083/DebugRecordList").params("debugId", debugId)
                .execute(callBack);
    }

    /**
     * 删除调试记录
     */
    public static void deleteDebugNodeRecord(String debugNodeListId, HttpCallBack<BaseResultBean> callBack) {
        // Deletion uses a GET with the record id as a query parameter.
        OkGo.<BaseResultBean>get("http://api.example:8083/deleteDebugNodeRecord").params("debugNodeListId", debugNodeListId).execute(callBack);
    }

    /**
     * 添加调试节点记录
     *
     * @param photoPathList 照片文件集合
     * @param nodeId        节点id
     * @param itemId        项目id
     * @param debugId       调试id
     * @param locationStr   位置字符串
     * @param timeStr       时间字符串
     * @param remark        节点完成备注
     */
    public static void addDebugStepNodeRecord(List<File> photoPathList, String nodeId, String itemId, String debugId
            , String locationStr, String timeStr, String remark, HttpCallBack<BaseResultBean> callBack) {
        // isMultipart(true) forces a multipart body even when the photo list is empty. Unlike the
        // jsonstr methods, all text values here are sent as flat form fields, and the uploader is
        // taken from the current user.
        PostRequest<BaseResultBean> postRequest = OkGo.<BaseResultBean>post("http://api.example:8083/addDebugNodeRecord")
                .isMultipart(true)
                .params("itemId", itemId)
                .params("debugId", debugId)
                .params("debugNodeId", nodeId)
                .params("debugLocation", locationStr)
                .params("debugTime", timeStr)
                .params("debugRemark", remark)
                .params("uid", getUserId());
        // Photos use the same indexed debugImgsN keys as the other upload methods; the list must
        // not be null.
        for (int i = 0; i < photoPathList.size(); i++) {
            postRequest.params("debugImgs" + i, photoPathList.get(i));
        }
        postRequest.execute(callBack);
    }

    /**
     * 获取部门周报列表
     *
     * @param page    第几页
     * @param key     查询内容
     * @param orderBy 排序方式
     */
    public static void getDepartmentWeeklyList(int page, String key, String orderBy,
                                               HttpCallBack<ProjectWeeklyListBean> callBack) {
        // Page, key and OrderBy go out as query parameters; getProjectWeeklyList sends the same
        // three to another endpoint and gets the same result type.
        OkGo.<ProjectWeeklyListBean>get("http://api.example:8083/GetDepartmentWeeklyList")
                .params("page", page).params("key", key).params("OrderBy", orderBy)
                .execute(callBack);
    }

    /**
     * 获取项目周志列表
     *
     * @param page    第几页
     * @param key     查询内容
     * @param orderBy 排序方式
     */

    public static void getProjectWeeklyList(int page, String key, String orderBy,
                                            HttpCallBack<ProjectWeeklyListBean> callBack) {
        // Same parameters and result type as getDepartmentWeeklyList, different endpoint.
        OkGo.<ProjectWeeklyListBean>get("http://api.example:8083/GetProjectWeeklyList")
                .params("page", page).params("key", key).params("OrderBy", orderBy)
                .execute(callBack);
    }

    /**
     * 获取简报详情
     *
     * @param id 周志或周报的id
     */
    public static void getBriefing(String id, HttpCallBack<WeeklyDetailedBean> callBack) {
        // Uses the same endpoint as getOperationMaintenanceBriefing; IsType 0 selects this
        // variant, which is parsed as WeeklyDetailedBean.
        OkGo.<WeeklyDetailedBean>get("http://api.example:8083/GetWeeklyDetailed")
                .params("Id", id).params("IsType", 0)
                .execute(callBack);
    }

    /**
     * 获取运维简报详情
     *
     * @param id 周志或周报的id
     */
    public static void getOperationMaintenanceBriefing(String id, String key, String sort, HttpCallBack<WeeklyDetailedYWBean> callBack) {
        // IsType 1 selects the other detail variant, which also takes key and sort and is parsed
        // as WeeklyDetailedYWBean, so the IsType value and the result type must stay paired.
        OkGo.<WeeklyDetailedYWBean>get("http://api.example:8083/GetWeeklyDetailed")
                .params("Id", id).params("IsType", 1).params("key",key).params("sort",sort)
                .execute(callBack);
    }

    /**
     * 获取单项项目的调试模块详情
     *
     * @param projectId    项目id
     * @param page         第几页
     * @param key          内容
     * @param debugMajor   专业类型
     * @param debugBig     调试类型
     */
    public static void getItemDetailDebugStepsList(String projectId, int page, String key, int debugMajor,
                                                   int debugBig, HttpCallBack<ProjectItemDetailsListBean> callBack) {
        // The project id goes under the key "orderId" and debugBig under "debugType"; key is added
        // only when non-empty, while both integer filters are always sent.
        HttpParams parameter = new HttpParams();
        parameter.put("orderId", projectId);
        parameter.put("page", page);
        if (TextUtilsX.isNotEmpty(key)) parameter.put("key", key);
        parameter.put("debugMajor", debugMajor);
        parameter.put("debugType", debugBig);
        OkGo.<ProjectItemDetailsListBean>get("http://api.example:8083/ItemDetailDebugInfo")
                .params(parameter)
                .execute(callBack);
    }

    /**
     * 获取单独项目的基本概况
     *
     * @param projectId 项目id
     */
    public static void getItemDetailBase(String projectId, HttpCallBack<ProjectItemDetailBaseBean> callBack) {
        // The project id is sent under the key "itemId".
        OkGo.<ProjectItemDetailBaseBean>get("http://api.example:8083/ItemDetailBaseInfo")
                .params("itemId", projectId).execute(callBack);
    }

    /**
     * 获取调试绩效评定
     */
    public static void getDebugPerformanceList(HttpCallBack<DebugPerformanceListBean> callBack) {
        // Besides the user id, the user's post is sent as Role, so both values come from the
        // stored user info.
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        map.put("Role", UserUtils.getUserInfo().getPost());
        OkGo.<DebugPerformanceListBean>post("http://api.example:8083/GetDebugPerformanceList").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 添加调试绩效评定
     */
    public static void addDebugPerformanceList(double expeSharingF,
                                               double finalScoreF,
                                               double quarter,
                                               String humanId,
                                               double teaLeaScoF,
                                               double leadF,
                                               double travelTimeF,
                                               double threeLeadXJF,
                                               double postLevelF,
                                               String humanName,
                                               double year,
                                               double projDurationF,
                                               double loginTimesF,
                                               double projXJF,
                                               double directorF,
                                               double personalXJF,
                                               double staffReviewsF,
                                               double comToWorkF,
                                               double photoF,
                                               double takeF,
                                               double botLineItemF,
                                               String quarterStr,
                                               HttpCallBack<BaseResultBean> callBack) {
        // Every score, including Year and Quarter, is a double, so Gson writes a whole number such
        // as 3 as 3.0. QuarterStr carries a separate text form of the quarter. HumanId and
        // HumanName describe the person being scored and come from the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("ExpeSharingF", expeSharingF);
        map.put("FinalScoreF", finalScoreF);
        map.put("Quarter", quarter);
        map.put("HumanId", humanId);
        map.put("TeaLeaScoF", teaLeaScoF);
        map.put("LeadF", leadF);
        map.put("TravelTimeF", travelTimeF);
        map.put("ThreeLeadXJF", threeLeadXJF);
        map.put("PostLevelF", postLevelF);
        map.put("HumanName", humanName);
        map.put("Year", year);
        map.put("ProjDurationF", projDurationF);
        map.put("LoginTimesF", loginTimesF);
        map.put("ProjXJF", projXJF);
        map.put("DirectorF", directorF);
        map.put("PersonalXJF", personalXJF);
        map.put("StaffReviewsF", staffReviewsF);
        map.put("ComToWorkF", comToWorkF);
        map.put("PhotoF", photoF);
        map.put("TakeF", takeF);
        map.put("BotLineItemF", botLineItemF);
        map.put("QuarterStr", quarterStr);
        OkGo.<BaseResultBean>post("http://api.example:8083/AddDebugPerformanceList").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 编辑评分
     */
    public static void editDebugPerformanceList(String id,
                                                int projDurationF,
                                                int botLineItemF,
                                                HttpCallBack<BaseResultBean> callBack) {
        // Only the two editable scores are sent, as ints, so they serialize without a decimal
        // part, unlike the doubles in addDebugPerformanceList.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("ProjDurationF", projDurationF);
        map.put("BotLineItemF", botLineItemF);
        OkGo.<BaseResultBean>post("http://api.example:8083/EditDebugPerformanceList").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取调试绩效评定历史
     */
    public static void getDebugPerformanceListPage(int pageIndex,
                                                   HttpCallBack<DebugPerformanceListHistoryBean> callBack) {
        // Scopes the history to the current user and role, 15 per page.
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        map.put("Role", UserUtils.getUserInfo().getPost());
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<DebugPerformanceListHistoryBean>post("http://api.example:8083/GetDebugPerformanceListPage").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取ZG调试绩效评定
     */
    public static void getZgDebugPerformanceList(String year,
                                                 String quarter,
                                                 int pageIndex,
                                                 HttpCallBack<ZgDebugPerformanceListBean> callBack) {
        // Year and quarter are strings here, unlike the doubles that addDebugPerformanceList
        // sends.
        Map<String, Object> map = new HashMap<>();
        map.put("Year", year);
        map.put("Quarter", quarter);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<ZgDebugPerformanceListBean>post("http://api.example:8083/ZGDebugPerformanceList").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 添加ZG调试绩效评定
     */
    public static void AddZGDebugPerformanceList(String id,
                                                 String df,
                                                 HttpCallBack<BaseResultBean> callBack) {
        // The score goes under the lower-case key "df" and the scorer is taken from the current
        // user.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("df", df);
        map.put("RegHumId", getUserId());
        OkGo.<BaseResultBean>post("http://api.example:8083/AddZGDebugPerformanceList").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取ZG调试绩效评定历史
     */
    public static void getZGDebugPerformanceHistoryList(int pageIndex,
                                                        String humanId,
                                                        HttpCallBack<ZGDebugPerformanceListHistoryBean> callBack) {
        // humanId comes from the caller rather than from getUserId, so this history is not limited
        // to the current user.
        Map<String, Object> map = new HashMap<>();
        map.put("HumanId", humanId);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<ZGDebugPerformanceListHistoryBean>post("http://api.example:8083/GetZGDebugPerformanceList").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 工具设备分页列表
     */
    public static void getResourceSchedByPage(int pageIndex, HttpCallBack<ResourceSchedByPageBean> callBack) {
        // Paged list of tools and equipment, 15 per page, with no filters.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<ResourceSchedByPageBean>post("http://api.example:8083/GetResourceSchedByPage").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 添加设备工具
     */
    public static void addResourceSched(Map<String, Object> map,
                                        HttpCallBack<BaseResultBean> callBack) {
        // The caller builds the whole record map; this method only wraps it in the envelope, so
        // the key names are the caller's responsibility.
        OkGo.<BaseResultBean>post("http://api.example:8083/AddResourceSched").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 工具设备下拉列表
     */
    public static void choiceToolListOrEquipmentList(String startDate, String endDate, String key,
                                                     boolean isTool, HttpCallBack<ChoiceToolListOrEquipmentListBean> callBack) {
        // Requests everything in one page: PageIndex 1 with PageSize Integer.MAX_VALUE, which is
        // 2147483647. isTool true sends TypeInt "0" and false sends "1", both as strings. The
        // search text is sent under "Where".
        Map<String, Object> map = new HashMap<>();
        map.put("StartDate", startDate);
        map.put("EndDate", endDate);
        map.put("Where", key);
        map.put("TypeInt", isTool ? "0" : "1");
        map.put("PageIndex", 1);
        map.put("PageSize", Integer.MAX_VALUE);
        OkGo.<ChoiceToolListOrEquipmentListBean>post("http://api.example:8083/ChoiceToolListOrEquipmentList").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 工具设备单条信息
     */
    public static void getResourceSchedById(String id, HttpCallBack<ResourceSchedByIdBean> callBack) {
        // Single-record lookup by Id inside the envelope.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        OkGo.<ResourceSchedByIdBean>post("http://api.example:8083/GetResourceSchedById").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 工具设备单条详细信息列表
     */
    public static void getResourceSchedDetailsByResourceSchedId(String resourceSchedDetailsId,
                                                                String typeInt,
                                                                int pageIndex,
                                                                HttpCallBack<ResourceSchedDetailsByResourceSchedIdBean> callBack) {
        // The first argument is sent under the key ResourceSchedId; TypeInt is passed through as a
        // string.
        Map<String, Object> map = new HashMap<>();
        map.put("ResourceSchedId", resourceSchedDetailsId);
        map.put("TypeInt", typeInt);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<ResourceSchedDetailsByResourceSchedIdBean>post("http://api.example:8083/GetResourceSchedDetailsByResourceSchedId").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 设备工具详情
     */
    public static void getReceiveOrIssueByDetailsId(String resourceSchedDetailsId,
                                                    String typeInt,
                                                    HttpCallBack<ReceiveOrIssueByDetailsBean> callBack) {
        // Detail lookup keyed by ResourceSchedDetailsId plus the same TypeInt string.
        Map<String, Object> map = new HashMap<>();
        map.put("ResourceSchedDetailsId", resourceSchedDetailsId);
        map.put("TypeInt", typeInt);
        OkGo.<ReceiveOrIssueByDetailsBean>post("http://api.example:8083/GetReceiveOrIssueByDetailsId").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 提交领用、发出
     */
    public static void submitReceiveOrIssue(List<File> images, String outDistace, String outCost, String memo,
                                            String typeInt, String isType, String id,
                                            String locaAdressF, String locaAdressIdF, String contactsF, String contactNumF,
                                            String logAddressF, String locaAdressS, String locaAdressIdS, String contactsS,
                                            String contactNumS, String logAddressS,
                                            HttpCallBack<BaseResultBean> callBack) {
        // id is sent as MainId, the key viewReceiveOrIssue also uses. Distance and cost are sent
        // as Estkilom and EstCost. The address, contact and phone fields come as two parallel
        // sets, suffixed F and S, each sent under its own key. RegHumId records the current user
        // as submitter.
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        map.put("Estkilom", outDistace);
        map.put("EstCost", outCost);
        map.put("Memo", memo);
        map.put("TypeInt", typeInt);
        map.put("IsType", isType);

        map.put("MainId", id);

        map.put("LocaAdressF", locaAdressF);
        map.put("LocaAdressIdF", locaAdressIdF);
        map.put("ContactsF", contactsF);
        map.put("ContactNumF", contactNumF);
        map.put("LogAddressF", logAddressF);
        map.put("LocaAdressS", locaAdressS);
        map.put("LocaAdressIdS", locaAdressIdS);
        map.put("ContactsS", contactsS);
        map.put("ContactNumS", contactNumS);
        map.put("LogAddressS", logAddressS);
        PostRequest<BaseResultBean> postRequest = OkGo.<BaseResultBean>post("http://api.example:8083/SubmitReceiveOrIssue")
                .params("jsonstr", HttpManager.buildPostParams(map));
        // Images are attached as debugImgsN next to jsonstr; an empty list sends the form with no
        // files, and a null list throws.
        for (int i = 0; i < images.size(); i++) {
            postRequest.params("debugImgs" + i, images.get(i));
        }
        postRequest.execute(callBack);
    }

    /**
     * 查看单条申请记录详情
     */
    public static void viewReceiveOrIssue(String id, String isType, HttpCallBack<ViewReceiveOrIssueBean> callBack) {
        // Reads back a record with the MainId and IsType keys that submitReceiveOrIssue writes.
        Map<String, Object> map = new HashMap<>();
        map.put("MainId", id);
        map.put("IsType", isType);
        OkGo.<ViewReceiveOrIssueBean>post("http://api.example:8083/ViewReceiveOrIssue").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取单条设备信息
     */
    public static void editViewResourceSchedById(String id, HttpCallBack<EditViewResourceSchedByIdBean> callBack) {
        // Loads one record for editing; editSaveResourceSchedById sends the edited values back.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        OkGo.<EditViewResourceSchedByIdBean>post("http://api.example:8083/EditViewResourceSchedById").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 提交编辑
     */
    public static void editSaveResourceSchedById(Map<String, Object> map, HttpCallBack<BaseResultBean> callBack) {
        // As with addResourceSched, the caller's map is wrapped in the envelope as is.
        OkGo.<BaseResultBean>post("http://api.example:8083/EditSaveResourceSchedById").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 项目调试工具头
     */
    public static void getDebugToolListHead(HttpCallBack<DebugToolListHeadBean> callBack) {
        // An empty map still goes through buildPostParams, so the body is
        // {"data":[{}],"code":1,"msg":""}.
        HashMap<String, Object> map = new HashMap<>();
        OkGo.<DebugToolListHeadBean>post("http://api.example:8083/GetDebugToolListHead").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 项目调试工具内容
     */
    public static void getDebugToolListContent(int pageIndex, HttpCallBack<DebugToolListContentBean> callBack) {
        // Paged content list, 15 per page.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<DebugToolListContentBean>post("http://api.example:8083/GetDebugToolListContent").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 添加运维维护地址
     */
    public static void addMaintAddress(String contactsS, String contactNumS, String logAddressS, String locaAdressIdS, HttpCallBack<BaseResultBean> callBack) {
        // The argument named locaAdressIdS is sent under LocaAdress, and the current user is
        // recorded as RegHumId.
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        map.put("Contacts", contactsS);
        map.put("ContactNum", contactNumS);
        map.put("LogAddress", logAddressS);
        map.put("LocaAdress", locaAdressIdS);
        OkGo.<BaseResultBean>post("http://api.example:8083/AddMaintAddress").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 删除运维维护地址
     */
    public static void delMaintAddress(String id, HttpCallBack<BaseResultBean> callBack) {
        // Deletes by Id only.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        OkGo.<BaseResultBean>post("http://api.example:8083/DelMaintAddress").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 编辑运维维护地址
     */
    public static void editMaintAddress(String id, String contactsS, String contactNumS, String logAddressS, String locaAdressIdS, HttpCallBack<BaseResultBean> callBack) {
        // Same keys as addMaintAddress plus Id, but without RegHumId.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("Contacts", contactsS);
        map.put("ContactNum", contactNumS);
        map.put("LogAddress", logAddressS);
        map.put("LocaAdress", locaAdressIdS);
        OkGo.<BaseResultBean>post("http://api.example:8083/EditMaintAddress").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * isCy = true 是常用地址
     */
    public static void editMaintAddressIsCY(String id, boolean isCy, HttpCallBack<BaseResultBean> callBack) {
        // Sends only Id and the flag; the other address fields are changed through
        // editMaintAddress.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("IsCY", isCy ? 0 : 1);//客户端固定 0 是常用,所以这里需要转换一下
        OkGo.<BaseResultBean>post("http://api.example:8083/EditMaintAddressIsCY").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 获取运维维护地址
     */
    public static void getMaintAddress(int pageIndex, HttpCallBack<MaintAddressListBean> callBack) {
        // Paged list of maintenance addresses, 15 per page.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<MaintAddressListBean>post("http://api.example:8083/GetMaintAddress").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 配置运维
     */
    public static void saveMaintToConfigure(String debugToolListId, String intervalCount, String durationDay,
                                            String maintAddressId, HttpCallBack<BaseResultBean> callBack) {
        // IntervalCount and DurationDay are strings forwarded without numeric checks; the
        // configuring user is recorded as RegHumId.
        Map<String, Object> map = new HashMap<>();
        map.put("RegHumId", getUserId());
        map.put("DebugToolListId", debugToolListId);
        map.put("IntervalCount", intervalCount);
        map.put("DurationDay", durationDay);
        map.put("MaintAddressId", maintAddressId);
        OkGo.<BaseResultBean>post("http://api.example:8083/SaveMaintToConfigure").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 查看运维申请保养配置单条记录详情
     */
    public static void viewMaintToConfigure(String debugToolListId, HttpCallBack<ViewMaintToConfigureBean> callBack) {
        // Looks up the configuration by its tool list id, the same id saveMaintToConfigure was
        // given.
        Map<String, Object> map = new HashMap<>();
        map.put("DebugToolListId", debugToolListId);
        OkGo.<ViewMaintToConfigureBean>post("http://api.example:8083/ViewMaintToConfigure").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 保存运维保养配置的修改
     */
    public static void viewSaveMaintToConfigure(String id, String debugToolListId, String intervalCount,
                                                String durationDay, String maintAddressId, HttpCallBack<BaseResultBean> callBack) {
        // Same fields as saveMaintToConfigure plus the configuration's own Id and minus RegHumId,
        // so it updates an existing record.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("DebugToolListId", debugToolListId);
        map.put("IntervalCount", intervalCount);
        map.put("DurationDay", durationDay);
        map.put("MaintAddressId", maintAddressId);
        OkGo.<BaseResultBean>post("http://api.example:8083/ViewSaveMaintToConfigure").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 工具设备使用头
     */
    public static void getDebugToolListChildrenHead(String topDetailsId, String index,
                                                    String key, HttpCallBack<DebugToolListChildrenHeadBean> callBack) {
        // The first argument is sent as DebugToolId, index as State and key as EquipNameOrCode;
        // getDebugToolListChildrenContent takes the same three, so pass the same filter to both
        // for head and list to match.
        Map<String, Object> map = new HashMap<>();
        map.put("DebugToolId", topDetailsId);
        map.put("State", index);
        map.put("EquipNameOrCode", key);
        OkGo.<DebugToolListChildrenHeadBean>post("http://api.example:8083/GetDebugToolListChildrenHead").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 工具设备使用内容
     */
    public static void getDebugToolListChildrenContent(String topDetailsId, String index, String key,
                                                       int pageIndex, HttpCallBack<DebugToolListChildrenContentBean> callBack) {
        // Same three filters as the head call plus a page of 15.
        Map<String, Object> map = new HashMap<>();
        map.put("DebugToolId", topDetailsId);
        map.put("State", index);
        map.put("EquipNameOrCode", key);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<DebugToolListChildrenContentBean>post("http://api.example:8083/GetDebugToolListChildrenContent").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 工具使用详情
     */
    public static void getDebugToolListChildrenContentDetails(String id,
                                                              HttpCallBack<DebugToolListChildrenContentDetailsBean> callBack) {
        // Detail lookup by Id inside the envelope.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        OkGo.<DebugToolListChildrenContentDetailsBean>post("http://api.example:8083/GetDebugToolListChildrenContentDetails").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 项目调试设备头
     */
    public static void getDebugEquipmentListHead(HttpCallBack<DebugEquipmentListHeadBean> callBack) {
        // An empty map gives the body {"data":[{}],"code":1,"msg":""}.
        HashMap<String, Object> map = new HashMap<>();
        OkGo.<DebugEquipmentListHeadBean>post("http://api.example:8083/GetDebugEquipmentListHead").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 项目调试设备内容
     */
    public static void getDebugEquipmentListContent(int pageIndex,
                                                    HttpCallBack<DebugEquipmentListContentBean> callBack) {
        // Paged content list, 15 per page.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<DebugEquipmentListContentBean>post("http://api.example:8083/GetDebugEquipmentListContent").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 查看项目的零配件头
     */
    public static void getDebugEquipmentListHeadTwo(String id,
                                                    HttpCallBack<DebugEquipmentListHeadTwoBean> callBack) {
        // Head for one project's parts, keyed by Id.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        OkGo.<DebugEquipmentListHeadTwoBean>post("http://api.example:8083/GetDebugEquipmentListHeadTwo").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 查看项目的零配件内容
     */
    public static void getDebugEquipmentListContentTwo(String id, int pageIndex,
                                                       HttpCallBack<DebugEquipmentListContentTwoBean> callBack) {
        // Parts list for the same Id, 15 per page.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<DebugEquipmentListContentTwoBean>post("http://api.example:8083/GetDebugEquipmentListContentTwo").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 项目设备使用头
     */
    public static void getDebugEquipmentListChildrenHead(String topDetailsId,
                                                         HttpCallBack<DebugEquipmentListChildrenHeadBean> callBack) {
        // The first argument is sent as DebugEquipmentListId, the same key the matching content
        // call uses.
        Map<String, Object> map = new HashMap<>();
        map.put("DebugEquipmentListId", topDetailsId);
        OkGo.<DebugEquipmentListChildrenHeadBean>post("http://api.example:8083/GetDebugEquipmentListChildrenHead").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 项目设备使用内容
     */
    public static void getDebugEquipmentListChildrenContent(String topDetailsId, int pageIndex,
                                                            HttpCallBack<DebugEquipmentListChildrenContentBean> callBack) {
        // Same DebugEquipmentListId as the head call plus a page of 15.
        Map<String, Object> map = new HashMap<>();
        map.put("DebugEquipmentListId", topDetailsId);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 15);
        OkGo.<DebugEquipmentListChildrenContentBean>post("http://api.example:8083/GetDebugEquipmentListChildrenContent").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /**
     * 项目设备使用详情
     */
    public static void getDebugEquipmentListChildrenContentDetails(String id,
                                                                   HttpCallBack<DebugEquipmentListChildrenContentDetailsBean> callBack) {
        // Detail lookup by Id inside the envelope.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        OkGo.<DebugEquipmentListChildrenContentDetailsBean>post("http://api.example:8083/GetDebugEquipmentListChildrenContentDetails").
                params("jsonstr", HttpManager.buildPostParams(map))
                .execute(callBack);
    }

    /***
     * 获取操作说明列表
     */
    public static void getDebugSystemInstructionsList(HttpCallBack<DebugSystemInstructionsBean> callBack) {
        // Parameterless GET.
        OkGo.<DebugSystemInstructionsBean>get("http://api.example:8083/OperationManual").execute(callBack);
    }

    /**
     * 获取调试单位
     *
     * @param projectId 工程ID
     */
    public static void getDebugManagement(String projectId, HttpCallBack<DebugManagementBean> callBack) {
        // GET keyed by ProjectId; updateDebugManagement sends edits back under the same ProjectId
        // key.
        OkGo.<DebugManagementBean>get("http://api.example:8083/GetDebugManagement").
                params("ProjectId", projectId).execute(callBack);
    }

    /**
     * 获取联系人
     *
     * @param type 联系人类型
     */
    public static void getSystemContact(String type, HttpCallBack<SystemContactBean> callBack) {
        // The contact type string is passed through under "type".
        OkGo.<SystemContactBean>get("http://api.example:8083/GetSystemContact").
                params("type", type).execute(callBack);
    }

    /**
     * 更新项目信息
     */
    public static void updateDebugManagement(String projectId, String unitName, String unitHuman, String directorName,
                                             String drivingManagerName, String engineerName, String artisanName,
                                             HttpCallBack<BaseResultBean> callBack) {
        // Sent as flat form fields rather than jsonstr; unitName and unitHuman go out as
        // DebugUnitName and DebugUnitHuman.
        OkGo.<BaseResultBean>post("http://api.example:8083/UpdateDebugManagement")
                .params("ProjectId", projectId)
                .params("DebugUnitName", unitName)
                .params("DebugUnitHuman", unitHuman)
                .params("DirectorName", directorName)
                .params("DrivingManagerName", drivingManagerName)
                .params("EngineerName", engineerName)
                .params("ArtisanName", artisanName).
                execute(callBack);
    }

    /**
     * 首页搜索
     */
    public static void advancedSearch(String key, HttpCallBack<DebugSystemHomeSearchBean> callBack) {
        // Single query parameter "key".
        OkGo.<DebugSystemHomeSearchBean>get("http://api.example:8083/AdvancedSearch").
                params("key", key).execute(callBack);
    }

    /**
     * 获取常用功能列表
     */
    public static void getUsuallyCommon(HttpCallBack<CommonBean> callBack) {
        // The list is requested for the current user's uid.
        OkGo.<CommonBean>get("http://api.example:8083/Pro/getlanguage").
                params("uid", getUserId()).execute(callBack);
    }

    /**
     * 改变调试节点状态
     * 请求类型：post
     */
    public static void updateDebugStepNodeStatus(String projectId, String nodeId,
                                                 String debugType, String debugId,
                                                 HttpCallBack<BaseResultBean> callBack) {
        // Every value is a String, including modifyStatus, which is always "1"; this method cannot
        // send any other status. The values are sent as flat form fields, with the current user as
        // uid.
        HashMap<String, String> map = new HashMap();
        map.put("itemId", projectId);
        map.put("debugType", debugType);
        map.put("debugId", debugId);
        map.put("debugNodeId", nodeId);
        map.put("uid", getUserId());
        map.put("modifyStatus", String.valueOf(1));
        OkGo.<BaseResultBean>post("http://api.example:8083/updateDebugStepStatus")
                .params(map).execute(callBack);
    }

    /**
     * 获取调试单位信息
     */
    public static void getDebugUnitInfo(String unitId, HttpCallBack<DebugUnitInfoBean> callBack) {
        // One-entry map passed as query parameters.
        HashMap<String, String> params = new HashMap<>();

        params.put("debugUnitId", unitId);
        OkGo.<DebugUnitInfoBean>get("http://api.example:8083/DebugUnitDetail")
                .params(params)
                .execute(callBack);
    }

    /**
     * Multipart upload of one file under "headPhoto", together with the current user's uid.
     */
    public static void modifyHeadPhoto(File photoStr, HttpCallBack<ModifyHeadPhotoBean> callBack) {
        PostRequest<ModifyHeadPhotoBean> post = OkGo.<ModifyHeadPhotoBean>post("http://api.example:8083/modifyHeadPhoto")
                .isMultipart(true)
                .params("uid", getUserId())
                .params("headPhoto",photoStr);
        post.execute(callBack);
    }

    /**
     * Flat form POST of uid and the new phone number.
     */
    public static void modifyPhone(String phoneStr, HttpCallBack<BaseResultBean> callBack) {
        PostRequest<BaseResultBean> postRequest = OkGo.<BaseResultBean>post("http://api.example:8083/modifyPhone")
                .params("uid", getUserId())
                .params("phone", phoneStr);
        postRequest.execute(callBack);
    }

    /**
     * IsType and page are always sent. Query and OrderBy are added only when TextUtils.isEmpty is
     * false, so null and "" both leave them out.
     */
    public static void getQuestionBankList(int isAsk, String title, String orderby, int page
            , HttpCallBack<QuestionBankListBean> callBack) {
        HttpParams parameter = new HttpParams();
        parameter.put("IsType",isAsk);
        parameter.put("page",page);
        if (!TextUtils.isEmpty(title)) parameter.put("Query", title);
        if (!TextUtils.isEmpty(orderby))parameter.put("OrderBy", orderby);
        // The request is built first and executed separately; the behavior is the same as chaining
        // execute.
        GetRequest<QuestionBankListBean> getRequest = OkGo.<QuestionBankListBean>get("http://api.example:8083/GetQuestionBankList")
                .params(parameter);
        getRequest.execute(callBack);
    }

    /**
     * 撤销周报周志
     * GET请求
     */
    public static void revokeAnnounceWeeklyPersonal(String id, String isType, HttpCallBack<BaseResultBean> callBack) {
        // Takes the same arguments as deleteWeeklyPersonalList, but sends the id under "Id"
        // instead of "WeekId".
        OkGo.<BaseResultBean>get("http://api.example:8083/RevokeAnnounceWeeklyPersonal").params("Id", id).params("IsType", isType).execute(callBack);
    }

    /**
     * 签到打卡
     * get请求
     */
    public static void checkIn(HttpCallBack<CheckInBean> callBack) {
        // Reads the uid straight from UserUtils, the same value getUserId returns.
        OkGo.<CheckInBean>get("http://api.example:8083/Login/sign_in").params("uid", UserUtils.getUserInfo().getUid()).execute(callBack);
    }

    /**
     * 获取IM用户信息
     */
    public static void loginToIm(String account, HttpCallBack<DebugImInfoBean> callBack) {
        // Uses a separate HTTPS IM host. Gson turns the raw map into {"phone":account}, and upJson
        // sends it as the JSON request body, without a form field or envelope.
        HashMap hashMap = new HashMap();
        hashMap.put("phone", account);
        String jsonStr = new Gson().toJson(hashMap);
        PostRequest<DebugImInfoBean> postRequest = OkGo.<DebugImInfoBean>post("https://im.example:9090/dshbdev-be/internal/partner/getUserIMInfo")
                .upJson(jsonStr);
        postRequest.execute(callBack);
    }

}
