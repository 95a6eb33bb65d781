/*
 * Results of the address operations sent to the list screen: the loaded page or an error message,
 * and, for delete and default toggling, the list position sent with the request, so the matching
 * row can be updated.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.location;

import com.galnovik.urban.environmental.debugging.bean.MaintAddressListBean;

public interface ToolsDebugMaintainLocationCallback {

    /**
     * 获取维护地址数据回调成功
     */
    void onResultToolsDebugMaintainLocationSuccess(MaintAddressListBean maintAddressListBean);

    /**
     * 获取维护地址数据回调失败
     */
    void onResultToolsDebugMaintainLocationFail(String msg);

    /**
     * 删除接口成功
     */
    void onResultDeleteAddressSuccess(int deleteIndex);

    /**
     * 设置如果设默认成功
     */
    void onSetMaintAddressIsCommonlyUsedSuccess(int index);
}
