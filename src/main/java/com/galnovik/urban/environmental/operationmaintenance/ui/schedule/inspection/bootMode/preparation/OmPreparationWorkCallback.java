/*
 * Contract through which OmPreparationWorkOperate hands the step list, or a request failure
 * message, back to the screen.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.preparation;

import com.mcxtzhang.indexlib.bean.om.OmPreparationWorkBean;

import java.util.List;

/**
 * 运维排班--巡检任务--引导作业--作业准备的接口
 */
public interface OmPreparationWorkCallback {
    void onResultAudioFileSuccess(List<OmPreparationWorkBean.DataBean> list);
    void onResultAudioFileFail(String msg);
}
