/*
 * Checks the two file paths of the web page's bridge: a photo taken for the page and a file the
 * page asks to open. The test opens the web view from the home menu, calls the page's openCamera,
 * shoots, and reads the script the web view last ran to get the photo's path. It then calls
 * workBaseOpenFile and reads Phone.news for the viewer the download opened.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.webview;

import android.webkit.WebView;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.mcxtzhang.indexlib.ui.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidInterfaceFilesTest {

    /**
     * The page's camera hands the phone's camera a file of the app's FileProvider and gets the photo's path
     * back; a file the page opens is downloaded and handed to the phone's viewer through the FileProvider.
     */
    @Test
    public void cameraAndOpenFileGoThroughTheFileProvider() {
        AppDriver app = OmApp.signIn();
        app.click("iv_om_home_menu_add").click("tv_om_home_menu_add_db").waitFor(3000);
        Phone.callPage(app, "openCamera");
        assertEquals(CameraActivity.class, app.top().getClass());
        Phone.shoot(app);
        assertEquals(OmWebViewActivity.class, app.top().getClass());
        WebView web = Phone.find(app.top().getWindow().getDecorView(), WebView.class, null);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // The last script has the form setImageFile('path'). Dropping the call's prefix and its
        // closing quote and bracket leaves the photo's path.
        File photo = new File(script.substring("setImageFile('".length(), script.length() - 2));
        // The photo must land in the phone storage's DCIM/Camera folder and must not be empty.
        assertEquals(new File(Phone.storage(), "DCIM/Camera"), photo.getParentFile());
        assertTrue(photo.length() > 0);
        Phone.news();

        Phone.callPage(app, "workBaseOpenFile", "https://omp.example/admin/sys-file/ccepc-maintance/course_1.pdf", "course_1.pdf");
        app.waitFor(500);
        // The downloaded size is read first, because the viewer line must quote the same byte
        // count.
        long size = new File(Phone.storage(), "Download/course_1.pdf").length();
        String opened = Phone.news();
        // The viewer gets a FileProvider content URI under external/Download with type
        // application/pdf, rather than a raw file path.
        assertTrue(opened, size > 0 && opened.contains("viewer opens content://com.galnovik.urban.environmental.protection.FileProvider/external/Download/course_1.pdf (application/pdf, " + size + " bytes)"));
    }
}
