/*
 * Sends the node chart request for a code through HrHttpManager and passes the result to the
 * callback given to the constructor, so callers never see the HTTP callback.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.childCultivate;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeNodeBean;
import com.galnovik.urban.environmental.debugging.http.hr.HrHttpManager;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;

public class DebugSystemHomeHrNodeOperate {

    private DebugSystemHomeHrNodeCallback callback;

    public DebugSystemHomeHrNodeOperate(DebugSystemHomeHrNodeCallback callback) {
        this.callback = callback;
    }

    /**
     * 请求节点数据
     *
     */
    public void getNodeChart(String code) {
        // Each call starts its own request with the response parsed as DebugSystemHrHomeNodeBean;
        // all outcomes reach the same callback, so overlapping calls cannot be told apart.
        HrHttpManager.getNodeHrChart(code, new HrHttpCallBack<DebugSystemHrHomeNodeBean>(DebugSystemHrHomeNodeBean.class) {
            @Override
            public void onRequestSucceed(DebugSystemHrHomeNodeBean bean) {
                callback.onResultNodeSuccess(bean);
            }

            @Override
            public void onRequestFail(String bean) {
                callback.onResultNodeFail(bean);
            }
        });
    }
}
