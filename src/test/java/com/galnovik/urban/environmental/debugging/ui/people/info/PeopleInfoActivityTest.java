/*
 * Tests the person detail screen, opened before each test on the first row of the People list. One
 * test checks profile, comment count and a comment, the work-history row leading to its own
 * screen, the call dialog being cancelled, and joining the blacklist, which flips the button
 * label, sets IsHMD to "1" for Id 1 and drops the list total to one. The other deletes that person
 * from the stub store first, so the change is refused with 人员不存在 and the label stays 加入黑名单.
 */
package com.galnovik.urban.environmental.debugging.ui.people.info;

import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.people.history.PeopleWorkHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PeopleInfoActivityTest {

    /**
     * A fresh driver for each test, set up by openFirstPerson.
     */
    private AppDriver app;

    /**
     * Runs before each test, so every test starts signed in on the detail of the first listed
     * person.
     */
    @Before
    public void openFirstPerson() {
        StubServer.start();
        StubServer.reset();
        app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_people").waitFor(1500);
        app.item("rcv_debug_system_people_home_list", 0).waitFor(1500);
    }

    /**
     * Reads the first view with the given id as a TextView; a view of another kind makes the cast
     * fail.
     */
    private String text(String id) {
        return ((TextView) app.find(id, 0)).getText().toString();
    }

    /** The detail shows profile, history and ratings, asks before calling, and puts the person on the blacklist. */
    @Test
    public void detailCallAndBlacklist() {
        assertEquals(PeopleInfoActivity.class, app.top().getClass());
        assertEquals("陈电工", text("tv_people_info_name"));
        // The label and the number sit on separate lines of the screen text.
        assertTrue(app.screenText().contains("联系电话\n13911110001"));
        assertEquals("共1人", text("tv_people_info_comment_count"));
        assertTrue(app.screenText().contains("调试认真，沟通顺畅"));

        app.item("rcv_people_info_work_history", 0);
        assertEquals(PeopleWorkHistoryActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("江苏某电建公司"));
        app.back();

        app.click("ll_debug_system_people_info_call");
        // Calling is only asked, then cancelled, so nothing is dialled.
        assertTrue(app.screenText().contains("确定拨号给：13911110001?"));
        app.click("tv_ui_cancel");

        app.click("ll_debug_system_people_info_join_blacklist").waitFor(1500);
        assertEquals("移除黑名单", text("tv_debug_system_people_info_join_blacklist"));
        assertEquals("1", Store.text(StubServer.store().find("debug_people", "Id", "1"), "IsHMD"));

        app.back().waitFor(1500);
        // The blacklisted person is no longer counted, leaving one.
        assertEquals("共1人", text("tv_debug_system_people_home_total_count"));
    }

    /** A refused blacklist change shows the failure and keeps the person's state (the server no longer knows them). */
    @Test
    public void refusedBlacklistChangeKeepsTheState() {
        // The record is deleted after the detail has already loaded, so the screen still shows the
        // person while the server no longer knows them.
        StubServer.store().delete("debug_people", "Id", "1");
        app.click("ll_debug_system_people_info_join_blacklist").waitFor(1500);
        assertTrue(app.newToasts().contains("人员不存在"));
        assertEquals("加入黑名单", text("tv_debug_system_people_info_join_blacklist"));
    }
}
