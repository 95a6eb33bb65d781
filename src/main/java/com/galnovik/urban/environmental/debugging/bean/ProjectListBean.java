package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Projects of the debug system, for filters and pickers.
 */
public class ProjectListBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String itemId;
        private String itemName;

        /**
         * Text the option picker shows for this project.
         */
        public String getPickerViewText() {
            return itemName;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }
    }
}
