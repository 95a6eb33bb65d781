/*
 * Tests the evaluation form reached from the first person's detail. One test submits with no
 * project and is refused, then picks a project, writes a comment, taps one score bar, confirms,
 * and checks that the detail lists two comments and the store holds two ratings for person 1 with
 * B1 equal to "3". The other empties the stub projects before the form opens and checks that the
 * project row answers with a toast, and that submit is still refused.
 */
package com.galnovik.urban.environmental.debugging.ui.people.commet;

import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.people.info.PeopleInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PeopleCommentActivityTest {

    /** Evaluating a person on a project; the form asks for the project first, then the new comment is listed. */
    @Test
    public void evaluatePersonOnProject() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_people").waitFor(1500);
        app.item("rcv_debug_system_people_home_list", 0).waitFor(1500);
        app.click("tv_people_info_goto_comment").waitFor(500);

        app.click("提交");
        assertTrue(app.newToasts().contains("请选择项目"));

        app.click("tv_people_info_comment_project").click("确定");
        app.type("et_people_info_comment_content", "现场配合很好");
        // The tap lands on the middle of the bar, which gives the score 3 checked below.
        app.click("rsv_people_info_comment_workfw_score");   // a finger on the middle (third) star
        // Submit asks for confirmation; tv_ui_confirm accepts it.
        app.click("提交").click("tv_ui_confirm").waitFor(3000);

        assertEquals(PeopleInfoActivity.class, app.top().getClass());
        assertEquals("共2人", ((TextView) app.find("tv_people_info_comment_count", 0)).getText().toString());
        assertTrue(app.screenText().contains("现场配合很好"));
        assertEquals(2, StubServer.store().where("debug_people_ratings", "ExternalPersonnelId", "1").size());
        // The new rating is found by its comment text, and its B1 field holds the tapped score.
        assertEquals("3", stubserver.Store.text(StubServer.store().find("debug_people_ratings", "PJText", "现场配合很好"), "B1"));
    }

    /** With no projects on the server, the project row says so instead of opening an empty picker. */
    @Test
    public void noProjectsToPick() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_people").waitFor(1500);
        app.item("rcv_debug_system_people_home_list", 0).waitFor(1500);
        // Every project is deleted after the detail has loaded but before the form opens, so the
        // form sees none.
        for (com.google.gson.JsonObject p : StubServer.store().all("debug_projects")) {
            StubServer.store().delete("debug_projects", "itemId", stubserver.Store.text(p, "itemId"));
        }
        app.click("tv_people_info_goto_comment").waitFor(500);

        app.click("tv_people_info_comment_project").waitFor(500);
        assertTrue(app.newToasts().contains("暂无可选项目"));
        app.click("提交");
        assertTrue(app.newToasts().contains("请选择项目"));
    }
}
