/*
 * Wraps a count-only result whose single data object carries one total, read as
 * getData().getTotal().
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of POST /mis-operations/app/announcement/appAnnouncementList.
 */
public class NoticePendingBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent total reads as 0.
         */
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
