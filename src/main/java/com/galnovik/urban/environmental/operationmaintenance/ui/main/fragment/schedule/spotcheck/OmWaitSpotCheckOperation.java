/*
 * Loads the pending spot-check task list for the user's current project and hands the result to
 * the callback it was built with. Each getWaitSpotCheckList call posts one request with the
 * projectId read at the time of the call, and forwards the HTTP success or failure to the matching
 * callback method.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.spotcheck;

import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

public class OmWaitSpotCheckOperation {

    private final OmWaitSpotCheckCallback callback;

    public OmWaitSpotCheckOperation(OmWaitSpotCheckCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns nothing; the outcome arrives only through the callback.
     */
    void getWaitSpotCheckList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("projectId",  OmUserUtils.getUserCurrentProject().getId());
        OmHttpUtils.post(httpParams, OmHttpApi.WAIT_SPOT_CHECK_LIST, new OmHttpCallBack<OmInspectionListBean>(OmInspectionListBean.class) {
            @Override
            public void onRequestSucceed(OmInspectionListBean inspectionListBean) {
                callback.onResultWaitSpotCheckListSuccess(inspectionListBean);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultWaitSpotCheckListFail(msg);
            }
        });
    }
}
