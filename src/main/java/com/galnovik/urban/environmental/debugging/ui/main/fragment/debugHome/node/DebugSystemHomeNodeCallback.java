/*
 * Receives the results of the node list request and of like or unlike requests; a like position of
 * -1 marks a failed request.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.node;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemHomeNodeBean;

public interface DebugSystemHomeNodeCallback {
    void onResultNodeSuccess(DebugSystemHomeNodeBean nodeBean);

    void onResultNodeFail(String message);

    void onResultLike(int position, boolean isSup);
}
