/*
 * Extends OmBaseResultBean with one data object whose nested DataBean holds four string counters:
 * all, conduct, notStart and end.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

public class OmActivityListCountBean extends OmBaseResultBean {

    /**
     * data : {"all":0,"conduct":0,"notStart":0}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The sample above lists three keys; end is a fourth field, and any field never set stays
     * null.
     */
    public static class DataBean {
        /**
         * all : 0
         * conduct : 0
         * notStart : 0
         */

        private String all;
        private String conduct;
        private String notStart;
        /**
         * all is stored independently and is not computed from conduct, notStart and end.
         */
        private String end;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getConduct() {
            return conduct;
        }

        public void setConduct(String conduct) {
            this.conduct = conduct;
        }

        public String getNotStart() {
            return notStart;
        }

        public void setNotStart(String notStart) {
            this.notStart = notStart;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
