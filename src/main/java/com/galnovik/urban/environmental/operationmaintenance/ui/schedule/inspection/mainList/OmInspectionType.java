/*
 * Task-type codes, stored in fragment arguments and compared with each record's type string.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList;

public interface OmInspectionType {
    /**
     * 全部
     */
    String ALL="0";
    /**
     * 巡检
     */
    String INSPECTION="1";
    /**
     * 点检
     */
    String POINT_CHECK="2";
}
