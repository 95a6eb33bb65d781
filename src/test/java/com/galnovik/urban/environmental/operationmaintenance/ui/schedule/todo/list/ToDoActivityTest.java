package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToDoActivityTest {

    private static AppDriver openTodos() {
        AppDriver app = OmApp.signIn();
        app.click("tv_om_home_menu_workbench").click("tv_om_workbench_todo").waitFor(1500);
        assertEquals(ToDoActivity.class, app.top().getClass());
        return app;
    }

    /** The todo list filters by type; a state filter before a type is refused. */
    @Test
    public void theTodoListFiltersByType() {
        AppDriver app = openTodos();
        String all = OmApp.rows(app, "rcv_om_todo_list");
        assertTrue(all, all.contains("周例会") && all.contains("整理月度巡检台账") && all.contains("请假审批"));
        // Until a type is picked, the time button only shows this toast.
        app.click("tv_om_todo_list_time");
        assertTrue(app.newToasts().contains("请先选择任务类型"));

        // The type choices open from the status button. Picking 会议 reloads the list with meetings
        // only.
        app.click("tv_om_todo_list_status");
        app.click("会议").waitFor(1500);
        String meetings = OmApp.rows(app, "rcv_om_todo_list");
        assertTrue(meetings.contains("周例会"));
        assertFalse(meetings.contains("整理月度巡检台账"));
    }

    /** The "mine" and "taking part" tabs split the todos by who started them. */
    @Test
    public void theTabsSplitTodosByWhoStartedThem() {
        AppDriver app = openTodos();
        app.click("我发起的").waitFor(1500);
        String mine = OmApp.rows(app, "rcv_om_todo_list");
        assertTrue(mine, mine.contains("整理月度巡检台账"));
        assertFalse(mine.contains("周例会"));
        // Each tab reloads on click, so the waits let the new rows replace the previous tab's rows
        // before they are read.
        app.click("我参与的").waitFor(1500);
        String others = OmApp.rows(app, "rcv_om_todo_list");
        assertTrue(others, others.contains("周例会") && others.contains("更换1号泵站压力表"));
        assertFalse(others.contains("整理月度巡检台账"));
    }

    /** A time range without todos empties the list; resetting the range shows the rows again. */
    @Test
    public void aTimeRangeWithoutTodosEmptiesTheList() {
        AppDriver app = openTodos();
        app.click("tv_om_todo_time_range").click("tv_pop_om_todo_start_time");
        // The range's start moves a year past now, which leaves 周例会 outside the range.
        app.swipe(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "年", 0, -200);   // a year on
        app.click("确定").click("tv_pop_om_todo_confirm").waitFor(1500);
        assertFalse(OmApp.rows(app, "rcv_om_todo_list").contains("周例会"));
        // Resetting the start from the same popup reloads the full list. 暂无数据 must also be gone,
        // so the empty placeholder is hidden once rows return.
        app.click("tv_om_todo_time_range").click("tv_pop_om_todo_start_time_reset").waitFor(1500);
        assertTrue(OmApp.rows(app, "rcv_om_todo_list").contains("周例会"));
        assertFalse(app.screenText().contains("暂无数据"));
    }

    /** A rebuilt todo screen (a turned phone) shows its tabs again, each with its own todos. */
    @Test
    public void theTabsSurviveARebuiltScreen() {
        AppDriver app = openTodos();
        // recreate rebuilds the activity as a configuration change would. settle lets the new
        // instance run its lifecycle before its rows are read.
        app.top().recreate();
        app.settle();
        app.waitFor(1500);
        assertTrue(OmApp.rows(app, "rcv_om_todo_list").contains("周例会"));
        app.click("我发起的").waitFor(1500);
        String mine = OmApp.rows(app, "rcv_om_todo_list");
        assertTrue(mine, mine.contains("整理月度巡检台账") && !mine.contains("周例会"));
    }
}
