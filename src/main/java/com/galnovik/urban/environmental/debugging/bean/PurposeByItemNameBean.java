/*
 * Response object that adds to BaseResultBean's fields a list of project entries, each pairing an
 * itemId with an itemName. Nothing sets data here, so getData returns null until the fields are
 * filled.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Projects a briefing can be written for.
 */
public class PurposeByItemNameBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
