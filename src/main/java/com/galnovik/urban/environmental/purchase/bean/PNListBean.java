/*
 * Holds one group as a list of id and name pairs. The outer class adds nothing but the list, which
 * stays null until filled.
 */
package com.galnovik.urban.environmental.purchase.bean;

import java.util.List;

/**
 * 走访项目或用户的一组
 *
 * @Fields: 组内成员
 */
public class PNListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * @Fields: id
     * @Fields: 名称
     */
    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
