/*
 * Carries results from the operate object back to the people ranking fragment: a loaded ranking
 * page, a failed request, or a chosen project id, which is null for the "全部项目" entry.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.people;

import com.galnovik.urban.environmental.debugging.bean.RankingPeople;

public interface FragmentDebugSystemRankingPeopleCallback {

    /**
     * 获取人员排行榜列表数据成功
     *
     * @param rankingPeople
     */
    void onResultRankingPeopleDataSuccess(RankingPeople rankingPeople);

    /**
     * 获取人员排行榜列表数据失败
     *
     * @param msg
     */
    void onResultRankingPeopleDataFail(String msg);

    /**
     * 项目筛选结果
     *
     * @param currentProjectId
     */
    void onResultProjectFilter(String currentProjectId);
}
