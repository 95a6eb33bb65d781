/*
 * Builds download folder paths from the Application context held by ContextHelper, so init must
 * have run first. The methods only return strings and create no folder.
 */
package com.mcxtzhang.indexlib.utils;

import java.io.File;

/**
 * 下载目录：资料与 PDF 在应用的外部私有目录下，Vue 包在应用的内部目录下（外部存储别的应用可写）
 */
public class FilesDirUtils {

    private static String getDir(String name) {
        // No trailing separator here, unlike FileUtils.getAppDirPath, so callers add one before a
        // file name.
        return ContextHelper.getAppContext().getExternalFilesDir(null) + File.separator + name;
    }

    /**
     * 资料下载目录
     */
    public static String getInformationDir() {
        return getDir("information");
    }

    /**
     * PDF 下载目录
     */
    public static String getPdfDir() {
        return getDir("pdf");
    }

    /**
     * 调试系统 Vue 包目录，正式与测试包分开存放
     */
    public static String getDebugVueDownloadDir(boolean isRelease) {
        return ContextHelper.getAppContext().getFilesDir() + File.separator + (isRelease ? "debug_vue" : "debug_vue_test");
    }

    /**
     * 运维系统 Vue 包目录，正式与测试包分开存放
     */
    public static String getOmVueDownloadDir(boolean isRelease) {
        return ContextHelper.getAppContext().getFilesDir() + File.separator + (isRelease ? "om_vue" : "om_vue_test");
    }
}
