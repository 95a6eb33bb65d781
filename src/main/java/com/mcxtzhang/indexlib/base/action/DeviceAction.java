/*
 * Reports a tablet when the screen-size bits of the configuration's screenLayout are LARGE or
 * above, so XLARGE also counts; getContext supplies the resources.
 */
package com.mcxtzhang.indexlib.base.action;

import android.content.Context;
import android.content.res.Configuration;

/**
 *    desc   : 设备信息意图兼容定义
 */
public interface DeviceAction {

    /**
     * 是否是平板
     */
    default boolean isTabletDevice() {
        int screenLayout = getContext().getResources().getConfiguration().screenLayout;
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    Context getContext();
}
