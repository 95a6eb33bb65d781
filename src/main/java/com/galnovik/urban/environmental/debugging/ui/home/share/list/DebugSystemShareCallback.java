/*
 * Reports the list request's outcome and the chosen major from DebugSystemShareOperate back to the
 * screen that created it.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.list;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemKnowledgeSharingList;

public interface DebugSystemShareCallback {
    abstract void onResultKnowledgeSharingListSuccess(DebugSystemKnowledgeSharingList debugSystemKnowledgeSharingList);

    abstract void onResultKnowledgeSharingListFail(String errMsg);

    abstract void onResultSpecializedCheckItem(String check);
}
