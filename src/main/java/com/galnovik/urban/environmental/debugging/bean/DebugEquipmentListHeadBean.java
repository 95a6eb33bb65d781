/*
 * Holds a result whose data is a list of records on top of the shared result base type. Each
 * record has six int counters that are set and read through plain accessors. The nested record
 * matches the one in DebugEquipmentListHeadTwoBean field for field, yet the two are distinct
 * types.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class DebugEquipmentListHeadBean extends BaseResultBean {
    /**
     * Null until setData runs. The getter hands back this same list, so changes made through it
     * show in the bean.
     */
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Every counter is a primitive int, so a counter that is never set reads as 0, not null.
         */
        private int dqsyl;
        private int jsypql;
        private int lbc;
        private int syz;
        private int xz;
        private int zs;

        public int getDqsyl() {
            return dqsyl;
        }

        public void setDqsyl(int dqsyl) {
            this.dqsyl = dqsyl;
        }

        public int getJsypql() {
            return jsypql;
        }

        public void setJsypql(int jsypql) {
            this.jsypql = jsypql;
        }

        public int getLbc() {
            return lbc;
        }

        public void setLbc(int lbc) {
            this.lbc = lbc;
        }

        public int getXz() {
            return xz;
        }

        public void setXz(int xz) {
            this.xz = xz;
        }

        public int getZs() {
            return zs;
        }

        public void setZs(int zs) {
            this.zs = zs;
        }

        public int getSyz() {
            return syz;
        }

        public void setSyz(int syz) {
            this.syz = syz;
        }
    }
}
