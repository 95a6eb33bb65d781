/*
 * Drives the unified login screen: the user signs in by SMS code or by password, and the list of
 * permitted apps returned by that login decides which subsystem to enter next (debugging, human
 * resources, operation and maintenance, or purchasing). Clicks go through onClick to
 * SystemLoginOperate, which reports back through onSystemLoginSuccess or onLoginFail.
 * onSystemLoginSuccess sorts each app entry into per-system fields and hands off to
 * SystemMoudleJumpOperate, whose results come back through the per-module callbacks. The shared
 * fields objectBean, the four list beans and mDebugSystemType must be filled by
 * onSystemLoginSuccess before the picker listener or onHrMoudleLoginSuccess can act. Several
 * success paths set the LOGIN preference flag ISLOGIN to true, and the failure callbacks set it to
 * false.
 */
package com.galnovik.urban.environmental.protection.entrance;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.debugging.bean.DebugImInfoBean;
import com.galnovik.urban.environmental.debugging.bean.HrSystemLoginBean;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.galnovik.urban.environmental.debugging.externalui.home.ExternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.login.DebugSystemLoginCallback;
import com.galnovik.urban.environmental.debugging.ui.login.DebugSystemLoginOperate;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.galnovik.urban.environmental.operationmaintenance.ui.login.OmLoginCallback;
import com.galnovik.urban.environmental.operationmaintenance.ui.login.OmLoginModeEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.login.OmLoginOperate;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.UEPApplication;
import com.galnovik.urban.environmental.protection.callback.SystemLoginCallback;
import com.galnovik.urban.environmental.protection.callback.SystemMoudleCallback;
import com.galnovik.urban.environmental.protection.operate.SystemLoginOperate;
import com.galnovik.urban.environmental.protection.operate.SystemMoudleJumpOperate;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;
import com.galnovik.urban.environmental.purchase.ui.login.AcModifyPwd;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo;
import com.galnovik.urban.environmental.purchase.utils.JPushSetAlias;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.bean.om.LoginInfoBean;
import com.mcxtzhang.indexlib.bean.om.OperationMaintenanceLoginBean;
import com.mcxtzhang.indexlib.bean.system.SystemLoginBean;
import com.mcxtzhang.indexlib.bean.system.SystemRefreshBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.system.SystemHttpUtils;
import com.mcxtzhang.indexlib.http.system.SystemLoginEnum;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.SelectDialog;
import com.mcxtzhang.indexlib.ui.privacy.PrivacyAgreementActivity;
import com.mcxtzhang.indexlib.utils.ActivityUtils;
import com.mcxtzhang.indexlib.utils.BadgeUtils;
import com.mcxtzhang.indexlib.utils.GlobalUserInfoUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;
import com.ts.widget.ClearEditText;
import com.ts.widget.CountdownView;

import java.util.Map;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * <p>
 * 系统登录页面
 * <p>
 */
public class SystemLoginActivity extends BaseActivity implements View.OnClickListener, SystemLoginCallback, SystemMoudleCallback, OmLoginCallback, DebugSystemLoginCallback, View.OnLongClickListener {


    //账号&密码登录 输入框容器
    private View mPasswordContainer;
    //验证码登录 输入框容器
    private View mCodeContainer;
    //登录按钮
    private FrameLayout mFlOmLoginBtn;
    //验证码登录/密码登录切换标签
    private TextView mTvOmLoginChangeModel;
    //密码登录容器 ; 验证码登录容器
    private FrameLayout mFlLoginInputContainer;
    //密码登录-公司名称
    private TextView mTvOmLoginPasswordModeCompanyName;
    //密码登录-请输入手机号
    private ClearEditText mEtOmLoginPasswordModeAccount;
    //密码登录-请输入密码
    private EditText mEtOmLoginPasswordModePassword;
    //密码登录-记住密码
    private TextView mTvOmLoginPasswordModeRemember;
    //账号下划线
    private View mViewAccount;
    //密码下划线
    private View mViewPassword;
    //隐私协议
    private TextView mTvLoginPrivacy;
    //icp备案
    private TextView mTvIcp;
    //阅读并同意
    private TextView mTvLoginRememberRead;
    //验证码登录-公司名字
    private TextView mTvOmLoginVerificationCodeModeCompany;
    //验证码登录-请输入手机号
    private EditText mEtOmLoginVerificationCodeModeAccount;
    //验证码登录-请输入验证码
    private EditText mEtOmLoginVerificationCodeModeCode;
    //验证码登录-获取验证码
    private CountdownView mCvOmLoginVerificationCodeModeSendCode;
    //验证码登录手机号下划线
    private View mViewPhone;
    //验证码登录验证码下划线
    private View mViewCode;
    //调试/人资系统类型：0调试，1人资，2两者都有
    private int mDebugSystemType = -1;
    //是否有调试系统
    private boolean isDebugSystem = false;
    //是否有人资系统
    private boolean isHrSystem = false;

    //当前登录方式
    private OmLoginModeEnum currentLoginMode;

    /**
     * Returns the screen layout; every id looked up directly with findViewById in initView must
     * belong to it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_login;


    }


    //运维切换环境View
    private View mViewOmChangeHost;
    //登录切换
    private View mViewSystemChangeLogin;
    //登录操作类
    private SystemLoginOperate mLoginOperate;
    //登录用户信息
    private SystemLoginBean.ObjectBean objectBean;
    //调试系统信息
    private SystemLoginBean.ObjectBean.AppListVoBean debugListBean;
    //运维系统信息
    private SystemLoginBean.ObjectBean.AppListVoBean operationListBean;
    //采购系统信息
    private SystemLoginBean.ObjectBean.AppListVoBean purchaseListBean;
    //人资系统信息
    private SystemLoginBean.ObjectBean.AppListVoBean hrListBean;

    @Override
    protected void initView() {
        mFlOmLoginBtn = findViewById(R.id.fl_om_login_btn);
        mTvOmLoginChangeModel = findViewById(R.id.tv_om_login_change_model);
        mFlLoginInputContainer = findViewById(R.id.fl_om_login_input_container);

        // Both input forms are inflated once and kept in fields, so switching modes only swaps
        // which one sits in the container and typed text survives the swap; inflating with a null
        // parent means the root's XML layout params are not applied.
        mPasswordContainer = LayoutInflater.from(this).inflate(R.layout.item_system_login_password, null);
        mCodeContainer = LayoutInflater.from(this).inflate(R.layout.item_om_login_msg_code, null);
        // Only the code form is attached at start, matching the VERIFICATION_CODE mode set in
        // initData; the password form stays detached until changeLoginMode adds it.
        mFlLoginInputContainer.addView(mCodeContainer);

        // Password-form views are found on the detached container rather than the activity,
        // because they are not in the activity's view tree until attached.
        mTvOmLoginPasswordModeCompanyName = mPasswordContainer.findViewById(R.id.tv_om_login_password_mode_company_name);
        mEtOmLoginPasswordModeAccount = mPasswordContainer.findViewById(R.id.et_om_login_password_mode_account);
        mEtOmLoginPasswordModePassword = mPasswordContainer.findViewById(R.id.et_om_login_password_mode_password);
        mTvOmLoginPasswordModeRemember = mPasswordContainer.findViewById(R.id.tv_om_login_password_mode_remember);
        mViewAccount = mPasswordContainer.findViewById(R.id.view_account);
        mViewPassword = mPasswordContainer.findViewById(R.id.view_password);
        // The privacy, filing-number and agreement views belong to the activity layout itself and
        // are shared by both modes.
        mTvLoginPrivacy = findViewById(R.id.tv_login_privacy);
        mTvIcp = findViewById(R.id.tv_icp_text);
        mTvLoginRememberRead = findViewById(R.id.tv_read);
        // Code-form views are found on mCodeContainer for the same reason as the password-form
        // views.
        mTvOmLoginVerificationCodeModeCompany = mCodeContainer.findViewById(R.id.tv_om_login_verification_code_mode_company);
        mEtOmLoginVerificationCodeModeAccount = mCodeContainer.findViewById(R.id.et_om_login_verification_code_mode_account);
        mEtOmLoginVerificationCodeModeCode = mCodeContainer.findViewById(R.id.et_om_login_verification_code_mode_code);
        mCvOmLoginVerificationCodeModeSendCode = mCodeContainer.findViewById(R.id.cv_om_login_verification_code_mode_send_code);
        mViewPhone = mCodeContainer.findViewById(R.id.view_phone);
        mViewCode = mCodeContainer.findViewById(R.id.view_code);
        mViewOmChangeHost = findViewById(R.id.view_system_change_host);
        mViewSystemChangeLogin = findViewById(R.id.view_system_change_login);
    }

    @Override
    protected void initListener() {
        // Every plain click goes to this activity's onClick, which dispatches by comparing the
        // clicked view against these fields.
        mFlOmLoginBtn.setOnClickListener(this);
        mTvOmLoginChangeModel.setOnClickListener(this);
        // A long press on this view toggles the login mode through onLongClick, as an alternative
        // to tapping the mode label.
        mViewSystemChangeLogin.setOnLongClickListener(this);
        mTvOmLoginPasswordModeRemember.setOnClickListener(this);
        mCvOmLoginVerificationCodeModeSendCode.setOnClickListener(this);
        mTvLoginRememberRead.setOnClickListener(this);
        mTvIcp.setOnClickListener(this);
        mTvLoginPrivacy.setOnClickListener(this);
        // A long press opens an environment chooser; the dialog preselects index 0 when the stored
        // flag says release and index 1 otherwise.
        mViewOmChangeHost.setOnLongClickListener(v -> {//长按起效
            final SelectDialog.Builder builder = new SelectDialog.Builder(this).setTitle(R.string.please_select_the_environment).setList(new String[]{getString(R.string.formal_environment), getString(R.string.testing_environment)}).setSingleSelect().setSelect(SystemUserUtils.getVuePackageIsRelease() ? 0 : 1).setListener((dialog, data) -> {
                if (data != null && data.size() == 1) {
                    for (Map.Entry<Integer, String> integerStringEntry : data.entrySet()) {
                        // A choice is applied only when exactly one entry is selected; key 0
                        // stores release as true and any other key stores false.
                        SystemUserUtils.setVuePackageIsRelease(integerStringEntry.getKey() == 0);
                        toast("当前环境为：" + integerStringEntry.getValue() + "，程序即将重启");
                    }
                }
                // The relaunch is posted 1000 ms after the listener runs, which leaves time for
                // the toast to appear before the app restarts.
                postDelayed(() -> {
                    AppUtils.relaunchApp(true);
                }, 1000);
            });
            builder.show();
            // Returning true consumes the long press, so no click fires as well.
            return true;
        });
        // Each field's focus state is copied to its underline view's selected state, so the
        // underline shows which field has focus.
        mEtOmLoginPasswordModeAccount.setOnFocusChangeListener((v, hasFocus) -> mViewAccount.setSelected(hasFocus));
        mEtOmLoginPasswordModePassword.setOnFocusChangeListener((v, hasFocus) -> mViewPassword.setSelected(hasFocus));
        mEtOmLoginVerificationCodeModeAccount.setOnFocusChangeListener((v, hasFocus) -> mViewPhone.setSelected(hasFocus));
        mEtOmLoginVerificationCodeModeCode.setOnFocusChangeListener((v, hasFocus) -> mViewCode.setSelected(hasFocus));
    }


    @Override
    protected void initData() {
        // Entering this screen clears notifications and stored user info and resets the stored
        // debug/HR type to -1, so state from an earlier session cannot steer the routing in
        // onSystemLoginSuccess.
        BadgeUtils.getInstance().clearNotificationMessages();
        SystemUserUtils.cleanUserInfo();
        SPUtils.getInstance("DEBUG_TYPE").put("DEBUG_SYSTEM_TYPE", -1);
        // This single builder is shared with SystemLoginOperate, the picker listener and the
        // failure callbacks that dismiss it.
        loadingDialog = new LoadingDialog.Builder(this);
        //初始化 “阅读并同意 ” 选中状态
        mTvLoginRememberRead.setSelected(SystemUserUtils.getRememberPrivacyAgreement());
        // Starts in code mode to match the container attached in initView, so the mode label
        // offers the password option.
        currentLoginMode = OmLoginModeEnum.VERIFICATION_CODE;
        mTvOmLoginChangeModel.setText(getString(R.string.operation_maintenance_login_for_password));
        mLoginOperate = new SystemLoginOperate(loadingDialog, this, this);
        //采购系统登录角色
        picker = new OptionPicker(this, getResources().getStringArray(R.array.ac_login_character));
        setPickerStyle(picker);
        // A stored role index preselects the picker, and -1 means none is stored;
        // onPurchaseMoudleLoginSuccess writes -1 back, so after a purchasing login the next visit
        // starts with no role selected.
        currIndex = SharePreferenceUtils.getValueByint("login_character", -1);
        if (currIndex != -1) {
            picker.setSelectedIndex(currIndex);
        }
        // Fields are prefilled only when stored login info exists and ISLOGIN is true; the early
        // return is the last step of initData, so nothing else is skipped.
        LoginInfoBean loginInfo = SystemUserUtils.getLoginInfo();
        if (loginInfo != null) {
            SPUtils instance = SPUtils.getInstance("LOGIN");
            if (!instance.getBoolean("ISLOGIN")) {
                return;
            }
            // The account goes into the form used last; the password is restored only when
            // remember-password is on, and then the checkbox is also shown as selected.
            if (SystemUserUtils.getIsLoginWithCode()) {
                TextUtilsX.setText(mEtOmLoginVerificationCodeModeAccount, loginInfo.getAccount());
            } else {
                TextUtilsX.setText(mEtOmLoginPasswordModeAccount, loginInfo.getAccount());
                if (SystemUserUtils.getIsRememberPassword()) {
                    TextUtilsX.setText(mEtOmLoginPasswordModePassword, loginInfo.getPassword());
                    mTvOmLoginPasswordModeRemember.setSelected(true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch handles one control, matched by reference identity against the stored views.
        if (v == mTvOmLoginPasswordModeRemember) {
            //记住密码
            mTvOmLoginPasswordModeRemember.setSelected(!mTvOmLoginPasswordModeRemember.isSelected());
            SystemUserUtils.setIsRememberPassword(mTvOmLoginPasswordModeRemember.isSelected());
        } else if (v == mTvOmLoginChangeModel) {
            //切换登录方式
            changeLoginMode();
        } else if (v == mFlOmLoginBtn) {
            //登录
            if (!mTvLoginRememberRead.isSelected()) {
                // Login is blocked and no request is sent until the privacy agreement is ticked.
                ToastUtils.show("请阅读并同意《隐私协议》后登录");
                return;
            }
            // The account and secret fields for the current mode are chosen here, so
            // SystemLoginOperate receives a single pair in either mode.
            EditText account;
            EditText pwdOrCode;
            if (currentLoginMode == OmLoginModeEnum.PASSWORD) {
                account = mEtOmLoginPasswordModeAccount;
                pwdOrCode = mEtOmLoginPasswordModePassword;
            } else {
                account = mEtOmLoginVerificationCodeModeAccount;
                pwdOrCode = mEtOmLoginVerificationCodeModeCode;
            }
            // The account text is stored under PHONE in the LOGIN preferences before the request
            // starts.
            SPUtils instance = SPUtils.getInstance("LOGIN");
            instance.put("PHONE", TextUtilsX.getText(account, true));
            // The result arrives asynchronously through onSystemLoginSuccess or onLoginFail.
            mLoginOperate.login(currentLoginMode, account, pwdOrCode);
        } else if (v == mCvOmLoginVerificationCodeModeSendCode) {
            // Sending a code also stores the phone; SystemLoginOperate then sends the code request
            // and drives the countdown view.
            SPUtils.getInstance("LOGIN").put("PHONE", TextUtilsX.getText(mEtOmLoginVerificationCodeModeAccount, true));
            mLoginOperate.sendVerificationCode(mEtOmLoginVerificationCodeModeAccount, mCvOmLoginVerificationCodeModeSendCode);
        } else if (v == mTvLoginRememberRead) {
            //记住阅读了隐私协议
            SystemUserUtils.setIsRememberPrivacyAgreement(!mTvLoginRememberRead.isSelected());
            // The stored flag is flipped first and then read back into the view, so the view and
            // the preference stay in step.
            mTvLoginRememberRead.setSelected(SystemUserUtils.getRememberPrivacyAgreement());
        } else if (v == mTvLoginPrivacy) {
            PrivacyAgreementActivity.start(this);
        } else if (v == mTvIcp) {
            //备案地址点击
            ActivityUtils.startSystemBrowserActivity(this, "https://beian.miit.gov.cn");
        }
    }

    @Override
    public void onSystemLoginSuccess() {
        //登录后初始化SDK
        UEPApplication.application.loginInitSDK();
        //对人资、运维、调试系统判断
        debugListBean = null;
        // Results from any earlier attempt are cleared first, so a second login with a different
        // app list cannot reuse stale entries or flags.
        operationListBean = null;
        purchaseListBean = null;
        hrListBean = null;
        // objectBean comes from storage filled by the login step; the routing below and the picker
        // listener both depend on it.
        objectBean = SystemUserUtils.getUserInfo();
        isDebugSystem = false;
        isHrSystem = false;
        mDebugSystemType = -1;
        // With no user info or an empty app list the method stops after a toast, and
        // DEBUG_SYSTEM_TYPE keeps the -1 written in initData.
        if (objectBean == null || objectBean.getAppListVo().isEmpty()) {
            ToastUtils.show("暂无系统访问权限，请联系人力主管");
            return;
        }


        // The app access token is placed in the request headers and the global holder before any
        // subsystem login starts.
        SystemHttpUtils.initLoginHeaders(objectBean.getAppAccessToken());
        GlobalUserInfoUtils.setAppAccessToken(objectBean.getAppAccessToken());
        // Each entry is classified by a substring match on its name, and the first matching branch
        // wins for that entry. Operation entries count only when OmHttpApi.HOST contains the
        // matching marker, so the same list routes differently per host. If several entries fall
        // into one category, the last one is kept.
        for (int i = 0; i < objectBean.getAppListVo().size(); i++) {
            if (objectBean.getAppListVo().get(i).getAppName().contains("调试系统")) {
                //是调试系统
                debugListBean = objectBean.getAppListVo().get(i);
                isDebugSystem = true;
                // Each match overwrites mDebugSystemType, with 0 for a debug entry and 1 for an HR
                // entry, so the value after the loop depends on list order; the check after the
                // loop handles lists that contain both.
                mDebugSystemType = 0;
            } else if (objectBean.getAppListVo().get(i).getAppName().contains("工业互联网") && OmHttpApi.HOST.contains("iip")) {
                //运维系统
                operationListBean = objectBean.getAppListVo().get(i);
                // The client id and redirect uri are saved globally for the later operation login.
                GlobalUserInfoUtils.setOperationLoginInfoData(operationListBean.getClient_id(), operationListBean.getRedirect_uri());

            } else if (objectBean.getAppListVo().get(i).getAppName().contains("数字化运维管控平台") && OmHttpApi.HOST.contains("omp")) {
                //运维系统
                operationListBean = objectBean.getAppListVo().get(i);
                GlobalUserInfoUtils.setOperationLoginInfoData(operationListBean.getClient_id(), operationListBean.getRedirect_uri());
            } else if (objectBean.getAppListVo().get(i).getAppName().contains("采购管理系统")) {
                //采购系统
                purchaseListBean = objectBean.getAppListVo().get(i);
            } else if (objectBean.getAppListVo().get(i).getAppName().contains("人力资源系统")) {
                //人资系统
                hrListBean = objectBean.getAppListVo().get(i);
                isHrSystem = true;
                mDebugSystemType = 1;
            }
        }
        if (isDebugSystem && isHrSystem) {
            // Having both flags gives type 2 whatever the order: the list [debug, HR] leaves 1
            // after the loop and [HR, debug] leaves 0, and both become 2.
            mDebugSystemType = 2;
        }

        // With exactly one app the module switch is hidden and that app's category is entered; if
        // the single app matched no category, nothing is started.
        if (objectBean.getAppListVo().size() == 1) {
            //如果只有一个系统，不显示模块切换按钮
            SPUtils.getInstance("LOGIN").put("MODULE_VISIABLE", false);
            // Purchasing first shows the role picker, and the actual login starts from the picker
            // listener in setPickerStyle.
            if (purchaseListBean != null) {
                //采购系统，选择角色后登录
                goToPurchaseSystem();
            } else if (operationListBean != null) {
                goToOperationSystem();
            } else if (hrListBean != null || debugListBean != null) {
                goToDebugSystem();
            }
        } else if (objectBean.getAppListVo().size() > 1) {
            //如果有两个或两个以上系统，显示模块切换按钮
            SPUtils.getInstance("LOGIN").put("MODULE_VISIABLE", true);
            //无人资和调试系统时进入运维系统
            if (hrListBean == null && debugListBean == null) {
                // With more than one app, debug and HR take priority over operation; purchasing is
                // never entered automatically here, and goToOperationSystem does nothing when no
                // operation entry was found.
                goToOperationSystem();
            } else {
                goToDebugSystem();
            }
        }
        // The type is stored under DEBUG_TYPE after routing has started; the asynchronous module
        // callbacks read the field mDebugSystemType, not this preference.
        SPUtils.getInstance("DEBUG_TYPE").put("DEBUG_SYSTEM_TYPE", mDebugSystemType);
    }


    /**
     * Called from the mode-label click and from the long press on mViewSystemChangeLogin; it flips
     * currentLoginMode, updates the label, copies the account into the incoming form and swaps the
     * container's child.
     */
    private void changeLoginMode() {
        //密码登录和 验证码登录 切换方法
        View container;
        if (currentLoginMode == OmLoginModeEnum.PASSWORD) {
            //要切换到  验证码登录时
            currentLoginMode = OmLoginModeEnum.VERIFICATION_CODE;
            mTvOmLoginChangeModel.setText(getString(R.string.operation_maintenance_login_for_password));
            container = mCodeContainer;
            // The account is carried over so the user does not have to retype it when changing
            // mode.
            TextUtilsX.setText(mEtOmLoginVerificationCodeModeAccount, mEtOmLoginPasswordModeAccount.getText());
        } else {
            //要切换到  密码登录时
            currentLoginMode = OmLoginModeEnum.PASSWORD;
            mTvOmLoginChangeModel.setText(getString(R.string.operation_maintenance_login_for_code));
            container = mPasswordContainer;
            TextUtilsX.setText(mEtOmLoginPasswordModeAccount, mEtOmLoginVerificationCodeModeAccount.getText(), mEtOmLoginPasswordModeAccount.getText().toString());
        }
        // Only the outgoing form is attached, so removing all children first leaves the incoming
        // form without a parent, which addView requires; the container then holds exactly one
        // form.
        mFlLoginInputContainer.removeAllViews();
        mFlLoginInputContainer.addView(container);
    }


    /**
     * 运维系统登录成功
     */
    @Override
    public void onOperationMoudleLoginSuccess(OperationMaintenanceLoginBean operationMoudleLoginBean) {
        //判定 需要登录的具体系统  运维
        if (loadingDialog != null) {
            // OmLoginOperate handles the operation result with the shared dialog and receives this
            // activity as its callback; it is skipped when no dialog exists.
            new OmLoginOperate(this, this).handLoginResultDataForModule(operationMoudleLoginBean, loadingDialog, true);
        }
    }


    /**
     * 调试系统登录成功
     */
    @Override
    public void onDebugMoudleLoginSuccess(LoginResultBean loginResultBean) {
        //判定 需要登录的具体系统  调试系统
        new DebugSystemLoginOperate(this, this).debugSystemModuleLoginWithPassword(loginResultBean);
    }


    /**
     * 采购系统登录成功
     */
    @Override
    public void onPurchaseMoudleLoginSuccess(LoginBean loginBean) {
        //判定 需要登录的具体系统  采购
        PurchaseUserUtils.getInstance().setLoginBean(loginBean);
        // After the bean is saved, the JPushSetAlias service is started with the user's uid as the
        // activity_str extra.
        Intent intent = new Intent(SystemLoginActivity.this, JPushSetAlias.class);
        intent.putExtra("activity_str", PurchaseUserUtils.getInstance().getLoginBean().getUid());
        startService(intent);
        // The purchasing preferences are reset here: role index -1, both remember flags off,
        // auto-login on, and both system markers set to purchasing.
        SharePreferenceUtils.logOutAccount();
        SharePreferenceUtils.savePreferences("login_character", -1);
        SharePreferenceUtils.savePreferences("login_remember", false);
        SharePreferenceUtils.savePreferences("login_remember_agreement", false);
        SharePreferenceUtils.savePreferences("login_auto", true);

        SharePreferenceUtils.savePreferences("systemCode", Constant.BUY_SYSTEM);
        SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.BUY_SYSTEM);

        // 需修改密码
        if ("0".equals(loginBean.getIs_pass())) {
            // An is_pass value of "0" opens the password-change screen instead of a home screen.
            startActivityFinish(AcModifyPwd.class);
        } else {
            //登录成功
            if (PurchaseUserUtils.getInstance().isSupplier()) {
                // There are two different AcItemInfo classes: the supplier one is imported, and
                // the purchaser one is named in full below.
                startActivityFinish(AcItemInfo.class);
            } else {
                startActivityFinish(com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemInfo.class);
            }
        }
    }

    /**
     * 人资系统登录成功
     */
    @Override
    public void onHrMoudleLoginSuccess(HrSystemLoginBean loginBean) {
        // The outcome depends on mDebugSystemType from onSystemLoginSuccess. Type 1 (HR only) logs
        // into IM and opens the home screen directly. Type 2 (HR and debug) continues with the
        // debug login through SystemMoudleJumpOperate. Types 0 and -1 do nothing here.
        if (mDebugSystemType == 1) {

            //判定 需要登录的具体系统  人资
            HttpManager.loginToIm(SystemUserUtils.getLoginInfo().getAccount(), new HttpCallBack<DebugImInfoBean>(DebugImInfoBean.class) {
                @Override
                public void onRequestSucceed(DebugImInfoBean bean) {
                    // IM info is saved only when it is present, and navigation goes ahead even
                    // without it.
                    if (bean != null && bean.getData() != null) {
                        UserUtils.setImInfo(bean.getData(), "");
                    }
                    SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.DEBUG_SYSTEM);
                    SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.DEBUG_SYSTEM);


                    // HRVERSION is set in the default preferences before the debug home opens, as
                    // debugSystemLoginSuccess does for internal users.
                    SPUtils.getInstance().put("HRVERSION", true);
                    startActivityFinish(DebugSystemHomeActivity.class);
                    SPUtils.getInstance("LOGIN").put("ISLOGIN", true);
                }

                @Override
                public void onRequestFail(String msg) {
                    // On IM failure the shared dialog shows the error, and the user stays on this
                    // screen.
                    loadingDialog.showError(msg);
                }
            });
        } else if (mDebugSystemType == 2) {
            // The debug login is chained only when both the user info and a debug entry exist;
            // otherwise the HR result is dropped.
            if (objectBean != null && debugListBean != null) {
                new SystemMoudleJumpOperate(this, debugListBean, this).loginToSystem(debugListBean, SystemLoginEnum.DEBUG, -1);
            }
        }
    }


    @Override
    public void onRefreshSuccess(SystemRefreshBean bean) {
        // A response missing the object or either token counts as an expired session: every
        // activity except SystemEntranceActivity is finished and this login screen is started
        // fresh.
        if (bean == null || bean.getObject() == null || bean.getObject().getAppRefreshToken() == null || bean.getObject().getAppAccessToken() == null) {
            ToastUtils.show("登录超期，请重新登录");
            com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(SystemEntranceActivity.class);
            startActivityFinish(SystemLoginActivity.class);
            return;
        }
        // Both tokens are stored, and the access token is also pushed into the headers and the
        // global holder, as after a normal login.
        SystemUserUtils.setUserToken(bean.getObject().getAppAccessToken());
        SystemUserUtils.setUserRefreshToken(bean.getObject().getAppRefreshToken());
        SystemHttpUtils.initLoginHeaders(bean.getObject().getAppAccessToken());
        GlobalUserInfoUtils.setAppAccessToken(bean.getObject().getAppAccessToken());
    }

    @Override
    public void onRefreshFail(String s) {
        // A failed refresh gets the same expiry handling as an incomplete refresh response.
        ToastUtils.show("登录超期，请重新登录");
        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(SystemEntranceActivity.class);
        startActivityFinish(SystemLoginActivity.class);
    }

    @Override
    public void onLoginFail() {
        // ISLOGIN is cleared so that initData will not prefill from this attempt, and the dialog
        // is dismissed if it exists.
        SPUtils.getInstance("LOGIN").put("ISLOGIN", false);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //采购系统登录角色
    private OptionPicker picker;
    /**
     * The last picked role index; it stays -1 until a role is chosen or loaded from preferences.
     */
    private int currIndex = -1;

    private void goToPurchaseSystem() {
        // picker is created in initData, so it is non-null once that has run.
        if (picker != null) {
            picker.show();
        }

    }

    private void goToOperationSystem() {
        // The operation login passes 58 as the third argument, where the other subsystems pass -1;
        // it runs only when an operation entry was found.
        if (objectBean != null && operationListBean != null) {
            new SystemMoudleJumpOperate(this, operationListBean, this).loginToSystem(operationListBean, SystemLoginEnum.OPERATION, 58);
        }


    }

    private void goToDebugSystem() {
        // Type 2 goes to HR first, and the debug login follows from onHrMoudleLoginSuccess; -1 or
        // any other value matches no case and starts nothing.
        switch (mDebugSystemType) {
            case 0:
                if (objectBean != null && debugListBean != null) {
                    new SystemMoudleJumpOperate(this, debugListBean, this).loginToSystem(debugListBean, SystemLoginEnum.DEBUG, -1);
                }
                break;
            case 1:
                //判定 需要登录的具体系统  人资
                if (objectBean != null && hrListBean != null) {
                    new SystemMoudleJumpOperate(this, hrListBean, this).loginToSystem(hrListBean, SystemLoginEnum.HR, -1);
                }
                break;
            case 2:
                if (objectBean != null && hrListBean != null && debugListBean != null) {
                    new SystemMoudleJumpOperate(this, hrListBean, this).loginToSystem(hrListBean, SystemLoginEnum.HR, -1);
                }
                break;
        }
    }

    /**
     * This builder is shared by all login steps and created in initData; several callbacks check
     * it for null before dismissing it.
     */
    private LoadingDialog.Builder loadingDialog;

    /**
     * Styles the role picker and installs the listener that performs the purchasing login; the
     * empty cancel and title texts leave those labels blank.
     */
    private void setPickerStyle(OptionPicker picker) {
        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The index is kept even when the login below cannot go ahead.
                currIndex = index;
                // Without user info and a purchasing entry from onSystemLoginSuccess, no request
                // is sent.
                if (objectBean == null || purchaseListBean == null) {
                    return;
                }
                loadingDialog.setMessage("登录中，请稍后").show();
                SystemMoudleJumpOperate operate = new SystemMoudleJumpOperate(SystemLoginActivity.this, purchaseListBean, SystemLoginActivity.this);
                // The role index becomes the server's character id; for example, index 2 gives "3"
                // and index 6 gives "8".
                operate.setCharacterId(getCharacterId(currIndex));
                operate.loginToSystem(purchaseListBean, SystemLoginEnum.PUCHASE, -1);
                // ISLOGIN is set as soon as the request starts, before its result arrives through
                // onPurchaseMoudleLoginSuccess.
                SPUtils.getInstance("LOGIN").put("ISLOGIN", true);
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        // On operation login success, every activity except this one is finished before the
        // operation main screen opens.
        SPUtils.getInstance("LOGIN").put("ISLOGIN", true);
        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(SystemLoginActivity.class);
        startActivityFinish(OmMainActivity.class);
    }

    @Override
    public void debugSystemLoginSuccess() {
        // The dialog is dismissed first, so it is closed even when the user info is missing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        LoginResultBean.DataBean userInfo = UserUtils.getUserInfo();
        if (userInfo == null) {
            toast("用户信息获取失败");
            return;
        }

        SPUtils.getInstance("LOGIN").put("ISLOGIN", true);
        // An internal value of 0 opens the debug home with HRVERSION set, and 1 opens the external
        // home; any other value leaves the user here with ISLOGIN already true.
        if (userInfo.getInternal() == 0) {
            SPUtils.getInstance().put("HRVERSION", true);
            startActivityFinish(DebugSystemHomeActivity.class);
        } else if (userInfo.getInternal() == 1) {
            startActivityFinish(ExternalHomePhaseIIActivity.class);
        }

    }

    @Override
    public void debugSystemLoginFail() {
        // Clears ISLOGIN and dismisses the dialog, as onLoginFail does for the main login.
        SPUtils.getInstance("LOGIN").put("ISLOGIN", false);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Only mViewSystemChangeLogin is registered with this listener, so any long press here
        // toggles the login mode; returning true consumes the event.
        changeLoginMode();
        return true;
    }

    /**
     * Maps a picker index to a role id: indices 0 to 5 give "1" to "6" and index 6 gives "8"; any
     * other index, including -1, reaches default, which shares case 0 and returns "1".
     */
    private String getCharacterId(int currIndex) {
        switch (currIndex) {
            default:
            case 0:
                return "1";
            case 1:
                return "2";
            case 2:
                return "3";
            case 3:
                return "4";
            case 4:
                return "5";
            case 5:
                return "6";
            case 6:
                return "8";
        }
    }
}
