/*
 * Carries results from OmLearningCourseOperate back to its owner: the parsed course page, a
 * failure message, and the course type picked in the filter popup.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.fragment;

import com.mcxtzhang.indexlib.bean.om.OmLearningTrainingListBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;

public interface OmLearningCourseDataCallback {
    void onResultLearningCourseDataSuccess(OmLearningTrainingListBean listBean);

    void onResultLearningCourseDataFail(String errorMessage);

    void onResultCourseTypeFilterData(FilterPopupBean.DataBean bean);
}
