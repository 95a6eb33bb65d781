/*
 * Wraps a list of punch records, with data as a list directly. Each entry holds times, a punch
 * type, flags, an address and an in-scope marker.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET_PUNCH_RECORD: the day's punch records.
 */
public class OmPunchNewRecordBean extends OmBaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Set through setInWorkScope, but this class offers no getter for it; it starts false
         * until set.
         */
        private boolean inWorkScope;
        private String workforceTime;
        /**
         * punchType, flag and outWork are primitive ints, so any absent one reads 0, which cannot
         * be told apart from a 0 that was sent.
         */
        private int punchType;
        private String id;
        private String punchTime;
        private int flag;
        private int outWork;
        private String address;

        public void setInWorkScope(boolean inWorkScope) {
            this.inWorkScope = inWorkScope;
        }

        public String getWorkforceTime() {
            return workforceTime;
        }

        public int getPunchType() {
            return punchType;
        }

        public String getId() {
            return id;
        }

        public String getPunchTime() {
            return punchTime;
        }

        public int getFlag() {
            return flag;
        }

        public int getOutWork() {
            return outWork;
        }

        public String getAddress() {
            return address;
        }
    }
}
