/*
 * Sends the device-detail request and forwards its outcome to the callback given at construction,
 * with no UI or state of its own. The callback decides how to treat null or empty data.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.deviceinfo;

import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentDetailsBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/*
处理工具 设备信息二级页面
 */
public class ToolsDeviceInfoDeviceOperate {


    private ToolsDeviceInfoDeviceCallback toolsDeviceInfoDeviceCallback;

    public ToolsDeviceInfoDeviceOperate(ToolsDeviceInfoDeviceCallback toolsDeviceInfoDeviceCallback) {
        this.toolsDeviceInfoDeviceCallback = toolsDeviceInfoDeviceCallback;
    }


    // 工具设备信息二级页面  详情
    public void getToolsDebugDeviceInfoDetails(String itemId) {
        // The id is passed through unchecked, and both the success bean and the error string are
        // forwarded unchanged to the matching callback method.
        HttpManager.getDebugEquipmentListChildrenContentDetails(itemId, new HttpCallBack<DebugEquipmentListChildrenContentDetailsBean>(DebugEquipmentListChildrenContentDetailsBean.class) {
            @Override
            public void onRequestSucceed(DebugEquipmentListChildrenContentDetailsBean debugEquipmentListChildrenContentDetailsBean) {
                toolsDeviceInfoDeviceCallback.onResultToolsDebugDeviceInfoDetailSuccess(debugEquipmentListChildrenContentDetailsBean);
            }

            @Override
            public void onRequestFail(String error) {
                toolsDeviceInfoDeviceCallback.onResultToolsDebugDeviceInfoDetailFail(error);
            }
        });
    }


}
