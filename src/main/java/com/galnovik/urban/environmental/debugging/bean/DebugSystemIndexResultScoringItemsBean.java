package com.galnovik.urban.environmental.debugging.bean;

/**
 * One scoring-item row of the index comparison.
 */
public class DebugSystemIndexResultScoringItemsBean {
    private String title;

    public DebugSystemIndexResultScoringItemsBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
