/*
 * Drives a login screen with two interchangeable input forms, password and verification code, both
 * inflated once and swapped inside one container. initView builds and looks up the views,
 * initListener wires the clicks, and initData restores the saved account and creates
 * OmLoginOperate, which must exist before any click reaches onClick. onClick hands the chosen
 * account and secret fields to OmLoginOperate, which reports back through the OmLoginCallback this
 * activity implements. A successful login closes every other activity and opens the main screen. A
 * hidden long-press lets the user pick a stored environment index and then relaunches the app.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.bean.om.LoginInfoBean;
import com.mcxtzhang.indexlib.ui.dialog.SelectDialog;
import com.mcxtzhang.indexlib.ui.privacy.PrivacyAgreementActivity;
import com.mcxtzhang.indexlib.utils.ActivityUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;
import com.ts.widget.CountdownView;

import java.util.Map;

/**
 * description：项目运维_登录页
 */
public class OmLoginActivity extends BaseActivity implements View.OnClickListener, OmLoginCallback {

    private FrameLayout mFlOmLoginBtn;//登录按钮
    private TextView mTvOmLoginChangeModel;//切换登录方式
    private FrameLayout mFlLoginInputContainer;//切换输入框布局
    private View mPasswordContainer;//密码模式登录
    private TextView mTvOmLoginPasswordModeCompanyName;//密码模式登录-单位名称
    private EditText mEtOmLoginPasswordModeAccount;//密码模式登录-帐号
    private EditText mEtOmLoginPasswordModePassword;//密码模式登录-密码
    private TextView mTvOmLoginPasswordModeRemember;//密码模式登录-记住密码
    private View mCodeContainer;//验证码模式登录
    private TextView mTvOmLoginVerificationCodeModeCompany;//验证码模式登录-选择单位
    private EditText mEtOmLoginVerificationCodeModeAccount;//验证码模式登录-帐号
    private EditText mEtOmLoginVerificationCodeModeCode;//验证码模式登录-验证码
    private CountdownView mCvOmLoginVerificationCodeModeSendCode;//验证码模式登录-发送验证码
    private TextView mTvLoginRememberRead;//隐私协议记住阅读
    private TextView mTvLoginPrivacy;//隐私协议
    private View mViewOmChangeHost;//长按切换环境
    private TextView mTvIcp;//ICP备案

    /**
     * Decides which form's fields the login button reads; it is set to PASSWORD in initData and
     * flipped only by changeLoginMode.
     */
    private OmLoginModeEnum currentLoginMode;//当前登录模式
    private OmLoginOperate mLoginOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_maintenance_login;
    }

    @Override
    protected void initView() {
        mFlOmLoginBtn = findViewById(R.id.fl_om_login_btn);
        mTvOmLoginChangeModel = findViewById(R.id.tv_om_login_change_model);
        mFlLoginInputContainer = findViewById(R.id.fl_om_login_input_container);
        // Both forms are inflated with no parent so they can be attached and detached at will;
        // only the password form starts attached, so the code form's views exist but stay
        // off-screen until changeLoginMode swaps them in.
        mPasswordContainer = LayoutInflater.from(this).inflate(R.layout.item_om_login_password, null);
        mCodeContainer = LayoutInflater.from(this).inflate(R.layout.item_om_login_msg_code, null);
        mFlLoginInputContainer.addView(mPasswordContainer);
        mTvOmLoginPasswordModeCompanyName = mPasswordContainer.findViewById(R.id.tv_om_login_password_mode_company_name);
        mEtOmLoginPasswordModeAccount = mPasswordContainer.findViewById(R.id.et_om_login_password_mode_account);
        mEtOmLoginPasswordModePassword = mPasswordContainer.findViewById(R.id.et_om_login_password_mode_password);
        mTvOmLoginPasswordModeRemember = mPasswordContainer.findViewById(R.id.tv_om_login_password_mode_remember);
        mTvLoginPrivacy = findViewById(R.id.tv_login_privacy);
        mTvLoginRememberRead = findViewById(R.id.tv_read);
        mTvOmLoginVerificationCodeModeCompany = mCodeContainer.findViewById(R.id.tv_om_login_verification_code_mode_company);
        mEtOmLoginVerificationCodeModeAccount = mCodeContainer.findViewById(R.id.et_om_login_verification_code_mode_account);
        mEtOmLoginVerificationCodeModeCode = mCodeContainer.findViewById(R.id.et_om_login_verification_code_mode_code);
        mCvOmLoginVerificationCodeModeSendCode = mCodeContainer.findViewById(R.id.cv_om_login_verification_code_mode_send_code);
        mViewOmChangeHost = findViewById(R.id.view_om_change_host);
        mTvIcp = findViewById(R.id.tv_icp_text);
    }

    @Override
    protected void initListener() {
        mFlOmLoginBtn.setOnClickListener(this);
        mTvOmLoginChangeModel.setOnClickListener(this);
        mTvOmLoginPasswordModeRemember.setOnClickListener(this);
        mCvOmLoginVerificationCodeModeSendCode.setOnClickListener(this);
        mTvLoginRememberRead.setOnClickListener(this);
        mTvLoginPrivacy.setOnClickListener(this);
        mTvIcp.setOnClickListener(this);
        // Long-press opens a single-choice dialog preselected with the stored "VERSION" index,
        // which defaults to 0, the first list entry; returning true consumes the event.
        mViewOmChangeHost.setOnLongClickListener(v -> {
            new SelectDialog.Builder(this)
                    .setTitle(R.string.please_select_the_environment)
                    .setList(new String[]{getString(R.string.formal_environment), getString(R.string.testing_environment)})
                    .setSingleSelect()
                    .setSelect(SPUtils.getInstance().getInt("VERSION", 0))
                    .setListener((dialog, datas) -> {
                        // Only a single selected entry is written back, and its key is the list
                        // index, so picking the second item stores 1.
                        if (datas != null && datas.size() == 1) {
                            for (Map.Entry<Integer, String> entry : datas.entrySet()) {
                                SPUtils.getInstance().put("VERSION", entry.getKey());
                                toast("当前环境为：" + entry.getValue() + "，程序即将重启");
                            }
                        }
                        // The relaunch is scheduled one second later whether or not anything was
                        // stored, which leaves time for the toast to show before the process
                        // restarts.
                        postDelayed(() -> {
                            AppUtils.relaunchApp(true);
                        }, 1_000L);
                    })
                    .show();
            return true;
        });
    }

    @Override
    protected void initData() {
        // The privacy checkbox starts from the stored preference; the login button refuses to
        // proceed while it is unselected.
        mTvLoginRememberRead.setSelected(OmUserUtils.getRememberPrivacyAgreement());//记住隐私协议
        currentLoginMode = OmLoginModeEnum.PASSWORD;
        // The activity is passed both as the context and as the callback that receives
        // onLoginSuccess.
        mLoginOperate = new OmLoginOperate(this, this);
        LoginInfoBean loginInfo = OmUserUtils.getLoginInfo();
        if (loginInfo != null) {
            // Only the form matching the last login method gets its account restored; in password
            // mode the password and the checkbox are restored only when remember-password is
            // stored as on.
            if (OmUserUtils.getIsLoginWithCode()) {//使用验证码登录的
                TextUtilsX.setText(mEtOmLoginVerificationCodeModeAccount, loginInfo.getAccount());
            } else {
                TextUtilsX.setText(mEtOmLoginPasswordModeAccount, loginInfo.getAccount());
                if (OmUserUtils.getIsRememberPassword()) {
                    TextUtilsX.setText(mEtOmLoginPasswordModePassword, loginInfo.getPassword());
                    mTvOmLoginPasswordModeRemember.setSelected(true);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmLoginPasswordModeRemember) {//切换记住密码
            // Toggling persists at once, so the preference is saved even if no login follows.
            mTvOmLoginPasswordModeRemember.setSelected(!mTvOmLoginPasswordModeRemember.isSelected());
            OmUserUtils.setIsRememberPassword(mTvOmLoginPasswordModeRemember.isSelected());
        } else if (v == mTvOmLoginChangeModel) {//切换登录模式
            changeLoginMode();
        } else if (v == mFlOmLoginBtn) {//登录
            if (!mTvLoginRememberRead.isSelected()) {
                ToastUtils.show("请阅读并同意《隐私协议》后登录");
                return;
            }
            // Picks the account field and secret field of the form on screen; in code mode the
            // verification code takes the password's place.
            EditText account;
            EditText pwd;
            if (currentLoginMode == OmLoginModeEnum.PASSWORD) {
                account = mEtOmLoginPasswordModeAccount;
                pwd = mEtOmLoginPasswordModePassword;
            } else {
                account = mEtOmLoginVerificationCodeModeAccount;
                pwd = mEtOmLoginVerificationCodeModeCode;
            }
            mLoginOperate.login(currentLoginMode, account, pwd);
        } else if (v == mCvOmLoginVerificationCodeModeSendCode) {
            // Sending a code always reads the code form's account, and the countdown view is
            // handed over so the operation can drive it.
            mLoginOperate.sendVerificationCode(mEtOmLoginVerificationCodeModeAccount, mCvOmLoginVerificationCodeModeSendCode);
        } else if (v == mTvLoginRememberRead) {
            // The inverted state is written first and then read back, so the checkbox shows what
            // was actually stored.
            OmUserUtils.setIsRememberPrivacyAgreement(!mTvLoginRememberRead.isSelected());
            mTvLoginRememberRead.setSelected(OmUserUtils.getRememberPrivacyAgreement());
        } else if (v == mTvLoginPrivacy) {
            PrivacyAgreementActivity.start(this);
        } else if (v == mTvIcp) {
            // Opens the ICP filing page in the system browser.
            ActivityUtils.startSystemBrowserActivity(this, "https://beian.miit.gov.cn");
        }
    }

    @Override
    public void onLoginSuccess() {
        // Every activity except this one is closed first, so after startActivityFinish the back
        // stack holds no older screens.
        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(OmLoginActivity.class);//结束除登录页以外的activity
        startActivityFinish(OmMainActivity.class);
    }

    /**
     * Flips the mode and shows the other form; the label is set to offer the mode not currently in
     * use. Typed text survives a switch because the same view instances are reattached.
     */
    private void changeLoginMode() {
        View container;
        if (currentLoginMode == OmLoginModeEnum.PASSWORD) {
            currentLoginMode = OmLoginModeEnum.VERIFICATION_CODE;
            mTvOmLoginChangeModel.setText(getString(R.string.operation_maintenance_login_for_password));
            container = mCodeContainer;
        } else {
            currentLoginMode = OmLoginModeEnum.PASSWORD;
            mTvOmLoginChangeModel.setText(getString(R.string.operation_maintenance_login_for_code));
            container = mPasswordContainer;
        }
        // Detaching the current form first leaves a single child and means the form being added
        // has no parent, which addView requires.
        mFlLoginInputContainer.removeAllViews();
        mFlLoginInputContainer.addView(container);
    }

}
