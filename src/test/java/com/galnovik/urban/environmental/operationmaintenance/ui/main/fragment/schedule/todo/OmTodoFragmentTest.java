package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.todo;

import com.galnovik.urban.environmental.protection.host.Phone;
import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmTodoFragmentTest {

    /** Today's todos on the schedule tab open the page of their kind (meeting detail, hidden-danger step). */
    @Test
    public void todaysTodosOpenThePageOfTheirKind() {
        AppDriver app = OmApp.signIn();
        String rows = OmApp.rows(app, "rcv_fragment_om_todo");
        assertTrue(rows, rows.contains("周例会"));
        assertTrue(rows.contains("更换1号泵站压力表"));
        assertTrue(!rows.contains("请假审批"));

        app.click("周例会").waitFor(3000);
        assertEquals(OmWebViewActivity.class, app.top().getClass());
        assertTrue(Phone.pageUrl(app).endsWith("#/nativeMeetDetail?id=601"));
        app.top().finish();
        app.settle();
        app.waitFor(1500);

        app.click("配电室积水隐患").waitFor(3000);
        assertTrue(Phone.pageUrl(app).endsWith("#/security/hidden/handle?id=9001"));
    }
}
