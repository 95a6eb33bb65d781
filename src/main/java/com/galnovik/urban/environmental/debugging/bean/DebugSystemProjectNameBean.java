/*
 * Projects offered as travel purposes, each an id and name pair; the code and msg envelope comes
 * from ResponseBean.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

/**
 * Projects offered as travel purposes.
 */
public class DebugSystemProjectNameBean extends ResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * itemId and itemName arrive together per row; nothing here keeps them unique or checks
         * them for null.
         */
        private String itemId;
        private String itemName;

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }
    }
}
