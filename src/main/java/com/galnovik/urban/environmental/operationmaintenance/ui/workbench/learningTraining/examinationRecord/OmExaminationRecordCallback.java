package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.examinationRecord;

import com.mcxtzhang.indexlib.bean.om.OmExaminationRecordBean;
import com.mcxtzhang.indexlib.bean.om.OmExaminationRecordCountBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;

/**
 * 考试记录-逻辑-回调
 */

public interface OmExaminationRecordCallback {
    /**
     * 考试记录列表数据请求成功-列表数据回调
     */
    void onResultExaminationRecordListDataSuccess(OmExaminationRecordBean bean);

    /**
     * 考试记录列表数据请求失败
     */
    void onResultExaminationRecordListDataFail(String message);

    /**
     * 考试记录列表数量 回调
     */
    void onResultExaminationRecordListDataCount(OmExaminationRecordCountBean bean);

    /**
     * 时间过滤
     */
    void onResultFilterTime( String currentTime);

    /**
     * 状态筛选
     */
    void onResultExaminationRecordFilterData(FilterPopupBean.DataBean dataBean);
}
