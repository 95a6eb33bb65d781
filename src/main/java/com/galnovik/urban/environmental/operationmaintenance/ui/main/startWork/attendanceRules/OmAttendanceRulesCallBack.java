package com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork.attendanceRules;

import com.mcxtzhang.indexlib.bean.om.OmAttendanceRulesBean;

/**
 * Result of the rules request. The success value may be null, so implementers must check it.
 */
public interface OmAttendanceRulesCallBack {

    void onGetRulesSuccess(OmAttendanceRulesBean omAttendanceRulesBean);

    void onGetRulesFail();
}
