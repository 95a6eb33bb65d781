package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.list;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemProjectDebugHomeListBean;

/**
 * 类描述：项目调试首页回调
 */

public interface ProjectDebugHomeCallback {

    /**
     * 获取项目列表成功
     *
     * @param debugSystemProjectDebugHomeListBean
     */
    void onResultProjectListSuccess(DebugSystemProjectDebugHomeListBean debugSystemProjectDebugHomeListBean);

    /**
     * 获取项目列表失败
     *
     * @param msg
     */
    void onResultProjectListFail(String msg);

    /**
     * 选择能源
     *
     * @param energyTag
     */
    void onResultSelectEnergy(String energyTag);

    /**
     * 选择项目所属地
     *
     * @param locationFlag
     */
    void onResultSelectLocation(int locationFlag);
}
