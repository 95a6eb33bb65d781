/*
 * Posts the waiting-inspection request for the user's current project and forwards the outcome to
 * the callback given at construction. A successful request passes the parsed bean with true as the
 * flag; a failed one passes the failure message. The project id is read on each getInspectionList
 * call, so a project change applies to the next request.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.patrolInspection;

import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

/**
 * @fileName: OmWaitPatrolInspectionOperation
 */
public class OmWaitPatrolInspectionOperation {
    private final OmWaitPatrolInspectionCallback callback;

    public OmWaitPatrolInspectionOperation(OmWaitPatrolInspectionCallback callback) {
        this.callback = callback;
    }

    public void getInspectionList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        // The response is parsed into OmInspectionListBean; results reach the caller only through
        // the callback.
        OmHttpUtils.post(httpParams, OmHttpApi.WAIT_INSPECTION_LIST, new OmHttpCallBack<OmInspectionListBean>(OmInspectionListBean.class) {
            @Override
            public void onRequestSucceed(OmInspectionListBean bean) {
                callback.onResultInspectionListSuccess(bean, true);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultInspectionListFail(msg);
            }
        });
    }
}
