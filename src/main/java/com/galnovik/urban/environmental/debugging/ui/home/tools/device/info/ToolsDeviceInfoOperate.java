/*
 * Sends the header and list requests through HttpManager for the screen. Each method builds an
 * anonymous HttpCallBack typed with its response bean and forwards either the parsed data or the
 * error message to the single callback given in the constructor. No request state is kept here, so
 * each call stands alone and concurrent calls may complete in any order.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.info;

import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListContentTwoBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListHeadTwoBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/**
 * 设备信息 操作类
 */
public class ToolsDeviceInfoOperate {

    /**
     * Set once in the constructor; the activity passes itself, and it is referenced by every
     * callback still in flight.
     */
    private ToolsDeviceInfoCallback fragmentToolsDeviceInfoCallback;

    public ToolsDeviceInfoOperate(ToolsDeviceInfoCallback fragmentToolsDeviceInfoCallback) {
        this.fragmentToolsDeviceInfoCallback = fragmentToolsDeviceInfoCallback;
    }

    /**
     * 设备信息 获取顶部数据
     */
    public void getToolsDeviceInfoTopData(String itemId) {
        // The bean class given here matches the generic type, so success delivers a
        // DebugEquipmentListHeadTwoBean.
        HttpCallBack<DebugEquipmentListHeadTwoBean> httpCallBack = new HttpCallBack<DebugEquipmentListHeadTwoBean>(DebugEquipmentListHeadTwoBean.class) {
            @Override
            public void onRequestSucceed(final DebugEquipmentListHeadTwoBean data) {
                // The data is forwarded as received, and the activity checks it for null itself.
                fragmentToolsDeviceInfoCallback.onResultToolsDeviceInfoTopDataSuccess(data);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                fragmentToolsDeviceInfoCallback.onResultToolsDeviceInfoTopDataFail(errorMsg);
            }
        };
        // Returns after sending; the outcome arrives later through the callback built above.
        HttpManager.getDebugEquipmentListHeadTwo(itemId, httpCallBack);
    }

    /**
     * 设备信息 获取列表数据
     */
    public void getDebugEquipmentListContent(String itemId, int page) {
        HttpCallBack<DebugEquipmentListContentTwoBean> httpCallBack = new HttpCallBack<DebugEquipmentListContentTwoBean>(DebugEquipmentListContentTwoBean.class) {
            @Override
            public void onRequestSucceed(final DebugEquipmentListContentTwoBean data) {
                fragmentToolsDeviceInfoCallback.onResultDebugEquipmentListContentSuccess(data);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                fragmentToolsDeviceInfoCallback.onResultDebugEquipmentListContentFail(errorMsg);
            }
        };
        // The page number is passed through unchanged, so numbering and retry of a page are
        // decided by the caller.
        HttpManager.getDebugEquipmentListContentTwo(itemId, page, httpCallBack);
    }

}
