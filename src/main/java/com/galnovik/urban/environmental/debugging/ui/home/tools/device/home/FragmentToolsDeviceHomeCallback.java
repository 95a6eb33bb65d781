/*
 * Carries the results of the two equipment requests back to the page: one success/fail pair for
 * the header data and one for the list data.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.home;

import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListHeadBean;

/**
 * 调试设备首页的回调类
 */

public interface FragmentToolsDeviceHomeCallback {
    void onResultDebugEquipmentListTopDataSuccess(DebugEquipmentListHeadBean bean);

    void onResultDebugEquipmentListTopDataFail(String errorMsg);

    /**
     * The bean may be empty. The implementer decides between empty and end-of-list from its own
     * page state.
     */
    void onResultDebugEquipmentListSuccess(DebugEquipmentListContentBean bean);

    void onResultDebugEquipmentListFail(String errorMsg);
}
