/*
 * Fetches one training record by id and passes the outcome to the callback given at construction.
 * A success passes on the parsed bean as received, and a failure passes on the error message. No
 * other state is kept, so each call, including a retry, starts its own request and reports to the
 * same callback.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training.trainingdetails;

import com.galnovik.urban.environmental.debugging.bean.ProjectDebugTrainingDetailBean;
import com.galnovik.urban.environmental.debugging.http.hr.HrHttpManager;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;

public class ProjectDebugTrainingDetailOperate {
    private ProjectDebugTrainingDetailCallback callback;

    public ProjectDebugTrainingDetailOperate(ProjectDebugTrainingDetailCallback callback) {
        this.callback = callback;
    }

    /**
     * 查询当前数据的详情信息
     *
     * @param currentId
     */
    public void getTrainingDetail(String currentId) {

        HrHttpManager.getHrDepartmentDetail(currentId, new HrHttpCallBack<ProjectDebugTrainingDetailBean>(ProjectDebugTrainingDetailBean.class) {
            @Override
            public void onRequestSucceed(ProjectDebugTrainingDetailBean result) {
                callback.onResultNodeSuccess(result);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                callback.onResultNodeFail(errorMsg);
            }
        });
    }
}
