/*
 * Carries a list of debug units; each DataBean pairs a unit id with its display name and offers
 * only getters.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

/**
 * Debug units offered as equipment providers.
 */
public class DebugUnitNameBean extends ResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String unitId;
        private String unitName;

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
