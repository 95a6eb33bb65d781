/*
 * Fetches the project list over HTTP and turns each server entry into a selectable bean before
 * passing the list to a DebugSystemIndexCallback. On failure it forwards the server's message to
 * onResultProjectListFail.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexSelectProBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class DebugSystemIndexOperate {

    private DebugSystemIndexCallback debugSystemIndexCallback;

    public DebugSystemIndexOperate(DebugSystemIndexCallback debugSystemIndexCallback) {
        this.debugSystemIndexCallback = debugSystemIndexCallback;
    }

    public void getProjectList() {
        HttpManager.getIndexProjectList(new HttpCallBack<ProjectListBean>(ProjectListBean.class) {
            @Override
            public void onRequestSucceed(ProjectListBean result) {

                // A null body, null data or empty data all report success with null instead of an
                // empty list, so the receiver must treat null as no projects.
                if (result != null && result.getData() != null && result.getData().size() > 0) {

                    List<ProjectListBean.DataBean> data = result.getData();

                    List<DebugSystemIndexSelectProBean> list = new ArrayList<>();

                    for (ProjectListBean.DataBean datum : data) {
                        // Only the item id and item name are carried over, in server order.
                        list.add(new DebugSystemIndexSelectProBean(datum.getItemId(), datum.getItemName()));
                    }
                    debugSystemIndexCallback.onResultProjectListSuccess(list);
                } else {
                    debugSystemIndexCallback.onResultProjectListSuccess(null);
                }
            }

            @Override
            public void onRequestFail(String message) {
                debugSystemIndexCallback.onResultProjectListFail(message);
            }
        });
    }
}
