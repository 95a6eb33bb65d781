/*
 * Holds a result whose data is a list of DataBean entries, each with Id and Name strings and three
 * int counters, xz, syz and whz, that are stored and returned unchanged.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * 工具室列表内容对应的bean
 */

public class DebugToolListContentBean extends BaseResultBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Uses the same counter names as DebugToolListChildrenHeadBean.DataBean but has no zs field.
     * Any total has to be summed by the caller: xz 3, syz 2 and whz 1 give 6. Counters read 0
     * until set.
     */
    public static class DataBean {

        private String Id;
        private int syz;
        private String Name;
        private int whz;
        private int xz;

        public int getXz() {
            return xz;
        }

        public void setXz(int xz) {
            this.xz = xz;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getSyz() {
            return syz;
        }

        public void setSyz(int syz) {
            this.syz = syz;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getWhz() {
            return whz;
        }

        public void setWhz(int whz) {
            this.whz = whz;
        }
    }
}
