/*
 * Sends one ranking-page request for a category and page through HttpManager, with the response
 * parsed as DebugManagementRanking. The result or failure message goes to the callback given at
 * construction. It keeps no paging state, so the caller decides which page each call asks for.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.project;

import com.galnovik.urban.environmental.debugging.bean.DebugManagementRanking;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

public class FragmentDebugSystemRankingProjectOperate {

    /**
     * Receives every result from this object's requests. In this package it is the list fragment.
     */
    private FragmentDebugSystemRankingProjectCallback callback;

    public FragmentDebugSystemRankingProjectOperate(FragmentDebugSystemRankingProjectCallback callback) {
        this.callback = callback;
    }

    public void getRankingProjectList(String type, int page) {
        HttpManager.debugManagementRanking(type, page, new HttpCallBack<DebugManagementRanking>(DebugManagementRanking.class) {
            @Override
            public void onRequestSucceed(DebugManagementRanking debugManagementRanking) {
                callback.onResultRankingProjectListSuccess(debugManagementRanking);
            }

            @Override
            public void onRequestFail(String failMsg) {
                callback.onResultRankingProjectListFail(failMsg);
            }
        });
    }
}
