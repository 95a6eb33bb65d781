/*
 * Wraps two HttpManager requests for the personal performance screen and forwards the parsed
 * results to the callback given at construction. The summary request reports failure by sending
 * null to its one result method and drops the message, so the receiver cannot tell a failed
 * request from an empty one. The history request passes the page number through and reports
 * success and failure to separate methods.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.personal;

import com.galnovik.urban.environmental.debugging.bean.DebugPerformanceListBean;
import com.galnovik.urban.environmental.debugging.bean.DebugPerformanceListHistoryBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/**
 *    desc   : 绩效页面-operate
 */
public class DebugSystemPerformancePersonalOperate {
    /**
     * Final, so every response from this object goes to the one receiver supplied at construction.
     */
    private final DebugSystemPerformancePersonalCallback callback;

    public DebugSystemPerformancePersonalOperate(DebugSystemPerformancePersonalCallback callback) {
        this.callback = callback;
    }

    /**
     * 获取绩效页面上一季度信息
     */
    public void getDebugPerformanceList() {
        HttpManager.getDebugPerformanceList(new HttpCallBack<DebugPerformanceListBean>(DebugPerformanceListBean.class) {
            @Override
            public void onRequestSucceed(DebugPerformanceListBean bean) {
                callback.onResultPerformancePersonalTopData(bean);
            }

            @Override
            public void onRequestFail(String message) {
                // Failure is reported as a null bean, and the error message is not passed on.
                callback.onResultPerformancePersonalTopData(null);
            }
        });
    }

    /**
     * 获取绩效评分记录
     *
     * @param page page
     */
    public void getPerformancePersonalHistory(int page) {
        // page goes to HttpManager unchanged; the caller keeps track of which page it asked for.
        HttpManager.getDebugPerformanceListPage(page, new HttpCallBack<DebugPerformanceListHistoryBean>(DebugPerformanceListHistoryBean.class) {

            @Override
            public void onRequestSucceed(DebugPerformanceListHistoryBean debugPerformanceListHistoryBean) {
                callback.onResultPerformancePersonalHistorySuccess(debugPerformanceListHistoryBean);
            }

            @Override
            public void onRequestFail(String message) {
                callback.onResultPerformancePersonalHistoryFail(message);
            }
        });
    }
}
