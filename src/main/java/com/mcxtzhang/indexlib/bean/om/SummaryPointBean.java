/*
 * Extends OmBaseResultBean with one data object of three string amounts, obtain, pay and surplus,
 * each stored and returned unchanged.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

public class SummaryPointBean extends OmBaseResultBean {

    /**
     * data : {"obtain":"0","pay":"0","surplus":"0"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * surplus is its own field rather than being computed from obtain and pay, and since all three
     * are strings, callers convert them before any arithmetic.
     */
    public static class DataBean {
        /**
         * obtain : 0
         * pay : 0
         * surplus : 0
         */

        private String obtain;
        private String pay;
        private String surplus;

        public String getObtain() {
            return obtain;
        }

        public void setObtain(String obtain) {
            this.obtain = obtain;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }
    }
}
