/*
 * Maps the score response to data.myScore, kept as a String, so callers parse it themselves if
 * they need a number.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-operations/score/getMyScore.
 */
public class ScoreBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String myScore;

        public String getMyScore() {
            return myScore;
        }
    }
}
