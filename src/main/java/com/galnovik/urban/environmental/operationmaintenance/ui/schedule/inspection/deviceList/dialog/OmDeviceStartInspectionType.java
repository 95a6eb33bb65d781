/*
 * The two start modes the dialog reports: skilled direct start or guided start.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.dialog;

public enum OmDeviceStartInspectionType {
    SKILLED_MODEL, // 熟练模式
    BOOT_MODE, // 引导模式
}
