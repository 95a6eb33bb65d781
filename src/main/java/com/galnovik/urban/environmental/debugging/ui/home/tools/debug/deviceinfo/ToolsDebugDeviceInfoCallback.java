package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.deviceinfo;

import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentDetailsBean;

/**
 * 调试工具信息
 */

public interface ToolsDebugDeviceInfoCallback {

    /**
     * 调试工具信息
     *
     * @param result 调试工具信息
     */
    void onResultToolsDebugDeviceInfoDataSuccess(DebugToolListChildrenContentDetailsBean result);

    /**
     * 调试工具信息
     */
    void onResultToolsDebugDeviceInfoDataFail(String msg);

}
