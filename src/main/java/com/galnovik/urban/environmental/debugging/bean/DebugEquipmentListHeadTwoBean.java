/*
 * Has the same shape as DebugEquipmentListHeadBean: a result on the shared base type whose data is
 * a list of records with six int counters. It differs only in carrying comments on those fields.
 * The two classes are separate, so a change to one record's fields does not carry over to the
 * other.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class DebugEquipmentListHeadTwoBean extends BaseResultBean{

    /**
     * The getter and setter pass the list reference straight through, with no copy taken and null
     * kept as is.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int dqsyl;//当前使用率
        private int jsypql;//技术应用率
        private int lbc;// : 离不场次
        private int syz;// : 使用值
        private int xz;// : 下载
        private int zs;// : 在线时长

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
