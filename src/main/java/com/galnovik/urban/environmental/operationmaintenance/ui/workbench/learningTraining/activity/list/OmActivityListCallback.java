/*
 * Results that OmActivityListOperate passes back to the list screen: list pages, the activity
 * counts, the picked filters and the join check.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.list;

import com.mcxtzhang.indexlib.bean.om.OmActivityListBean;
import com.mcxtzhang.indexlib.bean.om.OmActivityListCountBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;

public interface OmActivityListCallback {

    /**
     * 活动列表
     */
    void onResultActivityListDataSuccess(OmActivityListBean bean);

    /**
     * Called when a list page fails. The screen treats a failure on page one differently from one
     * on a later page.
     */
    void onResultActivityListDataFail(String message);

    /**
     * The bean may be null, and the screen then shows all counts as zero.
     */
    void onResultActivityListDataCount(OmActivityListCountBean bean);

    /**
     * 活动状态过滤
     */
    void onResultActivityTypeFilterData(FilterPopupBean.DataBean bean);

    /**
     * 开始时间过滤
     */
    void onResultFilterTime(String time);

    /**
     * 判断用户是否可以参加活动
     */
    void onResultUserCanJoinActivity(boolean isCanJoin);

}
