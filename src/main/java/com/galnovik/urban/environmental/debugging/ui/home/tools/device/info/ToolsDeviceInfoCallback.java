/*
 * Connects ToolsDeviceInfoOperate to the screen with a success and failure pair for the header
 * request and another pair for each list page request.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.info;

import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListContentTwoBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListHeadTwoBean;

public interface ToolsDeviceInfoCallback {

    /**
     * 设备信息 顶部数据 请求成功回调
     */
    void onResultToolsDeviceInfoTopDataSuccess(DebugEquipmentListHeadTwoBean debugEquipmentListHeadBean);

    /**
     * 设备信息 顶部数据 请求失败回调
     */
    void onResultToolsDeviceInfoTopDataFail(String errorMsg);

    /**
     * 设备信息 列表数据 请求成功回调
     */
    void onResultDebugEquipmentListContentSuccess(DebugEquipmentListContentTwoBean debugEquipmentListContentBean);

    /**
     * 设备信息 列表数据 请求失败回调
     */
    void onResultDebugEquipmentListContentFail(String errorMsg);

}
