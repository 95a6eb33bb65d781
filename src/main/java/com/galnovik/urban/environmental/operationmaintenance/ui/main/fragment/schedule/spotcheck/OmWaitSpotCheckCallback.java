/*
 * Reports back the outcome of loading the spot-check task list: the parsed list bean on success,
 * or a failure message.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.spotcheck;

import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;

public interface OmWaitSpotCheckCallback {
    void onResultWaitSpotCheckListSuccess(OmInspectionListBean inspectionListBean);
    void onResultWaitSpotCheckListFail(String msg);
}
