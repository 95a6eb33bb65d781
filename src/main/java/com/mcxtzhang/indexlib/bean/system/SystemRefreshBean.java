/*
 * Maps the refresh response to a new access token and refresh token under object, with the same
 * field names as the token pair in the login response.
 */
package com.mcxtzhang.indexlib.bean.system;

/**
 * Response of POST /iam/login/app/refresh.
 */
public class SystemRefreshBean extends SystemBaseResultBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String appAccessToken;
        private String appRefreshToken;

        public String getAppAccessToken() {
            return appAccessToken;
        }

        public String getAppRefreshToken() {
            return appRefreshToken;
        }
    }
}
