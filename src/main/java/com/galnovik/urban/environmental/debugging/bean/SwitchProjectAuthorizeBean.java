package com.galnovik.urban.environmental.debugging.bean;

/**
 * IAM authorize reply. errorCode 0 means success, and object.code is the code the target system
 * signs in with.
 */
public class SwitchProjectAuthorizeBean {
    private int errorCode;
    private String message;
    private ObjectBean object;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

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
