/*
 * Fetches the details of one debug tool and forwards the outcome to the callback given at
 * construction. Each call to getToolsDebugDeviceInfoData starts a separate request through
 * HttpManager. The HttpCallBack then reports either the parsed bean or an error string.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.deviceinfo;

import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentDetailsBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/**
 * 调试工具信息
 */

public class ToolsDebugDeviceInfoOperate {

    private ToolsDebugDeviceInfoCallback toolsDebugDeviceInfoCallback;

    public ToolsDebugDeviceInfoOperate(ToolsDebugDeviceInfoCallback toolsDebugDeviceInfoCallback) {
        this.toolsDebugDeviceInfoCallback = toolsDebugDeviceInfoCallback;
    }

    /**
     * 调试工具信息
     */
    public void getToolsDebugDeviceInfoData(String id) {
        // The bean class is passed to HttpCallBack so it can build a
        // DebugToolListChildrenContentDetailsBean for onRequestSucceed. Success and failure are
        // forwarded unchanged, and a null bean still reaches the success callback.
        HttpManager.getDebugToolListChildrenContentDetails(id, new HttpCallBack<DebugToolListChildrenContentDetailsBean>(DebugToolListChildrenContentDetailsBean.class) {
            @Override
            public void onRequestSucceed(DebugToolListChildrenContentDetailsBean bean) {
                toolsDebugDeviceInfoCallback.onResultToolsDebugDeviceInfoDataSuccess(bean);
            }

            @Override
            public void onRequestFail(String error) {
                toolsDebugDeviceInfoCallback.onResultToolsDebugDeviceInfoDataFail(error);
            }
        });
    }
}
