/*
 * Maps the exam notice response to a single data object whose notice string is the only payload;
 * it is null unless the response filled it.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-safety/app/safeUserExam/getUserExamNotice.
 */
public class RecentExamsInstructionsBean extends OmBaseResultBean {
    private RecentExamsInstructionsBean.DataBean data;

    public RecentExamsInstructionsBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String notice;

        public String getNotice() {
            return notice;
        }
    }
}
