/*
 * Start screen with no layout that decides where the app opens. initData shows
 * PersonInformationDialog until the IS_AGREE flag is stored, with this activity as its listener;
 * agreeing stores the flag and calls start, refusing finishes. On first run start initializes the
 * SDK, clears KEY_ISFIRST and opens GuideActivity; on later runs it calls checkAutoLogin after 300
 * ms. checkAutoLogin routes by the stored lastLoginSystem and saved user data to the purchase,
 * debug or OM home screens, and otherwise to SystemLoginActivity.
 */
package com.galnovik.urban.environmental.protection.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.bttenlibrary.location.LocationUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.debugging.externalui.home.ExternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.protection.UEPApplication;
import com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.http.system.SystemHttpUtils;
import com.mcxtzhang.indexlib.utils.BadgeUtils;
import com.mcxtzhang.indexlib.utils.GlobalUserInfoUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * 欢迎页：确认隐私政策后进入引导页或自动登录。
 *
 */
public class WelcomeActivity extends BaseActivity implements PersonInformationDialog.OnTipsDialogButtonClickListener {
    /**
     * Preference key that marks the first launch after agreement; start reads it with default
     * true.
     */
    private static final String KEY_ISFIRST = "key_is_first_start";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //角标清 0
        BadgeUtils.getInstance().clearNotificationMessages();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    /**
     * 初次安装检查
     */
    @Override
    protected void initData() {
        // Default false means a fresh install always gets the privacy dialog.
        if (SPUtils.getInstance().getBoolean("IS_AGREE", false)) {
            /**
             * 老用户，同意了，直接进入
             */
            start();
        } else {
            /**
             * 1 新签》同意，进入。2不同意，退出app
             * 不同意 变更 布局文字
             */
            PersonInformationDialog personInformationDialog = new PersonInformationDialog(this);
            personInformationDialog.setListener(this);
            personInformationDialog.show();
        }
    }


    private void checkAutoLogin() {
        int lastLoginSystem = SharePreferenceUtils.getValueByint("lastLoginSystem");
        // Without a saved system user the login screen opens whatever lastLoginSystem holds.
        if (SystemUserUtils.getUserInfo() == null) {
            jumpSE();
        } else {
            if (lastLoginSystem == Constant.BUY_SYSTEM) {
                PurchaseUserUtils userUtils = PurchaseUserUtils.getInstance();
                String[] phone = SharePreferenceUtils.getAccount();
                // isSupplier() reads the login that getLoginBean() loads from the preferences.
                userUtils.getLoginBean();
                // Suppliers and purchasers open two different classes, both named AcItemInfo, in
                // separate packages.
                if (userUtils.isSupplier()) {
                    startActivityFinish(AcItemInfo.class);
                } else {
                    startActivityFinish(com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemInfo.class);
                }
            } else if (lastLoginSystem == Constant.DEBUG_SYSTEM) { // 调试系统
                // The IAM token that sign-in handed on, which the HR calls carry.
                SystemHttpUtils.initLoginHeaders(GlobalUserInfoUtils.getAppAccessToken());
                jumpDebugSystemHome();
            } else if (lastLoginSystem == Constant.OM_SYSTEM) { // 运维管理系统
                UserInfoBean.DataBean user = OmUserUtils.getUserInfo();
                // A missing OM user or an empty access token counts as logged out and opens the
                // login screen.
                if (user == null || TextUtilsX.isEmpty(user.getAccessToken())){
                    jumpSE();
                }else{
                    // Headers are set before OmMainActivity starts, so its requests carry the
                    // saved login.
                    OmHttpUtils.initAutoLoginHeaders();
                    Intent intent = new Intent();
                    intent.setClass(this, OmMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Any lastLoginSystem not matching the three constants falls back to the login
                // screen.
                jumpSE();
            }
        }
    }

    /**
     * 进入调试系统
     */
    private void jumpDebugSystemHome() {
        SPUtils spUtils = SPUtils.getInstance("DEBUG_TYPE");
        int debugSystemType=spUtils.getInt("DEBUG_SYSTEM_TYPE");
        Intent intent = new Intent();
        // Type 1 opens the internal home without reading the user; otherwise the user's internal
        // flag decides.
        if (debugSystemType==1){
            intent.setClass(this, DebugSystemHomeActivity.class);
            startActivity(intent);
            finish();
        }else {
            int internal= UserUtils.getUserInfo().getInternal();
            // Only 0 and 1 are routed; other values start no screen and do not finish this one.
            if (internal == 0) { // 内部用户
                intent.setClass(this, DebugSystemHomeActivity.class);
                startActivity(intent);
                finish();
            } else if (internal == 1) { // 外部用户
                intent.setClass(this, ExternalHomePhaseIIActivity.class);
                startActivity(intent);
                finish();
            }

        }

    }

    /**
     * Finishing after the launch keeps this activity out of the back stack.
     */
    private void jumpSE() {
        Intent intent = new Intent();
        intent.setClass(WelcomeActivity.this, SystemLoginActivity.class);
        startActivity(intent);
        WelcomeActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the whole process after stopping location, matching GuideActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LocationUtil.stopLocation();
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAgreeClickListener() {
        // The flag is written before start, so the next launch skips the dialog.
        SPUtils.getInstance().put("IS_AGREE", true);
        start();
    }

    @Override
    public void onDisagreeClickListener() {
        // Refusal only finishes this activity; IS_AGREE stays unset, so the dialog returns on the
        // next launch.
        finish();
    }

    private void start() {
        // Default true makes the first run after agreement take the guide path once; the flag is
        // then saved as false.
        if (SharePreferenceUtils.getValueByBoolean(KEY_ISFIRST, true)) {
            // init
            UEPApplication.application.initSdk();
            //save
            SharePreferenceUtils.savePreferences(KEY_ISFIRST, false);
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, GuideActivity.class);
            startActivity(intent);
            WelcomeActivity.this.finish();
        } else {
            // new Handler() binds to this thread's looper, so checkAutoLogin runs on the main
            // thread 300 ms later.
            new Handler().postDelayed(this::checkAutoLogin, 300);
        }
    }

}
