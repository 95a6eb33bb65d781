/*
 * Carries one version's facts in a mutable DataBean filled through setters; the outer class holds
 * no fields, only the nested type.
 */
package com.galnovik.urban.environmental.debugging.bean;

/**
 * Version facts shown by the update dialogs. Both the debug and the HR check fill DataBean from
 * their own server beans, so nothing here is parsed from JSON.
 */
public class AppVersionInfoBean {

    public static class DataBean {
        private String installPath;
        private String versionName;
        /**
         * An int, while DebugAppVersionBean sends a double; copying needs a cast that drops the
         * fraction, so 2.5 becomes 2.
         */
        private int versionNumber;
        /**
         * A primitive, so it reads false until setIsMustUpdate is called.
         */
        private boolean isMustUpdate;
        /**
         * Kept apart from versionName; both are strings and nothing here links them.
         */
        private String version;
        private String updateComment;

        public String getInstallPath() {
            return installPath;
        }

        public void setInstallPath(String installPath) {
            this.installPath = installPath;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public int getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(int versionNumber) {
            this.versionNumber = versionNumber;
        }

        public boolean getIsMustUpdate() {
            return isMustUpdate;
        }

        public void setIsMustUpdate(boolean isMustUpdate) {
            this.isMustUpdate = isMustUpdate;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUpdateComment() {
            return updateComment;
        }

        public void setUpdateComment(String updateComment) {
            this.updateComment = updateComment;
        }
    }
}
