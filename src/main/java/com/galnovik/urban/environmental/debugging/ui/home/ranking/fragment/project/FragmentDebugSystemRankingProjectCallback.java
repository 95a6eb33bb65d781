/*
 * Contract for the network helper to hand a ranking page back to its list: the parsed response on
 * success, or a message on failure.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.project;

import com.galnovik.urban.environmental.debugging.bean.DebugManagementRanking;

public interface FragmentDebugSystemRankingProjectCallback {

    void onResultRankingProjectListSuccess(DebugManagementRanking debugManagementRanking);

    void onResultRankingProjectListFail(String errorMsg);

}
