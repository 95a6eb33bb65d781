package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemHomeTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** The internal debug user lands on the home with its counts and node tabs, and likes a node. */
    @Test
    public void homeShowsCountsAndNodesAndLikesANode() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        assertEquals(DebugSystemHomeActivity.class, app.top().getClass());
        // 6 projects: 3 energy, 3 environmental, 4 at home, 2 abroad
        assertEquals("6", text(app, "tv_home_xmzs_num"));
        assertEquals("3", text(app, "tv_home_ny_num"));
        assertEquals("2", text(app, "tv_home_gw_num"));
        // the 精华 tab: newest first, with its like count
        assertTrue(app.screenText().contains("酸洗临时系统安装完毕"));
        assertEquals("1", text(app, "tv_item_debug_child_dz"));

        app.click("tv_item_debug_child_dz").waitFor(2000);
        assertEquals("2", text(app, "tv_item_debug_child_dz"));
        assertTrue(app.find("tv_item_debug_child_dz", 0).isSelected());
        assertEquals(1, StubServer.store().filter("debug_node_likes", l -> "1003".equals(Store.text(l, "NodeId")) && "101".equals(Store.text(l, "HumanId"))).size());

        app.click("tv_item_debug_child_dz").waitFor(2000);
        assertEquals("1", text(app, "tv_item_debug_child_dz"));
        assertEquals(1, StubServer.store().where("debug_node_likes", "NodeId", "1003").size());
    }

    /**
     * The debug+HR user's five bottom tabs: home, O&M and HR switch the home's pages; people and mine open their own
     * pages (the people pages' children are hosted by DebugSystemPeopleActivity), and the home stays below.
     */
    @Test
    public void tabsSwitchPagesAndPeopleAndMineOpenTheirPages() {
        AppDriver app = new AppDriver().signIn("renli");
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) app.find("vp_new_home", 0);
        String[] tabs = {"tv_home_menu_debug", "tv_home_menu_yw", "tv_home_menu_xx"};
        for (int i = tabs.length - 1; i >= 0; i--) {
            app.click(tabs[i]);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(app.find(tabs[i], 0).isSelected());
        }
        app.click("tv_home_menu_people").waitFor(2000);
        assertEquals(com.galnovik.urban.environmental.debugging.ui.main.fragment.people.DebugSystemPeopleActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("陈电工"));
        app.back();
        app.click("tv_home_menu_mine").waitFor(2000);
        assertEquals(com.galnovik.urban.environmental.debugging.ui.main.fragment.mine.FragmentDebugSystemMine.class, app.top().getClass());
        app.back();
        // the home checks the version again on resume: its answer arrives before the test ends
        app.waitFor(2000);
        assertEquals(DebugSystemHomeActivity.class, app.top().getClass());
    }

    /** A newer optional version offers the update; closing it remembers that version. */
    @Test
    public void optionalUpdateCanBeClosedAndIsRemembered() {
        publish(2, 0);
        AppDriver app = new AppDriver().signIn("tiaoshi");
        assertTrue(app.screenText().contains("发现新的APP版本"));
        app.click("tv_update_close");
        assertFalse(app.screenText().contains("发现新的APP版本"));
        assertEquals(2, SPUtils.getInstance("DEBUG_APP_VERSION").getInt("DEBUG_VERSION_CODE"));
        assertTrue(SPUtils.getInstance("DEBUG_APP_VERSION").getBoolean("haveNewDebugVersion"));
    }

    @Test
    public void forcedUpdateCannotBeClosed() {
        publish(2, 1);
        AppDriver app = new AppDriver().signIn("tiaoshi");
        assertTrue(app.screenText().contains("发现新的APP版本"));
        assertEquals(View.GONE, app.find("tv_update_update", 0).getRootView().findViewById(idOf(app, "tv_update_close")).getVisibility());
    }

    /** An HR-only user's mine page checks the version too (the answer needs no debug-system account). */
    @Test
    public void hrOnlyUserChecksTheVersion() {
        AppDriver app = new AppDriver().signIn("renzi");
        app.click("tv_home_menu_mine").waitFor(1500);
        assertFalse(app.newToasts().contains("获取最新APP版本信息失败"));
    }

    private static void publish(int number, int must) {
        JsonObject v = new JsonObject();
        v.addProperty("VersionType", "1");
        v.addProperty("version_name", number + ".0");
        v.addProperty("version_number", number);
        v.addProperty("is_must_update", must);
        v.addProperty("install_path", "http://api.example:8083/files/debug_app.apk");
        StubServer.store().insert("debug_app_versions", "id", v);
    }

    private static int idOf(AppDriver app, String name) {
        return app.top().getResources().getIdentifier(name, "id", app.top().getPackageName());
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id, 0)).getText().toString();
    }
}
