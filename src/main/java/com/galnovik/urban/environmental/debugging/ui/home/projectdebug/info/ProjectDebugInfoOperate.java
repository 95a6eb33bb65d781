/*
 * Wraps two HttpManager requests for one project and passes their results to a
 * ProjectDebugInfoCallback. The two requests report failure differently: the base-info request
 * reports it as a null result through the same callback method it uses for success, and the
 * debug-steps list request reports it through a separate fail method with the message. Nothing is
 * kept between calls apart from the callback.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info;

import com.galnovik.urban.environmental.debugging.bean.ProjectItemDetailBaseBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectItemDetailsListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/**
 * 此处放一些网络请求及接口
 */
public class ProjectDebugInfoOperate {

    /**
     * Receiver of every result, fixed at construction; each response from either request is sent
     * here.
     */
    private final ProjectDebugInfoCallback callback;

    public ProjectDebugInfoOperate(ProjectDebugInfoCallback callback) {
        this.callback = callback;
    }


    public void getItemDetailBase(String id) {
        HttpManager.getItemDetailBase(id, new HttpCallBack<ProjectItemDetailBaseBean>(ProjectItemDetailBaseBean.class) {
            @Override
            public void onRequestSucceed(ProjectItemDetailBaseBean result) {
                callback.onResultProjectDetailBaseInfo(result);
            }

            @Override
            public void onRequestFail(String msg) {
                // The failure message is dropped and null is sent in its place, so
                // onResultProjectDetailBaseInfo must handle a null bean as the failure case.
                callback.onResultProjectDetailBaseInfo(null);
            }
        });
    }

    /**
     * All filter arguments go to HttpManager unchanged; page, key, debugMajor and debugType are
     * not checked here.
     */
    public void getItemDetailDebugStepsList(String id, int page, String key, int debugMajor, int debugType) {
        HttpManager.getItemDetailDebugStepsList(id, page, key, debugMajor, debugType, new HttpCallBack<ProjectItemDetailsListBean>(ProjectItemDetailsListBean.class) {
            @Override
            public void onRequestSucceed(ProjectItemDetailsListBean result) {
                callback.onResultProjectDetailInfoListSuccess(result);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultProjectDetailInfoListFail(msg);
            }
        });
    }

}
