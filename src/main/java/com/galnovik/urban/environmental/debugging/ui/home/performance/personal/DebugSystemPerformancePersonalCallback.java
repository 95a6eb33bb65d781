package com.galnovik.urban.environmental.debugging.ui.home.performance.personal;

import com.galnovik.urban.environmental.debugging.bean.DebugPerformanceListBean;
import com.galnovik.urban.environmental.debugging.bean.DebugPerformanceListHistoryBean;

/**
 *    desc   : 绩效页面-operate-回调
 */
public interface DebugSystemPerformancePersonalCallback {
    /**
     * 获取绩效页面上一季度信息回调
     *
     * @param bean bean
     */
    void onResultPerformancePersonalTopData(DebugPerformanceListBean bean);

    /**
     * 获取绩效评分记录成功
     *
     * @param bean bean
     */
    void onResultPerformancePersonalHistorySuccess(DebugPerformanceListHistoryBean bean);

    /**
     * 获取绩效评分记录失败
     *
     * @param message message
     */
    void onResultPerformancePersonalHistoryFail(String message);
}
