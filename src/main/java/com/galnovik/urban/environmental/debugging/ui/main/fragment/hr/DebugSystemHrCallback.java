/*
 * Declares the results that DebugSystemHrOperate reports for login, the type list and the approval
 * count; DebugSystemHrFragment implements it to update its screen.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr;

import com.galnovik.urban.environmental.debugging.bean.DebugProjectHrApprovalTotal;
import com.galnovik.urban.environmental.debugging.bean.HrHomeTypeBean;
import com.galnovik.urban.environmental.debugging.bean.HrSystemLoginBean;

public interface DebugSystemHrCallback {
    void onLoginHrSystemSuccess(HrSystemLoginBean.DataBean dataBean);

    void getHrHomeTypeSuccess(HrHomeTypeBean hrHomeTypeBean);

    void getHrHomeTypeFail(String msg);

    void getApprovalTotalNumFail();

    void getApprovalTotalNumSuccess(DebugProjectHrApprovalTotal debugProjectHrApprovalTotal);
}
