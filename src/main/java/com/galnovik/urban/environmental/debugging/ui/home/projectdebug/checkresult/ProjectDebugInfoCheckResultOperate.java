/*
 * Fetches the acceptance data for a project item through HttpManager.getDebugProjectAccept and
 * turns it into rows for the check result list. Only the first data entry is read, and each of its
 * listdata items becomes one row: the scoring item as the title, the numeric value with a unit
 * looked up by scoring item name, and the score. Both the success path and the failure path pass
 * the same list to the callback, so the caller cannot tell a failure from an empty result.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.checkresult;

import com.galnovik.mvparm.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.bean.ProjectAcceptBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugInfoCheckResultContentBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.utils.ProjectDebugInfoCheckUtils;
import com.mcxtzhang.indexlib.http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class ProjectDebugInfoCheckResultOperate {

    private ProjectDebugInfoCheckResultCallback projectDebugInfoCheckResultCallback;

    public ProjectDebugInfoCheckResultOperate(ProjectDebugInfoCheckResultCallback callback) {
        projectDebugInfoCheckResultCallback = callback;
    }

    public void getCheckResult(String itemId) {

        // One list is created for each call and captured by the anonymous callback; on failure, or
        // when the guard below fails, it is passed on still empty.
        List<ProjectDebugInfoCheckResultContentBean> beans = new ArrayList<>();
        HttpManager.getDebugProjectAccept(itemId, new HttpCallBack<ProjectAcceptBean>(ProjectAcceptBean.class) {
            @Override
            public void onRequestSucceed(ProjectAcceptBean result) {
                // The guard needs both a non-empty data list and a non-empty listdata in its first
                // entry; any further data entries are ignored.
                if (VerificationUtil.getSize(result.getData()) > 0 &&
                        VerificationUtil.getSize(result.getData().get(0).getListdata()) > 0) {
                    List<ProjectAcceptBean.DataBean.ListdataBean> listdata = result.getData().get(0).getListdata();
                    for (ProjectAcceptBean.DataBean.ListdataBean item : listdata) {
                        // The value is a string concatenation, for example a numeric value 3 and a
                        // unit "%" from getUnit give "3%".
                        beans.add(new ProjectDebugInfoCheckResultContentBean(
                                item.getScoringItems(),item.getNumVal()+
                                ProjectDebugInfoCheckUtils.getUnit(item.getScoringItems()),
                                item.getScore()));
                    }
                }
                projectDebugInfoCheckResultCallback.resultCheckResult(beans);
            }

            @Override
            public void onRequestFail(String msg) {
                projectDebugInfoCheckResultCallback.resultCheckResult(beans);
            }
        });
    }
}
