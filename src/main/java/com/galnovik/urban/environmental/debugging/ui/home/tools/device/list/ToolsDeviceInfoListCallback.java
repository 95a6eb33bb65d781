package com.galnovik.urban.environmental.debugging.ui.home.tools.device.list;

import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenHeadBean;

/**
 * 描述：工具设备信息列表画面回调
 */

public interface ToolsDeviceInfoListCallback {

    /**
     * If success.
     *
     * @param bean the bean which json data is transformed to
     */
    void onResultToolsDeviceHomeInfoTopDataSuccess(DebugEquipmentListChildrenHeadBean bean);

    /**
     * If fail.
     *
     * @param msg the msg
     */
    void onResultToolsDeviceHomeInfoTopDataFail(String msg);

    /**
     * If success.
     *
     * @param bean the bean
     */
    void onResultToolsDeviceHomeInfoListDataSuccess(DebugEquipmentListChildrenContentBean bean);

    /**
     * If fail.
     *
     * @param msg the msg
     */
    void onResultToolsDeviceHomeInfoListDataFail(String msg);

}
