/*
 * Measures and deletes the contents of the app's internal and external cache or files directories
 * off the main thread. Each public call picks a directory pair and, for the files pair, checks
 * storage access first. It then hands the work to one shared single-thread executor, so size and
 * clean jobs run one at a time in submission order. Both walks are recursive. Sizing sums file
 * lengths; cleaning deletes files last modified before a cutoff, removes subdirectories left empty
 * and adds up counts in CleanResult. Results and errors from the worker are posted back through
 * one main-thread Handler.
 */
package com.mcxtzhang.indexlib.ui.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageCleanUtil {
    // 常量定义
    private static final String TAG = "StorageCleanUtil";

    // 线程池（单例）
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Background results and errors are posted here so they run on the main thread; the permission
     * error in calculateFileSize and cleanFiles is instead reported synchronously on the caller's
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 获取应用缓存目录
     */
    public static List<File> getCacheDirs(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable; the walkers treat a
        // null entry as empty.
        return Arrays.asList(context.getCacheDir(), context.getExternalCacheDir());
    }

    /**
     * 获取应用文件目录
     */
    public static List<File> getFileDirs(Context context) {
        // getExternalFilesDir(null) can also be null; both entries stay in the list either way.
        return Arrays.asList(context.getFilesDir(), context.getExternalFilesDir(null));
    }

    /**
     * 检查存储权限
     */
    public static boolean hasStorageAccess(Context context) {
        // A null context counts as no access, so callers receive the permission error.
        if (context == null) return false;
        // Below Android R the write permission decides access. From R on, the app-specific
        // directories used here need no permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    // 回调接口
    public interface SizeCallback {
        /**
         * Receives the total both in bytes and as text from Formatter.formatFileSize.
         */
        void onResult(String formattedSize, long sizeBytes);

        void onError(String error);
    }

    public interface CleanCallback {
        /**
         * deletedFiles counts only files whose delete succeeded, and freedBytes sums their lengths
         * read just before deletion; removed empty directories add to neither.
         */
        void onComplete(int deletedFiles, long freedBytes);

        void onError(String error);
    }

    // 公共API方法
    public static void calculateCacheSize(Context context, SizeCallback callback) {
        // Cache directories are sized without any permission check.
        calculateSize(context, getCacheDirs(context), callback);
    }

    public static void calculateFileSize(Context context, SizeCallback callback) {
        // On denial the error is delivered synchronously and no work is queued.
        if (!hasStorageAccess(context)) {
            callback.onError("Storage permission required");
            return;
        }
        calculateSize(context, getFileDirs(context), callback);
    }

    // 核心实现方法
    private static void calculateSize(Context context, List<File> dirs, SizeCallback callback) {
        // The context is held weakly. If it has been collected by the time the result is posted,
        // the result is silently dropped.
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        // Runs on the shared single-thread executor, so it waits behind any pending clean job.
        executor.execute(() -> {
            try {
                long totalSize = 0;
                for (File dir : dirs) {
                    totalSize += calculateDirSize(dir);
                    // An interrupt stops the loop after the current directory, and the partial
                    // total is still reported as a result.
                    if (Thread.currentThread().isInterrupted()) break;
                }

                final long finalSize = totalSize;
                mainHandler.post(() -> {
                    Context ctx = contextRef.get();
                    SizeCallback cb = callback;
                    if (ctx != null && cb != null) {
                        String formatted = Formatter.formatFileSize(ctx, finalSize);
                        cb.onResult(formatted, finalSize);
                    }
                });
            } catch (Exception e) {
                // Any exception during the walk is reported with its message, which may be null.
                mainHandler.post(() -> {
                    SizeCallback cb = callback;
                    if (cb != null) cb.onError(e.getMessage());
                });
            }
        });
    }

    /**
     * Targets files in the cache directories last modified before timestamp; passing the current
     * time covers nearly all of them.
     */
    public static void cleanCache(Context context, long timestamp, CleanCallback callback) {
        cleanDirs(context, getCacheDirs(context), timestamp, callback);
    }

    public static void cleanFiles(Context context, long timestamp, CleanCallback callback) {
        // Gives the same synchronous permission error as calculateFileSize.
        if (!hasStorageAccess(context)) {
            callback.onError("Storage permission required");
            return;
        }
        cleanDirs(context, getFileDirs(context), timestamp, callback);
    }

    private static void cleanDirs(Context context, List<File> dirs,
                                  long timestamp, CleanCallback callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        executor.execute(() -> {
            try {
                CleanResult total = new CleanResult(0, 0);
                for (File dir : dirs) {
                    CleanResult result = processDirectory(dir, timestamp);
                    // Totals add across both directories: for example, 3 files and 400 bytes plus
                    // 2 files and 100 bytes gives 5 files and 500 bytes.
                    total = total.combine(result);
                    if (Thread.currentThread().isInterrupted()) break;
                }

                CleanResult finalTotal = total;
                mainHandler.post(() -> {
                    CleanCallback cb = callback;
                    // The callback runs whether or not the caller's context is still alive.
                    if (cb != null) cb.onComplete(finalTotal.deleted, finalTotal.freed);
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    CleanCallback cb = callback;
                    if (cb != null) cb.onError(e.getMessage());
                });
            }
        });
    }

    /**
     * Immutable pair of deleted-file count and freed bytes; combine returns a new sum instead of
     * changing either operand.
     */
    private static class CleanResult {
        final int deleted;
        final long freed;

        CleanResult(int deleted, long freed) {
            this.deleted = deleted;
            this.freed = freed;
        }

        CleanResult combine(CleanResult other) {
            return new CleanResult(
                    deleted + other.deleted,
                    freed + other.freed
            );
        }
    }

    // 内部工具方法
    private static CleanResult processDirectory(File dir, long timestamp) {
        if (dir == null || !dir.exists()) return new CleanResult(0, 0);

        CleanResult result = new CleanResult(0, 0);
        // listFiles returns null for an unreadable path or an I/O error, so that directory counts
        // as nothing.
        File[] files = dir.listFiles();
        if (files == null) return result;

        for (File file : files) {
            if (Thread.currentThread().isInterrupted()) break;

            if (file.isDirectory()) {
                // Recursing first clears the subdirectory's old files before deleteIfEmpty checks
                // it, so a subdirectory that still holds newer files survives.
                result = result.combine(processDirectory(file, timestamp));
                deleteIfEmpty(file);
            } else {
                result = result.combine(processFile(file, timestamp));
            }
        }
        return result;
    }

    private static CleanResult processFile(File file, long timestamp) {
        // 保留比某个日期更新的文件
        if (file.lastModified() >= timestamp) {
            return new CleanResult(0, 0);
        }

        // The length is read before delete because File.length reports 0 once the file is gone; a
        // failed delete adds nothing.
        long fileSize = file.length();
        boolean deleted = file.delete();
        if (deleted) {
            Log.v(TAG, "Deleted: " + file.getAbsolutePath());
            return new CleanResult(1, fileSize);
        }
        return new CleanResult(0, 0);
    }

    private static void deleteIfEmpty(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                // File.delete removes only empty directories, so it agrees with the emptiness
                // check above.
                if (dir.delete()) {
                    Log.v(TAG, "Deleted empty directory: " + dir.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Sums file lengths recursively; directory entries themselves add no bytes, and an interrupt
     * returns the partial sum.
     */
    private static long calculateDirSize(File dir) {
        if (dir == null || !dir.exists()) return 0;

        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) return 0;

        for (File file : files) {
            if (Thread.currentThread().isInterrupted()) break;
            size += file.isDirectory()
                    ? calculateDirSize(file)
                    : file.length();
        }
        return size;
    }
}
