/*
 * Holds one rule set inside a single data object whose nine fields are all strings. Callers must
 * parse any times, counts or scope values before they use them.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-operations/app/work/workRecordRule.
 */
public class OmAttendanceRulesBean extends OmBaseResultBean {
    private OmAttendanceRulesBean.DataBean data;

    public OmAttendanceRulesBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goWorkTime;
        private String ofWorkTime;
        private String lateTime;
        private String earlyTime;
        private String overTime;
        private String miner;
        /**
         * A count stored as text: parse it before doing arithmetic, and expect null when the value
         * is absent.
         */
        private String cardReplacementNum;
        /**
         * A string here, whereas OmPunchAddressBean keeps its scope as a double, so the two are
         * not directly comparable.
         */
        private String scope;
        private String address;

        public String getGoWorkTime() {
            return goWorkTime;
        }

        public String getOfWorkTime() {
            return ofWorkTime;
        }

        public String getLateTime() {
            return lateTime;
        }

        public String getEarlyTime() {
            return earlyTime;
        }

        public String getOverTime() {
            return overTime;
        }

        public String getMiner() {
            return miner;
        }

        public String getCardReplacementNum() {
            return cardReplacementNum;
        }

        public String getScope() {
            return scope;
        }

        public String getAddress() {
            return address;
        }
    }
}
