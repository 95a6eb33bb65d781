/*
 * Events a list fragment handles: a chosen time range or status filter, and the success or failure
 * of a list request.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList.fragment;

import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;

public interface OmInspectionListCallback {
    void onTimeSelected(String startTime,String endTime);
    /**
     * selectPos is the position of the chosen option; criteria is the value sent with list
     * requests.
     */
    void onStatusFilterSelected(int selectPos,String criteria);
    void onResultInspectionListSuccess(OmInspectionListBean omInspectionListBean);
    void onResultInspectionListFail(String errorMsg);
}
