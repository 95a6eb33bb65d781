package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list;

import com.mcxtzhang.indexlib.bean.om.TodoListBean;

public interface ToDoCallback {
    void onResultTodoListSuccess(TodoListBean todoListBean);

    void onResultTodoListFail(String errMsg);

    /**
     * 状态筛选
     * @param statusId 状态id
     * @param statusName 状态名称
     */
    void onStatusFilterSelected(Integer statusId, String statusName);

    /**
     * 类型筛选
     * @param typeId 类型id
     * @param typeName 类型名称
     */
    void onTypeFilterSelected(Integer typeId, String typeName);
}
