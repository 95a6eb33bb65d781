/*
 * Lets the search logic report a keyword search's outcome back to the screen, with the response on
 * success.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch;

import com.galnovik.urban.environmental.debugging.bean.DebugProjectHrHomeSearchBean;

public interface DebugSystemHrSearchCallback {
    void onResultSearchDataSuccess(String keyword, DebugProjectHrHomeSearchBean data);
    void onResultSearchDataFail(String keyword);
}
