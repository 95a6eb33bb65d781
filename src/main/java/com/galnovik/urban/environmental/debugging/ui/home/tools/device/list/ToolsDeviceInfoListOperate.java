/*
 * Sends the two requests the list screen needs, the header counts and one page of the device list,
 * both keyed by the item id. Each outcome goes to the ToolsDeviceInfoListCallback given at
 * construction. The class keeps no state besides that callback, and every call starts its own
 * request.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.list;

import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListChildrenHeadBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/**
 * 描述：工具设备信息列表画面操作
 */

public class ToolsDeviceInfoListOperate {

    /**
     * Receives all four outcomes; the activity passes itself here.
     */
    private ToolsDeviceInfoListCallback toolsDeviceInfoListCallback;

    public ToolsDeviceInfoListOperate(ToolsDeviceInfoListCallback callback) {
        this.toolsDeviceInfoListCallback = callback;
    }

    /**
     * 获取列表顶部信息数据
     * Gets Tools Device Info List top data.
     */
    public void getToolsDeviceHomeInfoTopData(String itemId) {
        //调用接口获取列表顶部信息数据
        HttpManager.getDebugEquipmentListChildrenHead(itemId, new HttpCallBack<DebugEquipmentListChildrenHeadBean>(DebugEquipmentListChildrenHeadBean.class) {
            // The parsed header bean is passed on unchanged, so the null and empty checks happen
            // in the callback.
            @Override
            public void onRequestSucceed(DebugEquipmentListChildrenHeadBean toolsDeviceHomeInfoTopBean) {
                toolsDeviceInfoListCallback.onResultToolsDeviceHomeInfoTopDataSuccess(toolsDeviceHomeInfoTopBean);
            }

            @Override
            public void onRequestFail(String msg) {
                toolsDeviceInfoListCallback.onResultToolsDeviceHomeInfoTopDataFail(msg);
            }
        });
    }

    /**
     * Gets Tools Device Info List data.
     */
    public void getToolsDeviceHomeInfoListData(String itemId, int page) {
        //调用接口获取列表数据
        HttpManager.getDebugEquipmentListChildrenContent(itemId, page, new HttpCallBack<DebugEquipmentListChildrenContentBean>(DebugEquipmentListChildrenContentBean.class) {
            // The page number is not passed back, so the receiver uses its own paging state to
            // decide where the rows go.
            @Override
            public void onRequestSucceed(DebugEquipmentListChildrenContentBean toolsDeviceHomeInfoListBean) {
                toolsDeviceInfoListCallback.onResultToolsDeviceHomeInfoListDataSuccess(toolsDeviceHomeInfoListBean);
            }

            @Override
            public void onRequestFail(String msg) {
                // The failure message is forwarded, but the activity's failure handlers do not use
                // its text.
                toolsDeviceInfoListCallback.onResultToolsDeviceHomeInfoListDataFail(msg);
            }
        });
    }
}
