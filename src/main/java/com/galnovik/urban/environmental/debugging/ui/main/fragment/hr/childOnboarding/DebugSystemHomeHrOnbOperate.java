/*
 * Runs the onboarding list request for the fragment and relays its outcome. getOnbChart sends the
 * page and page size to HrHttpManager and hands the reply to the callback given at construction,
 * unchanged. A success result may be null, so the receiver checks it.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.childOnboarding;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeOnboardingBean;
import com.galnovik.urban.environmental.debugging.http.hr.HrHttpManager;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;

public class DebugSystemHomeHrOnbOperate {

    private DebugSystemHomeHrOnbCallback callback;

    public DebugSystemHomeHrOnbOperate(DebugSystemHomeHrOnbCallback callback) {
        this.callback = callback;
    }

    public void getOnbChart(int page, int pageNum) {
        HrHttpManager.getHrOnbChart(page, pageNum, new HrHttpCallBack<DebugSystemHrHomeOnboardingBean>(DebugSystemHrHomeOnboardingBean.class) {
            @Override
            public void onRequestSucceed(DebugSystemHrHomeOnboardingBean result) {
                // The callback was fixed at construction and is never replaced, so every reply
                // from every request goes to the same receiver.
                callback.onResultNodeSuccess(result);
            }

            @Override
            public void onRequestFail(String errorMessage) {
                callback.onResultNodeFail(errorMessage);
            }
        });

    }
}
