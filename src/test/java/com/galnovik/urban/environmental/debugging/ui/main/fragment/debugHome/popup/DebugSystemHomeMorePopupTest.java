/*
 * Checks, under Robolectric, that each entry of the debug home's "more" menu opens its own form
 * screen. One signed-in session walks a table of menu labels paired with the activity class names
 * they should open. For each entry the test taps the toolbar's more button and then the label,
 * compares the top screen's class, and finishes that screen before the next entry.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.popup;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.share.add.AddKnowledgeActivity;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.people.DebugSystemPeopleActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.BaseAttendanceRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemHomeMorePopupTest {

    /** The debug home's "more" menu opens the knowledge, briefing, personnel registration and business-trip forms. */
    @Test
    public void quickAddMenuOpensEachForm() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        // Each row holds the visible menu label and the full class name expected on top after
        // tapping it.
        String[][] entries = {{"添加知识", AddKnowledgeActivity.class.getName()}, {"添加简报", DebugSystemBriefingAddActivity.class.getName()},
                {"人员登记", DebugSystemPeopleActivity.class.getName()}, {"添加出差", BaseAttendanceRecordActivity.class.getName()}};
        for (String[] entry : entries) {
            // The home must be on top before each tap, so a screen left open by the previous entry
            // fails here.
            assertEquals(DebugSystemHomeActivity.class, app.top().getClass());
            app.click("iv_home_toolbar_more").click(entry[0]).waitFor(500);
            // The label is the assertion message, so a failure names the entry that opened the
            // wrong screen.
            assertEquals(entry[0], entry[1], app.top().getClass().getName());
            // Finishing and settling brings the home back, which the check at the loop's start
            // needs.
            app.top().finish();
            app.settle();
        }
    }
}
