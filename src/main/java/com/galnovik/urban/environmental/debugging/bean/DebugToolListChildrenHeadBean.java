/*
 * Holds a result whose data is a list of DataBean entries. Each carries four int counters with
 * plain getters and setters and no derived values.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * 工具室列表二级科目下的head内容对应的bean类
 */

public class DebugToolListChildrenHeadBean extends BaseResultBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * zs is never computed from the other three counters, so a total that differs from xz + syz +
     * whz is kept as received. All four read 0 until set.
     */
    public static class DataBean {
        //闲置
        private int xz;
        //总数
        private int zs;
        //使用中
        private int syz;
        //维护中
        private int whz;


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

        public int getWhz() {
            return whz;
        }

        public void setWhz(int whz) {
            this.whz = whz;
        }


    }
}
