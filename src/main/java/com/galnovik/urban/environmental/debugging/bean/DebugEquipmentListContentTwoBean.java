package com.galnovik.urban.environmental.debugging.bean;

/**
 * Second-level equipment classes; same shape as DebugEquipmentListContentBean.
 */
public class DebugEquipmentListContentTwoBean extends DebugEquipmentListContentBean {
}
