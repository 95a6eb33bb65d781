package com.galnovik.urban.environmental.purchase.ui.personnelrecord;

/**
 * 人员地图数据（beWayOnBusinessMap），只用 data 的第一项；字段与嵌套类型见调试系统的同名 bean
 */
public class MapDataBean extends com.galnovik.urban.environmental.debugging.bean.MapDataBean {
}
