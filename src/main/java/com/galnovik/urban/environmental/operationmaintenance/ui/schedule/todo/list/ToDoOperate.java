package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.bean.om.TodoListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代办业务
 */
public class ToDoOperate {
    /**
     * Tags are the values sent as type; 0 is the all entry.
     */
    private final List<FilterPopupBean.DataBean> typeFilterList; // 类型数据
    /**
     * One status list per type (tasks, meetings, approvals); each starts with a tag-0 entry, which
     * sends no status.
     */
    private final List<FilterPopupBean.DataBean> stateFilterListTodo; // 状态数据
    private final List<FilterPopupBean.DataBean> stateFilterListMetting; // 状态数据
    private final List<FilterPopupBean.DataBean> stateFilterListApproval; // 状态数据
    private FilterPopupWindow typeFilterPopupWindow; // 类型筛选
    private FilterPopupWindow stateFilterPopupWindow; // 状态筛选
    private TimeRangePopupWindow todoTimeRangePopupWindow;
    private ToDoCallback toDoCallback; // 回调
    /**
     * Last type tag picked in the type popup; starts at 0 and decides which status list
     * showStatePopupWindow offers.
     */
    private int taskType; // 任务类型


    public ToDoOperate(ToDoCallback toDoCallback) {
        this.toDoCallback = toDoCallback;
        typeFilterList = new ArrayList<>();
        typeFilterList.add(new FilterPopupBean.DataBean(0, "全部", true));
        typeFilterList.add(new FilterPopupBean.DataBean(1, "任务"));
        typeFilterList.add(new FilterPopupBean.DataBean(2, "会议"));
        typeFilterList.add(new FilterPopupBean.DataBean(3, "审批"));
        stateFilterListTodo = new ArrayList<>();
        stateFilterListTodo.add(new FilterPopupBean.DataBean(0, "状态", true));
        stateFilterListTodo.add(new FilterPopupBean.DataBean(1, "进行中"));
        stateFilterListTodo.add(new FilterPopupBean.DataBean(2, "待回执"));
        stateFilterListTodo.add(new FilterPopupBean.DataBean(4, "驳回"));
        stateFilterListTodo.add(new FilterPopupBean.DataBean(5, "超期"));
        stateFilterListTodo.add(new FilterPopupBean.DataBean(6, "完成"));
        stateFilterListTodo.add(new FilterPopupBean.DataBean(7, "结束"));
        stateFilterListTodo.add(new FilterPopupBean.DataBean(8, "未开始"));
        stateFilterListMetting = new ArrayList<>();
        stateFilterListMetting.add(new FilterPopupBean.DataBean(0, "状态", true));
        stateFilterListMetting.add(new FilterPopupBean.DataBean(1, "待开始"));
        stateFilterListMetting.add(new FilterPopupBean.DataBean(2, "进行中"));
        stateFilterListMetting.add(new FilterPopupBean.DataBean(3, "已结束"));
        stateFilterListApproval = new ArrayList<>();
        stateFilterListApproval.add(new FilterPopupBean.DataBean(0, "状态", true));
        stateFilterListApproval.add(new FilterPopupBean.DataBean(1, "待审批"));
        stateFilterListApproval.add(new FilterPopupBean.DataBean(2, "拒绝"));
        stateFilterListApproval.add(new FilterPopupBean.DataBean(3, "通过"));
    }

    public int getTaskType() {
        return taskType;
    }

    public void getTodoList(TodoHomeListType todoType, int type, int status, String keyWord, int index, String startTime, String endTime, int flag) {
        JSONObject params = new JSONObject();
        try {
            params.put("index", index);
            params.put("size", 10);
            params.put("type", type);
            if(status > 0) {
                params.put("upcomingStatus", status);
            }
            if (TextUtilsX.isNotEmpty(keyWord)) {
                params.put("keyword", keyWord);
            }
            if (TextUtilsX.isNotEmpty(startTime)) {
                params.put("startTime", startTime);
            }
            if (TextUtilsX.isNotEmpty(endTime)) {
                params.put("endTime", endTime);
            }
            // 列表类型：TODO_ALL 为 1，TODO_MY 为 2，其他为 3
            params.put("table", todoType == TodoHomeListType.TODO_ALL ? 1 : todoType == TodoHomeListType.TODO_MY ? 2 : 3);
            // Reads the current project's id on each call, so every page follows the project
            // selected at that moment.
            params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
            params.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("params", "getTodoList: " + params);
        // The callback receives the parsed body or the error text unchanged.
        OmHttpUtils.post(params.toString(), OmHttpApi.GET_TODO_LIST, new OmHttpCallBack<TodoListBean>(TodoListBean.class) {
            @Override
            public void onRequestSucceed(TodoListBean todoListBean) {
                toDoCallback.onResultTodoListSuccess(todoListBean);
            }

            @Override
            public void onRequestFail(String errMsg) {
                toDoCallback.onResultTodoListFail(errMsg);
            }
        });
    }

    public void showTypePopupWindow(TextView tvOmTodoListStatus, View viewOmTodoPopupLocation) {
        // Built once; its click and dismiss listeners keep the text view passed on that first
        // call, and later calls reuse them.
        if (typeFilterPopupWindow == null) {
            typeFilterPopupWindow = new FilterPopupWindow(ContextHelper.getAppContext(), viewOmTodoPopupLocation);
            typeFilterPopupWindow.setFilterItemClickListener(dataBean -> {
                tvOmTodoListStatus.setText(dataBean.getContent());
                // Stored before the callback so the status popup sees the new type.
                taskType = (int) dataBean.getTag();
                toDoCallback.onTypeFilterSelected((int) dataBean.getTag(), dataBean.getContent());
            });
            typeFilterPopupWindow.setOnDismissListener(() -> tvOmTodoListStatus.setSelected(false));
        }
        // The label stays selected while the popup is open and is cleared on dismiss.
        tvOmTodoListStatus.setSelected(true);
        typeFilterPopupWindow.show(typeFilterList);
    }

    public void showStatePopupWindow(TextView tvOmTodoListTime, View viewOmTodoPopupLocation) {
        if (stateFilterPopupWindow == null) {
            stateFilterPopupWindow = new FilterPopupWindow(ContextHelper.getAppContext(), viewOmTodoPopupLocation);
            stateFilterPopupWindow.setFilterItemClickListener(dataBean -> {
                tvOmTodoListTime.setText(dataBean.getContent());
                toDoCallback.onStatusFilterSelected((int) dataBean.getTag(), dataBean.getContent());
            });
            stateFilterPopupWindow.setOnDismissListener(() -> tvOmTodoListTime.setSelected(false));
        }
        // Type 0 shows a toast and no popup; 1 gives task statuses, 2 meeting statuses and any
        // other value approval statuses. The label is marked selected only when a popup opens.
        if (taskType == 0) {
            ToastUtils.show("请先选择任务类型");
        } else if (taskType == 1) {
            stateFilterPopupWindow.show(stateFilterListTodo);
            tvOmTodoListTime.setSelected(true);
        } else if (taskType == 2) {
            stateFilterPopupWindow.show(stateFilterListMetting);
            tvOmTodoListTime.setSelected(true);
        } else {
            stateFilterPopupWindow.show(stateFilterListApproval);
            tvOmTodoListTime.setSelected(true);
        }
    }

    public void showTimeRangePopupWindow(Activity activity, View viewPopupLocation,
                                         TimeRangePopupWindow.OnTimeSelectedListener onTimeSelectedListener) {
        // Built with the first activity and listener; later calls show the same popup and ignore
        // new arguments.
        if (todoTimeRangePopupWindow == null) {
            todoTimeRangePopupWindow = new TimeRangePopupWindow(activity, viewPopupLocation);
            todoTimeRangePopupWindow.setOnTimeSelectedListener(onTimeSelectedListener);
        }
        todoTimeRangePopupWindow.showPop();
    }

}
