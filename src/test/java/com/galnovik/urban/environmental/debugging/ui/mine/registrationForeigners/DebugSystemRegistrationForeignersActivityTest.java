/*
 * Opens the registration code screen for external personnel from the Mine tab, checks that the
 * code image is visible, then copies the link and opens it. The copied text is read back from the
 * system ClipboardManager of the Robolectric application, and the opened address through
 * Phone.pageUrl.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.registrationForeigners;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.galnovik.urban.environmental.debugging.ui.web.DebugSystemWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemRegistrationForeignersActivityTest {

    /** The registration code for external personnel; its link is copied or opened in the web screen. */
    @Test
    public void registrationCodeCopyAndOpen() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("sb_debug_system_mine_registration_foreigners").waitFor(500);
        assertEquals(View.VISIBLE, app.find("iv_debug_system_registration_foreigners_code", 0).getVisibility());

        app.click("tv_debug_system_registration_foreigners_copy");
        assertTrue(app.newToasts().contains("已复制到剪贴板"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The same address is asserted for the clipboard and for the opened page, so the two must
        // match exactly.
        assertEquals("https://items.company.example/dshb/adduser", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The link opens DebugSystemWebActivity inside the app.
        app.click("tv_debug_system_registration_foreigners_link").waitFor(500);
        assertEquals(DebugSystemWebActivity.class, app.top().getClass());
        assertEquals("https://items.company.example/dshb/adduser", Phone.pageUrl(app));
    }
}
