package com.galnovik.urban.environmental.debugging.ui.webview;


import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.galnovik.urban.environmental.debugging.utils.VueUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemWebViewActivityTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void hrTab() {
        StubServer.start();
        StubServer.reset();
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
    }

    /** An HR entry downloads the HR web package and opens its page on the entry's route; an entry without a page says so. */
    @Test
    public void hrEntryOpensItsPageOfTheDownloadedPackage() throws Exception {
        app.click("薪酬福利");
        assertTrue(app.newToasts().contains("功能开发中，敬请期待..."));

        app.click("组织架构").waitFor(3000);
        assertEquals(DebugSystemWebViewActivity.class, app.top().getClass());
        String url = Phone.pageUrl(app);
        assertTrue(url, url.startsWith("file://" + app.top().getFilesDir()) && url.endsWith("index.html#/organization?goback"));
        String page = new String(Files.readAllBytes(new File(url.substring(7, url.indexOf('#'))).toPath()), StandardCharsets.UTF_8);
        assertTrue(page.contains("人力资源"));
        assertEquals("1.0.2", VueUtil.getInstance().getVersionName());
    }

    /** A new package version on the server is downloaded on the next opening; the same version is not. */
    @Test
    public void newPackageVersionIsDownloadedAgain() {
        app.click("组织架构").waitFor(3000);
        app.back();
        JsonObject newer = new JsonObject();
        newer.addProperty("version", "1.0.3");
        StubServer.store().update("hr_versions", "version", "1.0.2", newer);

        app.click("人员信息").waitFor(3000);
        assertEquals("1.0.3", VueUtil.getInstance().getVersionName());
        assertTrue(Phone.pageUrl(app).endsWith("index.html#/personnel?goback"));
    }

    /** With no package downloaded and no version on the server, the entry opens the app's own copy of the page. */
    @Test
    public void withoutVersionInfoTheBundledPageOpens() {
        StubServer.store().delete("hr_versions", "version", "1.0.2");
        app.click("组织架构").waitFor(3000);
        assertEquals(DebugSystemWebViewActivity.class, app.top().getClass());
        String url = Phone.pageUrl(app);
        assertTrue(url, url != null && url.startsWith("file:///android_asset/vue/") && url.endsWith("index.html#/organization?goback"));
    }
}
