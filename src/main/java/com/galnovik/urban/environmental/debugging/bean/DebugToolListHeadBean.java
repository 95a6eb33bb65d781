/*
 * Carries a result that extends BaseResultBean with a list of DataBean rows, each row holding
 * seven int counters that are stored and read back through plain getters and setters with no
 * checks or derived values.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 *作用:  调试工具列表头布局信息
 **/
public class DebugToolListHeadBean  extends BaseResultBean{

    /**
     * Stays null until setData is called; the setter keeps the given list reference, so later
     * edits to that list are seen here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each int counter defaults to 0 when never set, so an unset counter and a real zero cannot be
     * told apart.
     */
    public static class DataBean {
        private int dqsyl;
        private int jsypql;
        private int lbc;
        private int xz;
        private int zs;
        private int whz;
        private int syz; //使用中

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

        public int getWhz() {
            return whz;
        }

        public void setWhz(int whz) {
            this.whz = whz;
        }

        public int getSyz() {
            return syz;
        }

        public void setSyz(int syz) {
            this.syz = syz;
        }
    }
}
