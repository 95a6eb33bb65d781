/*
 * Maps the authorize response to the single string found at object.code, null when the response
 * sent none.
 */
package com.mcxtzhang.indexlib.bean.system;

/**
 * Response of POST /iam/auth/authorize.
 */
public class SystemMoudleBean extends SystemBaseResultBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
