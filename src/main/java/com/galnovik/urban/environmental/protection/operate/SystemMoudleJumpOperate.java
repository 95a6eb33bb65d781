/*
 * Carries a user who is already signed in to the unified identity service into one of four
 * subsystems, and separately renews the service tokens. loginToSystem posts the app's client_id
 * and redirect_uri to the authorize endpoint to get a one-time code. It then calls the subsystem
 * method chosen by SystemLoginEnum, which sends that code as a GET to the redirect URI of the
 * operationBean given to the constructor. Every outcome is reported to SystemMoudleCallback. The
 * subsystem methods need operationBean, and the purchase login also sends characterId, so
 * setCharacterId must be called before that path.
 */
package com.galnovik.urban.environmental.protection.operate;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.urban.environmental.debugging.bean.HrSystemLoginBean;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.galnovik.urban.environmental.debugging.utils.HrUserUtils;
import com.galnovik.urban.environmental.protection.callback.SystemMoudleCallback;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.indexlib.bean.system.SystemLoginBean;
import com.mcxtzhang.indexlib.bean.system.SystemMoudleBean;
import com.mcxtzhang.indexlib.bean.system.SystemOperationMaintenanceLoginBean;
import com.mcxtzhang.indexlib.bean.system.SystemRefreshBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.http.HttpException;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.system.SystemHttpCallBack;
import com.mcxtzhang.indexlib.http.system.SystemLoginEnum;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.ts.toast.ToastUtils;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class SystemMoudleJumpOperate {

    private SystemMoudleCallback systemMoudleCallback;
    /**
     * Sent as group_id in the purchase login; it stays null unless setCharacterId was called.
     */
    private String characterId;
    /**
     * Supplies the redirect URI for all four subsystem requests, regardless of the appBean passed
     * to loginToSystem.
     */
    private SystemLoginBean.ObjectBean.AppListVoBean operationBean;
    private String loginCode;
    private Context context;

    /**
     * Leaves operationBean and context null, so an instance built this way suits only
     * refreshLoginToken.
     */
    public SystemMoudleJumpOperate(SystemMoudleCallback systemMoudleCallback) {
        this.systemMoudleCallback = systemMoudleCallback;
    }

    public SystemMoudleJumpOperate(SystemMoudleCallback systemMoudleCallback, SystemLoginBean.ObjectBean.AppListVoBean operationBean, Context context) {
        this.systemMoudleCallback = systemMoudleCallback;
        this.operationBean = operationBean;
        this.context = context;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    /**
     * 刷新token
     * 请求类型：POST
     */
    public void refreshLoginToken() {
        // The body carries both stored tokens read from SystemUserUtils plus a fixed device type
        // of "app".
        HashMap<String, String> single = new HashMap<>();
        single.put("appAccessToken", SystemUserUtils.getUserToken());//本平台token
        single.put("appRefreshToken", SystemUserUtils.getUserRefreshToken());//刷新token
        single.put("deviceType", "app");
        OkGo.<SystemRefreshBean>post("https://iam.example:9090/iam/login/app/refresh")                   // 请求方式和请求url
                .upJson(new Gson().toJson(single))
                .execute(new SystemHttpCallBack<SystemRefreshBean>(SystemRefreshBean.class) {
                    @Override
                    public void onRequestSucceed(SystemRefreshBean bean) {
                        // The refreshed bean is passed on unchanged; storing the new tokens is
                        // left to the callback.
                        systemMoudleCallback.onRefreshSuccess(bean);
                    }

                    @Override
                    public void onRequestFail(String message) {
                        // The failure message is prefixed with the identity service label so the
                        // user can tell which system failed.
                        systemMoudleCallback.onRefreshFail("统一用户中心：" + message);
                    }
                });
    }

    /**
     * 系统接入-获取授权码，再按系统类型登录对应系统
     * 请求类型：POST
     */
    public void loginToSystem(SystemLoginBean.ObjectBean.AppListVoBean appBean, SystemLoginEnum systemLoginEnum, int scope) {
        // Sent as form parameters rather than a JSON body, unlike the other identity service
        // requests here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("client_id", appBean.getClient_id());
        httpParams.put("redirect_uri", appBean.getRedirect_uri());
        httpParams.put("response_type", "code");
        // -1 means no scope: scope 2 sends scope=2, while -1 omits the parameter entirely.
        if (scope != -1) {
            httpParams.put("scope", scope);
        }
        OkGo.<SystemMoudleBean>post("https://iam.example:9090/iam/auth/authorize")                   // 请求方式和请求url
                .params(httpParams)
                .execute(new AbsCallback<SystemMoudleBean>() {
                    @Override
                    public void onSuccess(Response<SystemMoudleBean> response) {
                        if (response != null && response.body() != null) {
                            SystemMoudleBean moudleBean = response.body();
                            // A response without an object or code cannot continue, so login fails
                            // and the server message is shown.
                            if (moudleBean.getObject() == null || moudleBean.getObject().getCode() == null) {
                                systemMoudleCallback.onLoginFail();
                                ToastUtils.show("统一用户中心：" + moudleBean.getMessage());
                                return;
                            }
                            // The one-time code is handed to exactly one subsystem login; any enum
                            // value without a case fails immediately.
                            switch (systemLoginEnum) {
                                case OPERATION:
                                    loginToOperationSystem(moudleBean.getObject().getCode());
                                    break;
                                case DEBUG:
                                    loginToDebugSystem(moudleBean.getObject().getCode());
                                    break;
                                case PUCHASE:
                                    loginToPurchaseSystem(moudleBean.getObject().getCode());
                                    break;
                                case HR:
                                    loginToHrSystem(moudleBean.getObject().getCode());
                                    break;

                                default:
                                    systemMoudleCallback.onLoginFail();
                                    break;
                            }
                        } else {
                            // A missing response or body ends in failure with a retry prompt.
                            systemMoudleCallback.onLoginFail();
                            ToastUtils.show("统一用户中心：未获取到登录码，请重试或重新登录");
                        }
                    }

                    @Override
                    public SystemMoudleBean convertResponse(okhttp3.Response response) throws Throwable {
                        SystemMoudleBean moudleBean = null;
                        if (response.body() != null) {
                            ResponseBody responseBody = response.body();
                            String jsonStr = responseBody.string();
                            moudleBean = new Gson().fromJson(jsonStr, SystemMoudleBean.class);
                            if (moudleBean.getErrorCode() != 0) {
                                throw new HttpException(moudleBean.getMessage());
                            }
                        }
                        return moudleBean;
                    }

                    @Override
                    public void onError(Response<SystemMoudleBean> response) {
                        super.onError(response);
                        // The server message is shown when the body holds one, otherwise a retry
                        // prompt.
                        if (response.body() != null && response.body().getMessage() != null) {
                            ToastUtils.show("统一用户中心：" + response.body().getMessage());
                        } else {
                            ToastUtils.show("统一用户中心：未获取到登录码，请重试或重新登录");
                        }
                        // onLoginFail runs in every error case, after the toast.
                        systemMoudleCallback.onLoginFail();
                    }
                });
    }

    /**
     * 登录到运维管控系统
     */
    public void loginToOperationSystem(String code) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("code", code);
        // The code is sent together with a fixed state string.
        httpParams.put("state", "bWlzLWFwcDp5eGFwcA");
        OkGo.<SystemOperationMaintenanceLoginBean>get(operationBean.getRedirect_uri())                   // 请求方式和请求url
                .params(httpParams)
                .execute(new OmHttpCallBack<SystemOperationMaintenanceLoginBean>(SystemOperationMaintenanceLoginBean.class) {
                    @Override
                    public void onRequestSucceed(SystemOperationMaintenanceLoginBean bean) {
                        // Only the data part of the response reaches the callback.
                        systemMoudleCallback.onOperationMoudleLoginSuccess(bean.getData());
                    }

                    @Override
                    public void onRequestFail(String message) {
                        ToastUtils.show("数字化运维管控平台：" + message);
                        systemMoudleCallback.onLoginFail();
                    }
                });
    }

    /**
     * 登录到调试系统
     */
    public void loginToDebugSystem(String code) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("code", code);
        // Only the code is sent; HttpCallBack delivers either a parsed LoginResultBean or a
        // failure message.
        OkGo.<LoginResultBean>get(operationBean.getRedirect_uri())                   // 请求方式和请求url
                .params(httpParams)
                .execute(new HttpCallBack<LoginResultBean>(LoginResultBean.class) {
                    @Override
                    public void onRequestSucceed(LoginResultBean bean) {
                        systemMoudleCallback.onDebugMoudleLoginSuccess(bean);
                    }

                    @Override
                    public void onRequestFail(String message) {
                        ToastUtils.show("调试系统：" + message);
                        systemMoudleCallback.onLoginFail();
                    }
                });
    }

    /**
     * 登录到采购系统
     */
    public void loginToPurchaseSystem(String code) {
        HttpParams httpParams = new HttpParams();
        // This system names the code parameter "Codentity" and also gets the selected group and a
        // fixed isLogin flag of "1".
        httpParams.put("Codentity", code);
        httpParams.put("group_id", characterId);
        httpParams.put("isLogin", "1");
        OkGo.<LoginBean>get(operationBean.getRedirect_uri())                   // 请求方式和请求url
                .params(httpParams)
                .execute(new AbsCallback<LoginBean>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        if (response.body() != null) {
                            systemMoudleCallback.onPurchaseMoudleLoginSuccess(response.body());
                        } else {
                            systemMoudleCallback.onLoginFail();
                        }
                    }

                    @Override
                    public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                        LoginBean loginBean = null;
                        if (response.body() != null) {
                            ResponseBody responseBody = response.body();
                            String jsonStr = responseBody.string();
                            loginBean = new Gson().fromJson(jsonStr, LoginBean.class);
                        }
                        return loginBean;
                    }

                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        // The server message is shown when the body holds one, otherwise a retry
                        // prompt, and login fails either way.
                        if (response.body() != null && response.body().getMessage() != null) {
                            ToastUtils.show("采购系统：" + response.body().getMessage());
                        } else {
                            ToastUtils.show("采购系统：登录失败，请重试");
                        }
                        systemMoudleCallback.onLoginFail();
                    }
                });
    }

    /**
     * 登录到人力系统
     */
    public void loginToHrSystem(String code) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("code", code);
        OkGo.<HrSystemLoginBean>get(operationBean.getRedirect_uri())
                // 请求方式和请求url
                .params(httpParams)
                .execute(new HrHttpCallBack<HrSystemLoginBean>(HrSystemLoginBean.class) {
                    @Override
                    public void onRequestSucceed(HrSystemLoginBean bean) {
                        // A null bean ends the login with a prompt to sign in again.
                        if (bean == null) {
                            ToastUtils.show("人力系统：登录信息为空请重新登录");
                            systemMoudleCallback.onLoginFail();
                            return;
                        } else {
                            //保存极光推送注册标识
                            HrSystemLoginBean.DataBean data = bean.getData();
                            // The device's push registration ID is attached to the user data
                            // before it is saved through HrUserUtils, so the saved record includes
                            // it.
                            data.setRegistrationId(JCoreInterface.getRegistrationID(BtApplication.getApplication()));
                            HrUserUtils.saveUserInfo(data);
                        }
                        // Reached only after the user data has been saved, so the callback can
                        // rely on HrUserUtils holding it.
                        systemMoudleCallback.onHrMoudleLoginSuccess(bean);
                    }

                    @Override
                    public void onRequestFail(String message) {
                        ToastUtils.show("人力系统：" + message);
                        systemMoudleCallback.onLoginFail();
                    }
                });
    }

}
