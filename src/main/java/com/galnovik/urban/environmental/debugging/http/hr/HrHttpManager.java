/*
 * Sends the HR module's network requests through OkGo and hands each parsed response to the
 * caller's HrHttpCallBack, so every method returns at once and the result arrives asynchronously.
 * Most methods build a HashMap, serialize it with Gson and post it as a JSON body. loginHrSystem
 * and checkAppVersion use GET with query parameters instead, and submitHrDepartmentAdd posts form
 * fields and files. Several methods read the current user id through HrUserUtils.getUserInfo() at
 * call time, so that user info must already be set or the call throws before any request is made.
 */
package com.galnovik.urban.environmental.debugging.http.hr;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.galnovik.urban.environmental.debugging.bean.DebugProjectHrApprovalTotal;
import com.galnovik.urban.environmental.debugging.bean.DebugProjectHrHomeSearchBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeNodeBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeOnboardingBean;
import com.galnovik.urban.environmental.debugging.bean.HrAppVersionBean;
import com.galnovik.urban.environmental.debugging.bean.HrHomeTypeBean;
import com.galnovik.urban.environmental.debugging.bean.HrSystemLoginBean;
import com.galnovik.urban.environmental.debugging.bean.OperateDepartCountBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugGetDeparmentBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugGetOdBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugTrainingAddPeopleBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugTrainingDetailBean;
import com.galnovik.urban.environmental.debugging.utils.HrUserUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;
import com.mcxtzhang.indexlib.http.hr.HrHttpApi;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;
import com.mcxtzhang.indexlib.utils.GlobalUserInfoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HrHttpManager {
    //跳转系统者登录
    public static void loginHrSystem(String phone, Context context, HrHttpCallBack<HrSystemLoginBean> hrHttpCallBack) {
        // Login is a GET whose values go in the query string; the registration id is read from
        // JCoreInterface for the given context on every call.
        OkGo.<HrSystemLoginBean>get(HrHttpApi.HR_SYSTEM_LOGIN)
                .params("mobile", phone)
                .params("key", "12345678")
                .params("registrationId", JCoreInterface.getRegistrationID(context))
                .execute(hrHttpCallBack);
    }

    //版本更新
    public static void checkAppVersion(HrHttpCallBack<HrAppVersionBean> hrHttpCallBack) {
        OkGo.<HrAppVersionBean>get(HrHttpApi.HR_VERSION)
                .execute(hrHttpCallBack);
    }

    //获取业务专员当前月的数量参数
    public static void getNodeHrChart(String code, HrHttpCallBack<DebugSystemHrHomeNodeBean> callback) {
        // Gson turns the map into a flat JSON object such as {"userId":"…","code":"…"}; HashMap
        // gives no fixed key order, which JSON does not need.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", HrUserUtils.getUserInfo().getUserid());
        map.put("code", code);
        String json = new Gson().toJson(map);
        OkGo.<DebugSystemHrHomeNodeBean>post(HrHttpApi.GET_NODE_HR_CHART)
                .upJson(json)
                .execute(callback);
    }

    public static void getHrOnbChart(int pageIndex, int pageSize, HrHttpCallBack<DebugSystemHrHomeOnboardingBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", HrUserUtils.getUserInfo().getUserid());
        // Paging values are passed through unchanged, so the caller decides which page is fetched.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        String json = new Gson().toJson(map);
        OkGo.<DebugSystemHrHomeOnboardingBean>post(HrHttpApi.GET_ONB_HR_CHART)
                .upJson(json)
                .execute(callback);
    }

    public static void getNodeHrChartList(String deptid, String year, HrHttpCallBack<ProjectDebugGetDeparmentBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("deptId", deptid);
        // The year is sent under the key "ctitle", and unlike its neighbours this request carries
        // no userId.
        map.put("ctitle", year);
        String json = new Gson().toJson(map);
        OkGo.<ProjectDebugGetDeparmentBean>post(HrHttpApi.GET_ONB_HR_CHART_LIST)
                .upJson(json)
                .execute(callback);
    }

    //获取od统计图
    public static void getHrODChart(HrHttpCallBack<ProjectDebugGetOdBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", HrUserUtils.getUserInfo().getUserid());
        // Paging is fixed here at page 0 with size 1000 instead of being taken from the caller.
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);

        String json = new Gson().toJson(map);
        OkGo.<ProjectDebugGetOdBean>post(HrHttpApi.GET_ONB_HR_OD_LIST)
                .upJson(json)
                .execute(callback);
    }

    public static void getHrDepartmentDetail(String id, HrHttpCallBack<ProjectDebugTrainingDetailBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        String json = new Gson().toJson(map);
        OkGo.<ProjectDebugTrainingDetailBean>post(HrHttpApi.GET_ONB_HR_DEPARTMENT_DETAIL)
                .upJson(json)
                .execute(callback);
    }

    //获取部门add
    public static void getHrDepartmentAddPeople(String deptId, HrHttpCallBack<ProjectDebugTrainingAddPeopleBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("deptId", deptId);

        String json = new Gson().toJson(map);
        OkGo.<ProjectDebugTrainingAddPeopleBean>post(HrHttpApi.GET_ONB_HR_DEPARTMENT_ADD_PEOPLE)
                .upJson(json)
                .execute(callback);
    }

    //提交各部门人员训练录入
    public static void submitHrDepartmentAdd(String deptId, String title, String participant, String distribute, String sdate, String edate, String duration, String content, List<File> list, HrHttpCallBack<HrBaseResultBean> callback) {
        // These values go as form parameters rather than a JSON body, so the key names must match
        // what the endpoint reads from a form.
        HttpParams httpParams = new HttpParams();
        httpParams.put("pk_dept", deptId);
        httpParams.put("ctitle", title);
        httpParams.put("distribute", distribute);
        httpParams.put("sdate", sdate);
        httpParams.put("edate", edate);
        httpParams.put("duration", duration);
        httpParams.put("content", content);
        httpParams.put("participant", participant);

        // Every file is added under the same key "file", so several files become repeated parts of
        // one multipart request; an empty list adds none, and a null list throws on size().
        for (int i = 0; i < list.size(); i++) {
            httpParams.put("file", list.get(i));
        }

        OkGo.<HrBaseResultBean>post(HrHttpApi.SUBMIT_DEPARTMENT_ADD_PEOPLE)
                .params(httpParams)
                .execute(callback);
    }

    //search param 查询结果
    public static void getTrainingSearch(String key, HrHttpCallBack<DebugProjectHrHomeSearchBean> callback) {
        Map<String, Object> maps = new HashMap<>();
        // The search sends the caller's text as "name" together with the current user's id.
        String userId = HrUserUtils.getUserInfo().getUserid();
        maps.put("name", key);
        maps.put("userId", userId);
        String json = new Gson().toJson(maps);

        OkGo.<DebugProjectHrHomeSearchBean>post(HrHttpApi.GET_NODE_HR_SEARCH)
                .upJson(json)
                .execute(callback);
    }

    //审批统计条数
    public static void getApprovalTotalNum(HrHttpCallBack<DebugProjectHrApprovalTotal> callback) {
        String userId = HrUserUtils.getUserInfo().getUserid();
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", userId);
        // The filter and paging are fixed: doneStatus 0, page 0, size 100.
        maps.put("doneStatus", 0);
        maps.put("pageSize", 100);
        maps.put("pageNum", 0);
        String json = new Gson().toJson(maps);

        OkGo.<DebugProjectHrApprovalTotal>post(HrHttpApi.HR_APPROVAL_TOTAL_NUM)
                .upJson(json)
                .execute(callback);
    }

    public static void getDictList(HrHttpCallBack<HrHomeTypeBean> callback) {
        // A one-element array is used so that Gson writes "type" as a JSON array, giving
        // {"type":["bd_actype"]} rather than a plain string.
        String [] type =new  String[1];
        type[0] = "bd_actype";
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);

        String json = new Gson().toJson(maps);
        OkGo.<HrHomeTypeBean>post(HrHttpApi.HR_DICT_LIST)
                .upJson(json)
                .execute(callback);
    }


    public static void getOperateDepartCount(HrHttpCallBack<OperateDepartCountBean> callback) {
        Map<String, Object> maps = new HashMap<>();
        // This request identifies the user by the app access token from GlobalUserInfoUtils rather
        // than by user id.
        maps.put("appAccessToken", GlobalUserInfoUtils.getAppAccessToken());

        String json = new Gson().toJson(maps);

        OkGo.<OperateDepartCountBean>post(HrHttpApi.GET_OPERATE_DEPART_COUNT)
                .upJson(json)
                .execute(callback);
    }
}
