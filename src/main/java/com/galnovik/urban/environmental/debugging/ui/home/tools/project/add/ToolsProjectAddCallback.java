/*
 * Receives the outcome of loading a saved schedule for editing: the parsed bean on success, or a
 * message on failure.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.add;

import com.galnovik.urban.environmental.debugging.bean.EditViewResourceSchedByIdBean;

public interface ToolsProjectAddCallback {

    void onResultEchoDataSuccess(EditViewResourceSchedByIdBean bean);

    void onResultEchoDataFail(String msg);
}
