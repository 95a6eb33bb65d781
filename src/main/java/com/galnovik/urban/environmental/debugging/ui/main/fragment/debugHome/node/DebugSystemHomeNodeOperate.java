/*
 * Sends the node list, like and unlike requests through HttpManager and passes each outcome to the
 * callback given at construction. The list request forwards the parsed bean or the error message
 * unchanged. Like and unlike report the tapped position with the new direction on success; on
 * failure they show the error as a toast and report position -1, so the receiver can close its
 * loading state without touching any row.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.node;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemHomeNodeBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.ts.toast.ToastUtils;

public class DebugSystemHomeNodeOperate {

    private DebugSystemHomeNodeCallback callback;

    public DebugSystemHomeNodeOperate(DebugSystemHomeNodeCallback callback) {
        this.callback = callback;
    }

    /**
     * The type is the HomeNodeTypeEnum value of the page, so each page asks only for its own node
     * list.
     */
    public void getNodeChart(int type) {

        HttpManager.getNodeChart(type, new HttpCallBack<DebugSystemHomeNodeBean>(DebugSystemHomeNodeBean.class) {
            @Override
            public void onRequestSucceed(DebugSystemHomeNodeBean nodeBean) {
                callback.onResultNodeSuccess(nodeBean);
            }

            @Override
            public void onRequestFail(String errorMessage) {
                callback.onResultNodeFail(errorMessage);
            }
        });
    }

    /**
     * The position is not sent to the server; it is only carried through to the callback so the
     * receiver knows which row to update.
     */
    public void setFabulous(int position, String id) {
        HttpManager.setFabulous(id, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean nodeBean) {
                callback.onResultLike(position, true);
            }

            @Override
            public void onRequestFail(String errorMessage) {
                ToastUtils.show(errorMessage);
                // Position -1 tells the receiver the like failed; the boolean is still passed but
                // the row is left unchanged.
                callback.onResultLike(-1, true);
            }
        });
    }

    public void setCancelFabulous(int position, String id) {
        HttpManager.setCancelFabulous(id, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean nodeBean) {
                callback.onResultLike(position, false);
            }

            @Override
            public void onRequestFail(String errorMessage) {
                ToastUtils.show(errorMessage);
                // Same failure signal as for a like: -1 with the direction the request attempted.
                callback.onResultLike(-1, false);
            }
        });
    }
}
