/*
 * Gives the device detail request's two outcomes to the activity, ToolsDeviceInfoDeviceActivity
 * being the implementer shown: the response bean or an error string.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.deviceinfo;

import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentDetailsBean;

/*工具设备信息  二级页面回调接口*/
public interface ToolsDeviceInfoDeviceCallback {
    void onResultToolsDebugDeviceInfoDetailSuccess(DebugEquipmentListChildrenContentDetailsBean debugEquipmentListChildrenContentDetailsBean);

    void onResultToolsDebugDeviceInfoDetailFail(String error);
}
