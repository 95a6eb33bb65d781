/*
 * Fetches project statistics over HTTP and passes a successful response to the
 * DebugSystemHomeCallback given at construction. On failure it shows the error text as a toast and
 * does not call the callback.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome;

import com.galnovik.urban.environmental.debugging.bean.ProjectStatisticsBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.ts.toast.ToastUtils;

public class DebugSystemHomeOperate {

    private DebugSystemHomeCallback callback;

    public DebugSystemHomeOperate(DebugSystemHomeCallback callback){
        this.callback=callback;
    }

    /**
     * 获取项目统计数量
     */
    public void getProjectStatistics(){
        HttpManager.getProjectStatistics(new HttpCallBack<ProjectStatisticsBean>(ProjectStatisticsBean.class) {
            @Override
            public void onRequestSucceed(ProjectStatisticsBean response) {
                callback.onResultProjectStatisticsNum(response);
            }

            @Override
            public void onRequestFail(String text) {
                // The callback is not invoked here, so the screen keeps whatever counts it showed
                // before.
                ToastUtils.show(text);
            }
        });
    }
}
