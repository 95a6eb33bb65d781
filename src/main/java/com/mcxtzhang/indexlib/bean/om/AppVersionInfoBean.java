/*
 * Read-only response model: the version record sits in the nested DataBean under data, and neither
 * level has setters, so other code can only read these values.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-operations/appVersionManage/getEnableVersion.
 */
public class AppVersionInfoBean extends OmBaseResultBean {
    private AppVersionInfoBean.DataBean data;

    public AppVersionInfoBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String updateComment;
        /**
         * isMustUpdate and versionNumber are ints and read 0 when never filled, while the three
         * String fields read null, so callers must check the strings before use.
         */
        private int isMustUpdate;
        private int versionNumber;
        private String versionName;
        private String installPath;

        public String getUpdateComment() {
            return updateComment;
        }

        public int getIsMustUpdate() {
            return isMustUpdate;
        }

        public int getVersionNumber() {
            return versionNumber;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getInstallPath() {
            return installPath;
        }
    }
}
