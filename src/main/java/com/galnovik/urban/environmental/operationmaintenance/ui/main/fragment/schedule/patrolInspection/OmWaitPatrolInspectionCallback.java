/*
 * Receives the outcome of the waiting-inspection list request: the parsed bean with a flag on
 * success, or a message on failure.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.patrolInspection;

import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;

/**
 * @fileName: OmWaitPatrolInspectionCallback
 */
public interface OmWaitPatrolInspectionCallback {

    void onResultInspectionListSuccess(OmInspectionListBean bean, boolean history);

    void onResultInspectionListFail(String msg);

}
