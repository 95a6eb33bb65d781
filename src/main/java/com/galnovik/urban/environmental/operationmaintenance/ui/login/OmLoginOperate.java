/*
 * Runs the operation-maintenance login for an activity. It checks password or SMS-code input,
 * sends the login request, then chains several steps: setting the bearer token, fetching
 * permissions, fetching the project list and saving the user profile. Each step starts only from
 * the previous step's success callback, and a failure at any network stage ends on the loading
 * dialog's error state. The fields accessToken, userInfo, userAvatar, power and permissions are
 * filled along the way and read when the profile is built. Success reaches the caller through
 * onDismiss once the dialog closes successfully.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.login;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.bean.om.OperationMaintenanceLoginBean;
import com.mcxtzhang.indexlib.bean.om.PermissionsBean;
import com.mcxtzhang.indexlib.bean.om.ProjectListBean;
import com.mcxtzhang.indexlib.bean.om.SmsCodeBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.config.AppSystemConfig;
import com.mcxtzhang.indexlib.http.HttpException;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.JPushUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;
import com.ts.widget.CountdownView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

/**
 * Registered as the dismiss listener of the shared dialog in initDialog, and of a caller's dialog
 * in handLoginResultDataForModule, so every successful chain ends in onDismiss.
 */
public class OmLoginOperate implements LoadingDialog.DismissListener {
    private final Activity activity;
    private final OmLoginCallback callback;

    private String accessToken;
    private OperationMaintenanceLoginBean.UserInfoBean userInfo;
    private String userAvatar;
    /**
     * Set to 0 in worker mode and 1 otherwise, then stored in the profile as a string.
     */
    private int power = 0;
    /**
     * Replaced with a fresh list on every permissions response, so a repeated login does not add
     * to an earlier result.
     */
    private List<String> permissions = new ArrayList<>();
    private LoadingDialog.Builder loadingDialog;
    /**
     * Set only by login(), so it stays null when the flow starts from
     * handLoginResultDataForModule; onDismiss then records the mode as not code login.
     */
    private OmLoginModeEnum currentLoginMode;

    /**
     * The picker index is stored on the TextView tag plus one, so tag 1 means the first role and
     * tag 5 the last.
     */
    private final List<String> roles = Arrays.asList("主管", "开车经理", "调试工程师", "调试单位", "都市环保技术人员");
    /**
     * True for the direct login path and caller-chosen for the module path; getProjectList uses it
     * to pick between two branches that both save the same profile and show success.
     */
    private boolean needLoginIM;

    public OmLoginOperate(Activity activity, OmLoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
        initDialog();
    }

    private void initDialog() {
        loadingDialog = new LoadingDialog.Builder(activity).setListener(this);
    }

    /**
     * Example: picking index 2 stores tag 3, and reopening the picker sets the default position to
     * 3 - 1 = 2; the cast expects the Integer tag that the listener writes.
     */
    void showRolePicker(final TextView textView) {
        OptionPicker picker = new OptionPicker(activity);
        picker.setData(roles);
        if (textView.getTag() != null) {
            picker.setDefaultPosition((int) textView.getTag() - 1);
        }
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                textView.setTag(position + 1);
                TextUtilsX.setText(textView, (String) item);
            }
        });
        picker.show();
    }

    /**
     * 发送验证码按钮
     *
     * @param mobileEditView  手机号输入框
     * @param countdownButton 倒计时按钮
     */
    public void sendVerificationCode(EditText mobileEditView, final CountdownView countdownButton) {
        // Only emptiness and a length of exactly 11 characters are checked; the characters
        // themselves are not checked.
        if (TextUtilsX.isContentEmpty(mobileEditView)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        String mobile = TextUtilsX.getText(mobileEditView);
        if (mobile.length() != 11) {
            ToastUtils.show("手机号有误");
            return;
        }
        KeyboardUtils.hideSoftInput(activity);
        final LoadingDialog.Builder loading = new LoadingDialog.Builder(activity)
                .setMessage(R.string.operation_maintenance_login_send_code_tip);
        loading.show();

        // Called before every request that runs before the token is known; the password, SMS and
        // module paths do the same.
        OmHttpUtils.initLoginHeaders();
        OmHttpUtils.get(OmHttpApi.SMS_CODE + mobile, new OmHttpCallBack<SmsCodeBean>(SmsCodeBean.class) {
            @Override
            public void onRequestSucceed(SmsCodeBean bean) {
                // A null body and a false data flag both count as failure; only a true flag starts
                // the countdown, so a failed send leaves the button free to press again.
                if (bean == null) {
                    loading.showError("验证码发送失败");
                } else if (bean.isData()) {
                    loading.showSuccess("验证码已发送，请注意查收");
                    countdownButton.start();
                } else {
                    loading.showError(TextUtilsX.isEmpty(bean.getMsg()) ? "验证码发送失败" : bean.getMsg());
                }
            }

            @Override
            public void onRequestFail(String message) {
                loading.showError(message);
            }
        });
    }

    /**
     * 同一登录接口，可用于密码登录，验证码登录。
     *
     * @param omLoginModeEnum 登录模式
     * @param account         账号
     * @param credential      密码或验证码
     */
    public void login(OmLoginModeEnum omLoginModeEnum, EditText account, EditText credential) {
        // Stored before validation, so even input that fails the checks changes the mode that
        // onDismiss reads later.
        currentLoginMode = omLoginModeEnum;
        if (omLoginModeEnum == OmLoginModeEnum.PASSWORD) {
            if (TextUtilsX.isContentEmpty(account)) {
                ToastUtils.show("请输入账号");
                return;
            }
            if (TextUtilsX.isContentEmpty(credential)) {
                ToastUtils.show("请输入密码");
                return;
            }
            loginWithPassword(TextUtilsX.getText(account, true), TextUtilsX.getText(credential), activity);
        } else {
            if (TextUtilsX.isContentEmpty(account)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            if (TextUtilsX.getText(account).length() != 11) {
                ToastUtils.show("手机号有误");
                return;
            }
            if (TextUtilsX.isContentEmpty(credential)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            // SMS codes must be exactly 4 characters; for example, a 6-character entry is rejected
            // with a toast before any request is sent.
            if (TextUtilsX.getText(credential).length() != 4) {
                ToastUtils.show("请输入4位验证码");
                return;
            }
            loginWithVerificationCode(TextUtilsX.getText(account, true), TextUtilsX.getText(credential));
        }
    }

    private void loginWithPassword(final String account, final String password, Context context) {
        // Looks up the mobile and Wi-Fi network states so the request can be stopped early when
        // neither is connected.
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mmobile = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo mWifi = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        loadingDialog.setMessage(R.string.operation_maintenance_login_tip).show();
        OmHttpUtils.initLoginHeaders();
        HttpParams httpParams = new HttpParams();
        httpParams.put("grant_type", "password");
        httpParams.put("username", account);
        // Sends the lowercase hex MD5 of the UTF-8 password bytes; the plain password stays in the
        // parameter for onSuccess to store.
        httpParams.put("password", EncryptUtils.encryptMD5ToString(password.getBytes(StandardCharsets.UTF_8)).toLowerCase());

        // Runs after the dialog is shown, so the dialog switches to its error state; if no mobile
        // network info is returned, the check is skipped and the request goes ahead.
        if (null != mmobile && !mmobile.isConnected() && !mWifi.isConnected()) {
            loadingDialog.showError();
            ToastUtils.show("请检查网络链接");
            return;
        }

        OkGo.<OperationMaintenanceLoginBean>get(OmHttpApi.LOGIN_PASSWORD)
                .params(httpParams)
                .execute(new AbsCallback<OperationMaintenanceLoginBean>() {
                    @Override
                    public void onSuccess(Response<OperationMaintenanceLoginBean> response) {
                        // Stores the plain password only when remember-password is enabled, and
                        // does so before the body is checked, so a body without user info still
                        // updates the stored account.
                        OmUserUtils.setLoginInfo(account, OmUserUtils.getIsRememberPassword() ? password : null);
                        handLoginResultData(response);
                    }

                    @Override
                    public OperationMaintenanceLoginBean convertResponse(final okhttp3.Response response) throws Throwable {
                        OperationMaintenanceLoginBean bean = null;
                        if (response.body() != null) {
                            final ResponseBody value = response.body();
                            bean = new Gson().fromJson(value.string(), OperationMaintenanceLoginBean.class);
                            if (!bean.isSuccess()) {
                                throw new HttpException(bean.getMsg());
                            }
                        }
                        return bean;
                    }

                    @Override
                    public void onError(Response<OperationMaintenanceLoginBean> response) {
                        super.onError(response);
                        if (response.getException() != null) {
                            loadingDialog.showError(response.getException().getMessage());
                        } else {
                            loadingDialog.showError("登录失败");
                        }
                    }
                });
    }

    private void loginWithVerificationCode(final String mobile, String verificationCode) {
        loadingDialog.setMessage(R.string.operation_maintenance_login_tip).show();
        OmHttpUtils.initLoginHeaders();
        HttpParams httpParams = new HttpParams();
        httpParams.put("grant_type", "mobile");
        // The mobile number is sent with an "SMS@" prefix, for example "SMS@" followed by the 11
        // digits, and this request is a POST while password login uses GET.
        httpParams.put("mobile", "SMS@" + mobile);
        httpParams.put("code", verificationCode);
        OkGo.<OperationMaintenanceLoginBean>post(OmHttpApi.LOGIN_SMS)
                .params(httpParams)
                .execute(new AbsCallback<OperationMaintenanceLoginBean>() {
                    @Override
                    public void onSuccess(Response<OperationMaintenanceLoginBean> response) {
                        // No password is ever saved for SMS login; only the mobile number is
                        // stored as the account.
                        OmUserUtils.setLoginInfo(mobile, null);
                        handLoginResultData(response);
                    }

                    @Override
                    public OperationMaintenanceLoginBean convertResponse(final okhttp3.Response response) throws Throwable {
                        OperationMaintenanceLoginBean bean = null;
                        if (response.body() != null) {
                            final ResponseBody value = response.body();
                            bean = new Gson().fromJson(value.string(), OperationMaintenanceLoginBean.class);
                            if (!bean.isSuccess()) {
                                throw new HttpException(bean.getMsg());
                            }
                        }
                        return bean;
                    }

                    @Override
                    public void onError(Response<OperationMaintenanceLoginBean> response) {
                        super.onError(response);
                        if (response.getException() != null) {
                            loadingDialog.showError(response.getException().getMessage());
                        } else {
                            loadingDialog.showError("登录失败");
                        }
                    }
                });
    }

    /**
     * Entry point for a login bean obtained elsewhere. It attaches this object as the dismiss
     * listener and shows the caller's dialog itself, then runs the same token, push alias,
     * worker-mode and avatar steps as handLoginResultData.
     */
    public void handLoginResultDataForModule(OperationMaintenanceLoginBean omLoginBean, LoadingDialog.Builder loadingDialog, boolean forLoginIM) {
        needLoginIM = forLoginIM;
        if (omLoginBean != null && omLoginBean.getUser_info() != null) {
            loadingDialog.setListener(this);
            loadingDialog.setMessage(R.string.operation_maintenance_login_tip).show();
            OmHttpUtils.initLoginHeaders();
            HttpHeaders headers = new HttpHeaders();
            // The "Bearer " token is kept in accessToken for the profile and added as a common
            // header, so the later permissions and project requests are authorised.
            headers.put("Authorization", accessToken = "Bearer " + omLoginBean.getAccess_token()); // 拼接好发向服务器的Authorization
            OmHttpUtils.addCommonHeaders(headers); // 添加公共的请求头
            userInfo = omLoginBean.getUser_info();
            // A random sequence number is handed to JPushUtils before setAlias uses it, and the
            // alias is the user id.
            int seq = new Random().nextInt();
            JPushUtils.setJPushSequence(seq);
            JPushInterface.setAlias(ContextHelper.getAppContext(), seq, userInfo.getId());
            String worker = userInfo.getPostCodes();
            boolean workerMode = true;
            //岗位为空或包含 cfb_o 时为工人模式
            if (TextUtilsX.isNotEmpty(worker)) {
                workerMode = false;
                for (String postCode : worker.split(",")) {
                    if ("cfb_o".equals(postCode)) {
                        workerMode = true;
                        break;
                    }
                }
            }
            OmUserUtils.setUiWorkerMode(workerMode);
            power = workerMode ? 0 : 1;
            userAvatar = "";
            if (userInfo.getAvatar() != null) {
                String avatarUrl = userInfo.getAvatar();
                // Strips one leading slash before joining with HOST, for example "/img/a.png"
                // becomes HOST + "img/a.png"; a null avatar leaves userAvatar empty.
                avatarUrl = avatarUrl.startsWith("/") ? avatarUrl.substring(1) : avatarUrl;
                userAvatar = OmHttpApi.HOST + avatarUrl;
            }
            //请求权限数据
            getPermissions(loadingDialog);
        } else {
            loadingDialog.showError("登录失败");
        }
    }

    /**
     * Continues the flow on the dialog that loginWithPassword or loginWithVerificationCode already
     * showed, and always asks for the profile to be saved through the IM branch.
     */
    public void handLoginResultData(Response<OperationMaintenanceLoginBean> response) {
        needLoginIM = true;
        // A null response, null body or missing user info stops the chain here with a generic
        // failure.
        if (response == null || response.body() == null || response.body().getUser_info() == null) {
            loadingDialog.showError("登录失败");
            return;
        }

        OperationMaintenanceLoginBean omLoginBean = response.body();
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", accessToken = "Bearer " + omLoginBean.getAccess_token()); // 拼接好发向服务器的Authorization
        OmHttpUtils.addCommonHeaders(headers); // 添加公共的请求头
        userInfo = omLoginBean.getUser_info();
        int seq = new Random().nextInt();
        JPushUtils.setJPushSequence(seq);
        JPushInterface.setAlias(ContextHelper.getAppContext(), seq, userInfo.getId());
        String worker = userInfo.getPostCodes();
        boolean workerMode = true;
        //岗位为空或包含 cfb_o 时为工人模式
        if (TextUtilsX.isNotEmpty(worker)) {
            workerMode = false;
            for (String postCode : worker.split(",")) {
                if ("cfb_o".equals(postCode)) {
                    workerMode = true;
                    break;
                }
            }
        }
        OmUserUtils.setUiWorkerMode(workerMode);
        power = workerMode ? 0 : 1;
        userAvatar = "";
        if (userInfo.getAvatar() != null) {
            String avatarUrl = userInfo.getAvatar();
            avatarUrl = avatarUrl.startsWith("/") ? avatarUrl.substring(1) : avatarUrl;
            userAvatar = OmHttpApi.HOST + avatarUrl;
        }
        //请求权限数据
        getPermissions(loadingDialog);
    }

    /**
     * Flattens only the second-level children into permission strings and ignores the top-level
     * entries; for example, groups with 2 and 3 children give 5 strings, and duplicates are kept.
     * A failure here stops the chain before projects are fetched.
     */
    private void getPermissions(LoadingDialog.Builder loadingDialog) {
        OmHttpUtils.get(OmHttpApi.PERMISSION, new OmHttpCallBack<PermissionsBean>(PermissionsBean.class) {
            @Override
            public void onRequestSucceed(PermissionsBean bean) {
                permissions = new ArrayList<>();
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    for (PermissionsBean.DataBean dataBean1 : bean.getData()) {
                        if (dataBean1.getChildren() != null && dataBean1.getChildren().size() > 0) {
                            for (PermissionsBean.DataBean.ChildrenBean dataBean2 : dataBean1.getChildren()) {
                                permissions.add(dataBean2.getPermission());
                            }
                        }
                    }
                }
                getProjectList(loadingDialog);
            }

            @Override
            public void onRequestFail(String message) {
                loadingDialog.showError("权限获取失败");
            }
        });
    }

    private void getProjectList(LoadingDialog.Builder loadingDialog) {
        // The project list is requested with an empty JSON object as the body.
        String body = "{}";
        OmHttpUtils.post(body, OmHttpApi.PROJECT_MANAGER_LIST, new OmHttpCallBack<ProjectListBean>(ProjectListBean.class) {
            @Override
            public void onRequestSucceed(ProjectListBean bean) {
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    // Keeps the saved current project if its id is still in the new list,
                    // otherwise saves the first project. For example, a saved id 7 with returned
                    // ids 3 and 7 keeps project 7, and returned ids 3 and 5 switch to project 3.
                    ProjectListBean.DataBean dataBean = OmUserUtils.getUserCurrentProject();
                    boolean have = false;
                    if (dataBean != null) {
                        for (ProjectListBean.DataBean d : bean.getData()) {
                            if (d.getId().equals(dataBean.getId())) {
                                have = true;
                                break;
                            }
                        }
                    }
                    if (!have) {
                        OmUserUtils.saveUserCurrentProject(bean.getData().get(0));
                    }
                    // The current project is saved before the list, and the profile built next
                    // reads its id back from that saved project.
                    OmUserUtils.saveProjectList(bean.getData());
                    if (needLoginIM) {
                        loginIM(loadingDialog);
                    } else {
                        // This branch repeats loginIM's work: it clears the stored user info,
                        // saves the profile built from the fields gathered earlier, and shows
                        // success.
                        OmUserUtils.cleanUserInfo();
                        OmUserUtils.setUserInfo(new UserInfoBean.DataBean(accessToken,
                                userInfo.getUsername(),
                                userInfo.getFullName(),
                                userInfo.getPhone(),
                                userAvatar,
                                userInfo.getId(),
                                userInfo.getPostCodes(),
                                userInfo.getPostIds(),
                                String.valueOf(power),
                                userInfo.getDeptId(),
                                OmUserUtils.getUserCurrentProject().getId(),
                                permissions));
                        loadingDialog.showSuccess();
                    }
                } else {
                    // An empty or missing project list fails the login even though the token and
                    // permissions were already obtained.
                    loadingDialog.showError("该用户下没有分配项目");
                }
            }

            @Override
            public void onRequestFail(String message) {
                loadingDialog.showError(message);
            }
        });
    }

    /**
     * Replaces the stored user info with a profile built from the token, user details, avatar,
     * power, current project id and permissions; showing success then leads to onDismiss.
     */
    private void loginIM(LoadingDialog.Builder loadingDialog) {
        OmUserUtils.cleanUserInfo();
        OmUserUtils.setUserInfo(new UserInfoBean.DataBean(accessToken,
                userInfo.getUsername(),
                userInfo.getFullName(),
                userInfo.getPhone(),
                userAvatar,
                userInfo.getId(),
                userInfo.getPostCodes(),
                userInfo.getPostIds(),
                String.valueOf(power),
                userInfo.getDeptId(),
                OmUserUtils.getUserCurrentProject().getId(),
                permissions));
        loadingDialog.showSuccess();
    }

    @Override
    public void onDismiss(boolean isSuccess) {
        if (isSuccess) {
            OmUserUtils.setIsLoginWithCode(currentLoginMode == OmLoginModeEnum.VERIFICATION_CODE);
            SPUtils.getInstance("galnovik_sharepreference").put("lastLoginSystem", AppSystemConfig.OM_SYSTEM);//保存本次登入的系统
            callback.onLoginSuccess();
        }
    }
}
