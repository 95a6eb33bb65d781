/*
 * Holds the HR version-check reply as a single DataBean rather than a list. It carries the install
 * path, the app version name and number, a must-update flag and the web package's version.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

/**
 * Latest HR app and web-package version. version is the web package's version name.
 */
public class HrAppVersionBean extends HrBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String installPath;
        private String versionName;
        /**
         * An int, unlike versionName, which is text; both describe the app while version describes
         * the web package.
         */
        private int versionNumber;
        private boolean isMustUpdate;
        private String version;

        public String getInstallPath() {
            return installPath;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionNumber() {
            return versionNumber;
        }

        /**
         * The getter is spelled isIsMustUpdate after the field isMustUpdate, so callers must use
         * that doubled prefix.
         */
        public boolean isIsMustUpdate() {
            return isMustUpdate;
        }

        public String getVersion() {
            return version;
        }
    }
}
