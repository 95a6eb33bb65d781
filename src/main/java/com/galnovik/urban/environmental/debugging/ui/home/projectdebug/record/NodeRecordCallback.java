/*
 * Result hooks NodeRecordActivity implements for list fetches, node status updates and record
 * deletes; the delete hook returns the adapter and position to remove.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.record;

import com.galnovik.urban.environmental.debugging.bean.DebugStepRecordListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public interface NodeRecordCallback {
    void onResultNodeRecordListSuccess(DebugStepRecordListBean debugStepRecordListBean);
    void onResultNodeRecordListFail(String err);
    void onResultUpdateDebugStepNodeStatus(boolean result);
    void onResultDeleteDebugNodeRecord(BaseQuickAdapter adapter, int position, boolean result);
}
