/*
 * Works on the internal and external cache folders. getFolderSize and deleteDir walk a folder tree
 * recursively, and getFormatSize turns the byte total into short text.
 */
package com.mcxtzhang.indexlib.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：the internal and external cache folders.
 */
public class DataCacheUtils {

    /**
     * 缓存大小，如 "0KB"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts a null folder as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清除缓存：empties both cache folders, keeping the folders themselves.
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * 删除文件或文件夹(连同其中的内容)
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // Children go first, as a folder can only be deleted once it is empty. For a plain file
        // listFiles is null, so only the delete runs.
        deleteChildren(dir);
        return dir.delete();
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles is null for an unreadable folder, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数格式化，小于 1KB 得 "0KB"，其余保留两位小数，如 "1.25MB"
     */
    public static String getFormatSize(double size) {
        // Example: 1310720 bytes is 1280 KB, then 1.25 MB, which is below 1 GB, so the result is
        // "1.25MB". 1000 bytes is under 1 KB and gives "0KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return BigDecimal.valueOf(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return BigDecimal.valueOf(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return BigDecimal.valueOf(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return BigDecimal.valueOf(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
