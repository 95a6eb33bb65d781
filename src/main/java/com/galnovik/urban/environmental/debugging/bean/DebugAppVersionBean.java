/*
 * Version records of the debug app, read as numbers and flags rather than text; nothing here
 * compares or picks among them.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Version records of the debug app. The first entry is the latest one.
 */
public class DebugAppVersionBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * is_must_update 1 forces the update.
     */
    public static class DataBean {
        private String install_path;
        private String version_name;
        /**
         * A double, so comparison is numeric: 1.10 and 1.1 are the same value, unlike their text.
         */
        private double version_number;
        /**
         * An int flag, unlike AppVersionInfoBean's boolean, so copying into it means testing
         * against 1.
         */
        private int is_must_update;

        public String getInstall_path() {
            return install_path;
        }

        public String getVersion_name() {
            return version_name;
        }

        public double getVersion_number() {
            return version_number;
        }

        public int getIs_must_update() {
            return is_must_update;
        }
    }
}
