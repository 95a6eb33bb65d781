package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Second-level equipment classes; same shape as DebugEquipmentListContentBean.
 */
public class DebugEquipmentListContentTwoBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Id;
        private String Name;
        private int zs;
        private int syz;
        private int xz;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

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
