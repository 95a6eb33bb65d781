/*
 * Checks login input, runs the requests through HttpManager and saves their results through
 * UserUtils and SharePreferenceUtils. Password login chains two requests, the password check and
 * then an IM login with the same account, and saves session data only after both succeed. SMS
 * login is one request that saves data when it succeeds. Every attempt ends on loginLoadingDialog
 * with success or error, and its dismiss listener calls the callback's success method only when
 * isSuccess is true. The role picker keeps a one-based role position in the role view's tag, which
 * is sent along with the saved login info.
 */
package com.galnovik.urban.environmental.debugging.ui.login;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugImInfoBean;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.galnovik.urban.environmental.debugging.bean.VerificationCodeBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;
import com.ts.widget.CountdownView;

import java.util.Arrays;
import java.util.List;
import com.galnovik.bttenlibrary.base.Constant;

public class DebugSystemLoginOperate {

    private final DebugSystemLoginCallback loginCallback;
    private final Activity activity;
    /**
     * Picker rows appear in this order, and a picked row's index plus one becomes the role
     * position.
     */
    private final List<String> roles = Arrays.asList("主管", "开车经理", "调试工程师", "调试单位", "都市环保技术人员");
    /**
     * Both dialog builders are built once in initDialog and reused for every attempt.
     */
    private LoadingDialog.Builder loginLoadingDialog;
    private LoadingDialog.Builder sendSmsLoadingDialog;
    /**
     * Set by startLogin and read inside the request callbacks to tell setLoginInfo whether the
     * attempt used the password mode.
     */
    private DebugSystemLoginModeEnum currentLoginMode;
    /**
     * A dismissal with isSuccess false does nothing here; the error has already been shown by
     * showError.
     */
    private final LoadingDialog.DismissListener loginDismissListener = new LoadingDialog.DismissListener() {
        @Override
        public void onDismiss(boolean isSuccess) {
            if (isSuccess) {
                loginCallback.debugSystemLoginSuccess();
            }
        }
    };

    public DebugSystemLoginOperate(DebugSystemLoginCallback loginCallback, Activity activity) {
        this.loginCallback = loginCallback;
        this.activity = activity;
        initDialog(activity);
    }

    private void initDialog(Activity activity) {
        // The null checks make initDialog build each builder only once; called from the
        // constructor, both fields are still null, so both get built.
        if (loginLoadingDialog == null) {
            loginLoadingDialog = new LoadingDialog.Builder(activity)
                    .setMessage(R.string.debug_system_login_tip)
                    .setListener(loginDismissListener);
        }
        if (sendSmsLoadingDialog == null) {
            sendSmsLoadingDialog = new LoadingDialog.Builder(activity)
                    .setMessage(R.string.debug_system_login_send_code_tip);
        }
    }

    /**
     * Preselects the row whose text matches the view's current text, found by indexOf. Picking the
     * third row sets the tag to 3 and the text to that role's name.
     */
    void showRolePicker(TextView mJobView) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
                            mJobView.setTag(options1 + 1);
                            TextUtilsX.setText(mJobView, roles.get(options1));
                        }
                )
                .setCancelColor(ContextHelper.getAppContext().getColor(R.color.debug_system_picker_cancel_text_color))//取消按钮文字颜色
                .setSubmitColor(ContextHelper.getAppContext().getColor(R.color.debug_system_picker_confirm_text_color))//确定按钮文字颜色
                .setLineSpacingMultiplier(2.0f)//设置两横线之间的间隔倍数
                .setSelectOptions(roles.indexOf(TextUtilsX.getText(mJobView)));//默认选中项
        OptionsPickerView pvOptions = pickerBuilder.build();
        pvOptions.setPicker(roles);
        pvOptions.show();
    }

    protected void debugSystemSendCode(String phoneNumber, CountdownView countdownView) {
        // The number must be non-empty and exactly 11 characters; a 10-character entry only gets a
        // toast and no request is sent.
        if (!TextUtilsX.isNotEmpty(phoneNumber) || 11 != phoneNumber.length()) {
            ToastUtils.show("手机号有误！");
            return;
        }
        sendSmsLoadingDialog.show();
        HttpManager.getVerificationCode(phoneNumber, new HttpCallBack<VerificationCodeBean>(VerificationCodeBean.class) {

            @Override
            public void onRequestSucceed(VerificationCodeBean data) {
                sendSmsLoadingDialog.showSuccess(data.getMsg());
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves it untouched.
                countdownView.start();
            }

            @Override
            public void onRequestFail(String message) {
                sendSmsLoadingDialog.showError(message);
            }
        });
    }

    /**
     * Stores the mode for the callbacks and sends the views to the matching flow.
     */
    protected void startLogin(DebugSystemLoginModeEnum currentLoginMode, EditText accountInput, EditText secretInput, TextView mJobView) {
        this.currentLoginMode = currentLoginMode;
        if (currentLoginMode == DebugSystemLoginModeEnum.PASSWORD) {
            debugSystemLoginWithPassword(accountInput, secretInput, mJobView);
        } else {
            debugSystemLoginWithSms(accountInput, secretInput, mJobView);
        }
    }

    private void debugSystemLoginWithSms(EditText mEtLoginPhone, EditText mEtLoginMsgCode, TextView mJobView) {
        // Fields are checked phone first, then code, so only one toast is shown per attempt.
        if (TextUtilsX.isContentEmpty(mEtLoginPhone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtilsX.isContentEmpty(mEtLoginMsgCode)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        String phone = TextUtilsX.getText(mEtLoginPhone, true);
        String msgCode = TextUtilsX.getText(mEtLoginMsgCode);
        // The tag is read before the request; if no role was ever picked it is null and
        // String.valueOf gives "null".
        String rolePosition = String.valueOf(mJobView.getTag());
        loginLoadingDialog.show();
        HttpManager.loginWithSms(phone, msgCode, new HttpCallBack<LoginResultBean>(LoginResultBean.class) {
            @Override
            public void onRequestSucceed(LoginResultBean data) {
                // This path saves lastLoginSystem and the login info before looking at the
                // response. Here currentLoginMode is VERIFICATION_CODE, so setLoginInfo gets false
                // as its password-mode argument.
                SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.DEBUG_SYSTEM);
                UserUtils.setLoginInfo(currentLoginMode == DebugSystemLoginModeEnum.PASSWORD, phone, msgCode, TextUtilsX.getText(mJobView), rolePosition);
                // Only the first entry is used. With no entries the sign and user info are not
                // saved, yet the dialog still shows success.
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    LoginResultBean.DataBean result = data.getData().get(0);
                    SharePreferenceUtils.savePreferences("sign", result.getSign());
                    UserUtils.setUserInfo(result);
                    UserUtils.setIsLoginWithCode(true);
                }
                loginLoadingDialog.showSuccess();
            }

            @Override
            public void onRequestFail(String message) {
                loginLoadingDialog.showError(message);
            }
        });
    }

    private void debugSystemLoginWithPassword(EditText mEtLoginPhoneOrWorkNumber, EditText mEtLoginPassword, TextView mJobView) {
        if (TextUtilsX.isContentEmpty(mEtLoginPhoneOrWorkNumber)) {
            ToastUtils.show("请输入手机号/工号");
            return;
        }
        if (TextUtilsX.isContentEmpty(mEtLoginPassword)) {
            ToastUtils.show("请输入密码");
            return;
        }
        String account = TextUtilsX.getText(mEtLoginPhoneOrWorkNumber, true);
        String password = TextUtilsX.getText(mEtLoginPassword);
        String rolePosition = String.valueOf(mJobView.getTag());
        loginLoadingDialog.show();
        HttpManager.loginWithPassword(account, password, new HttpCallBack<LoginResultBean>(LoginResultBean.class) {

            @Override
            public void onRequestSucceed(LoginResultBean data) {
                // An empty or missing result list ends the attempt with a fixed error message and
                // no IM request.
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    LoginResultBean.DataBean loginData = data.getData().get(0);
                    // The IM login reuses the account string; if it fails, the dialog shows the IM
                    // error and nothing from this attempt is saved.
                    HttpManager.loginToIm(account, new HttpCallBack<DebugImInfoBean>(DebugImInfoBean.class) {
                        @Override
                        public void onRequestSucceed(DebugImInfoBean data) {
                            if (data != null && data.getData() != null) {
                                UserUtils.setImInfo(data.getData(), "");
                            }
                            SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.DEBUG_SYSTEM);
                            // The password is saved only while the remember flag is on, otherwise
                            // null, which matches what initData puts back.
                            UserUtils.setLoginInfo(currentLoginMode == DebugSystemLoginModeEnum.PASSWORD, account, UserUtils.getIsRememberPassword() ? password : null, TextUtilsX.getText(mJobView), rolePosition);
                            SharePreferenceUtils.savePreferences("sign", loginData.getSign());
                            UserUtils.setUserInfo(loginData);
                            UserUtils.setIsLoginWithCode(true);
                            loginLoadingDialog.showSuccess();
                        }

                        @Override
                        public void onRequestFail(String message) {
                            loginLoadingDialog.showError(message);
                        }
                    });
                } else {
                    loginLoadingDialog.showError("登录失败");
                }
            }

            @Override
            public void onRequestFail(String message) {
                loginLoadingDialog.showError(message);
            }
        });
    }

    /**
     * Starts from a login result obtained elsewhere and runs only the IM login, using the phone of
     * the first entry; an empty result returns without a request. On success it saves the sign and
     * user info and shows success on loginLoadingDialog, so the dismiss listener can report the
     * login. Unlike the password flow it does not call setLoginInfo or setIsLoginWithCode.
     */
    public void debugSystemModuleLoginWithPassword(LoginResultBean loginData) {
        if (loginData == null || loginData.getData() == null || loginData.getData().isEmpty()) {
            return;
        }
        HttpManager.loginToIm(loginData.getData().get(0).getPhone(), new HttpCallBack<DebugImInfoBean>(DebugImInfoBean.class) {
            @Override
            public void onRequestSucceed(DebugImInfoBean data) {
                if (data != null && data.getData() != null) {
                    UserUtils.setImInfo(data.getData(), "");
                }
                SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.DEBUG_SYSTEM);
                SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.DEBUG_SYSTEM);
                LoginResultBean.DataBean result = loginData.getData().get(0);
                SharePreferenceUtils.savePreferences("sign", result.getSign());
                UserUtils.setUserInfo(result);
                loginLoadingDialog.showSuccess();
            }

            @Override
            public void onRequestFail(String message) {
                loginLoadingDialog.showError(message);
                // Failure is reported to the callback here as well as on the dialog.
                loginCallback.debugSystemLoginFail();
            }
        });
    }
}
