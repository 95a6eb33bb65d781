package com.galnovik.urban.environmental.debugging.ui.hr.training;

import com.galnovik.urban.environmental.protection.AppDriver;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.ui.hr.training.trainingdetails.ProjectDebugTrainingDetailActivity;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.google.gson.JsonObject;
import com.ts.widget.SettingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProjectDebugTrainingActivityTest {

    /**
     * A department's training records, opened by the HR web page: search, add one with participants and
     * publisher (an incomplete form is refused first), and read its detail.
     */
    @Test
    public void trainingRecordsListAddAndDetail() throws Exception {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        app.click("人员信息").waitFor(3000);
        // the page calls the app's "android" object to open a department's records
        Phone.callPage(app, "startProjectDebugTrainingActivity", "d1");
        app.waitFor(1500);
        assertEquals(ProjectDebugTrainingActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("春季安全培训"));

        app.type("dtv_debug_system_prodebug_training_search", "防汛");
        app.enter("dtv_debug_system_prodebug_training_search").waitFor(1000);
        assertTrue(app.screenText().contains("暂无数据"));

        app.click("新增").waitFor(1000);
        app.click("training_add_submit").click("tv_ui_confirm");
        assertTrue(app.newToasts().contains("请填写完整后继续"));

        app.click("training_add_department").click("确定").waitFor(1000);
        app.click("training_join_bar");
        app.click("tv_item_multiple_multiple", 1);
        app.click("tv_seleect_multichoice_confim");
        app.click("training_publish_people");
        app.click("tv_item_multiple_multiple", 0);
        app.click("tv_seleect_multichoice_confim");
        app.click("training_add_start_time").click("确定");
        app.click("training_add_end_time");
        app.swipe(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "年", 0, -200).click("确定");   // a year on: later than the start on any day (a day on stops at a month's end)
        app.type("training_add_duration", "6");
        app.type("training_add_ctitle", "夏季防汛培训");
        app.type("training_add_content", "防汛预案演练");
        app.click("training_add_submit").click("tv_ui_confirm").waitFor(2000);

        assertEquals(ProjectDebugTrainingActivity.class, app.top().getClass());
        // the list comes back with the search kept: the new record is the one about 防汛
        assertEquals("共 1 条记录", ((TextView) app.find("tv_debug_system_prodebug_training_total", 0)).getText().toString());
        JsonObject saved = StubServer.store().find("hr_construcs", "ctitle", "夏季防汛培训");
        assertEquals("p1", Store.text(saved, "distribute"));
        assertEquals("[\"p2\"]", saved.get("participants").toString());

        app.item("rcv_debug_system_training_list", 0).waitFor(1500);
        assertEquals(ProjectDebugTrainingDetailActivity.class, app.top().getClass());
        String detail = app.screenText();
        assertTrue(detail.contains("夏季防汛培训") && detail.contains("防汛预案演练") && detail.contains("陈调试") && detail.contains("王人力"));
    }

    /** A one-day training: a start on the end's day is taken. */
    @Test
    public void aOneDayTrainingTakesTheSameDayTwice() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        app.click("人员信息").waitFor(3000);
        Phone.callPage(app, "startProjectDebugTrainingActivity", "d1");
        app.waitFor(1500);
        app.click("新增").waitFor(1000);
        app.click("training_add_end_time").click("确定");
        app.click("training_add_start_time").click("确定");
        String end = ((SettingBar) app.find("training_add_end_time", 0)).getRightText().toString();
        assertEquals(end, ((SettingBar) app.find("training_add_start_time", 0)).getRightText().toString());
        assertFalse(end.isEmpty());
    }
}
