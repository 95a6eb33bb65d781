/*
 * Only the nested DataBean carries values: a unit name and a single image string, both read-only
 * through getters. The outer class has no fields.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter;

/**
 * 调试系统出差记录（厂家）
 */
public class DebugSystemTravelRecordBean {

    /**
     * @Fields: 调试单位名称
     * @Fields: 调试单位图片
     */
    public static class DataBean {
        private String debugUnitName;
        private String debugUnitImg;

        public String getDebugUnitName() {
            return debugUnitName;
        }

        public String getDebugUnitImg() {
            return debugUnitImg;
        }
    }
}
