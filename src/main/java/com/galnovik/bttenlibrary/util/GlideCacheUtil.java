/*
 * Reports and clears the image cache folder Glide keeps for the application. The size comes from
 * walking the folder recursively and summing file lengths, then formatting the total as KB, MB or
 * GB text. Clearing goes one of two ways: through Glide's own disk cache clear, moved to a new
 * thread when called on the main thread, or by deleting the folder's contents directly. All calls
 * go through one lazily created shared instance.
 */
package com.galnovik.bttenlibrary.util;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.galnovik.bttenlibrary.application.BtApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 缓存大小与清理
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    public static synchronized GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 清除 Glide 磁盘缓存(须在子线程)，在主线程调用时另起线程
     */
    public void clearCacheDiskSelf() {
        // Glide's disk cache clear must not run on the main thread, so a main-thread caller gets a
        // background thread and returns before the clear finishes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(BtApplication.getApplication()).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(BtApplication.getApplication()).clearDiskCache();
        }
    }

    /**
     * 删除 Glide 缓存目录下的文件
     */
    public void cleanCatchDisk() {
        deleteFolderFile(Glide.getPhotoCacheDir(BtApplication.getApplication()));
    }

    /**
     * Glide 缓存大小，如 "1.25MB"
     */
    public String getCacheSize() {
        return getFormatSize(getFolderSize(Glide.getPhotoCacheDir(BtApplication.getApplication())));
    }

    private static long getFolderSize(File file) {
        // Null or missing paths count as 0 bytes, and so does a directory whose listing fails.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteFolderFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed depth first, so each subdirectory is emptied before its own delete;
        // the folder passed in stays in place.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteFolderFile(f);
                }
                f.delete();
            }
        }
    }

    private static String getFormatSize(double size) {
        // Example: 1310720 bytes is 1280 KB, which falls to the MB branch and gives "1.25MB".
        // Anything under 1024 bytes reports "0KB", and values are rounded half up to two decimals.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
