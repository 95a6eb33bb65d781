/*
 * Receives the results of AddTodoOperate's network calls: the project's people as choices, the
 * save outcome, a task's details (null on failure) and the outcome of a task action.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info;

import com.mcxtzhang.indexlib.bean.om.ToDoInfoBean;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceBean;

import java.util.List;

public interface AddTodoCallback {
    void resultPeopleList(List<MultipleChoiceBean> multipleChoiceBeanList);

    void saveRsult(boolean isSuccess);

    void resultTodoInfo(ToDoInfoBean.DataBean data);

    void resultControldBack(boolean isSuccess);
}
