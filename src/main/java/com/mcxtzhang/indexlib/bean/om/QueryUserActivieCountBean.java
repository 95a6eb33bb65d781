/*
 * Extends OmBaseResultBean with one data object holding an id, counts stored as strings, a userId
 * and a boolean flag; it only stores values and has no logic.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

public class QueryUserActivieCountBean extends OmBaseResultBean {

    /**
     * data : {"activieId":"","attend":"","surplus":""}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total, userId and flag are fields beyond the three keys in the sample above; strings left
     * unset are null and flag defaults to false.
     */
    public static class DataBean {
        /**
         * activieId :
         * attend :
         * surplus :
         */

        private String activieId;
        /**
         * Stored independently: attend and surplus are not derived from total, so whoever sets
         * them must keep them consistent.
         */
        private String total;
        private String attend;
        private String surplus;
        private String userId;
        private boolean flag;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getActivieId() {
            return activieId;
        }

        public void setActivieId(String activieId) {
            this.activieId = activieId;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getAttend() {
            return attend;
        }

        public void setAttend(String attend) {
            this.attend = attend;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
