/*
 * Runs one paged list request and passes its outcome to the callback supplied at construction, and
 * it keeps no other state. The type code is sent as its decimal string, so type 2 goes out as "2".
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.child;

import com.galnovik.urban.environmental.debugging.bean.ResourceSchedDetailsByResourceSchedIdBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

public class FragmentToolsProjectInfoChildOperate {

    private FragmentToolsProjectInfoChildCallback fragmentToolsProjectInfoChildCallback;

    public FragmentToolsProjectInfoChildOperate(final FragmentToolsProjectInfoChildCallback fragmentToolsProjectInfoChildCallback) {
        this.fragmentToolsProjectInfoChildCallback = fragmentToolsProjectInfoChildCallback;
    }

    public void getToolsProjectInfoChildData(final String itemId, final int toolsIssueType, final int page) {
        // Nothing here records which page a response belongs to, so the fragment reads its current
        // page counter when the result arrives.
        HttpManager.getResourceSchedDetailsByResourceSchedId(itemId, String.valueOf(toolsIssueType), page, new HttpCallBack<ResourceSchedDetailsByResourceSchedIdBean>(ResourceSchedDetailsByResourceSchedIdBean.class) {
            @Override
            public void onRequestSucceed(ResourceSchedDetailsByResourceSchedIdBean resourceSchedDetailsByResourceSchedIdBean) {
                fragmentToolsProjectInfoChildCallback.onResultToolsProjectInfoChildDataSuccess(resourceSchedDetailsByResourceSchedIdBean);
            }

            @Override
            public void onRequestFail(String errorMessage) {
                fragmentToolsProjectInfoChildCallback.onResultToolsProjectInfoChildDataFail(errorMessage);
            }
        });
    }
}
