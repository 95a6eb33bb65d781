package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.hr.training.trainingdetails.ProjectDebugTrainingDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemHrFragmentTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** The HR tab shows the business types as tabs, the pending approvals, the counts and each type's training records. */
    @Test
    public void hrHomeTypesApprovalsAndRecords() {
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        String tabs = text(app.find("indicator_home_hr", 0));
        assertTrue(tabs, tabs.contains("调试") && tabs.contains("运维"));
        assertEquals("2", text(app.find("ll_home_hr_approval_num", 0)));
        assertEquals("6", text(app.find("tv_home_hr_xmzs_num", 0)));

        assertTrue(app.screenText().contains("春季安全培训"));
        app.item("rcv_home_debug_child", 0).waitFor(1500);
        assertEquals(ProjectDebugTrainingDetailActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("安全规程与应急演练"));
    }

    /** With nothing pending the approval badge stays hidden. */
    @Test
    public void noPendingApprovalHidesTheBadge() {
        StubServer.store().delete("hr_todos", "id", "1");
        StubServer.store().delete("hr_todos", "id", "2");
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        assertEquals(View.INVISIBLE, app.top().findViewById(R.id.ll_home_hr_approval_num).getVisibility());
    }

    /** Once the pending approvals are done, the menu's count goes when the HR tab shows again. */
    @Test
    public void doneApprovalsClearTheMenuCount() {
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.tv_debug_system_home_menu_message_num).getVisibility());
        StubServer.store().delete("hr_todos", "id", "1");
        StubServer.store().delete("hr_todos", "id", "2");
        app.click("搜索").waitFor(500);
        app.back();
        app.waitFor(1500);
        assertEquals(View.GONE, app.top().findViewById(R.id.tv_debug_system_home_menu_message_num).getVisibility());
    }

    /** Leaving the home while the count that the HR tab asks again on return is on its way ends calmly. */
    @Test
    public void leavingTheHomeWhileTheCountIsAskedDoesNotCrash() {
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        app.click("tv_home_menu_mine").waitFor(1500);
        app.back();
        app.back();
        app.waitFor(1500);
        assertEquals(null, app.top());
    }

    /** The HR tab comes back with its type's records and counts when the screen is rebuilt (as on turning the phone). */
    @Test
    public void theHrTabSurvivesARebuiltScreen() {
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        app.top().recreate();
        app.settle();
        app.waitFor(1500);
        assertTrue(app.screenText().contains("春季安全培训"));
        assertEquals("6", text(app.find("tv_home_hr_xmzs_num", 0)));
    }

    /** All text of a view and its children. */
    private static String text(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        return sb.toString().trim();
    }
}
