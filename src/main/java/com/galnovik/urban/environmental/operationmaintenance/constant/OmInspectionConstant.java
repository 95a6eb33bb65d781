/*
 * Inspection keys, plus status texts that are Chinese display words rather than numeric codes. Any
 * comparison against them depends on the exact characters. Changing one of the texts changes which
 * statuses match.
 */
package com.galnovik.urban.environmental.operationmaintenance.constant;

public interface OmInspectionConstant {


    String OM_INSPECTION_LIST_FRAGMENT_BUNDLE_KEY = "OM_INSPECTION_LIST_FRAGMENT_BUNDLE_KEY";

    String ROUTE_ID = "ROUTE_ID";

    String AREA_ID = "AREA_ID";
    String NAME_UNIT = "NAME_UNIT";
    String INSPECTION_NAME = "INSPECTION_NAME";
    String AREA_NAME = "AREA_NAME";
    /**
     * Its value is camel case, "isLastOne", unlike the upper-case values around it. Anything
     * reading this key must use that exact spelling.
     */
    String IS_LAST_ONE = "isLastOne";

    String TASK_ID = "TASK_ID";
    String TYPE = "TYPE";
    String REPORT_DATA = "REPORT_DATA";

    String OBJECT_ID = "OBJECT_ID";
    String CHECK_ITEMS_ID = "CHECK_ITEMS_ID";
    String CHECK_ITEMS_NAME = "CHECK_ITEMS_NAME";
    String STANDARD_VALUE = "STANDARD_VALUE";
    String DEVICE_ID = "DEVICE_ID";
    /**
     * From here on the values are Chinese status labels (completed, cancelled, pending submission
     * and so on), not key names.
     */
    String COMPLETED_STATUS = "已完成";
    String IS_CANCER = "已取消";
    String PENDING_SUBMISSION_STATUS = "待提交";
    String IS_EXECUTING_STATUS = "正在执行";
    String TIMEOUT_NOT_EXECUTED_STATUS = "超时未执行";
    String WAITING_FOR_EXECUTION_STATUS = "等待执行";
    String NOT_STARTED_STATUS = "未开始";
    String EXECUTION_TIMEOUT_STATUS = "执行超时";

}
