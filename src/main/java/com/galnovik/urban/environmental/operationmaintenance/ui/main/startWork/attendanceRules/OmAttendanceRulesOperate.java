/*
 * Fetches the attendance rules for the user's current project with a GET request. The outcome is
 * passed to the callback given to the constructor.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork.attendanceRules;

import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.OmAttendanceRulesBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.ts.toast.ToastUtils;

public class OmAttendanceRulesOperate {
    private OmAttendanceRulesCallBack omAttendanceRulesCallBack;

    public OmAttendanceRulesOperate(OmAttendanceRulesCallBack omAttendanceRulesCallBack) {
        this.omAttendanceRulesCallBack = omAttendanceRulesCallBack;
    }

    public void getRules() {
        HttpParams httpParams = new HttpParams();
        // A current project must be set, because its id is read without a null check.
        httpParams.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        OmHttpUtils.get(httpParams, OmHttpApi.GET_ATTENDANCE_RULES, new OmHttpCallBack<OmAttendanceRulesBean>(OmAttendanceRulesBean.class) {
            @Override
            public void onRequestSucceed(OmAttendanceRulesBean result) {
                omAttendanceRulesCallBack.onGetRulesSuccess(result);
            }

            @Override
            public void onRequestFail(String msg) {
                // The failure message is shown here before the callback runs, so the callback only
                // needs to reset its own UI.
                ToastUtils.show(msg);
                omAttendanceRulesCallBack.onGetRulesFail();
            }
        });

    }

}
