/*
 * Receives the outcome of a node chart request: the parsed bean on success, or a message string on
 * failure.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.childCultivate;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeNodeBean;

public interface DebugSystemHomeHrNodeCallback {
    void onResultNodeSuccess(DebugSystemHrHomeNodeBean bean);
    void onResultNodeFail(String bean);
}
