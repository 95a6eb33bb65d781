/*
 * Holds the current O&M user as one DataBean: identity, contact, post and department text,
 * permissions, project and the access token. OmHttpUtils.initAutoLoginHeaders reads the token from
 * the saved user and, when it is not empty, sends it unchanged as the Authorization header, so the
 * stored value must already be the full header text. The outer class has no fields of its own.
 */
package com.mcxtzhang.indexlib.bean.om;

import java.util.List;

/**
 * 运维系统当前用户，登录后保存在本地(OmUserUtils)。
 */
public class UserInfoBean {

    public static class DataBean {
        private String avatarUrl;
        private String postNames;
        private String departmentNames;
        private String fullName;
        private String phone;
        private String postIds;
        private List<String> permissions;
        private String userId;
        private String userName;
        /**
         * Stored exactly as it is sent in the Authorization header; it has a getter but no setter,
         * so only a constructor can set it.
         */
        private String accessToken;
        private String projectId;
        private String postCodes;
        private String power;
        private String deptId;

        public DataBean() {
        }

        /**
         * Leaves projectId, permissions, postNames and departmentNames null; each can be set
         * afterwards by its setter.
         */
        public DataBean(String accessToken, String userName, String fullName, String phone, String avatarUrl, String userId, String postCodes, String postIds, String power, String deptId) {
            this.accessToken = accessToken;
            this.userName = userName;
            this.fullName = fullName;
            this.phone = phone;
            this.avatarUrl = avatarUrl;
            this.userId = userId;
            this.postCodes = postCodes;
            this.postIds = postIds;
            this.power = power;
            this.deptId = deptId;
        }

        /**
         * Same as the ten-argument constructor plus projectId and permissions; postNames and
         * departmentNames still stay null until set.
         */
        public DataBean(String accessToken, String userName, String fullName, String phone, String avatarUrl, String userId, String postCodes, String postIds, String power, String deptId, String projectId, List<String> permissions) {
            this.accessToken = accessToken;
            this.userName = userName;
            this.fullName = fullName;
            this.phone = phone;
            this.avatarUrl = avatarUrl;
            this.userId = userId;
            this.postCodes = postCodes;
            this.postIds = postIds;
            this.power = power;
            this.deptId = deptId;
            this.projectId = projectId;
            // Keeps the caller's list reference, so later changes to that list show here too.
            this.permissions = permissions;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getPostNames() {
            return postNames;
        }

        public void setPostNames(String postNames) {
            this.postNames = postNames;
        }

        public String getDepartmentNames() {
            return departmentNames;
        }

        public void setDepartmentNames(String departmentNames) {
            this.departmentNames = departmentNames;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPostIds() {
            return postIds;
        }

        public void setPostIds(String postIds) {
            this.postIds = postIds;
        }

        public void setPermissions(List<String> permissions) {
            this.permissions = permissions;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * userName has no setter, so it only changes when a new DataBean is built.
         */
        public String getUserName() {
            return userName;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }
    }
}
