package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Counts of one equipment class: total (zs), in use (syz) and idle (xz).
 */
public class DebugEquipmentListChildrenHeadBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int zs;
        private int syz;
        private int xz;

        public int getZs() {
            return zs;
        }

        public int getSyz() {
            return syz;
        }

        public int getXz() {
            return xz;
        }
    }
}
