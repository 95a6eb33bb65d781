/*
 * Results the operate class reports to the screen: a page of courses or a failure message,
 * per-state counts (null after a failed request), and the entry picked in either filter popup.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseStudy;

import com.mcxtzhang.indexlib.bean.om.OmCourseStudyCountBean;
import com.mcxtzhang.indexlib.bean.om.OmCourseStudyListBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;

/**
 * 业务模块 > 教育培训 > 我的课程回调
 */
public interface OmCourseStudyCallback {

    void onResultCourseStudyListDataSuccess(OmCourseStudyListBean bean);

    void onResultCourseStudyListDataFail(String msg);

    void onResultCourseStudyListDataCount(OmCourseStudyCountBean bean);

    void onResultCourseTypeFilterData(FilterPopupBean.DataBean data);

    void onResultCourseStateFilterData(FilterPopupBean.DataBean data);

}
