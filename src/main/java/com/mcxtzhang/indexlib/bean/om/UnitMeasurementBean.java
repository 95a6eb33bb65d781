/*
 * Maps the unit-of-measurement dictionary to a list of entries, each pairing a value string with a
 * label string, both null unless sent.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /admin/dict/type/计量单位.
 */
public class UnitMeasurementBean extends OmBaseResultBean {
    private List<UnitMeasurementBean.DataBean> data;

    public List<UnitMeasurementBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
