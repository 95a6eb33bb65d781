package com.galnovik.urban.environmental.operationmaintenance.ui.webview;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.pdf.OmPdfActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info.AddTodoActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AndroidInterfaceTest {

    /** A web page calls the app through its bridge: a bad link is refused, a PDF and a todo detail open natively. */
    @Test
    public void aWebPageOpensNativeScreensThroughTheBridge() {
        AppDriver app = OmApp.signIn();
        app.click("iv_om_home_menu_add").click("tv_om_home_menu_add_db").waitFor(3000);
        assertEquals(OmWebViewActivity.class, app.top().getClass());
        Phone.callPage(app, "openBrowserWithUrl", "ftp://omp.example/file");
        assertTrue(app.newToasts().contains("链接地址无效，无法打开链接"));

        Phone.callPage(app, "openPdfFile", "/admin/sys-file/ccepc-maintance/course_1.pdf", "course_1.pdf");
        app.waitFor(2000);
        assertEquals(OmPdfActivity.class, app.top().getClass());
        app.back();

        Phone.callPage(app, "openTodoDetail", "1", "501");
        app.waitFor(1500);
        assertEquals(AddTodoActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("更换1号泵站压力表"));
    }

    /** A page whose sign-in ran out sends the user to log in again: the O&M user is cleared and the system login opens. */
    @Test
    public void aWebPageSendsTheUserToLogInAgain() {
        AppDriver app = OmApp.signIn();
        app.click("iv_om_home_menu_add").click("tv_om_home_menu_add_db").waitFor(3000);
        Phone.callPage(app, "goLogin");
        assertNull(OmUserUtils.getUserInfo());
        assertEquals(SystemLoginActivity.class, app.top().getClass());
    }
}
