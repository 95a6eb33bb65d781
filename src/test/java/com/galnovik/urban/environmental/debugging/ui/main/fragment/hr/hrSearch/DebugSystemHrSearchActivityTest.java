package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.Screens;
import com.galnovik.urban.environmental.debugging.TopWindowDriver;
import com.galnovik.urban.environmental.debugging.ui.webview.DebugSystemWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemHrSearchActivityTest {

    /** J55: searching HR for departments and people, then opening a department's web page. */
    @Test
    public void searchDepartmentsAndPeopleAndOpenResult() {
        StubServer.start();
        StubServer.reset();
        TopWindowDriver app = new TopWindowDriver();
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        app.click("搜索").waitFor(500);
        assertEquals(DebugSystemHrSearchActivity.class, app.top().getClass());

        app.type("et_debug_system_hr_search_input", "调试");
        ((TextView) app.find("et_debug_system_hr_search_input", 0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.waitFor(1500);
        assertTrue(Screens.rowText(app, "rcv_debug_system_hr_search_result", 0).contains("调试一部"));
        String person = Screens.rowText(app, "rcv_debug_system_hr_search_result", 2);
        assertTrue(person, person.contains("陈调试") && person.contains("男") && !person.contains("女"));

        app.item("rcv_debug_system_hr_search_result", 0).waitFor(3000);
        assertEquals(DebugSystemWebViewActivity.class, app.top().getClass());
        String url = app.webUrl();
        assertTrue(url, url.endsWith("#/organizationStaff?item=d1&goback"));
    }
}
