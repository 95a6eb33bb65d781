/*
 * Maps the app menu response to a two-level tree whose leaves carry permission strings: data holds
 * the entries, each entry holds children, and each child holds one permission.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /admin/menu/app.
 */
public class PermissionsBean extends OmBaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null unless filled, so a walk over the tree must check each level before reading
         * permissions.
         */
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String permission;

            public String getPermission() {
                return permission;
            }
        }
    }
}
