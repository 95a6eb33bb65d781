package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list.ToDoActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddTodoActivityTest {

    private static JsonObject task(String name) {
        return StubServer.store().find("om_tasks", "taskName", name);
    }

    /** Create a todo (the name is required, the end must follow the start), then accept and finish it. */
    @Test
    public void aNewTodoIsCreatedAcceptedAndFinished() {
        AppDriver app = OmApp.signIn();
        app.click("tv_om_home_menu_workbench").click("tv_om_workbench_todo").waitFor(1500);
        app.click("新增").waitFor(1000);
        assertEquals(AddTodoActivity.class, app.top().getClass());
        // Submitting the empty form is refused first on the missing name.
        app.click("提交");
        assertTrue(app.newToasts().contains("请输入任务名称后继续"));

        app.type("et_add_todo_rwmc", "检修2号鼓风机");
        // a start a year ahead: the end picker opens on that same moment, which is not after the start
        app.click("sb_add_todo_kssj");
        app.swipe(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "年", 0, -200);   // a year on
        app.click("确定");
        // Confirming the end picker unchanged leaves the end equal to the start, which the form
        // refuses with this toast.
        app.click("sb_add_todo_jssj").click("确定");
        assertTrue(app.newToasts().contains("结束时间不能早于开始时间"));
        app.click("sb_add_todo_jssj");
        // The int sum is taken before 年 is appended, so the label swiped is next year's, the
        // start's year. The swipe moves the end one year past it.
        app.swipe(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1 + "年", 0, -200);   // a year after the start
        app.click("确定");
        app.type("et_add_todo_rwms", "更换轴承并试运行");
        // Submit asks for confirmation through tv_ui_confirm before sending, and the list screen
        // comes back afterwards.
        app.click("提交").click("tv_ui_confirm").waitFor(2000);
        assertEquals(ToDoActivity.class, app.top().getClass());
        assertEquals(2, task("检修2号鼓风机").get("upcomingStatus").getAsInt());
        // The assignee is 301, although no person was picked on the form.
        assertEquals("301", task("检修2号鼓风机").get("specifyUserId").getAsString());

        app.waitFor(1000).click("检修2号鼓风机").waitFor(1500);
        assertEquals(AddTodoActivity.class, app.top().getClass());
        // Accepting also goes through a confirmation dialog before the status changes.
        app.click("tv_add_todo_control_js").click("tv_ui_confirm").waitFor(1500);
        assertEquals(1, task("检修2号鼓风机").get("upcomingStatus").getAsInt());

        // Finishing opens a description dialog whose confirm is refused while the text is empty.
        app.click("tv_add_todo_control_wc").click("tv_om_todo_finish_commit_confirm");
        assertTrue(app.newToasts().contains("请输入描述"));
        app.type("et_om_todo_finish_commit_content", "已更换并试运行正常");
        app.click("tv_om_todo_finish_commit_confirm").waitFor(1500);
        assertEquals(6, task("检修2号鼓风机").get("upcomingStatus").getAsInt());
        assertEquals("已更换并试运行正常", task("检修2号鼓风机").get("finishDesc").getAsString());
    }

    /** Stopping: the creator ends a todo still under way. */
    @Test
    public void theCreatorStopsATodo() {
        AppDriver app = OmApp.signIn();
        app.click("tv_om_home_menu_workbench").click("tv_om_workbench_todo").waitFor(1500);
        app.click("我发起的").waitFor(1500);
        app.click("整理月度巡检台账").waitFor(1500);
        assertEquals(AddTodoActivity.class, app.top().getClass());
        app.click("tv_add_todo_control_zz").click("tv_ui_confirm").waitFor(1500);
        assertEquals(7, task("整理月度巡检台账").get("upcomingStatus").getAsInt());
    }
}
