/*
 * Success and failure pairs through which the request helper reports results to
 * OmPerformInspectionActivity: measurement units, the deprecated inspection list, and the device
 * list that carries each record's check items.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection;

import com.mcxtzhang.indexlib.bean.om.InspectionProjectListBean;
import com.mcxtzhang.indexlib.bean.om.OmDeviceListBean;
import com.mcxtzhang.indexlib.bean.om.UnitMeasurementBean;

import java.util.List;

public interface OmPerformInspectionCallback {
    void onResultUnitMeasurementSuccess(UnitMeasurementBean data);

    void onResultUnitMeasurementFail(String msg);

    @Deprecated
    void onResultPerformInspectionListSuccess(List<InspectionProjectListBean.DataBean> data);

    @Deprecated
    void onResultPerformInspectionListFail(String msg);

    void onResultDeviceListSuccess(OmDeviceListBean data);

    void onResultDeviceListFail(String msg);
}
