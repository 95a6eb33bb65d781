/*
 * Lets ToolsDebugInfoOperate report list results, summary results and the chosen state filter back
 * to its caller, here ToolsDebugInfoActivity. Each request has a success method that takes the
 * parsed bean and a fail method that takes the error message.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.info;

import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenHeadBean;

/**
 * @Description: 工具调试页面回调
 */
public interface ToolsDebugInfoCallback {

    void onResultDebugToolInfoListSuccess(DebugToolListChildrenContentBean bean);

    void onResultDebugToolInfoListFail(String message);

    void onResultStateFilterData(String filterContent);

    void onResultDebugToolListDetailTopDataSuccess(DebugToolListChildrenHeadBean bean);

    void onResultDebugToolListDetailTopDataFail(String message);
}
