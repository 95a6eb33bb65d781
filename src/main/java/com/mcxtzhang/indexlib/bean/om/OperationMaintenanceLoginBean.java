/*
 * Carries a login result directly in this class rather than in a data object: an access token
 * string and a user info object with ids, post codes, contact details, names and an avatar.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /auth/oauth/token, POST /auth/mobile/token/sms.
 */
public class OperationMaintenanceLoginBean extends OmBaseResultBean {
    /**
     * Snake-case field names are kept in the getters too, as getUser_info and getAccess_token.
     */
    private OperationMaintenanceLoginBean.UserInfoBean user_info;
    private String access_token;

    public OperationMaintenanceLoginBean.UserInfoBean getUser_info() {
        return user_info;
    }

    public String getAccess_token() {
        return access_token;
    }

    public static class UserInfoBean {
        private String id;
        /**
         * Post codes and post ids are single strings, not lists, so any splitting is left to
         * callers.
         */
        private String postCodes;
        private String avatar;
        private String deptId;
        private String postIds;
        private String phone;
        private String fullName;
        private String username;

        public String getId() {
            return id;
        }

        public String getPostCodes() {
            return postCodes;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getPostIds() {
            return postIds;
        }

        public String getPhone() {
            return phone;
        }

        public String getFullName() {
            return fullName;
        }

        public String getUsername() {
            return username;
        }
    }
}
