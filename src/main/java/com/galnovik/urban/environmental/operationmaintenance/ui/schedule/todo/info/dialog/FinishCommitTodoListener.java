/*
 * A callback that receives the finish description and selected image paths.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info.dialog;

import java.util.ArrayList;

public interface FinishCommitTodoListener {
    void onFinishCommitTodo(String commitContent, ArrayList<String> imageList);
}
