package com.galnovik.urban.environmental.protection.entrance;

import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.mcxtzhang.indexlib.ui.privacy.PrivacyAgreementActivity;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The unified login screen (SMS code, account + password, environment, privacy and record pages). */
@RunWith(RobolectricTestRunner.class)
public class SystemLoginActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** A later launch (privacy policy agreed, guide seen) that stops on the login screen. */
    private static AppDriver loginScreen() {
        AppDriver app = new AppDriver();
        SPUtils.getInstance().put("IS_AGREE", true);
        SharePreferenceUtils.savePreferences("key_is_first_start", false);
        app.launch().waitFor(500);
        assertEquals(SystemLoginActivity.class, app.top().getClass());
        return app;
    }

    /** The code goes to an 11-digit phone only; the login needs the privacy tick and the code the server sent. */
    @Test
    public void smsCodeLogin() {
        AppDriver app = loginScreen();
        app.type("et_om_login_verification_code_mode_account", "1380000000");
        app.click("cv_om_login_verification_code_mode_send_code");
        assertEquals(Collections.singletonList("手机号有误"), app.newToasts());
        assertNull(StubServer.store().granted("sms", "1380000000"));

        app.type("et_om_login_verification_code_mode_account", "13800000001");
        app.click("cv_om_login_verification_code_mode_send_code").waitFor(2000);
        assertEquals(Collections.singletonList("验证码已发送，请注意查收"), app.newToasts());
        app.type("et_om_login_verification_code_mode_code", Store.text(StubServer.store().granted("sms", "13800000001"), "code"));
        app.click("fl_om_login_btn");
        assertEquals(Collections.singletonList("请阅读并同意《隐私协议》后登录"), app.newToasts());

        app.click("tv_read").click("fl_om_login_btn").waitFor(3000);
        assertEquals(DebugSystemHomeActivity.class, app.top().getClass());
        assertEquals("13800000001", SystemUserUtils.getLoginInfo().getAccount());
        assertTrue(SystemUserUtils.getIsLoginWithCode());
    }

    /** The send-code countdown goes on while the password mode is shown in between, and the code can be sent again after it. */
    @Test
    public void theSendCodeCountdownGoesOnAcrossAModeSwitch() {
        AppDriver app = loginScreen();
        app.type("et_om_login_verification_code_mode_account", "13800000001");
        app.click("cv_om_login_verification_code_mode_send_code").waitFor(2000);
        app.click("tv_om_login_change_model").click("tv_om_login_change_model");
        android.widget.TextView send = (android.widget.TextView) app.find("cv_om_login_verification_code_mode_send_code", 0);
        assertFalse(send.isEnabled());
        app.waitFor(61000);
        assertTrue(send.isEnabled());
        assertEquals("发送验证码", send.getText().toString());
    }

    @Test
    public void smsCodeTheServerDidNotSendOrForAnUnknownPhoneIsRefused() {
        AppDriver app = loginScreen();
        app.click("tv_read");
        app.type("et_om_login_verification_code_mode_account", "13900000000");
        app.click("cv_om_login_verification_code_mode_send_code").waitFor(2000);
        assertEquals(Collections.singletonList("该手机号未注册"), app.newToasts());

        app.type("et_om_login_verification_code_mode_account", "13800000001");
        app.type("et_om_login_verification_code_mode_code", "12345");
        app.click("fl_om_login_btn");
        assertEquals(Collections.singletonList("请输入6位验证码"), app.newToasts());
        app.type("et_om_login_verification_code_mode_code", "000000");
        app.click("fl_om_login_btn").waitFor(2000);
        assertEquals(Collections.singletonList("验证码错误"), app.newToasts());
        assertEquals(SystemLoginActivity.class, app.top().getClass());
        assertNull(SystemUserUtils.getUserInfo());
    }

    /**
     * A password the server refuses shows its message; the right one signs in, and with "remember password"
     * the login screen offers account and password again after a logout.
     */
    @Test
    public void passwordLoginRemembersThePassword() {
        AppDriver app = loginScreen();
        app.click("tv_om_login_change_model").click("tv_read");
        app.type("et_om_login_password_mode_account", "tiaoshi");
        app.type("et_om_login_password_mode_password", "654321");
        app.click("fl_om_login_btn").waitFor(2000);
        assertEquals(Collections.singletonList("用户名或密码错误"), app.newToasts());
        assertEquals(SystemLoginActivity.class, app.top().getClass());

        app.type("et_om_login_password_mode_password", "123456");
        app.click("tv_om_login_password_mode_remember").click("fl_om_login_btn").waitFor(3000);
        assertEquals(DebugSystemHomeActivity.class, app.top().getClass());

        app.click("tv_home_menu_mine").click("tv_debug_system_mine_login_out").click("tv_ui_confirm");
        assertEquals(SystemLoginActivity.class, app.top().getClass());
        app.click("tv_om_login_change_model");
        assertEquals("tiaoshi", text(app, "et_om_login_password_mode_account"));
        assertEquals("123456", text(app, "et_om_login_password_mode_password"));
    }

    /** Without "remember password" the password is not kept after the login; the account is. */
    @Test
    public void passwordLoginWithoutRememberKeepsNoPassword() {
        new AppDriver().signIn("tiaoshi");
        assertEquals("tiaoshi", SystemUserUtils.getLoginInfo().getAccount());
        assertNull(SystemUserUtils.getLoginInfo().getPassword());
    }

    private static String text(AppDriver app, String id) {
        return ((android.widget.TextView) app.find(id, 0)).getText().toString();
    }

    @Test
    public void accountWithoutSystemsStaysOnTheLoginScreen() {
        AppDriver app = new AppDriver().signIn("wuxitong");
        assertEquals(SystemLoginActivity.class, app.top().getClass());
        assertTrue(app.newToasts().contains("暂无系统访问权限，请联系人力主管"));
        assertEquals(-1, SPUtils.getInstance("DEBUG_TYPE").getInt("DEBUG_SYSTEM_TYPE"));
    }

    /** A long press on the hidden corner picks the testing environment for the web packages, then restarts. */
    @Test
    public void environmentSwitch() {
        AppDriver app = loginScreen();
        assertTrue(SystemUserUtils.getVuePackageIsRelease());
        app.longClick("view_system_change_host");
        assertTrue(app.screenText().contains("请选择环境"));
        app.click("测试环境").click("tv_ui_confirm");
        assertFalse(SystemUserUtils.getVuePackageIsRelease());
        assertEquals(Collections.singletonList("当前环境为：测试环境，程序即将重启"), app.newToasts());
        // the restart (AppUtils.relaunchApp) ends the process a second later; the test stops before it
    }

    /** The privacy link opens the agreement page; the record number opens the system browser. */
    @Test
    public void privacyAgreementAndRecordPages() throws java.io.IOException {
        AppDriver app = loginScreen();
        app.click("tv_icp_text");
        assertTrue(Phone.news().contains("browser opens https://beian.miit.gov.cn"));

        app.click("tv_login_privacy");
        assertEquals(PrivacyAgreementActivity.class, app.top().getClass());
        WebView web = Phone.find(app.top().getWindow().getDecorView(), WebView.class, null);
        assertEquals(PrivacyAgreementActivity.URL, shadowOf(web).getLastLoadedUrl());
        // the page that the web view loads is there
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(PrivacyAgreementActivity.URL).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("隐私政策"));
    }
}
