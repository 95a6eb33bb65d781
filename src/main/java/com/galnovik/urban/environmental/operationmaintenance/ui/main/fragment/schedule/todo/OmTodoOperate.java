/*
 * Requests the first-page to-do list for today in the user's current project. It hands the parsed
 * result or the failure message to the callback given at construction. Each getTodoList call sends
 * one POST, and the answer reaches the callback only when that callback is not null.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.todo;

import com.google.gson.Gson;
import com.mcxtzhang.indexlib.bean.om.TodoListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class OmTodoOperate {

    /**
     * May be null, in which case results and failures are dropped.
     */
    private final OmTodoCallback callback;

    public OmTodoOperate(OmTodoCallback callback) {
        this.callback = callback;
    }

    /**
     * @param index 代办index
     */
    public void getTodoList(int index) {
        // index picks the page, with ten records per page; table, type and isFrontPage are fixed
        // values sent with every call.
        Map<String, Object> objectMap = new HashMap(7);
        objectMap.put("index", index);
        objectMap.put("size", 10);
        objectMap.put("table", 1);
        objectMap.put("type", 0);
        objectMap.put("isFrontPage", 1);
        // Both bounds are the current date in yyyy-MM-dd form.
        objectMap.put("startTime", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        objectMap.put("endTime", TimeUtils.getCurrentTime("yyyy-MM-dd"));

        // A current project must be set, since its id is read here without a check.
        objectMap.put("projectId", OmUserUtils.getUserCurrentProject().getId());

        String json = new Gson().toJson(objectMap);
        OmHttpUtils.post(json, OmHttpApi.GET_TODO_LIST, new OmHttpCallBack<TodoListBean>(TodoListBean.class) {
            @Override
            public void onRequestSucceed(TodoListBean bean) {
                if (callback != null) {
                    callback.onResultTodoListSuccess(bean);
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if (callback != null) {
                    callback.onResultTodoListFail(msg);
                }
            }
        });
    }
}
