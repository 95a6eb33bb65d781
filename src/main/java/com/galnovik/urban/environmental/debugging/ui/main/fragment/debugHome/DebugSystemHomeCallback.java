package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome;

import com.galnovik.urban.environmental.debugging.bean.ProjectStatisticsBean;

/**
 * 首页回调接口
 */
public interface DebugSystemHomeCallback {

    /**
     * 项目统计数量数据回调
     * @param projectStatisticsBean 项目统计数量数据
     */
    void onResultProjectStatisticsNum(ProjectStatisticsBean projectStatisticsBean);
}
