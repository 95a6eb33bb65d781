/*
 * A list of common phrases, each only a name string, kept in reply order.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Common phrases offered when writing a node record.
 */
public class CommonBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Filled by reflection only, since there is no setter; the key must be the lowercase name.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
