/*
 * Holds no fields. Only the nested DataBean type name is used.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords;

/**
 * 调试系统厂家记录详情。本模块只用作 TravelRecordsListActivity 中记录列表的元素类型
 */
public class FactoryRecordDetailBean {

    public static class DataBean {
    }
}
