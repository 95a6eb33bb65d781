/*
 * Wraps the performance list request so the activity only sees callback results. It passes year,
 * quarter and page to HttpManager, then hands success or failure to the callback given when it was
 * built.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.leader;

import com.galnovik.urban.environmental.debugging.bean.ZgDebugPerformanceListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

public class DebugSystemPerformanceLeaderOperate {

    private DebugSystemPerformanceLeaderCallback debugSystemPerformanceLeaderCallback;

    public DebugSystemPerformanceLeaderOperate(DebugSystemPerformanceLeaderCallback callback) {
        debugSystemPerformanceLeaderCallback = callback;
    }

    /**
     * Year and quarter are sent as strings, and page is the number PageHelper tracks. Each call
     * makes one request whose result goes to the single stored callback.
     */
    public void getPerformanceLeaderData(String queryYear, String queryQuarter, int page) {
        HttpManager.getZgDebugPerformanceList(queryYear, queryQuarter, page, new HttpCallBack<ZgDebugPerformanceListBean>(ZgDebugPerformanceListBean.class) {
            @Override
            public void onRequestSucceed(ZgDebugPerformanceListBean result) {
                debugSystemPerformanceLeaderCallback.onResultPerformanceLeaderDataSuccess(result);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                debugSystemPerformanceLeaderCallback.onResultPerformanceLeaderDataFail(errorMsg);
            }
        });
    }
}
