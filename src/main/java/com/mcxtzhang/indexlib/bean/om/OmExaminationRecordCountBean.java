/*
 * Carries three exam counters in one data object, a total with pass and noPass counts, all as
 * strings.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-safety/app/userExamInfo/examCount.
 */
public class OmExaminationRecordCountBean extends OmBaseResultBean {
    private OmExaminationRecordCountBean.DataBean data;

    public OmExaminationRecordCountBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Nothing ties total to pass plus noPass, and each must be parsed before any arithmetic.
         */
        private String total;
        private String pass;
        private String noPass;

        public String getTotal() {
            return total;
        }

        public String getPass() {
            return pass;
        }

        public String getNoPass() {
            return noPass;
        }
    }
}
