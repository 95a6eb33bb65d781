/*
 * Wraps the HR training list request so a screen only deals with the department callback.
 * getNodeTrainingChart passes the department id and keyword to HrHttpManager.getNodeHrChartList
 * with an anonymous HrHttpCallBack typed to ProjectDebugGetDeparmentBean. That callback forwards
 * either the bean or the error text to the callback given at construction.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training;

import com.galnovik.urban.environmental.debugging.bean.ProjectDebugGetDeparmentBean;
import com.galnovik.urban.environmental.debugging.http.hr.HrHttpManager;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;

public class ProjectDebugSystemHomeHrTrainingOperate {
    private FilterPopupWindow departmentPopup;
    private ProjectDebugSystemHomeHrTrainingDeparmentCallBackl callback;

    /**
     * The stored callback receives the outcome of every request this object starts. Both branches
     * call it without a null check, so it must not be null.
     */
    public ProjectDebugSystemHomeHrTrainingOperate(ProjectDebugSystemHomeHrTrainingDeparmentCallBackl callback) {
        this.callback = callback;
    }

    public void getNodeTrainingChart(String currentId, String currentKeyword) {
        HrHttpManager.getNodeHrChartList(currentId, currentKeyword, new HrHttpCallBack<ProjectDebugGetDeparmentBean>(ProjectDebugGetDeparmentBean.class) {


            @Override
            public void onRequestSucceed(ProjectDebugGetDeparmentBean bean) {
                callback.onResultNodeSuccess(bean);
            }

            @Override
            public void onRequestFail(String error) {
                callback.onResultNodeFail(error);
            }
        });
    }
}
