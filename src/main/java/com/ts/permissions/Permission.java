/*
 * Holds permission-name constants in classes that cannot be instantiated; Group.STORAGE bundles
 * external-storage read and write for one request.
 */
package com.ts.permissions;

import android.Manifest;

/**
 * 权限名
 */
public final class Permission {

    private Permission() {
    }

    /**
     * 权限组
     */
    public static final class Group {

        private Group() {
        }

        /** 存储 */
        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
