/*
 * Receives the outcome of a keyword search started by the search operate class: either the keyword
 * with its parsed result, or a failure message.
 */
package com.galnovik.urban.environmental.debugging.ui.home.search;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemHomeSearchBean;

public interface DebugSystemHomeSearchCallback {
    /**
     * 搜索成功
     *
     * @param keyword
     * @param result
     */
    void onResultSearchDataSuccess(String keyword, DebugSystemHomeSearchBean result);

    /**
     * 搜索失败
     *
     * @param msg
     */
    void onResultSearchDataFail(String msg);


}
