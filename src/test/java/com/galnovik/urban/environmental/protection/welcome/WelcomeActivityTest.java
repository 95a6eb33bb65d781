package com.galnovik.urban.environmental.protection.welcome;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** First launch, privacy dialog, guide, login screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstLaunchAgreeingStoresConsentAndLeadsThroughTheGuideToLogin() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.screenText().contains("《隐私政策》"));
        assertFalse(SPUtils.getInstance().getBoolean("IS_AGREE", false));

        app.click("tv_ui_confirm");
        assertTrue(SPUtils.getInstance().getBoolean("IS_AGREE", false));
        assertEquals(GuideActivity.class, app.top().getClass());
        // the skip label shows once the GIF has loaded, counting down from its length (6 s) and one second more
        app.waitFor(1000);
        assertEquals("跳过 7", ((TextView) app.find("tv_jump", 0)).getText().toString());
        app.click("tv_jump");
        assertEquals(SystemLoginActivity.class, app.top().getClass());
    }

    @Test
    public void guideGoesOnToLoginByItselfOnceTheGifHasPlayed() {
        AppDriver app = new AppDriver().launch().click("tv_ui_confirm");
        assertEquals(GuideActivity.class, app.top().getClass());
        // the countdown starts when the GIF has loaded; the guide leaves a second after the GIF's 6 s
        app.waitFor(6000);
        assertEquals(GuideActivity.class, app.top().getClass());
        app.waitFor(2000);
        assertEquals(SystemLoginActivity.class, app.top().getClass());
    }

    @Test
    public void refusingTwiceClosesTheAppAndAsksAgainNextTime() {
        AppDriver app = new AppDriver().launch();
        app.click("tv_ui_cancel");
        app.click("tv_ui_cancel");
        assertEquals(null, app.top());
        assertFalse(SPUtils.getInstance().getBoolean("IS_AGREE", false));
    }
}
