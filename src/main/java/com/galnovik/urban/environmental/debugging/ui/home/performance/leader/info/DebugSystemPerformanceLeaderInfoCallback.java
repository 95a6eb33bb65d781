package com.galnovik.urban.environmental.debugging.ui.home.performance.leader.info;

import com.galnovik.urban.environmental.debugging.bean.ZGDebugPerformanceListHistoryBean;

/**
 *    desc   : 绩效评分二级机构-机构领导评分界面-回调
 */
public interface DebugSystemPerformanceLeaderInfoCallback {

    /**
     * 成功
     * @param bean 数据源
     */
    void onResultDebugSystemPerformanceLeaderInfoSuccess(ZGDebugPerformanceListHistoryBean bean);

    /**
     * 失败
     * @param message 失败错误信息
     */
    void onResultDebugSystemPerformanceLeaderInfoFail(String message);
}
