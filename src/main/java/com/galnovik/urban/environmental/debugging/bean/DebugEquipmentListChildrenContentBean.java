/*
 * One page of devices in an equipment class, each with id, name, effective date, explanation,
 * state and image, all kept as strings.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Devices of one equipment class, one page per request.
 */
public class DebugEquipmentListChildrenContentBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * State is shown as sent: "闲置", "使用中" or another text.
     */
    public static class DataBean {
        private String Id;
        private String Name;
        /**
         * Dates stay strings; nothing here parses or checks their format.
         */
        private String EffectiveDate;
        private String Explain;
        /**
         * Plain text, not an enum: any new value passes through unchanged, and checks against it
         * must use equals, not ==.
         */
        private String State;
        private String Img;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getEffectiveDate() {
            return EffectiveDate;
        }

        public String getExplain() {
            return Explain;
        }

        public String getState() {
            return State;
        }

        public String getImg() {
            return Img;
        }
    }
}
