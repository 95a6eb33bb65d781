/*
 * Signs the user in to the unified identity service, either with account and password or with
 * phone number and SMS code, and can also request that SMS code. login records the chosen mode,
 * checks the two input fields and hands off to one of two private request methods. Each request
 * method stores the returned user info and tokens through SystemUserUtils and GlobalUserInfoUtils
 * on success, then calls onDismiss(true). onDismiss saves whether code login was used and notifies
 * the SystemLoginCallback. The LoadingDialog.Builder passed to the constructor is shown for every
 * login attempt and switched to an error state on failure; SMS sending uses its own dialog.
 */
package com.galnovik.urban.environmental.protection.operate;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.operationmaintenance.ui.login.OmLoginModeEnum;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.callback.SystemLoginCallback;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.indexlib.bean.om.OperationMaintenanceLoginBean;
import com.mcxtzhang.indexlib.bean.system.SmsBean;
import com.mcxtzhang.indexlib.bean.system.SystemLoginBean;
import com.mcxtzhang.indexlib.http.system.SystemHttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.GlobalUserInfoUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;
import com.ts.widget.CountdownView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemLoginOperate implements LoadingDialog.DismissListener {
    private OperationMaintenanceLoginBean.UserInfoBean userInfo;
    private String accessToken;
    private String userAvatar;

    private final Activity activity;
    private final SystemLoginCallback callback;

    private int power = 0;
    private List<String> permissions = new ArrayList<>();
    /**
     * Picker positions index into this fixed list, and the chosen TextView keeps position + 1 in
     * its tag.
     */
    private final List<String> roles = Arrays.asList("主管", "开车经理", "调试工程师", "调试单位", "都市环保技术人员");

    //加载动画
    private LoadingDialog.Builder loadingDialog;

    /**
     * Written by login before any validation, so it reflects the last attempted mode; onDismiss
     * reads it, so onDismiss(true) is only meaningful after login has run.
     */
    private OmLoginModeEnum currentLoginMode;

    /**
     * The same dialog builder is reused across login attempts, so each attempt resets its message
     * before showing it.
     */
    public SystemLoginOperate(LoadingDialog.Builder loadingDialog, Activity activity, SystemLoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.loadingDialog = loadingDialog;
    }

    /**
     * 选择角色
     */
    void showRolePicker(TextView textView) {
        OptionPicker picker = new OptionPicker(activity);
        picker.setData(roles);
        // A null tag means nothing has been picked yet, so the picker keeps its own default; the
        // cast relies on the tag being the Integer written by the listener below.
        if (textView.getTag() != null) {
            // The tag is 1-based, so a stored 3 preselects position 2, the third role in the list.
            picker.setDefaultPosition((int) textView.getTag() - 1);
        }
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Storing position + 1 keeps a picked first role (position 0) distinct from the
                // unset null tag.
                textView.setTag(position + 1);
                TextUtilsX.setText(textView, (String) item);
            }
        });

        picker.show();
    }

    /**
     * 发送手机验证码
     * 请求类型：POST
     */
    public void sendVerificationCode(EditText tvPhoneNumber, CountdownView mCountdownView) {
        // Only emptiness and an exact length of 11 characters are checked; content is not
        // otherwise validated before the request.
        if (TextUtilsX.isContentEmpty(tvPhoneNumber)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        String phoneNumber = TextUtilsX.getText(tvPhoneNumber);
        if (phoneNumber.length() != 11) {
            ToastUtils.show("手机号有误");
            return;
        }
        HashMap<String, String> smsParams = new HashMap<>();
        smsParams.put("phoneNumber", phoneNumber);
        // The keyboard is hidden before the dialog appears so it does not cover the progress
        // message.
        KeyboardUtils.hideSoftInput(activity);
        // A separate dialog is built here, leaving the shared login dialog's state untouched by
        // code sending.
        LoadingDialog.Builder codeLoading = new LoadingDialog.Builder(activity)
                .setMessage(R.string.operation_maintenance_login_send_code_tip);
        codeLoading.show();
        OkGo.<SmsBean>post("https://iam.example:9090/iam/login/app/sms/auth-code")                   // 请求方式和请求url
                .upJson(new Gson().toJson(smsParams))
                .execute(new SystemHttpCallBack<SmsBean>(SmsBean.class) {
                    @Override
                    public void onRequestSucceed(SmsBean bean) {
                        String messageTip = "验证码发送失败";
                        // A null parsed bean gets the generic failure text, since there is no
                        // server message to show.
                        if (bean == null) {
                            codeLoading.showError(messageTip);
                            return;
                        }
                        if (bean.isSuccess()) {
                            codeLoading.showSuccess("验证码已发送，请注意查收");
                            // The countdown starts only when the server reports success; failed
                            // sends leave it untouched.
                            mCountdownView.start();
                        } else {
                            // The server's message is preferred; an empty one falls back to the
                            // generic failure text.
                            codeLoading.showError(!TextUtilsX.isEmpty(bean.getMessage()) ? bean.getMessage() : messageTip);
                        }
                    }

                    @Override
                    public void onRequestFail(String message) {
                        codeLoading.showError(message);
                    }
                });
    }

    /**
     * 登录：账号密码登录或手机号+验证码登录
     */
    public void login(OmLoginModeEnum omLoginModeEnum, EditText usernameEt, EditText passwordEt) {
        // Stored first so onDismiss can record the mode even though validation below may still
        // return early.
        currentLoginMode = omLoginModeEnum;
        if (omLoginModeEnum == OmLoginModeEnum.PASSWORD) {//用户名登录
            if (TextUtilsX.isContentEmpty(usernameEt)) {
                ToastUtils.show("请输入账号");
                return;
            }
            if (TextUtilsX.isContentEmpty(passwordEt)) {
                ToastUtils.show("请输入密码");
                return;
            }
            //处理登录
            String username = TextUtilsX.getText(usernameEt, true);
            String password = TextUtilsX.getText(passwordEt);
            loginWithPassword(username, password, activity);
        } else {
            //验证码登录
            if (TextUtilsX.isContentEmpty(usernameEt)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            // Phone login requires exactly 11 characters, checked after the emptiness test so an
            // empty field gets the more specific prompt.
            if (TextUtilsX.getText(usernameEt).length()!=11) {
                ToastUtils.show("手机号有误");
                return;
            }
            if (TextUtilsX.isContentEmpty(passwordEt)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            // The code must be exactly 6 characters long; for example, a 5-character entry stops
            // here with a prompt.
            if (TextUtilsX.getText(passwordEt).length()!=6) {
                ToastUtils.show("请输入6位验证码");
                return;
            }
            String phoneNumber = TextUtilsX.getText(usernameEt, true);
            String authCode = TextUtilsX.getText(passwordEt);
            //手机号+验证码登录
            loginWithVerificationCode(phoneNumber, authCode);
        }
    }

    /**
     * 用户账号密码登录
     * 请求类型：POST
     */
    private void loginWithPassword(String username, String password, Context mContext) {
        // Mobile and Wi-Fi network info are read to decide below whether the request can be sent
        // at all.
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // The dialog is shown before the network check, so the offline branch switches it to error
        // instead of leaving it spinning.
        loadingDialog.setMessage(R.string.operation_maintenance_login_tip).show();

        HashMap<String, String> loginParams = new HashMap<>();
        loginParams.put("username", username);
        loginParams.put("password", password);
        Gson gson = new Gson();
        // 判断用户有没有网络
        if (gprs != null && !gprs.isConnected() && !wifi.isConnected()) {
            loadingDialog.showError();
            ToastUtils.show("请检查网络链接");
            return;
        }
        OkGo.<SystemLoginBean>post("https://iam.example:9090/iam/login/app/account")                   // 请求方式和请求url
                .upJson(new Gson().toJson(loginParams))
                .execute(new AbsCallback<SystemLoginBean>() {

                    // Parses the raw body itself. errorCode 0 yields a fully parsed bean, and any
                    // other code yields a bean holding only the code and message. A missing body
                    // or a body without errorCode or message returns null, which onSuccess shows
                    // as "登录失败".
                    @Override
                    public SystemLoginBean convertResponse(okhttp3.Response response) throws Throwable {
                        SystemLoginBean loginBean = null;
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String result = response.body().string();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int errorCode = jsonObject.getInt("errorCode");
                                String message = jsonObject.getString("message");
                                if (errorCode == 0) {
                                    loginBean = new Gson().fromJson(result, SystemLoginBean.class);
                                } else {
                                    loginBean = new SystemLoginBean();
                                    loginBean.setErrorCode(errorCode);
                                    loginBean.setMessage(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return loginBean;
                    }

                    @Override
                    public void onSuccess(Response<SystemLoginBean> response) {
                        SystemLoginBean loginBean = response.body();
                        if (loginBean == null) {
                            loadingDialog.showError("登录失败");
                            return;
                        }
                        if (loginBean.getErrorCode() == 0) {
                            // The password is kept only when remember-password is enabled;
                            // otherwise null is stored with the username.
                            SystemUserUtils.setLoginInfo(username, SystemUserUtils.getIsRememberPassword() ? password : null);
                            SystemUserUtils.setUserInfo(loginBean.getObject());
                            SystemUserUtils.setUserToken(loginBean.getObject().getAppAccessToken());
                            SystemUserUtils.setUserRefreshToken(loginBean.getObject().getAppRefreshToken());
                            GlobalUserInfoUtils.setAppAccessToken(loginBean.getObject().getAppAccessToken());
                            // Called directly rather than through the dialog, so the saved mode
                            // and the success callback follow immediately after the tokens are
                            // stored.
                            onDismiss(true);
                        } else {
                            loadingDialog.showError(loginBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<SystemLoginBean> response) {
                        // A server message on the failed response is shown when present; otherwise
                        // the generic login failure text is used.
                        super.onError(response);
                        if (response.body() != null && response.body().getMessage() != null) {
                            loadingDialog.showError(response.body().getMessage());
                        } else {
                            loadingDialog.showError("登录失败");
                        }
                    }
                });
    }

    /**
     * 手机号+验证码登录
     * phoneNumber:手机号，authCode：验证码
     * 请求类型：POST
     */
    private void loginWithVerificationCode(String phoneNumber, String authCode) {
        // Unlike password login, this path does no connectivity check before showing the dialog
        // and sending the request.
        loadingDialog.setMessage(R.string.operation_maintenance_login_tip).show();

        HashMap<String, String> loginParams = new HashMap<>();
        loginParams.put("phoneNumber", phoneNumber);
        loginParams.put("authCode", authCode);
        OkGo.<SystemLoginBean>post("https://iam.example:9090/iam/login/app/sms")                   // 请求方式和请求url
                .upJson(new Gson().toJson(loginParams))
                .execute(new SystemHttpCallBack<SystemLoginBean>(SystemLoginBean.class) {
                    @Override
                    public void onRequestSucceed(SystemLoginBean bean) {

                        // Success is judged by a non-null object rather than by an error code; the
                        // phone number is saved as the login name with no password.
                        if (bean != null && bean.getObject() != null) {
                            SystemUserUtils.setLoginInfo(phoneNumber, null);
                            SystemUserUtils.setUserInfo(bean.getObject());
                            SystemUserUtils.setUserToken(bean.getObject().getAppAccessToken());
                            SystemUserUtils.setUserRefreshToken(bean.getObject().getAppRefreshToken());
                            GlobalUserInfoUtils.setAppAccessToken(bean.getObject().getAppAccessToken());
                            onDismiss(true);
                        } else {
                            if (bean != null && bean.getMessage() != null) {
                                // Without a usable object, the server message is shown if there is
                                // one, else the generic failure text.
                                loadingDialog.showError(bean.getMessage());
                            } else {
                                loadingDialog.showError("登录失败");
                            }
                        }
                    }

                    @Override
                    public void onRequestFail(String message) {
                        // Every request failure shows the fixed invalid-code message and discards
                        // the message passed in.
                        loadingDialog.showError("验证码错误");
                    }
                });
    }


    /**
     * Only a true argument has an effect; false leaves both the stored mode and the callback
     * untouched.
     */
    @Override
    public void onDismiss(boolean successDismiss) {
        //关闭弹框
        if (successDismiss) {
            //保存当前登录模式
            SystemUserUtils.setIsLoginWithCode(currentLoginMode == OmLoginModeEnum.VERIFICATION_CODE);
            //登录成功
            callback.onSystemLoginSuccess();
        }
    }

}
