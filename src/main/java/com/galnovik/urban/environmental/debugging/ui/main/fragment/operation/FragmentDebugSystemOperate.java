/*
 * Fetches department counts through HrHttpManager and passes the parsed bean, or the failure
 * message, unchanged to the callback given at construction.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.operation;

import com.galnovik.urban.environmental.debugging.bean.OperateDepartCountBean;
import com.galnovik.urban.environmental.debugging.http.hr.HrHttpManager;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;

public class FragmentDebugSystemOperate {

    private FragmentDebugSystemCallback callback;

    public FragmentDebugSystemOperate(FragmentDebugSystemCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call sends a new request; results arrive asynchronously through the callback, with no
     * caching here.
     */
    public void getOperateDepartCount() {
        HrHttpManager.getOperateDepartCount(new HrHttpCallBack<OperateDepartCountBean>(OperateDepartCountBean.class) {
            @Override
            public void onRequestSucceed(OperateDepartCountBean resultBean) {
                callback.onResultOperateDepartCountSuccess(resultBean);
            }

            @Override
            public void onRequestFail(String message) {
                callback.onResultOperateDepartCountFail(message);
            }
        });
    }

}
