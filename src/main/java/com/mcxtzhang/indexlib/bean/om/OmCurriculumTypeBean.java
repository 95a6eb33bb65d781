/*
 * Models a page of dictionary items. Data holds a records list of value and label string pairs.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /admin/dict/item/page.
 */
public class OmCurriculumTypeBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * Each record pairs a value with a label. Both are null when absent, and nothing here
             * enforces unique values across records.
             */
            private String value;
            private String label;

            public String getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
