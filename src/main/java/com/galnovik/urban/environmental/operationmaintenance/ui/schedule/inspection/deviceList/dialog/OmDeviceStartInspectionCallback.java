/*
 * Callback the start-inspection dialog invokes with the start mode the user tapped, just before
 * the dialog dismisses itself.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.dialog;

public interface OmDeviceStartInspectionCallback {

    /**
     * 点击事件
     *
     * @param omDeviceStartInspectionType 类型
     */
    void onClickDialogMenuListener(OmDeviceStartInspectionType omDeviceStartInspectionType);
}
