/*
 * Receives the three lists of a comparison result: scoring-item titles, project names and one list
 * of value cells per project.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index.result;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultItemsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultProjectItemsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultScoringItemsBean;

import java.util.List;

public interface DebugSystemIndexResultCallback {
    void resultScoringItems(List<DebugSystemIndexResultScoringItemsBean> scoringItems);

    void resultProjectItems(List<DebugSystemIndexResultProjectItemsBean> projectItems);

    /**
     * The outer list holds one entry per project column, and each inner list holds one cell per
     * scoring row.
     */
    void resultResultValueItems(List<List<DebugSystemIndexResultItemsBean>> resultValueItems);
}
