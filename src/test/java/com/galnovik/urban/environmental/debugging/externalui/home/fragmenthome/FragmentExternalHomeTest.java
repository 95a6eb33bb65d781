package com.galnovik.urban.environmental.debugging.externalui.home.fragmenthome;

import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.externalui.home.ExternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info.ProjectDebugInfoActivity;
import com.galnovik.urban.environmental.purchase.ui.supplier.check.AcCheckIn;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentExternalHomeTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() {
        StubServer.start();
        StubServer.reset();
        app.signIn("waibu");
    }

    private String total() {
        return ((TextView) app.find("tv_debug_system_prodebug_home_total", 0)).getText().toString();
    }

    /** The external user's projects, filtered by type and place, searched, and opened. */
    @Test
    public void projectsFilterSearchAndOpen() {
        assertEquals(ExternalHomePhaseIIActivity.class, app.top().getClass());
        app.click("img_close");
        assertEquals("共 2 条", total());
        assertTrue(app.screenText().contains("华能某电厂"));

        app.click("tv_debug_system_prodebug_home_type_sort").click("环保").waitFor(1500);
        assertEquals("环保", ((TextView) app.find("tv_debug_system_prodebug_home_type_sort", 0)).getText().toString());
        assertEquals("共 0 条", total());
        app.click("tv_debug_system_prodebug_home_type_sort").click("全部").waitFor(1500);
        app.click("tv_debug_system_prodebug_home_location_sort").click("国外").waitFor(1500);
        assertEquals("共 1 条", total());
        assertTrue(app.screenText().contains("越南"));
        app.click("tv_debug_system_prodebug_home_location_sort").click("全部").waitFor(1500);

        app.type("dtv_debug_system_prodebug_home_search", "华能");
        app.enter("dtv_debug_system_prodebug_home_search").waitFor(1500);
        assertEquals("共 1 条", total());

        app.item("rcv_debug_system_prodebug_home_list", 0).waitFor(1500);
        assertEquals(ProjectDebugInfoActivity.class, app.top().getClass());
    }

    /**
     * The sign-in prompt (shown while the unit has not signed in today) leads to the check-in page, which
     * checks the unit in on the purchase server with its debug-system login.
     */
    @Test
    public void signInPromptChecksIn() {
        // a new process: no purchase login cached by an earlier test in this JVM (the purchase pages read the uid from it)
        PurchaseUserUtils.getInstance().setLoginBean(null);
        assertTrue(app.screenText().contains("签到"));
        app.click("btn_sign").waitFor(1500);
        assertEquals(AcCheckIn.class, app.top().getClass());
        assertTrue(app.newToasts().contains("签到成功"));
        JsonObject unit = StubServer.store().find("debug_users", "uid", "102");
        assertEquals("1625", Store.text(unit, "score"));
        assertEquals("1", Store.text(unit, "sign"));
    }
}
