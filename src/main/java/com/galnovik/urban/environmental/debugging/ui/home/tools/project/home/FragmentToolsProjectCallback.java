package com.galnovik.urban.environmental.debugging.ui.home.tools.project.home;

import com.galnovik.urban.environmental.debugging.bean.ResourceSchedByPageBean;

/**
 * 工器具-项目列表回调接口
 */
public interface FragmentToolsProjectCallback {

    /**
     * 获取数据成功
     *
     * @param resourceSchedByPageBean 返回结果
     */
    void onResultToolsProjectListSuccess(ResourceSchedByPageBean resourceSchedByPageBean);

    /**
     * 获取数据失败
     *
     * @param strErrorMessage 返回的错误信息
     */
    void onResultToolsProjectListFail(String strErrorMessage);
}
