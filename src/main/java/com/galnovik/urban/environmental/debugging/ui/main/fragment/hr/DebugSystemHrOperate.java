/*
 * Carries requests for the HR home fragment and relays each result to a DebugSystemHrCallback.
 * Login makes no request: it reads the stored user info and reports success at once.
 * getApprovalNum and getType call HrHttpManager and forward success or failure to the matching
 * callback method.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr;

import com.galnovik.urban.environmental.debugging.bean.DebugProjectHrApprovalTotal;
import com.galnovik.urban.environmental.debugging.bean.HrHomeTypeBean;
import com.galnovik.urban.environmental.debugging.http.hr.HrHttpManager;
import com.galnovik.urban.environmental.debugging.utils.HrUserUtils;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;

public class DebugSystemHrOperate {
    /**
     * The only consumer of results; every method below reports through it.
     */
    private DebugSystemHrCallback callback;
    public static final String KEY = "12345678";

    public DebugSystemHrOperate(DebugSystemHrCallback callback) {

        this.callback = callback;
    }

    public void login() {
        // Never fails, and the callback runs before login returns, so callers see its effects
        // immediately.
        callback.onLoginHrSystemSuccess(HrUserUtils.getUserInfo());
    }

    public void getApprovalNum() {
        // The response is parsed into the class given to the callback, and success and failure
        // each map to one callback method.
        HrHttpManager.getApprovalTotalNum(new HrHttpCallBack<DebugProjectHrApprovalTotal>(DebugProjectHrApprovalTotal.class) {
            @Override
            public void onRequestSucceed(DebugProjectHrApprovalTotal debugProjectHrApprovalTotal) {
                callback.getApprovalTotalNumSuccess(debugProjectHrApprovalTotal);

            }

            @Override
            public void onRequestFail(String response) {
                callback.getApprovalTotalNumFail();

            }
        });
    }

    public void getType() {
        HrHttpManager.getDictList(new HrHttpCallBack<HrHomeTypeBean>(HrHomeTypeBean.class) {
            @Override
            public void onRequestSucceed(HrHomeTypeBean hrHomeTypeBean) {

                callback.getHrHomeTypeSuccess(hrHomeTypeBean);
            }

            @Override
            public void onRequestFail(String response) {
                // The raw failure response is passed on as the message that the fragment later
                // compares.
                callback.getHrHomeTypeFail(response);
            }
        });
    }
}
