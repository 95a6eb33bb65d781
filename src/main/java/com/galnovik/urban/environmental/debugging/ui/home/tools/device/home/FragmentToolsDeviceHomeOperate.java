/*
 * Sends the header and list requests through HttpManager and forwards each outcome to exactly one
 * method of the callback it was built with. It keeps no page or result state. The caller chooses
 * the page index, and each call runs independently, so results may arrive in any order.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.device.home;

import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugEquipmentListHeadBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/**
 * 调试设备首页的操作类
 */

public class FragmentToolsDeviceHomeOperate {
    /**
     * The only receiver of every result. It is set once in the constructor.
     */
    private FragmentToolsDeviceHomeCallback fragmentToolsDeviceHomeCallback;

    public FragmentToolsDeviceHomeOperate(FragmentToolsDeviceHomeCallback fragmentToolsDeviceHomeCallback) {
        this.fragmentToolsDeviceHomeCallback = fragmentToolsDeviceHomeCallback;
    }

    //获取设备管理头部相关数据
    public void getDebugEquipmentListTopData() {
        // The bean class passed to HttpCallBack is the type the response is read into before
        // onRequestSucceed gets it.
        HttpManager.getDebugEquipmentListHead(new HttpCallBack<DebugEquipmentListHeadBean>(DebugEquipmentListHeadBean.class) {

            @Override
            public void onRequestSucceed(DebugEquipmentListHeadBean bean) {
                fragmentToolsDeviceHomeCallback.onResultDebugEquipmentListTopDataSuccess(bean);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                fragmentToolsDeviceHomeCallback.onResultDebugEquipmentListTopDataFail(errorMsg);
            }
        });
    }

    //获取设备管理列表内容数据
    public void getDebugEquipmentList(int pageIndex) {
        // pageIndex is passed through unchanged. The fragment treats 1 as its first page.
        HttpManager.getDebugEquipmentListContent(pageIndex, new HttpCallBack<DebugEquipmentListContentBean>(DebugEquipmentListContentBean.class) {

            @Override
            public void onRequestSucceed(DebugEquipmentListContentBean bean) {
                fragmentToolsDeviceHomeCallback.onResultDebugEquipmentListSuccess(bean);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                fragmentToolsDeviceHomeCallback.onResultDebugEquipmentListFail(errorMsg);
            }
        });
    }
}
