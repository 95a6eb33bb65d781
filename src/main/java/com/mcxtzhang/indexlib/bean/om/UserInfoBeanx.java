/*
 * Maps the extended user info response to three parts under data: the system user, the list of
 * posts held and the department. Each part is read-only here and null when absent.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;

/**
 * Response of GET /admin/user/info/extend/.
 */
public class UserInfoBeanx extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserInfoBeanx.DataBean.SysUserBean sysUser;
        /**
         * Each post has its own name and id, while UserInfoBean.DataBean keeps posts as single
         * postNames and postIds strings.
         */
        private List<UserInfoBeanx.DataBean.PostInfoListBean> postInfoList;
        /**
         * Only the department's name is kept.
         */
        private DeptBean dept;

        public UserInfoBeanx.DataBean.SysUserBean getSysUser() {
            return sysUser;
        }

        public List<UserInfoBeanx.DataBean.PostInfoListBean> getPostInfoList() {
            return postInfoList;
        }

        public DeptBean getDept() {
            return dept;
        }

        public static class DeptBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class PostInfoListBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Field names differ from UserInfoBean.DataBean: avatar here against avatarUrl there.
         */
        public static class SysUserBean {
            private String avatar;
            private String userId;
            private String phone;
            private String fullName;

            public String getAvatar() {
                return avatar;
            }

            public String getUserId() {
                return userId;
            }

            public String getPhone() {
                return phone;
            }

            public String getFullName() {
                return fullName;
            }
        }
    }
}
