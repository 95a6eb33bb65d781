/*
 * Sends the two network requests of the debug check screen through HttpManager and passes each
 * outcome to the callback given at construction. Loading forwards the parsed ProjectAcceptBean
 * unchecked, so the callback has to handle empty or partial data. Committing reduces the outcome
 * to a boolean and discards the failure message.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.check;

import com.galnovik.urban.environmental.debugging.bean.ProjectAcceptBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/**
 * @Describe 项目调试情况填报列表Operate
 */
public class ProjectDebugInfoCheckOperate {

    /**
     * Receives every result; it is set once in the constructor.
     */
    private ProjectDebugInfoCheckCallback projectDebugInfoCheckCallback;

    public ProjectDebugInfoCheckOperate(ProjectDebugInfoCheckCallback projectDebugInfoCheckCallback) {
        this.projectDebugInfoCheckCallback = projectDebugInfoCheckCallback;
    }

    public void getInputContentData(String itemId) {
        HttpManager.getDebugProjectAccept(itemId, new HttpCallBack<ProjectAcceptBean>(ProjectAcceptBean.class) {
            @Override
            public void onRequestSucceed(ProjectAcceptBean data) {
                projectDebugInfoCheckCallback.onResultInfoCheckListSuccess(data);
            }

            @Override
            public void onRequestFail(String errorMessage) {
                projectDebugInfoCheckCallback.onResultInfoCheckListFail(errorMessage);
            }
        });
    }

    public void commitDebugProjectAccept(ProjectAcceptBean projectAcceptBean) {
        // Any parsed BaseResultBean counts as success here, and its contents are not inspected.
        HttpManager.commitDebugProjectAccept(projectAcceptBean, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean t) {
                projectDebugInfoCheckCallback.onCommitResult(true);
            }

            @Override
            public void onRequestFail(String errorMessage) {
                projectDebugInfoCheckCallback.onCommitResult(false);
            }
        });
    }
}
