/*
 * Carries paged point-record results, request failure messages and the month chosen in the picker
 * back to the page fragment.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.pointsDetails;

import com.mcxtzhang.indexlib.bean.om.OmPointsDetailInfoBean;

public interface OmPointsDetailsDataCallback {

    void onResultPointsDetailsDataSuccess(OmPointsDetailInfoBean result);

    void onResultPointsDetailsDataFail(String message);

    void onResultFilterTime(String time);

}
