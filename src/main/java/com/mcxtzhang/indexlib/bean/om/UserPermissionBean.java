/*
 * Maps the user info response to data.permissions, a list of strings of the same type that
 * UserInfoBean.DataBean.setPermissions accepts.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /admin/user/info.
 */
public class UserPermissionBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> permissions;

        public List<String> getPermissions() {
            return permissions;
        }
    }
}
