/*
 * An outer class holding only an empty nested DataBean, which has no fields or methods.
 */
package com.mcxtzhang.indexlib.bean.om;

/**
 * 熟练模式巡检的一个检查项。
 */
public class OmPerformInspectionSkilledBean {

    public static class DataBean {
    }
}
