/*
 * Receives the outcome of a performance list request: the parsed page on success, or the error
 * message on failure.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.leader;

import com.galnovik.urban.environmental.debugging.bean.ZgDebugPerformanceListBean;

public interface DebugSystemPerformanceLeaderCallback {
    void onResultPerformanceLeaderDataSuccess(ZgDebugPerformanceListBean zgDebugPerformanceList);

    void onResultPerformanceLeaderDataFail(String msg);
}
