package com.galnovik.urban.environmental.debugging.bean;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

/**
 * Overall-planning items; the map screen shows the fifth one's name on a tab.
 */
public class DebugItemBean extends ResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String itemName;

        public String getItemName() {
            return itemName;
        }
    }
}
