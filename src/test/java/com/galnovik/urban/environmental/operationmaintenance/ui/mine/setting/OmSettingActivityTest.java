package com.galnovik.urban.environmental.operationmaintenance.ui.mine.setting;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

import android.widget.LinearLayout;

import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmSettingActivityTest {

    private static AppDriver settings() {
        AppDriver app = OmApp.signIn().click("tv_om_home_menu_mine").waitFor(1500);
        app.click("sb_om_mine_setting").waitFor(500);
        assertEquals(OmSettingActivity.class, app.top().getClass());
        return app;
    }

    /** Settings check the app and page versions against the server (no newer one) and keep the display mode. */
    @Test
    public void settingsCheckTheVersionsAndKeepTheDisplayMode() {
        AppDriver app = settings();
        app.click("sb_om_mine_check_app_version").waitFor(1500);
        assertTrue(app.newToasts().contains("暂无新版本可用"));
        app.click("sb_om_mine_function_mode");
        assertTrue(app.top().findViewById(com.galnovik.urban.environmental.operationmaintenance.R.id.view_om_mine_function_mode).isSelected());
    }

    /** The workbench shows the display mode chosen in settings, and the workbench switch opens the O&M home on it. */
    @Test
    public void theWorkbenchFollowsTheDisplayModeAndTheSwitch() {
        AppDriver app = settings();
        // the worker signed in with the simple mode
        assertTrue(app.top().findViewById(com.galnovik.urban.environmental.operationmaintenance.R.id.view_om_mine_simple_model).isSelected());
        app.back().click("tv_om_home_menu_workbench");
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) app.find("ll_om_workbench_menu", 0)).getOrientation());

        app.click("tv_om_home_menu_mine").click("sb_om_mine_setting").waitFor(500);
        app.click("sb_om_mine_function_mode").click("sb_om_mine_switch_workbench").back();
        app.click("tv_om_home_menu_workbench");
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) app.find("ll_om_workbench_menu", 0)).getOrientation());

        // the next start of the app lands on the workbench
        app.launch().waitFor(3000);
        assertEquals(OmMainActivity.class, app.top().getClass());
        assertTrue(app.top().findViewById(com.galnovik.urban.environmental.operationmaintenance.R.id.tv_om_home_menu_workbench).isSelected());
    }

    /** Logging out ends the session on the server, clears the user and returns to the sign-in screen. */
    @Test
    public void loggingOutReturnsToSignIn() {
        AppDriver app = settings();
        app.click("tv_om_setting_login_out");
        app.click("tv_ui_confirm").waitFor(1500);
        assertNull(OmUserUtils.getUserInfo());
        assertEquals(SystemLoginActivity.class, app.top().getClass());
    }
}
