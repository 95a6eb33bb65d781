/*
 * Runs the login screen, which has two input modes, password and SMS code, shown one at a time
 * inside mFlLoginInputContainer. Input checks, network calls and role picking are handed to
 * DebugSystemLoginOperate, which reports back through DebugSystemLoginCallback. initData uses the
 * views that initView looks up and refills them from the last saved login info. On success the
 * user is sent to one of two home screens, chosen by the internal flag of the saved user info. A
 * long press on mViewHrChangeHost picks an environment index, stores it under "VERSION" and
 * relaunches the app.
 */
package com.galnovik.urban.environmental.debugging.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.LoginInfoBean;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.galnovik.urban.environmental.debugging.externalui.home.ExternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.ui.dialog.SelectDialog;
import com.mcxtzhang.indexlib.utils.LanguageUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.CountdownView;

import java.util.Map;

public class DebugSystemLoginActivity extends BaseActivity implements DebugSystemLoginCallback, View.OnClickListener {

    private TextView mTvLoginRememberPassword;
    private FrameLayout mFlLoginInputContainer;
    private TextView mTvLoginChangeModel;
    private FrameLayout mFlLoginBtn;
    private DebugSystemLoginOperate mLoginOperate;

    /**
     * Says which of the two input containers is attached; login() and changeLoginModel() both
     * branch on it, and initData starts it at PASSWORD.
     */
    private DebugSystemLoginModeEnum currentLoginMode;

    /**
     * Both containers are inflated once and kept, so text typed in the detached one survives a
     * mode switch.
     */
    private View mPasswordContainer, mCodeContainer;
    private EditText mEtLoginPhoneOrWorkNumber, mEtLoginPassword, mEtLoginPhone, mEtLoginMsgCode;
    private CountdownView mCvLoginSendCode;

    //角色选择
    private TextView mTvRoleName;
    /**
     * Role view of the code container; like mTvRoleName, its tag receives the picked role position
     * from showRolePicker.
     */
    private TextView mTvRoleNameCode;

    private View mViewHrChangeHost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_login;
    }

    @Override
    protected void initView() {
        mFlLoginInputContainer = findViewById(R.id.fl_login_input_container);
        mFlLoginBtn = findViewById(R.id.fl_login_btn);
        mTvLoginChangeModel = findViewById(R.id.tv_login_change_model);
        // Inflated without a parent so either container can later be attached to or removed from
        // the frame; only the password one is attached at start.
        mPasswordContainer = LayoutInflater.from(this).inflate(R.layout.item_debug_system_login_password, null);
        mCodeContainer = LayoutInflater.from(this).inflate(R.layout.item_debug_system_login_msg_code, null);
        mFlLoginInputContainer.addView(mPasswordContainer);
        mEtLoginPhoneOrWorkNumber = mPasswordContainer.findViewById(R.id.et_login_phone_or_work_number);
        mEtLoginPassword = mPasswordContainer.findViewById(R.id.et_login_password);
        mTvLoginRememberPassword = mPasswordContainer.findViewById(R.id.tv_login_remember_password);
        mTvRoleName = mPasswordContainer.findViewById(R.id.tv_login_phone_or_work_company_name);
        mEtLoginPhone = mCodeContainer.findViewById(R.id.et_login_phone);
        mEtLoginMsgCode = mCodeContainer.findViewById(R.id.et_login_msg_code);
        mCvLoginSendCode = mCodeContainer.findViewById(R.id.cv_login_send_code);
        mTvRoleNameCode = mCodeContainer.findViewById(R.id.tv_login_phone_or_work_role);
        mViewHrChangeHost = findViewById(R.id.view_hr_change_host);
    }

    @Override
    protected void initListener() {
        mFlLoginBtn.setOnClickListener(this);
        mTvLoginChangeModel.setOnClickListener(this);
        mCvLoginSendCode.setOnClickListener(this);
        mFlLoginBtn.setOnClickListener(this);
        mTvLoginRememberPassword.setOnClickListener(this);
        mTvRoleName.setOnClickListener(this);
        mTvRoleNameCode.setOnClickListener(this);
        // The dialog preselects the stored "VERSION" index (0 if none), where 0 is the first list
        // item and 1 the second. The index is saved only when exactly one entry comes back, but
        // the relaunch one second later is posted in every case.
        mViewHrChangeHost.setOnLongClickListener(view -> {
            new SelectDialog.Builder(DebugSystemLoginActivity.this)
                    .setTitle(R.string.please_select_the_environment)
                    .setList(new String[]{getString(R.string.formal_environment), getString(R.string.testing_environment)})
                    .setSingleSelect()
                    .setSelect(SPUtils.getInstance().getInt("VERSION", 0))
                    .setListener((dialog, map) -> {
                        if (map != null && map.size() == 1) {
                            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                                SPUtils.getInstance().put("VERSION", entry.getKey());
                                toast("当前环境为：" + entry.getValue() + "，程序即将重启");
                            }
                        }
                        postDelayed(() -> {
                            AppUtils.relaunchApp(true);
                        }, 1000);
                    })
                    .show();
            // Returning true consumes the long press, so no click is delivered afterwards.
            return true;
        });
    }

    @Override
    protected void initData() {
        // PASSWORD matches the password container that initView attached, and changeLoginModel
        // toggles from this value.
        currentLoginMode = DebugSystemLoginModeEnum.PASSWORD;
        mLoginOperate = new DebugSystemLoginOperate(this, this);
        // When the configuration language differs from the app's saved language, the app locale is
        // applied and the activity is recreated.
        if (!getResources().getConfiguration().locale.getLanguage().equals(LanguageUtils.getAppLanguage())) {
            LanguageUtils.changeAppLanguage(this, LanguageUtils.getAppLocale(), true);
            recreate();
        }
        LoginInfoBean loginInfo = UserUtils.getLoginInfo();
        if (loginInfo != null) {
            // The mode is PASSWORD at this point, so this call switches to the code container
            // before its fields are filled below.
            if (!loginInfo.isPasswordLoginModel()) {
                changeLoginModel();
            }
            if (loginInfo.isPasswordLoginModel()) {
                TextUtilsX.setText(mEtLoginPhoneOrWorkNumber, loginInfo.getAccount());
                TextUtilsX.setText(mTvRoleName, loginInfo.getRoleName());
                // The saved password is put back only while the remember flag is set; the password
                // login saves it under the same flag.
                boolean isRememberPassword = UserUtils.getIsRememberPassword();
                mTvLoginRememberPassword.setSelected(isRememberPassword);
                if (isRememberPassword) {
                    TextUtilsX.setText(mEtLoginPassword, loginInfo.getPassword());
                }
            } else {
                TextUtilsX.setText(mEtLoginPhone, loginInfo.getAccount());
                TextUtilsX.setText(mTvRoleNameCode, loginInfo.getRoleName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvLoginRememberPassword) {
            // The new flag is stored at once because the password login reads it when deciding
            // whether to save the password.
            mTvLoginRememberPassword.setSelected(!mTvLoginRememberPassword.isSelected());
            UserUtils.setIsRememberPassword(mTvLoginRememberPassword.isSelected());
        } else if (v == mFlLoginBtn) {
            login();
        } else if (v == mTvLoginChangeModel) {
            changeLoginModel();
        } else if (v == mCvLoginSendCode) {
            // Sends the phone field's raw text; the operate class rejects anything not exactly 11
            // characters long.
            mLoginOperate.debugSystemSendCode(TextUtilsX.getText(mEtLoginPhone), mCvLoginSendCode);
        } else if (v == mTvRoleName) {
            mLoginOperate.showRolePicker(mTvRoleName);
        } else if (v == mTvRoleNameCode) {
            mLoginOperate.showRolePicker(mTvRoleNameCode);
        }
    }

    /**
     * Picks the account, secret and role views of the current mode, so the operate class never
     * needs to know which container is shown.
     */
    private void login() {
        EditText accountInput;
        EditText secretInput;
        TextView mJobView;
        if (currentLoginMode == DebugSystemLoginModeEnum.PASSWORD) {
            accountInput = mEtLoginPhoneOrWorkNumber;
            secretInput = mEtLoginPassword;
            mJobView = mTvRoleName;
        } else {
            accountInput = mEtLoginPhone;
            secretInput = mEtLoginMsgCode;
            mJobView = mTvRoleNameCode;
        }
        mLoginOperate.startLogin(currentLoginMode, accountInput, secretInput, mJobView);
    }

    /**
     * Flips the mode, sets the toggle label to name the other mode, and swaps the container.
     */
    private void changeLoginModel() {
        View containerView;
        if (currentLoginMode == DebugSystemLoginModeEnum.PASSWORD) {
            currentLoginMode = DebugSystemLoginModeEnum.VERIFICATION_CODE;
            mTvLoginChangeModel.setText(getString(R.string.debug_system_login_for_password));
            containerView = mCodeContainer;
        } else {
            currentLoginMode = DebugSystemLoginModeEnum.PASSWORD;
            mTvLoginChangeModel.setText(getString(R.string.debug_system_login_for_code));
            containerView = mPasswordContainer;
        }
        // Removing first keeps only one container in the frame; adding without it would stack
        // both, and a view still attached elsewhere cannot be added.
        mFlLoginInputContainer.removeAllViews();
        mFlLoginInputContainer.addView(containerView);
    }

    /**
     * Called from the operate class's dialog dismiss listener after a successful login, which has
     * already stored the user info read here.
     */
    @Override
    public void debugSystemLoginSuccess() {
        LoginResultBean.DataBean userInfo = UserUtils.getUserInfo();
        if (userInfo == null) {
            toast("用户信息获取失败");
            return;
        }
        // Finishes every other activity so only this one remains before it starts the next screen
        // and finishes itself.
        ActivityUtils.finishOtherActivities(DebugSystemLoginActivity.class);
        // Internal 0 sets "HRVERSION" and opens DebugSystemHomeActivity, 1 opens
        // ExternalHomePhaseIIActivity; any other value leaves the user on this screen.
        if (userInfo.getInternal() == 0) {
            SPUtils.getInstance().put("HRVERSION", true);
            startActivityFinish(DebugSystemHomeActivity.class);
        } else if (userInfo.getInternal() == 1) {
            startActivityFinish(ExternalHomePhaseIIActivity.class);
        }
    }

    /**
     * Does nothing here; DebugSystemLoginOperate calls it when the IM login in
     * debugSystemModuleLoginWithPassword fails.
     */
    @Override
    public void debugSystemLoginFail() {

    }
}
