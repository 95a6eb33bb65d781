/*
 * Empty nested types with no fields or methods. Only their type names are used.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.person;

/**
 * 调试单位信息。本模块只用作 NewAcContact 中调试单位图片列表的元素类型
 */
public class DebugUnitInfoBean {

    public static class DataBean {

        public static class UnitImgsBean {
        }
    }
}
