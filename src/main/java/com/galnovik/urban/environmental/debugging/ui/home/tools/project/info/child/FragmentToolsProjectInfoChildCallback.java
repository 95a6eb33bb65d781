/*
 * Lets the request helper hand either a page of results or an error message back to the fragment
 * that asked for it.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.child;

import com.galnovik.urban.environmental.debugging.bean.ResourceSchedDetailsByResourceSchedIdBean;

public interface FragmentToolsProjectInfoChildCallback {
    void onResultToolsProjectInfoChildDataSuccess(ResourceSchedDetailsByResourceSchedIdBean resourceSchedDetailsByResourceSchedIdBean);

    void onResultToolsProjectInfoChildDataFail(String errorMessage);
}
