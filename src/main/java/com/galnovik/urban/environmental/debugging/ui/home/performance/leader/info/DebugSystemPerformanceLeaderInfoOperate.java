/*
 * Asks HttpManager for one page of a staff member's score history and hands either the parsed
 * result or the error message to the callback given at construction; the leader activity passes
 * itself as that callback.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.leader.info;

import com.galnovik.urban.environmental.debugging.bean.ZGDebugPerformanceListHistoryBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/**
 *    desc   : 绩效评分二级机构-机构领导评分界面-operate
 */
public class DebugSystemPerformanceLeaderInfoOperate {
    /**
     * Held for the whole life of this object; every response from every request goes to this one
     * receiver.
     */
    private DebugSystemPerformanceLeaderInfoCallback callback;

    public DebugSystemPerformanceLeaderInfoOperate(DebugSystemPerformanceLeaderInfoCallback callback) {
        this.callback = callback;
    }

    public void getZGDebugPerformanceHistoryList(int page, String staff) {
        // page and staff are passed through unchanged, and the response is parsed into
        // ZGDebugPerformanceListHistoryBean using the class given to HttpCallBack.
        HttpManager.getZGDebugPerformanceHistoryList(page, staff, new HttpCallBack<ZGDebugPerformanceListHistoryBean>(ZGDebugPerformanceListHistoryBean.class) {
            @Override
            public void onRequestSucceed(ZGDebugPerformanceListHistoryBean GDebugPerformanceListHistoryBean) {
                callback.onResultDebugSystemPerformanceLeaderInfoSuccess(GDebugPerformanceListHistoryBean);
            }

            @Override
            public void onRequestFail(String message) {
                callback.onResultDebugSystemPerformanceLeaderInfoFail(message);
            }
        });
    }
}
