/*
 * Results that OmRecentExamsOperate hands back to the list screen: one page of exams or a failure
 * message, the chosen exam-type entry, and the chosen start date, which is null on reset.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.mainList;

import com.galnovik.urban.environmental.operationmaintenance.bean.OmRecentExamsListBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;

public interface OmRecentExamsCallback {
    /**
     * 考试列表 数据 结果
     */
    void onResultRecentExamsListDataSuccess(OmRecentExamsListBean resultBean);

    void onResultRecentExamsListDataFail(String error);

    /**
     * 考试类型筛选结果
     */
    void onResultExaminationFilterData(FilterPopupBean.DataBean dataBean);

    /**
     * 时间选择
     */
    void onResultFilterTime(String time);
}
