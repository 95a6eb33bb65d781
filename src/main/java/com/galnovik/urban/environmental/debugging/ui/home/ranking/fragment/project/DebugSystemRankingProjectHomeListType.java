package com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.project;

/**
 * Project ranking lists. type is the typestr sent to DebugManagementRanking and matches the tab
 * title: total duration, or the electrical, furnace or machine part.
 */
public enum DebugSystemRankingProjectHomeListType {
    TOTAL_DURATION("总工期"),
    ELECTRICITY("电"),
    FURNACE("炉"),
    MACHINE("机");

    private final String type;

    DebugSystemRankingProjectHomeListType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
