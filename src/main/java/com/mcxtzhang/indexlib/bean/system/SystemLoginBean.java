/*
 * Maps the account and SMS login responses, whose payload sits under object rather than data: an
 * access token, a refresh token, the phone and a list of apps.
 */
package com.mcxtzhang.indexlib.bean.system;

import java.util.List;

/**
 * Response of POST /iam/login/app/account, POST /iam/login/app/sms.
 */
public class SystemLoginBean extends SystemBaseResultBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private List<AppListVoBean> appListVo;
        /**
         * Both tokens come back together; SystemRefreshBean returns a pair with the same names.
         */
        private String appAccessToken;
        private String appRefreshToken;
        private String phone;

        public List<AppListVoBean> getAppListVo() {
            return appListVo;
        }

        public String getAppAccessToken() {
            return appAccessToken;
        }

        public String getAppRefreshToken() {
            return appRefreshToken;
        }

        public String getPhone() {
            return phone;
        }

        public static class AppListVoBean {
            /**
             * Field names keep the underscore form, which the getters repeat; each entry pairs
             * these with an appName.
             */
            private String client_id;
            private String redirect_uri;
            private String appName;

            public String getClient_id() {
                return client_id;
            }

            public String getRedirect_uri() {
                return redirect_uri;
            }

            public String getAppName() {
                return appName;
            }
        }
    }
}
