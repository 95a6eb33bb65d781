/*
 * Drives the external user's mine tab through AppDriver against the stub server. Each test resets
 * the server's store, signs in, closes the home prompt and opens the tab. It then follows taps to
 * other pages and checks the page on top, the shown text, toasts and store rows. Because the store
 * is reset first, the image checks depend only on rows a test inserts or uploads itself.
 */
package com.galnovik.urban.environmental.debugging.externalui.home.fragmentmine;

import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.mine.about.DebugSystemAboutActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.personalCenter.DebugSystemPersonalCenterActivity;
import com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity;
import com.galnovik.urban.environmental.purchase.ui.person.point.AcPoint;
import com.galnovik.urban.environmental.purchase.ui.person.updataimg.BaseUpdataImgActivity;
import com.galnovik.urban.environmental.purchase.ui.person.updataimg.ImageSelectionActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentMineTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void server() {
        // The server is started before it is reset, so it runs before its data is put back to the
        // seeded state, and each test sees the same seeded user.
        StubServer.start();
        StubServer.reset();
    }

    private void openMine() {
        app.signIn("waibu");
        // The home page opens with a prompt over it, and closing it first lets the bottom
        // navigation be tapped.
        app.click("img_close");
        app.click("navigation_mine").waitFor(1000);
    }

    /** The external user's page: profile, points, unit images (none yet: upload), about, cache, and log out. */
    @Test
    public void mineProfilePointsImagesAboutLogout() {
        openMine();
        assertEquals("李外协", ((TextView) app.find("tv_name", 0)).getText().toString());
        assertEquals("当前积分 1620", ((TextView) app.find("tv_curr_point", 0)).getText().toString());

        app.click("img_head");
        assertEquals(DebugSystemPersonalCenterActivity.class, app.top().getClass());
        app.back();
        app.click("tv_curr_point");
        assertEquals(AcPoint.class, app.top().getClass());
        // The tip asks for 880 more points on top of the 1620 shown above, so the next level is
        // reached at 2500 points.
        assertEquals("再得880积分升级为钻石厂家", ((TextView) app.find("tv_next_level_tips", 0)).getText().toString());
        app.back();
        // With no images stored for the unit, this entry opens the picker rather than the update
        // page.
        app.click("img_update_img");
        assertEquals(ImageSelectionActivity.class, app.top().getClass());
        app.back();
        app.click("about_us");
        assertEquals(DebugSystemAboutActivity.class, app.top().getClass());
        app.back();

        app.click("fl_clear");
        assertTrue(app.newToasts().contains("清理成功"));

        app.click("btn_logout").click("tv_ui_confirm").waitFor(500);
        assertEquals(SystemLoginActivity.class, app.top().getClass());
    }

    /** A unit uploads its certification pictures; back on the mine page, the entry opens the page to update them. */
    @Test
    public void unitUploadsItsCertificationPictures() {
        openMine();
        app.click("img_update_img");
        // Picks the first picture of the first album, and the button text counts one chosen out of
        // at most nine.
        app.item("gridView", 0).item("gv_image_selector_grid", 0).click("完成(1/9)");
        app.type("edit_title", "营业执照").click("tv_bottom").waitFor(3000);
        assertTrue(app.newToasts().contains("上传成功"));
        app.click("img_update_img");
        assertEquals(BaseUpdataImgActivity.class, app.top().getClass());
    }

    /** A unit that has images gets the page to update them instead. */
    @Test
    public void unitWithImagesUpdatesThem() {
        // Uid 102 is the id the home test reads for this same sign-in, so this row gives the unit
        // an image before the page loads.
        JsonObject img = new JsonObject();
        img.addProperty("uid", "102");
        img.addProperty("url", "http://api.example:8083/files/debug_node_1.png");
        StubServer.store().insert("debug_unit_imgs", "id", img);
        openMine();
        app.click("img_update_img");
        assertEquals(BaseUpdataImgActivity.class, app.top().getClass());
    }
}
