/*
 * Callback through which the onboarding list request reports either the parsed reply or an error
 * message.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.childOnboarding;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeOnboardingBean;

public interface DebugSystemHomeHrOnbCallback {
    void onResultNodeSuccess(DebugSystemHrHomeOnboardingBean debugSystemHrHomeNodeBean);

    void onResultNodeFail(String errorMessage);
}
