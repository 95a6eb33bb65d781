/*
 * One page of the user's saved calculator results, each row a date, title and result kept as text.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Saved calculator results of the current user, one page per request.
 */
public class CalculatorRecordBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No setters or constructor, so only reflection such as Gson fills the fields; their
     * capitalized names must match the reply keys exactly.
     */
    public static class DataBean {
        private String RegDate;
        private String Title;
        /**
         * A string, so any number in it is kept as sent, not parsed or recalculated.
         */
        private String Result;

        public String getRegDate() {
            return RegDate;
        }

        public String getTitle() {
            return Title;
        }

        public String getResult() {
            return Result;
        }
    }
}
