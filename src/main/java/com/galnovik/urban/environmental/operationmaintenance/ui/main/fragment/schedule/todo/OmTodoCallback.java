/*
 * Receives the outcome of a to-do page request: the parsed list bean, or a failure message.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.todo;

import com.mcxtzhang.indexlib.bean.om.TodoListBean;

public interface OmTodoCallback {
    void onResultTodoListSuccess(TodoListBean todoListBean);

    void onResultTodoListFail(String msg);
}
