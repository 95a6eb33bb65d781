/*
 * Drives HR search from start to end. The test signs in as the HR user, opens the HR tab and taps
 * search, then types a term and presses enter. It reads the screen text to check the order of the
 * results, then taps the first row, which must open the web view on that department's page.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.galnovik.urban.environmental.debugging.ui.webview.DebugSystemWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemHrSearchActivityTest {

    /** Searching HR for departments and people, then opening a department's web page. */
    @Test
    public void searchDepartmentsAndPeopleAndOpenResult() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        app.click("搜索").waitFor(500);
        assertEquals(DebugSystemHrSearchActivity.class, app.top().getClass());

        app.type("et_debug_system_hr_search_input", "调试");
        app.enter("et_debug_system_hr_search_input").waitFor(1500);
        String shown = app.screenText();
        // The department must be shown and must come before the first person. If the person is
        // missing, indexOf gives -1, so a department index of 0 < -1 is false and the check fails.
        assertTrue(shown, shown.indexOf("调试一部") >= 0 && shown.indexOf("调试一部") < shown.indexOf("陈调试"));
        // Only text from the person's row onward is kept, so the gender check ignores the
        // department rows above it.
        String person = shown.substring(shown.indexOf("陈调试"));
        assertTrue(person, person.contains("男") && !person.contains("女"));

        app.item("rcv_debug_system_hr_search_result", 0).waitFor(3000);
        assertEquals(DebugSystemWebViewActivity.class, app.top().getClass());
        String url = Phone.pageUrl(app);
        // Only the end of the URL is compared: the route fragment naming department d1.
        assertTrue(url, url.endsWith("#/organizationStaff?item=d1&goback"));
    }
}
