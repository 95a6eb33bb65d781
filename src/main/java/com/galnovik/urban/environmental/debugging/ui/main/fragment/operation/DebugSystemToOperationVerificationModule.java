/*
 * Moves a logged-in system user into the operation and maintenance (OM) platform in two phases,
 * reporting through a callback. obtainAccessTokens chains asynchronous requests: refresh the
 * system tokens, request an authorization code, exchange that code at the redirect URI for an OM
 * login, then set headers, the push alias and user info before reporting success.
 * changeSystemToOperation then loads permissions and the project list and writes the complete user
 * info. The two phases share the accessToken, userInfo, userAvatar, power and permissions fields,
 * so the second phase must follow a successful first phase on the same instance. A failing step
 * sends its message to the failure method of its phase.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.operation;

import cn.jpush.android.api.JPushInterface;

import com.galnovik.urban.environmental.debugging.bean.SwitchProjectAuthorizeBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.mcxtzhang.indexlib.bean.om.OperationMaintenanceLoginBean;
import com.mcxtzhang.indexlib.bean.om.PermissionsBean;
import com.mcxtzhang.indexlib.bean.om.ProjectListBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.bean.system.SystemOperationMaintenanceLoginBean;
import com.mcxtzhang.indexlib.bean.system.SystemRefreshBean;
import com.mcxtzhang.indexlib.http.HttpException;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.http.system.SystemHttpUtils;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.GlobalUserInfoUtils;
import com.mcxtzhang.indexlib.utils.JPushUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.ResponseBody;

public class DebugSystemToOperationVerificationModule {

    /**
     * Receives every result. Token-phase failures go to onObtainingAccessTokenFailed and
     * switch-phase failures go to onChangeSystemToOperationFailed.
     */
    private final DebugSystemToOperationVerificationCallback callback;

    public DebugSystemToOperationVerificationModule(DebugSystemToOperationVerificationCallback callback) {
        this.callback = callback;
    }

    /**
     * Entry point for phase one. It returns at once, and completion is reported only through the
     * callback.
     */
    public void obtainAccessTokens() {
        refreshLoginToken();
    }

    /**
     * Entry point for phase two. It reads fields set by phase one, so call it only after
     * onObtainingAccessTokenSuccess.
     */
    public void changeSystemToOperation() {
        getPermissions();
    }

    private void refreshLoginToken() {
        // Sends the stored access and refresh tokens as a JSON body so that the server can issue a
        // new pair.
        Map<String, String> params = new HashMap<>();
        params.put("appAccessToken", SystemUserUtils.getUserToken());
        params.put("appRefreshToken", SystemUserUtils.getUserRefreshToken());
        params.put("deviceType", "app");
        OkGo.<SystemRefreshBean>post("https://portal.example:9090/iam/login/app/refresh")
                .upJson(new Gson().toJson(params))
                .execute(new AbsCallback<SystemRefreshBean>() {
                    @Override
                    public void onSuccess(Response<SystemRefreshBean> response) {
                        // The chain continues only when the parsed body has an object. The new
                        // tokens are written to SystemUserUtils, the login headers and the global
                        // holder before authorize() runs.
                        if (response != null && response.body() != null && response.body().getObject() != null) {
                            SystemRefreshBean.ObjectBean bean = response.body().getObject();
                            SystemUserUtils.setUserToken(bean.getAppAccessToken());
                            SystemUserUtils.setUserRefreshToken(bean.getAppRefreshToken());
                            SystemHttpUtils.initLoginHeaders(bean.getAppAccessToken());
                            GlobalUserInfoUtils.setAppAccessToken(bean.getAppAccessToken());
                            authorize();
                        }
                    }

                    @Override
                    public SystemRefreshBean convertResponse(okhttp3.Response response) throws Throwable {
                        SystemRefreshBean bean = null;
                        if (response.body() != null) {
                            ResponseBody body = response.body();
                            Gson gson = new Gson();
                            // Parses the raw body. A non-zero errorCode becomes an HttpException
                            // that carries the server message, and OkGo delivers it to onError
                            // instead of onSuccess.
                            bean = gson.fromJson(body.string(), SystemRefreshBean.class);
                            if (bean.getErrorCode() != 0) {
                                throw new HttpException(bean.getMessage());
                            }
                        }
                        return bean;
                    }

                    @Override
                    public void onError(Response<SystemRefreshBean> response) {
                        super.onError(response);
                        if (response == null) {
                            return;
                        }
                        // The exception message takes priority, so a server error raised in
                        // convertResponse, or a timeout, reports its own text. A null response
                        // reports nothing.
                        if (response.getException() != null) {
                            //超时等异常
                            callback.onObtainingAccessTokenFailed(response.getException().getMessage());
                        } else if (response.message() != null) {
                            callback.onObtainingAccessTokenFailed(response.message());
                        }
                    }
                });
    }

    private void authorize() {
        // Form parameters for an authorization-code request, using the OM client id and redirect
        // URI held in GlobalUserInfoUtils.
        HttpParams params = new HttpParams();
        params.put("client_id", GlobalUserInfoUtils.getOperationClientId());
        params.put("redirect_uri", GlobalUserInfoUtils.getOperationRedirectUri());
        params.put("response_type", "code");
        params.put("scope", 58);

        OkGo.<SwitchProjectAuthorizeBean>post("https://portal.example:9090/iam/auth/authorize")
                .params(params)
                .execute(new AbsCallback<SwitchProjectAuthorizeBean>() {
                    @Override
                    public void onSuccess(Response<SwitchProjectAuthorizeBean> response) {
                        if (response != null && response.body() != null && response.body().getObject() != null) {
                            // The returned code goes straight on to the exchange at the redirect
                            // URI.
                            String code = response.body().getObject().getCode();
                            loginWithRedirectUri(code);
                        }
                    }

                    @Override
                    public SwitchProjectAuthorizeBean convertResponse(okhttp3.Response response) throws Throwable {
                        SwitchProjectAuthorizeBean bean = null;
                        if (response.body() != null) {
                            ResponseBody body = response.body();
                            Gson gson = new Gson();
                            bean = gson.fromJson(body.string(), SwitchProjectAuthorizeBean.class);
                            // Uses the same errorCode rule as the refresh step: a non-zero value
                            // becomes an HttpException that is routed to onError.
                            if (bean.getErrorCode() != 0) {
                                throw new HttpException(bean.getMessage());
                            }
                        }
                        return bean;
                    }

                    @Override
                    public void onError(Response<SwitchProjectAuthorizeBean> response) {
                        super.onError(response);
                        if (response == null) {
                            return;
                        }
                        // Failures here still belong to phase one, so they go to
                        // onObtainingAccessTokenFailed.
                        if (response.getException() != null) {
                            //超时等异常
                            callback.onObtainingAccessTokenFailed(response.getException().getMessage());
                        } else if (response.message() != null) {
                            callback.onObtainingAccessTokenFailed(response.message());
                        }
                    }
                });
    }

    private void loginWithRedirectUri(String code) {
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("state", "bWlzLWFwcDp5eGFwcA");
        // Calls the redirect URI itself with the code and a fixed state value; this exchange
        // returns the OM login.
        GetRequest request = OkGo.get(GlobalUserInfoUtils.getOperationRedirectUri()).params(params);
        request.execute(new OmHttpCallBack<SystemOperationMaintenanceLoginBean>(SystemOperationMaintenanceLoginBean.class) {
            @Override
            public void onRequestSucceed(SystemOperationMaintenanceLoginBean resultBean) {
                // Only the data part of the result is passed on; OmHttpCallBack failures arrive in
                // onRequestFail as a message.
                handLoginResultDataForModule(resultBean.getData());
            }

            @Override
            public void onRequestFail(String message) {
                callback.onObtainingAccessTokenFailed(message);
            }
        });
    }

    /**
     * Role flag shared with phase two: 0 in worker mode and 1 otherwise. It is stored as a string
     * in the user info.
     */
    private int power = 0;
    /**
     * Full Authorization value, including the Bearer prefix. Phase two reuses it when it rebuilds
     * the user info.
     */
    private String accessToken;
    private OperationMaintenanceLoginBean.UserInfoBean userInfo;
    private String userAvatar;
    /**
     * Permission strings collected in phase two. The field is final, so the same list is cleared
     * and refilled on each run.
     */
    private final List<String> permissions = new ArrayList<>();

    private void handLoginResultDataForModule(OperationMaintenanceLoginBean bean) {
        if (bean != null && bean.getUser_info() != null) {
            // Resets the OM headers first, then adds the Bearer Authorization header as a common
            // header for later OmHttpUtils requests, such as the permission and project calls.
            OmHttpUtils.initLoginHeaders();

            HttpHeaders headers = new HttpHeaders();
            accessToken = "Bearer " + bean.getAccess_token();
            headers.put("Authorization", accessToken);
            OmHttpUtils.addCommonHeaders(headers);

            userInfo = bean.getUser_info();

            // A random sequence is saved with JPushUtils and passed with the alias call that sets
            // the push alias to the user id.
            int sequence = new Random().nextInt();
            JPushUtils.setJPushSequence(sequence);
            JPushInterface.setAlias(ContextHelper.getAppContext(), sequence, userInfo.getId());

            // 无岗位编码或岗位编码中含有 cfb_o 时为维护人员模式
            boolean isWorker = true;
            if (TextUtilsX.isNotEmpty(userInfo.getPostCodes())) {
                isWorker = false;
                // Codes are split on commas and compared exactly. For "a,cfb_o" the user is a
                // worker, for "a,b" the user is not, and " cfb_o" with a leading space does not
                // match.
                String[] postCodes = userInfo.getPostCodes().split(",");
                for (String postCode : postCodes) {
                    if ("cfb_o".equals(postCode)) {
                        isWorker = true;
                        break;
                    }
                }
            }
            OmUserUtils.setUiWorkerMode(isWorker);
            //0：维护角色，1:管理角色
            power = isWorker ? 0 : 1;
            // Starts empty, so a null avatar stays empty. Otherwise HOST is put in front; for
            // example "/img/a.png" becomes HOST + "img/a.png".
            userAvatar = "";
            if(userInfo.getAvatar()!=null){
                String avatar = userInfo.getAvatar();
                if(avatar.startsWith("/")){
                    //如果以"/"开头     需要把此字符去掉  否则拼接起来就多了一个"/"
                    String cutStr=avatar.substring(1);
                    userAvatar = OmHttpApi.HOST + cutStr;
                }else{
                    userAvatar = OmHttpApi.HOST + userInfo.getAvatar();
                }

            }
            // This first user info has no project id and no permissions; phase two replaces it
            // with the complete version.
            OmUserUtils.setUserInfo(new UserInfoBean.DataBean(accessToken, userInfo.getUsername(),
                    userInfo.getFullName(), userInfo.getPhone(), userAvatar,
                    userInfo.getId(), userInfo.getPostCodes(), userInfo.getPostIds(),
                    String.valueOf(power), userInfo.getDeptId()));
            this.callback.onObtainingAccessTokenSuccess();

        } else {
            // A missing login body or missing user info ends phase one with a fixed failure
            // message.
            callback.onObtainingAccessTokenFailed("获取生产管理系统的用户信息失败，请稍后重试");
        }
    }

    private void getPermissions() {
        OmHttpUtils.get(OmHttpApi.PERMISSION, new OmHttpCallBack<PermissionsBean>(PermissionsBean.class) {
            @Override
            public void onRequestSucceed(PermissionsBean permissionsBean) {
                // Cleared before filling, so running the switch again does not pile up entries
                // from an earlier run.
                permissions.clear();
                if (permissionsBean != null && permissionsBean.getData() != null &&
                        !permissionsBean.getData().isEmpty()) {
                    // Only child entries contribute; the top-level items' own permissions are not
                    // collected. For example, two parents with children [a,b] and [c] give
                    // [a,b,c].
                    for (PermissionsBean.DataBean dataBean : permissionsBean.getData()) {
                        if (dataBean.getChildren() != null && !dataBean.getChildren().isEmpty()) {
                            for (PermissionsBean.DataBean.ChildrenBean child : dataBean.getChildren()) {
                                permissions.add(child.getPermission());
                            }
                        }
                    }
                }
                // Runs even when no permissions came back, so the project step goes ahead with an
                // empty list.
                getProjectList();
            }

            @Override
            public void onRequestFail(String reason) {
                callback.onChangeSystemToOperationFailed(reason);
            }
        });
    }

    private void getProjectList() {
        // Posts an empty JSON object to the project list endpoint. An empty or missing list fails
        // the switch with a fixed message.
        OmHttpUtils.post("{}", OmHttpApi.PROJECT_MANAGER_LIST, new OmHttpCallBack<ProjectListBean>(ProjectListBean.class) {
            @Override
            public void onRequestSucceed(ProjectListBean dataBeans) {
                if (dataBeans != null && dataBeans.getData() != null && !dataBeans.getData().isEmpty()) {
                    ProjectListBean.DataBean currentCacheProject = OmUserUtils.getUserCurrentProject();
                    boolean isNeedSaveProject = false;
                    if(currentCacheProject != null){
                        // Keeps the cached current project only if its id is still in the new
                        // list. A cached id 7 with ids [3,7] stays 7; with ids [3,5] the current
                        // project becomes 3.
                        for (ProjectListBean.DataBean data : dataBeans.getData()) {
                            if(data.getId().equals(currentCacheProject.getId())){
                                isNeedSaveProject = true;
                                break;
                            }
                        }
                    }
                    if(!isNeedSaveProject) {
                        //如果不存在缓存的项目id或者新的项目列表中没有  则需要保存这些项目中的第一个为当前项目
                        OmUserUtils.saveUserCurrentProject(dataBeans.getData().get(0));
                    }
                    OmUserUtils.saveProjectList(dataBeans.getData());

                    // The current project must be saved before this line, because the user info
                    // reads getUserCurrentProject().getId().
                    OmUserUtils.setUserInfo(new UserInfoBean.DataBean(accessToken,
                            userInfo.getUsername(), userInfo.getFullName(),
                            userInfo.getPhone(), userAvatar,
                            userInfo.getId(), userInfo.getPostCodes(),
                            userInfo.getPostIds(), String.valueOf(power),
                            userInfo.getDeptId(), OmUserUtils.getUserCurrentProject().getId(),
                            permissions));

                    callback.onChangeSystemToOperationSuccess();
                } else {
                    callback.onChangeSystemToOperationFailed("该用户下没有分配项目");
                }
            }

            @Override
            public void onRequestFail(String reason) {
                // Request failures in phase two go to the switch-failure callback, not the token
                // one.
                callback.onChangeSystemToOperationFailed(reason);
            }
        });
    }


}
