/*
 * Receives the results of the two requests made by FragmentToolsDebugHomeOperate, with one success
 * and one failure method for the header and for the list. FragmentToolsDebugHome implements it.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.home;

import com.galnovik.urban.environmental.debugging.bean.DebugToolListContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListHeadBean;

public interface FragmentToolsDebugHomeCallback {
    void onResultToolsDebugHomeTopDataSuccess(DebugToolListHeadBean debugToolListHeadBean);
    void onResultToolsDebugHomeTopDataFail(String msg);
    void onResultToolsDebugHomeDataListSuccess(DebugToolListContentBean debugToolListContentBean);
    void onResultToolsDebugHomeDataListFail(String msg);

}
